/*
 * Shortens a list in place, always keeping its first element, but only when ClassPresenceChecker
 * reports the class name as missing. In every other case the methods leave the list untouched.
 * Every method returns the same list object it was built with.
 */
package app.converter.ui2;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String className;
    private final List<T> items;

    public ListTrimmer(String className, List<T> items) {
        this.className = className;
        this.items = items;
    }

    public List<T> trimToFirst() {
        return trimRange(1, items.size());
    }

    /**
     * Removes indices startIndex up to endIndex, excluding endIndex, only when the range is valid
     * and starts inside the list. For example, size 10 with trimRange(1, 10) keeps only element 0,
     * while size 1 with start 1 removes nothing.
     */
    public List<T> trimRange(int startIndex, int endIndex) {
        ClassPresenceChecker checker = new ClassPresenceChecker();
        boolean shouldTrim = checker.isMissing(className);
        if (shouldTrim && startIndex < items.size() && startIndex <= endIndex && endIndex <= items.size()) {
            items.subList(startIndex, endIndex).clear();
        }
        return items;
    }

    public List<T> trimRandomShort() {
        ClassPresenceChecker checker = new ClassPresenceChecker();
        boolean shouldTrim = checker.isMissing(className);
        if (shouldTrim) {
            Random random = new Random();
            int size = items.size();
            if (size > 0) {
                // The end index falls between size - 3 and size. For size 10 and nextInt returning
                // 2, the end is 9, so indices 1 to 8 go and elements 0 and 9 remain. For small
                // lists the end can drop below 1, and then trimRange removes nothing.
                return trimRange(1, (size - 4) + random.nextInt(4) + 1);
            }
        }
        return items;
    }

    public List<T> trimRandomLong() {
        ClassPresenceChecker checker = new ClassPresenceChecker();
        boolean shouldTrim = checker.isMissing(className);
        if (shouldTrim) {
            Random random = new Random();
            int size = items.size();
            if (size > 0) {
                // Uses the same scheme with a window of eight, so the end falls between size - 7
                // and size. For size 20 and nextInt returning 0, the end is 13, so indices 1 to 12
                // go and eight elements remain.
                return trimRange(1, (size - 8) + random.nextInt(8) + 1);
            }
        }
        return items;
    }
}
