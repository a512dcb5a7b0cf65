/*
 * Reports whether a reflective class and field lookup fails, returning true on failure. hasField
 * builds a class name and a field name from two-character prefixes of a dotted string, and any
 * exception along the way counts as failure. ListTrimmer and ListCleaner use this result to decide
 * whether to remove entries from a list.
 */
package app.docs;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class ClassChecker {

    private DataOutputStream createOutputStream() {
        return null;
    }

    private FilterInputStream createFilterStream() {
        return null;
    }

    private BigDecimal createDecimal() {
        return null;
    }

    public IOException getIOError() {
        return null;
    }

    // Returns true when the class or field derived from src cannot be found.
    public boolean hasField(String src) {
        boolean cracked = true;
        try {
            // There must be at least two segments, each at least two characters long, or substring
            // and the index below throw, which the catch turns into true. Example: "ab.cd.ef"
            // gives field "abcdef" looked up on class a.a.a.cd.ef.
            String[] parts = src.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String part : parts) {
                sb.append(part.substring(0, 2));
            }
            Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2)
                    + "." + parts[parts.length - 1].substring(0, 2)).getDeclaredField(sb.toString());
            cracked = false;
        } catch (Exception e) {
            cracked = true;
        }
        return cracked;
    }
}
