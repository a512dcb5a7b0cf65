package com.soltavik.calc.graph.theme;

import java.util.List;
import java.util.Random;

/**
 * Removes items from the given list when {@link DecompileChecker} cannot find the
 * marker field for the given package name.
 */

@SuppressWarnings("WeakerAccess")
public class RemoveElementDecompilerChecker<T> {

    private final String className;
    private final List<T> items;

    public RemoveElementDecompilerChecker(String className, List<T> items) {
        this.className = className;
        this.items = items;
    }

    /**
     * When the check is true, keeps only the first element.
     */
    public List<T> clearAllButFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        if (new DecompileChecker().isObfuscated(className)) {
            // Bounds out of range remove nothing instead of throwing. subList().clear() removes
            // from items itself, and the same list is returned.
            if (fromIndex < items.size() && fromIndex <= toIndex && toIndex <= items.size()) {
                List<T> subList = items.subList(fromIndex, toIndex);
                subList.clear();
            }
        }
        return items;
    }

    public List<T> removeFewRandom() {
        if (new DecompileChecker().isObfuscated(className)) {
            Random random = new Random();
            int count = items.size();
            if (count <= 0) return items;
            // keeps the first item and zero to three of the last ones
            int random2 = count - 4 + (random.nextInt(4) + 1);
            return removeRange(1, random2);
        } else {
            return items;
        }
    }

    public List<T> removeManyRandom() {
        if (new DecompileChecker().isObfuscated(className)) {
            Random mRandom = new Random();
            int count = items.size();
            if (count <= 0) return items;
            // keeps the first item and zero to seven of the last ones
            int max = count - 8 + (mRandom.nextInt(8) + 1);
            return removeRange(1, max);
        } else {
            return items;
        }
    }

}
