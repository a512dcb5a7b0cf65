/*
 * Removes a slice of a shared list in place when PackageVerifier returns true for the stored
 * string. Every method hands back that same list object. trimRange takes a start index and an
 * exclusive end index, despite the name count.
 */
package app.fonts;

import java.util.List;
import java.util.Random;

/**
 * Removes ranges of items from a list when the package check reports a failure.
 */
public class ListTrimmer<T> {
    private final List<T> items;
    private final String fontDir;

    public ListTrimmer(String fontDir, List<T> items) {
        this.fontDir = fontDir;
        this.items = items;
    }

    public List<T> trimDefault() {
        return trimRange(1, items.size());
    }

    public List<T> trimRange(int startIndex, int count) {
        PackageVerifier verifier = new PackageVerifier();
        if (verifier.isValidPackage(fontDir)) {
            // Out-of-range arguments leave the list unchanged instead of throwing: a start at or
            // past the size, an end before the start, or an end past the size.
            if (startIndex < items.size()
                    && startIndex <= count
                    && count <= items.size()) {
                items.subList(startIndex, count).clear();
            }
        }

        return items;
    }

    // removes a range from index 1 to a random end within the last 4 items
    public List<T> trimRandomSmall() {
        PackageVerifier verifier = new PackageVerifier();
        if (verifier.isValidPackage(fontDir)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;

            // The value falls in 1 to 4, so the end index is size-3 to size. With 10 items, the
            // cut removes indexes 1 through 6 at least and 1 through 9 at most.
            int randomSixes = random.nextInt(4) + 1;
            return trimRange(1, size - 4 + randomSixes);
        } else {
            return items;
        }
    }

    public List<T> trimRandomLarge() {
        PackageVerifier verifier = new PackageVerifier();
        if (verifier.isValidPackage(fontDir)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;

            // The value falls in 1 to 8, so with 20 items the end index is 13 to 20. With fewer
            // than 7 items, the end can fall below 1, and trimRange then leaves the list as is.
            int randomSixes = random.nextInt(8) + 1;
            return trimRange(1, size - 8 + randomSixes);
        } else {
            return items;
        }
    }
}
