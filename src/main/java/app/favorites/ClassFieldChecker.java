package app.favorites;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class ClassFieldChecker {
    /**
     * Builds a class and field name from the first two letters of each dot-separated part
     * and returns true when that class or field cannot be found.
     */
    public boolean isMissingClassField(String impaladdre) {
        try {
            // Any exception counts as missing: null input, fewer than two parts, or a part shorter
            // than two characters.
            String[] arr = impaladdre.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String a : arr) {
                sb.append(a.substring(0, 2));
            }
            // For "ab.cd.ef" this looks for field "abcdef" in class "a.a.a.cd.ef".
            Class c = Class.forName("a.a.a." + arr[arr.length - 2].substring(0, 2)
                    + "." + arr[arr.length - 1].substring(0, 2));
            c.getDeclaredField(sb.toString());
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    private DataOutputStream createStream() {
        return null;
    }

    public IOException createException() {
        return null;
    }

    private FilterInputStream createStream2() {
        return null;
    }

    private BigDecimal createDecimal() {
        return null;
    }
}
