/*
 * Shortens a shared list in place, but only when ClassChecker reports that the lookup for the
 * package name failed; otherwise each method returns the list unchanged. trimSome and trimMore
 * choose a random end index near the list's size and pass it to removeRange, which always keeps
 * the first element.
 */
package app.docs;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String packageName;

    private final List<T> items;

    public ListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public List<T> clearAfterFirst() {
        return removeRange(1, items.size());
    }

    // Removes the range only when the ClassChecker lookup fails.
    public List<T> removeRange(int from, int to) {
        // Bounds that fail these checks make the call do nothing rather than throw, and from equal
        // to the size removes nothing.
        if (new ClassChecker().hasField(this.packageName) && from < items.size()) {
            if (from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }

    public List<T> trimSome() {
        if (new ClassChecker().hasField(this.packageName)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // The end index is size-3 plus 0 to 3. With size 10 it is 7 to 10, so indices 1
            // through 6 up to 1 through 9 are removed.
            return removeRange(1, size - 4 + random.nextInt(4) + 1);
        }
        return items;
    }

    public List<T> trimMore() {
        if (new ClassChecker().hasField(this.packageName)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // The end index is size-7 plus 0 to 7. With size 10 it is 3 to 10, removing between 2
            // and 9 elements. A small list can get an end below 1 and stay unchanged.
            return removeRange(1, size - 8 + random.nextInt(8) + 1);
        }
        return items;
    }
}
