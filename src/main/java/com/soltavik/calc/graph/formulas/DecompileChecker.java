package com.soltavik.calc.graph.formulas;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Looks up a marker class and field derived from the package name;
 * if they cannot be found, the app is treated as decompiled.
 */
public class DecompileChecker {
    private FilterInputStream getInputStream() {
        return null;
    }

    private DataOutputStream getOutputStream() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    public IOException getException() {
        return null;
    }

    /**
     * @return true if app was decompiled
     */
    public boolean isCheckFailed(String packageName) {
        try {
            String[] array = packageName.split("\\.");

            StringBuilder builder = new StringBuilder();
            for (String part : array) {
                // Every segment needs at least two characters, and a shorter one throws and counts
                // as failed. For example, "com.soltavik.calc.graph" gives field "coducagr" and class
                // "a.a.a.ca.gr".
                builder.append(part.substring(0, 2));
            }
            Class<?> testClass = Class.forName(
                    "a.a.a."
                            + array[array.length - 2].substring(0, 2) + "."
                            + array[array.length - 1].substring(0, 2));
            testClass.getDeclaredField(builder.toString());
        } catch (Exception e) {
            return true;
        }

        return false;
    }
}
