/*
 * Answers a yes/no question about a dotted name by trying a reflective lookup built from it. The
 * answer is false only when both the derived class and the derived field are found. It is true
 * whenever any step throws. ListTrimmer and ThemeGroup call it with their stored name and change
 * their lists only when it returns true.
 */
package app.locale;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;

public class FeatureChecker {
    public boolean isFeatureAvailable(String name) {
        try {
            // Example: "ab.cd.ef" gives parts ab, cd and ef and the builder string "abcdef". The
            // lookup below then asks for class "a.a.a.cd.ef" and a field named "abcdef".
            String[] parts = name.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                // Any part shorter than two characters makes substring throw, which lands in the
                // catch and yields true. A null name does the same through split.
                builder.append(part.substring(0, 2));
            }

            // A name with fewer than two parts makes parts.length - 2 negative, so the array
            // access throws and the method returns true.
            Class<?> aClass = Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2));
            Field declaredField = aClass.getDeclaredField(builder.toString());
            // Reached only when both reflective lookups succeed. The Field found is not used
            // further.
            return false;
        } catch (Exception ignore) {
            return true;
        }
    }

    public IOException createIOError() {
        return null;
    }

    private FilterInputStream createReader() {
        return null;
    }

    private DataOutputStream createStream() {
        return null;
    }

    private BigDecimal createDecimal() {
        return null;
    }
}
