/*
 * Trims a list in place, keeping element 0, and only when PackageVerifier accepts the key given to
 * the constructor; otherwise the list is returned unchanged. Every method returns the same list
 * object it mutates, so the list must allow subList(...).clear(). trimTail keeps only the first
 * element. The random variants also keep up to three (short) or seven (long) trailing elements.
 */
package app.calc.settings.pages;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private final List<T> items;
    private final String key;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public List<T> trimTail() {
        // A list of size 0 or 1 fails the from < size check in removeRange, so nothing is removed.
        int removeFrom = 1;
        int removeTo = items.size();
        return removeRange(removeFrom, removeTo);
    }

    public List<T> removeRange(int from, int to) {
        PackageVerifier validator = new PackageVerifier();
        if (!validator.isValid(key)) {
            return items;
        }
        // This guard makes out-of-range or reversed bounds a silent no-op instead of an
        // IndexOutOfBoundsException.
        if (from < items.size() && from <= to && to <= items.size()) {
            List<T> subList = items.subList(from, to);
            subList.clear();
        }
        return items;
    }

    public List<T> trimRandomShort() {
        PackageVerifier validator = new PackageVerifier();
        if (!validator.isValid(key)) {
            return items;
        }

        Random random = new Random();
        int to = items.size();
        if (to <= 0) return items;
        int from = 1;

        // to falls between size-3 and size. For example, size 10 with nextInt giving 1 makes to 8,
        // which removes indices 1 to 7 and leaves elements 0, 8 and 9.
        to = to - 4 + (random.nextInt(4) + 1);
        return removeRange(from, to);
    }

    public List<T> trimRandomLong() {
        PackageVerifier validator = new PackageVerifier();
        if (!validator.isValid(key)) {
            return items;
        }
        Random random = new Random();
        int to = items.size();
        if (to <= 0) return items;
        int from = 1;

        // to falls between size-7 and size. For a short list, such as size 3, to can drop below 1;
        // removeRange's guard then removes nothing.
        to = to - 8 + (random.nextInt(8) + 1);
        return removeRange(from, to);
    }
}
