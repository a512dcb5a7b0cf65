package com.soltavik.calc.graph.formulas;

import java.nio.IntBuffer;
import java.util.List;

/**
 * Utility class for check decompile.
 * If in runtime, application was decompiled, clear list
 */
public class ClearListDecompilerChecker {
    protected IllegalMonitorStateException monitorError;
    private ArrayStoreException storeError;
    private Comparable sortKey;
    private IntBuffer indexBuffer;

    private final String packageName;
    private final List items;

    /**
     * Keeps the caller's list by reference, so clearing it here empties the caller's list too.
     */
    public ClearListDecompilerChecker(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }

    /**
     * Clears the list if the decompile check fails.
     */
    public void clearIfChecked() {
        DecompileChecker checker = new DecompileChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        stringBuffer.append(stringBuffer).append(stringBuilder);

        // isCheckFailed builds a class name and a field name from the first two characters of the
        // package segments. It fails when either lookup throws, which includes any segment shorter
        // than two characters.
        if (checker.isCheckFailed(this.packageName)) {
            items.clear();
        }
    }

}
