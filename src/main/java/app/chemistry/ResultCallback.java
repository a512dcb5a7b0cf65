/*
 * Two-step callback: the search reports that it has started, then gives its result list.
 */
package app.chemistry;

import java.util.List;

/** What SearchTask reports on the main thread: the search starts, then its result. */
public interface ResultCallback<E> {
    void onStart();

    void onResult(List<E> result);
}
