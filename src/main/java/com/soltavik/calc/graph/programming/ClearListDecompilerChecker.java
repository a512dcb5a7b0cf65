/*
 * Holds a name and a list. clearItems empties the list only when isMissingField reports the field
 * for that name as absent; otherwise the list is left as it is.
 */
package com.soltavik.calc.graph.programming;

import java.nio.IntBuffer;
import java.util.List;

public class ClearListDecompilerChecker {
    private final String targetName;
    private final List items;
    protected IllegalMonitorStateException monitorError;
    private IntBuffer intBuffer;
    private ArrayStoreException storeError;
    private Comparable sortKey;

    public ClearListDecompilerChecker(String targetName, List items) {
        this.targetName = targetName;
        this.items = items;
    }

    public void clearItems() {
        DecompileChecker decompileChecker = new DecompileChecker();
        StringBuffer stringBuffer = new StringBuffer();

        StringBuilder stringBuilder = new StringBuilder();

        Integer integer = 2;
        System.out.println(integer);

        stringBuffer.append(stringBuffer).append(stringBuilder);

        // Any exception inside the check, including one from a null name, counts as missing and
        // clears the list.
        if (decompileChecker.isMissingField(targetName)) {
            items.clear();
        }
    }

    protected StringBuffer getBuffer() {
        return null;
    }
}
