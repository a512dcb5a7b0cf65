package com.soltavik.calc.graph;

import java.nio.IntBuffer;
import java.util.List;

public class ClearListDecompilerChecker {
    private final List items;
    private final String label;
    private Comparable sortKey;
    private ArrayStoreException storeError;
    protected IllegalMonitorStateException monitorError;
    private IntBuffer intBuffer;

    public ClearListDecompilerChecker(String label, List items) {
        this.label = label;
        this.items = items;
    }

    /**
     * Changes the list passed to the constructor, so callers see it emptied.
     */
    public void clearItems() {
        DecompileChecker decompileChecker = new DecompileChecker();
        StringBuffer stringBuffer = new StringBuffer();


        StringBuilder stringBuilder = new StringBuilder();
        Integer integer = 2;
        System.out.println(integer);

        stringBuffer.append(stringBuffer).append(stringBuilder);
        // The list is emptied only when the marker built from label is missing; any failure inside
        // the check also counts as missing.
        if (decompileChecker.isMarkerMissing(label)) {
            items.clear();
        }
    }

    protected StringBuffer createBuffer() {
        return null;
    }
}
