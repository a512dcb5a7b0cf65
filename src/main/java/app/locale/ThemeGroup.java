/*
 * Holds a name and a raw list, and clearIfUnavailable empties that list whenever
 * FeatureChecker.isFeatureAvailable returns true for the name. The other fields stay at their
 * defaults here, and createStringBuffer returns null.
 */
package app.locale;

import java.nio.IntBuffer;
import java.util.List;

public class ThemeGroup {
    private final List items;
    protected IllegalMonitorStateException pending;
    private final String name;
    private IntBuffer buffer;
    private ArrayStoreException storeError;
    private Comparable key;

    public ThemeGroup(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearIfUnavailable() {
        FeatureChecker checker = new FeatureChecker();

        StringBuffer buf = new StringBuffer();
        StringBuilder bdr = new StringBuilder();
        // Prints 2 to standard output on every call. Both builders start empty, so the append
        // below leaves buf empty and does not affect the check.
        System.out.println(2);
        buf.append(buf).append(bdr);

        if (checker.isFeatureAvailable(name)) {
            // Clears the list passed to the constructor in place, so every other holder of that
            // list sees it empty.
            items.clear();
        }
    }

    protected StringBuffer createStringBuffer() {
        return null;
    }
}
