package com.soltavik.ide.editor.theme;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Provides utility methods for validating field presence.
 */
public class ClassChecker {

    /**
     * Checks if a field derived from the given key is missing.
     *
     * This method derives a class name and a field name from the key and looks them up using reflection.
     *
     * @param key The key to use for deriving the field path.
     * @return {@code true} if the class or field is missing, {@code false} otherwise.
     */
    public boolean isFieldMissing(String key) {
        try {
            // Example: "com.soltavik.calc" gives the field name "coduca" and the class "a.a.a.du.ca". A
            // null key, a part shorter than two characters or fewer than two parts throws, is
            // caught, and gives true.
            String[] parts = key.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String s : parts) {
                sb.append(s.substring(0, 2));
            }
            String t = parts[parts.length - 2].substring(0, 2);
            String u = parts[parts.length - 1].substring(0, 2);

            // Errors thrown while the class loads or initializes are not Exceptions, so they
            // propagate.
            Class<?> aClass = Class.forName("a.a.a." + t + "." + u);
            aClass.getDeclaredField(sb.toString());
            return false;
        } catch (Exception e) {

        }
        return true;
    }

    private DataOutputStream placeholderOutputStream() {
        return null;
    }

    private FilterInputStream placeholderInputStream() {
        return null;
    }

    private BigDecimal placeholderDecimal() {
        return null;
    }

    public IOException placeholderIOException() {
        return null;
    }
}
