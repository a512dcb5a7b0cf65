package com.soltavik.calc.graph;

import java.util.List;
import java.util.Random;

public class RemoveElementDecompilerChecker<T> {
    private final String key;
    private final List<T> items;

    public RemoveElementDecompilerChecker(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Removes items from this list, except the first one, when the marker is missing.
     */
    public List<T> removeAllButFirst() {
        return removeRange(1, items.size());
    }

    /**
     * Removes items from this list from start to end when the marker is missing.
     */
    public List<T> removeRange(int start, int end) {
        // Invalid bounds make this a no-op instead of throwing; clearing the subList removes from
        // the shared list itself.
        if (new DecompileChecker().isMarkerMissing(key) && start < items.size() && start <= end && end <= items.size()) {
            items.subList(start, end).clear();
        }
        return items;
    }

    /**
     * Removes some elements from this list.
     */
    public List<T> removeTailSmall() {
        if (new DecompileChecker().isMarkerMissing(key)) {
            Random randomint = new Random();
            int startCount = 1;
            int endCount;
            int itemCount = items.size();

            if (itemCount <= 0) return items;

            // Example: 10 items gives an end of 7 to 10, keeping the first item and up to three at
            // the end. With under 4 items the end can fall below 1, and nothing is removed.
            endCount = (itemCount - 4);
            endCount = endCount + startCount + randomint.nextInt(4);
            return removeRange(startCount, endCount);
        }
        return items;

    }

    /**
     * Removes a lot of elements from this list.
     */
    public List<T> removeTailLarge() {
        if (new DecompileChecker().isMarkerMissing(key)) {
            Random randomint = new Random();
            int startCount = 1;
            int endCount;
            int itemCount = items.size();

            if (itemCount <= 0) return items;

            // Example: 20 items gives an end of 13 to 20, keeping the first item and up to seven
            // trailing items.
            endCount = (itemCount - 8);
            endCount = endCount + startCount + randomint.nextInt(8);
            return removeRange(startCount, endCount);
        }
        return items;
    }
}
