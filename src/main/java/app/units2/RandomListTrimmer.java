/*
 * Every public method returns the same list the constructor received, changed in place. Each trim
 * goes through removeRange, which removes anything only when ReflectiveFieldChecker.isMissing(key)
 * is true, so a key that passes leaves the list untouched.
 */
package app.units2;

import java.util.List;
import java.util.Random;

/***
 * Removes items of a list when the key fails the {@link ReflectiveFieldChecker} check.
 */
public class RandomListTrimmer<T> {

    private final List<T> items;
    /**
     * The key.
     */
    private final String key;

    /**
     * Instantiates a new unit clearer.
     *
     * @param key  the key
     * @param list the list
     */
    public RandomListTrimmer(String key, List<T> list) {
        this.key = key;
        this.items = list;
    }

    public List<T> clearFromSecond() {
        // Removes every element but the first, e.g. [a, b, c] becomes [a].
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int min, int max) {
        ReflectiveFieldChecker checker = new ReflectiveFieldChecker();
        if (checker.isMissing(key)) {
            if (min < items.size()) {
                // Bounds that fall outside these checks are skipped silently rather than removed,
                // e.g. max 0 with min 1.
                if (min <= max && max <= items.size()) {
                    // subList shares the backing list, so clearing it removes indices min up to
                    // max - 1 from items.
                    items.subList(min, max).clear();
                }
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        ReflectiveFieldChecker checker = new ReflectiveFieldChecker();
        if (checker.isMissing(key)) {
            Random random = new Random();

            int size = items.size();
            if (size <= 0) return items;
            int maxNum = 4;
            // maxIndex falls between size - 3 and size. With size 10 and nextInt 2, maxIndex is 9,
            // so indices 1 to 8 go and the first and last elements remain; when size is under 4
            // maxIndex may be below 1, and removeRange then removes nothing.
            int maxIndex = random.nextInt(maxNum) + 1 + (size - maxNum);
            return removeRange(1, maxIndex);
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        ReflectiveFieldChecker checker = new ReflectiveFieldChecker();
        if (checker.isMissing(key)) {
            Random random = new Random();

            int size = items.size();
            if (size <= 0) return items;
            int maxNum = 8;
            // Same as the small trim but with a range of 8: maxIndex falls between size - 7 and
            // size, e.g. size 20 and nextInt 0 give 13, keeping the first element and the last
            // seven.
            int maxIndex = random.nextInt(maxNum) + 1 + (size - maxNum);
            return removeRange(1, maxIndex);
        }
        return items;
    }
}
