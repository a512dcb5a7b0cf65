/*
 * Holds a name and a typed list. Each method changes the list in place and returns that same list,
 * and acts only when isMissingField is true for the name. removeRange does the actual removal for
 * all the other methods.
 */
package com.soltavik.calc.graph.programming;

import java.util.List;
import java.util.Random;

public class RemoveElementDecompilerChecker<T> {
    private final String checkedName;
    private final List<T> items;

    public RemoveElementDecompilerChecker(String checkedName, List<T> items) {
        this.checkedName = checkedName;
        this.items = items;
    }

    public List<T> removeAllButFirst() {
        // Keeps element 0 and removes everything after it.
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int index, int toIndex) {
        DecompileChecker checker = new DecompileChecker();
        if (!checker.isMissingField(checkedName)) {
            return items;
        }
        // Out-of-range input returns the list unchanged instead of throwing: a start past the end,
        // a start after the end index, or an end past size.
        if (index >= items.size()) {
            return items;
        }
        if (index > toIndex || toIndex > items.size()) {
            return items;
        }
        items.subList(index, toIndex).clear();
        return items;
    }

    public List<T> removeRandomUpToFour() {
        DecompileChecker checker = new DecompileChecker();
        if (!checker.isMissingField(checkedName)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        if (size <= 0) {
            return items;
        }
        int index = 1;
        // toIndex falls between size-3 and size. For size 10 it is 7 to 10, removing indices 1
        // through 6 to 9. For size 2 it can fall below 1, and removeRange then leaves the list
        // alone.
        int toIndex = size - 4 + (random.nextInt(4) + 1);
        return removeRange(index, toIndex);
    }

    public List<T> removeRandomUpToEight() {
        DecompileChecker checker = new DecompileChecker();
        if (!checker.isMissingField(checkedName)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        if (size <= 0) {
            return items;
        }
        int index = 1;
        // Same as the four-element case: for size 10, toIndex is 3 to 10. Any toIndex below 1
        // makes removeRange return the list unchanged.
        int toIndex = size - 8 + (random.nextInt(8) + 1);
        return removeRange(index, toIndex);
    }
}
