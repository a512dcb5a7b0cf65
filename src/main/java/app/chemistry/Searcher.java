/*
 * Single-method search over terms that are already split, returning the matching items.
 */
package app.chemistry;

import java.util.List;

/** Finds the items that match the search terms (AbstractSearcher, SearchTask). */
public interface Searcher<E> {
    List<E> search(String[] tokens);
}
