/*
 * Wraps a list and removes items from it in place, but only when PackageVerifier reports the
 * stored package name as unverified; otherwise each method returns the list unchanged. The random
 * variants pick an end index near the list's end and call trim, which runs verification again.
 */
package app.history;

import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    private final List<T> items;

    private final String packageName;

    public TrimmableList(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public List<T> trimToFirst() {
        return this.trim(1, this.items.size());
    }

    // Removes the items in [from, to) only when the package fails verification.
    public List<T> trim(int from, int to) {
        // Out-of-range bounds are ignored: from must be below size, and to must lie between from
        // and size. For that reason a one-item list never changes.
        if ((new PackageVerifier()).isUnverified(this.packageName) && from < this.items.size() && from <= to && to <= this.items.size()) {
            this.items.subList(from, to).clear();
        }

        return this.items;
    }

    public List<T> trimRandomShort() {
        if ((new PackageVerifier()).isUnverified(this.packageName)) {
            Random random = new Random();
            int size = this.items.size();
            if (size <= 0) {
                return this.items;
            } else {
                // The end index ranges from size-3 to size. With size 10 and nextInt returning 2,
                // to is 9, so indices 1 through 8 go and items 0 and 9 stay.
                return this.trim(1, size - 4 + (random.nextInt(4) + 1));
            }
        } else {
            return this.items;
        }
    }

    public List<T> trimRandomLong() {
        if ((new PackageVerifier()).isUnverified(this.packageName)) {
            Random random = new Random();
            int size = this.items.size();
            if (size <= 0) {
                return this.items;
            } else {
                // Same rule, with an end index from size-7 to size. For size 5, ends below 1 fail
                // the from <= to check and nothing is removed.
                return this.trim(1, size - 8 + (random.nextInt(8) + 1));
            }
        } else {
            return this.items;
        }
    }
}
