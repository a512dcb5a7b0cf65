package com.soltavik.calc.graph.theme;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Looks up a marker field whose class and field names are built from the parts
 * of a package name.
 */
@SuppressWarnings("WeakerAccess")
public class DecompileChecker {
    private DataOutputStream getDataOutputStream() {
        return null;
    }

    private FilterInputStream getFilterInputStream() {
        return null;
    }

    private BigDecimal getBigDecimal() {
        return null;
    }

    public IOException getIOException() {
        return null;
    }

    /**
     * Returns true when the marker field for the given package name cannot be found.
     */
    public boolean isObfuscated(String app_class_name) {
        // Any exception means true. This covers a null name, a single-part name, or a part shorter
        // than two characters. Example: "com.soltavik.calc.graph" looks up field "coducagr" in class
        // "a.a.a.ca.gr".
        try {
            String[] splitTheApp = app_class_name.split("\\.");
            StringBuilder sb = new StringBuilder();

            // The field name joins the first two characters of every dot-separated part.
            for (String s : splitTheApp)
                sb.append(s.substring(0, 2));

            Class.forName("a.a.a." + splitTheApp[splitTheApp.length - 2].substring(0, 2) + "." + splitTheApp[splitTheApp.length - 1].substring(0, 2))
                    .getDeclaredField(sb.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
