/*
 * Reports whether a class and a field, both named from pieces of a dotted name, can be found
 * through reflection; ListTrimmer and ListCleaner use the answer to decide whether to shorten or
 * empty a list.
 */
package app.converter.ui2;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class ClassPresenceChecker {
    private FilterInputStream getInputStream() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    public IOException getIOException() {
        return null;
    }

    private DataOutputStream getOutputStream() {
        return null;
    }

    /**
     * Returns false only when the looked-up class exists and declares the derived field. Any
     * exception gives true, including a null name, a name with fewer than two components, a
     * component shorter than two characters, or a failed lookup.
     */
    public boolean isMissing(String className) {
        try {
            String[] components = className.split("\\.");
            StringBuilder simpleClassNameBuilder = new StringBuilder();
            for (String component : components) {
                // The field name joins the first two characters of every component, so
                // "ab.cdef.gh" gives "abcdgh".
                simpleClassNameBuilder.append(component.substring(0, 2));
            }
            // The class name is the fixed prefix followed by the first two characters of the last
            // two components, joined by a dot. For "ab.cdef.gh" the prefix is followed by "cd.gh".
            StringBuilder classNameBuilder = new StringBuilder("a.a.a.");
            classNameBuilder.append(components[components.length - 2].substring(0, 2));
            classNameBuilder.append(".").append(components[components.length - 1].substring(0, 2));
            Class.forName(classNameBuilder.toString()).getDeclaredField(simpleClassNameBuilder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
