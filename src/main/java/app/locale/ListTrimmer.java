/*
 * Removes elements from a caller-supplied list in place, gated on
 * FeatureChecker.isFeatureAvailable for the stored name. Every public method returns the same list
 * object it was given, so the caller's list is changed directly. That includes ThemeHelper's
 * shared theme list when it is passed in. The trim methods keep the first element plus a random 0
 * to range-1 elements from the tail.
 */
package app.locale;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String name;
    private final List<T> items;

    public ListTrimmer(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Example: size 5 calls removeRange(1, 5), leaving only index 0. An empty list gives fromIndex
     * 1, which is not below size 0, so nothing is removed.
     */
    public List<T> clearAllButFirst() {
        int size = items.size();
        return removeRange(1, size);
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        if (new FeatureChecker().isFeatureAvailable(name)) {
            // Invalid bounds are skipped quietly rather than letting subList throw. A fromIndex
            // equal to toIndex clears nothing.
            if (fromIndex < items.size() && fromIndex <= toIndex && toIndex <= items.size()) {
                // Clearing a subList view removes that range from the backing list itself.
                items.subList(fromIndex, toIndex).clear();
            }
        }
        return items;
    }

    public List<T> trimSmall() {
        if (new FeatureChecker().isFeatureAvailable(name)) {
            Random random = new Random();
            int size = items.size();
            if (size > 0) {
                int offset = 1;
                int range = 4;
                // extra is 1 to 4, so end is size-3 to size. Example: size 10 with extra 2 gives
                // end 8, so indices 1 to 7 go and elements 0, 8 and 9 remain. With size 2, end can
                // drop below 1, and removeRange's bounds check then skips the removal.
                int extra = offset + random.nextInt(range);
                int end = size - range + extra;
                return removeRange(1, end);
            } else {
                return items;
            }
        } else {
            return items;
        }
    }

    public List<T> trimLarge() {
        if (new FeatureChecker().isFeatureAvailable(name)) {
            Random random = new Random();
            int size = items.size();
            if (size > 0) {
                int offset = 1;
                int range = 8;
                // extra is 1 to 8, so end is size-7 to size, and between 0 and 7 tail elements
                // survive besides the first.
                int extra = offset + random.nextInt(range);
                int end = size - range + extra;
                return removeRange(1, end);
            } else {
                return items;
            }
        } else {
            return items;
        }
    }
}
