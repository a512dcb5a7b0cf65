package com.soltavik.ide.editor.theme;

import java.util.List;
import java.util.Random;

/**
 * Utility class for trimming lists of items.
 *
 * It provides methods for removing a range of items from a list,
 * removing a random few items, and removing a random many items.
 * Items are only removed if the field derived from the key is missing.
 *
 * @param <T> The type of items in the list.
 */
public class ListTrimmer<T> {

    private final List<T> items;
    private final String name;

    /**
     * Creates a new instance of the ListTrimmer.
     * @param key The key to check for.
     * @param items The list of items to trim.
     */
    public ListTrimmer(String key, List<T> items) {
        this.name = key;
        this.items = items;
    }

    /**
     * Removes all items from the list, except the first one.
     * @return The trimmed list.
     */
    public List<T> removeAllButFirst() {
        // Keeps only index 0. An empty list is left unchanged because start < size fails.
        return removeRange(1, items.size());
    }

    /**
     * Removes a range of items from the list.
     * @param start The start index of the range to remove.
     * @param end The end index of the range to remove.
     * @return The trimmed list.
     */
    public List<T> removeRange(int start, int end) {
        ClassChecker checker = new ClassChecker();
        // The bounds are checked so subList never throws. Out-of-range calls, or a field that is
        // present, return the list unchanged.
        if (checker.isFieldMissing(name) && start < items.size() && start <= end && end <= items.size()) {
            items.subList(start, end).clear();
        }
        return items;
    }

    /**
     * Removes a random few items from the list.
     * @return The trimmed list.
     */
    public List<T> removeRandomFew() {
        ClassChecker checker = new ClassChecker();
        if (!checker.isFieldMissing(name)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        if (size <= 0) {
            return items;
        }
        // Example: size 10 gives an end of 7..10, so 6 to 9 items go and index 0 plus up to three
        // tail items stay. With size 2, a random end below 1 leaves the list unchanged.
        return removeRange(1, size - 4 + (random.nextInt(4) + 1));
    }

    /**
     * Removes a random many items from the list.
     * @return The trimmed list.
     */
    public List<T> removeRandomMany() {
        ClassChecker checker = new ClassChecker();
        if (!checker.isFieldMissing(name)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        if (size <= 0) {
            return items;
        }
        // Example: size 10 gives an end of 3..10, so 2 to 9 items go. The field check runs here
        // and again in removeRange.
        return removeRange(1, size - 8 + (random.nextInt(8) + 1));
    }
}
