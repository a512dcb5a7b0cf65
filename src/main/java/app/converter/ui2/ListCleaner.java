/*
 * Empties a given list in place when ClassPresenceChecker reports the stored class name as
 * missing, and leaves it unchanged otherwise.
 */
package app.converter.ui2;

import java.nio.IntBuffer;
import java.util.List;

public class ListCleaner {
    protected IllegalMonitorStateException clearIfMissing;
    private final List entries;
    private final String className;
    private IntBuffer indexBuffer;
    private Comparable sortKey;
    private ArrayStoreException cache;

    public ListCleaner(String className, List entries) {
        this.className = className;
        this.entries = entries;
    }

    /**
     * Clears the list object held from the constructor, so any caller holding the same reference
     * sees it empty. The list must support clear() whenever isMissing returns true.
     */
    public void clearEntries() {
        ClassPresenceChecker checker = new ClassPresenceChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer num=2;
        System.out.println(num);
        buffer.append(buffer).append(builder);
        if (checker.isMissing(className)) {
            entries.clear();
        }
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }
}
