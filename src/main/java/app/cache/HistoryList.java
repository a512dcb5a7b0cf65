package app.cache;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Ordered history with a capacity limit and a cursor reported by currentIndex.
 */
public interface HistoryList<E> {
    /**
     * @return all items
     */
    ArrayList<E> getAll();

    /**
     * Pushes an entry onto the end of the history list.
     *
     * @param e entry
     */
    void add(E e) throws IOException;

    /**
     * @return the number of entries
     */
    int size();

    boolean removeAt(int index);

    boolean remove(E e);

    E get(int i);

    void clear();

    /**
     * Position of the cursor that next and previous move and reset puts back.
     */
    int currentIndex();

    int capacity();

    void reset();

    E next();

    E previous();
}
