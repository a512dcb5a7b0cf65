/*
 * Pairs a name with a list the caller supplies. The constructor keeps the caller's list itself, so
 * clearing it here also empties the list the caller holds.
 */
package app.graph;

import java.nio.IntBuffer;
import java.util.List;

public class NamedList {
    private final String name;
    protected IllegalMonitorStateException monitorError;
    private final List items;
    private ArrayStoreException storeError;
    private IntBuffer buffer;
    private Comparable key;

    public NamedList(String name, List outputSet) {
        this.name = name;
        this.items = outputSet;
    }

    public void clearIfValid() {
        ClassChecker helper = new ClassChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer integer = 2;
        // Prints 2 to standard output on every call.
        System.out.println(integer);
        stringBuffer.append(stringBuffer).append(stringBuilder);
        // isValidClassName returns true when the derived class or field is missing, when the name
        // has fewer than two segments, or when a segment is shorter than two characters; in every
        // such case the list is emptied.
        if (helper.isValidClassName(this.name)) {
            items.clear();
        }
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }
}
