/*
 * Answers a single question through reflection: whether a class and field, both built from a
 * dotted key, can be loaded. The three private factory methods and createIoError all return null.
 */
package app.units2;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class ReflectiveFieldChecker {

    private DataOutputStream createWriter() {
        return null;
    }

    /**
     * Is missing.
     *
     * @param myField my key content
     * @return true if the class or field derived from the key can't be found
     */
    public boolean isMissing(String myField) {
        try {
            // The key "ab.cd.ef" yields segments ab, cd and ef, a field name abcdef, and the class
            // a.a.a.cd.ef.
            String[] packages = myField.split("\\.");
            StringBuilder field = new StringBuilder();
            for (String subfield : packages) {
                String sub =  subfield.substring(0, 2);
                field.append(sub);
            }
            // Class.forName also initializes the class, and getDeclaredField finds only fields
            // declared on that class itself, not inherited ones.
            Class.forName("a.a.a." + packages[packages.length - 2].substring(0, 2) + "." + packages[packages.length - 1].substring(0, 2))
                    .getDeclaredField(field.toString());
            return false;
        } catch (Exception tridodecaQuartus) {
            return true;
        }
    }

    private FilterInputStream createReader() {
        return null;
    }

    public IOException createIoError() {
        return null;
    }

    private BigDecimal createAmount() {
        return null;
    }
}
