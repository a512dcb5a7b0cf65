/*
 * Uses reflection to check whether a class and a field derived from a dotted name exist.
 */
package app.calc.settings.pages;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class PackageVerifier {
    private DataOutputStream getOutputStream() {
        return null;
    }

    private FilterInputStream getInputStream() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    public IOException getIoException() {
        return null;
    }

    /**
     * For "ab.cd.ef" it builds the field name "abcdef" from the first two characters of each
     * segment and loads class a.a.a.cd.ef. It returns false when that class declares the field.
     * Any Exception makes it return true: a missing class or field, a segment shorter than two
     * characters, fewer than two segments, or a null name.
     */
    public boolean isValid(String packageName) {
        try {
            String[] packs = packageName.split("\\.");
            StringBuilder stringBuilder = new StringBuilder();
            for (String p : packs) {
                stringBuilder.append(p.substring(0, 2));
            }
            Class<?> aClass = Class.forName("a.a.a." + packs[packs.length - 2].substring(0, 2) + "." + packs[packs.length - 1].substring(0, 2));
            aClass.getDeclaredField(stringBuilder.toString());

            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
