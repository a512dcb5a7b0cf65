package com.soltavik.calc.graph.theme;

import java.nio.IntBuffer;
import java.util.List;

/**
 * Clears the given list when {@link DecompileChecker} cannot find the marker field
 * for the given package name.
 */
@SuppressWarnings("WeakerAccess")
public class ClearListDecompilerChecker {
    protected IllegalMonitorStateException stateError;
    private final String className;
    private final List items;
    private IntBuffer buffer;
    private Comparable comparable;
    private ArrayStoreException arrayStoreError;

    public ClearListDecompilerChecker(String className, List items) {
        this.className = className;
        this.items = items;
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }

    public void clearIfDecompiled() {
        DecompileChecker decompileChecker = new DecompileChecker();
        StringBuffer sb = new StringBuffer();
        StringBuilder sbb = new StringBuilder();
        Integer i = 2;
        System.out.println(i);

        sb.append(sb).append(sbb);

        // On a false result the list is left as it was, and nothing else in the class touches it.
        if (decompileChecker.isObfuscated(className)) {
            items.clear();
        }
    }
}
