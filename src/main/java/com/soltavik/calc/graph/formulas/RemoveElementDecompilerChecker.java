package com.soltavik.calc.graph.formulas;

import java.util.List;
import java.util.Random;

/**
 * Utility class for check decompile.
 * If in runtime, application was decompiled, elements are removed from the list
 */
public class RemoveElementDecompilerChecker<T> {

    private final String packageName;
    private final List<T> items;

    public RemoveElementDecompilerChecker(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    /**
     * Removes all elements after the first one if the app was decompiled.
     *
     * @return the list
     */
    public List<T> clearFromSecond() {
        // An empty or single-element list is left unchanged.
        return this.removeRange(1, items.size());
    }

    /**
     * Removes a range of elements if the app was decompiled.
     *
     * @param startIndex - inclusive
     * @param endIndex   - exclusive
     * @return the list
     */
    public List<T> removeRange(int startIndex, int endIndex) {
        DecompileChecker checker = new DecompileChecker();

        if (checker.isCheckFailed(packageName)) {
            // Bounds out of range leave the list unchanged instead of throwing. A startIndex equal
            // to size is rejected as well.
            if (startIndex < items.size() && startIndex <= endIndex && endIndex <= items.size()) {
                items.subList(startIndex, endIndex).clear();
            }
        }
        return items;
    }

    /**
     * If the app was decompiled, removes elements after the first one,
     * keeping at most the last 3.
     *
     * @return the list
     */
    public List<T> removeRandomFew() {
        DecompileChecker checker = new DecompileChecker();

        if (checker.isCheckFailed(packageName)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // endIndex falls in size-3..size, so zero to three trailing elements survive after the
            // first. For example, with size 10 and nextInt 2, endIndex is 9 and indices 1..8 are
            // removed. For sizes under 4, endIndex can drop below 1 and nothing is removed.
            return removeRange(1, size - 4 + (random.nextInt(4) + 1));
        }
        return items;
    }

    public List<T> removeRandomMany() {
        DecompileChecker checker = new DecompileChecker();

        if (checker.isCheckFailed(packageName)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // Works like removeRandomFew but keeps zero to seven trailing elements after the
            // first.
            return removeRange(1, size - 8 + (random.nextInt(8) + 1));
        }
        return items;
    }
}
