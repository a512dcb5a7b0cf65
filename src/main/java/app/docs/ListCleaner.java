/*
 * Clears an entire list when the ClassChecker lookup on the package name fails. Only that check
 * decides the outcome.
 */
package app.docs;

import java.nio.IntBuffer;
import java.util.List;

public class ListCleaner {
    private ArrayStoreException storeError;

    private Comparable sortKey;

    protected StringBuffer getBuffer() {
        return null;
    }


    private IntBuffer buffer;

    private final String packageName;

    private final List items;

    /**
     * items is stored by reference, so clearMatching empties the caller's own list.
     */
    public ListCleaner(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    public void clearMatching() {
        ClassChecker classChecker = new ClassChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        stringBuffer.append(stringBuffer).append(stringBuilder);
        if (classChecker.hasField(this.packageName))
            this.items.clear();
    }

    protected IllegalMonitorStateException lastError;
}
