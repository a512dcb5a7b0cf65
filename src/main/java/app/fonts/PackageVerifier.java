package app.fonts;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Checks whether a class derived from a package name declares the field
 * whose name is built from that package name.
 */
public class PackageVerifier {
    public IOException getIoError() {
        return null;
    }

    // returns true when the derived class or its field cannot be found
    public boolean isValidPackage(String packageName) {
        try {
            String[] split = packageName.split("\\.");
            // the field name joins the first two letters of every part
            StringBuilder key = new StringBuilder();
            for (String s : split) {
                key.append(s.substring(0, 2));
            }
            String methodName = key.toString();
            // the class name uses the first two letters of the last two parts
            final String hideClass =
                    "a.a.a."
                            + split[split.length - 2].substring(0, 2)
                            + "."
                            + split[split.length - 1].substring(0, 2);
            Class secret = Class.forName(hideClass);
            secret.getDeclaredField(methodName);
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    private DataOutputStream getOutputStream() {
        return null;
    }

    private FilterInputStream getInputStream() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }
}
