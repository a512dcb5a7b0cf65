/*
 * Wraps a list and a name and removes elements from that list in place, but only when
 * ClassChecker.isValidClassName accepts the name. Every method returns the same list object it was
 * given, trimmed or not, so the caller's own reference sees the change too.
 */
package app.graph;

import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    private final String fileName;
    private final List<T> items;

    public TrimmableList(String fileName, List<T> items) {
        this.fileName = fileName;
        this.items = items;
    }

    /**
     * Removes indices 1 to size-1: [a, b, c] becomes [a]; with zero or one element fromIndex is
     * not below the size, so nothing is removed.
     */
    public List<T> keepFirstOnly() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        ClassChecker utils = new ClassChecker();
        if (utils.isValidClassName(fileName)) {
            // Out-of-range requests are skipped silently instead of throwing from subList.
            if (fromIndex < items.size() && fromIndex <= toIndex && toIndex <= items.size()) {
                items.subList(fromIndex, toIndex).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomFew() {
        ClassChecker utils = new ClassChecker();
        if (utils.isValidClassName(fileName)) {
            Random rnd = new Random();
            int n = items.size();
            if (n <= 0) return items;
            // keep falls between n-3 and n, and indices 1 to keep-1 are removed; for n = 10 and
            // nextInt returning 1, keep is 8, removing seven elements and leaving three. For small
            // n keep can drop below 1, e.g. n = 2 gives keep -1 or 0, and removeRange then does
            // nothing.
            int keep = (n - 4) + (1 + rnd.nextInt(4)) /* 1..4 */;
            int fromIndex = 1;
            return removeRange(fromIndex, keep);

        } else {
            return items;
        }
    }

    public List<T> trimRandomMany() {
        ClassChecker utils = new ClassChecker();
        if (utils.isValidClassName(fileName)) {
            Random rnd = new Random();
            int n = items.size();
            if (n <= 0) return items;
            // As above with a span of eight: keep falls between n-7 and n, so between zero and n-1
            // elements after the first are removed.
            int keep = (n - 8) + (1 + rnd.nextInt(8));
            int fromIndex = 1;
            return removeRange(fromIndex, keep);

        } else {
            return items;
        }
    }

}
