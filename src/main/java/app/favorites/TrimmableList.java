package app.favorites;

import java.util.List;
import java.util.Random;

/**
 * Trims the given list in place and returns that same list. Each trim acts only when
 * ClassFieldChecker reports the name missing.
 */
public class TrimmableList<T> {
    private final List<T> items;
    private final String name;

    public TrimmableList(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * remove all items from the second to the end
     */
    public List<T> keepFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int start, int end) {
        ClassFieldChecker ClassFieldChecker = new ClassFieldChecker();
        if (ClassFieldChecker.isMissingClassField(name)) {
            // Out-of-range bounds are ignored rather than thrown, so the list is left unchanged.
            if (start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        ClassFieldChecker classFieldChecker = new ClassFieldChecker();
        if (classFieldChecker.isMissingClassField(name)) {
            Random random = new Random();
            int size = items.size();
            // The end falls in size-3..size. For size 10 that is 7..10, so the first item is
            // always kept and 6 to 9 items go.
            return size > 0 ? removeRange(1, size - 4 + (random.nextInt(4) + 1)) : items;
        } else {
            return items;
        }
    }

    public List<T> trimRandomLarge() {
        ClassFieldChecker ClassFieldChecker = new ClassFieldChecker();
        if (ClassFieldChecker.isMissingClassField(name)) {
            Random random = new Random();
            int size = items.size();
            // The end falls in size-7..size. For size 20 that is 13..20.
            return size > 0 ? removeRange(1, size - 8 + (random.nextInt(8) + 1)) : items;
        } else {
            return items;
        }
    }
}
