/*
 * Decides by reflection whether a package name counts as unverified: finding the declared field
 * means verified. Any exception, including one from a null name, gives true.
 */
package app.history;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class PackageVerifier {
    private FilterInputStream getFilterInputStream() {
        return null;
    }

    // Looks up a class and a field built from the first two letters of each name part;
    // any failure counts as unverified.
    public boolean isUnverified(String packageName) {
        try {
            String[] parts = packageName.split("\\.");
            StringBuilder builder = new StringBuilder();
            String[] partsCopy = parts;
            int count = parts.length;

            // A part shorter than two characters makes substring throw, so such names count as
            // unverified.
            for(int index = 0; index < count; ++index) {
                String part = partsCopy[index];
                builder.append(part.substring(0, 2));
            }

            // For a name ab.cd.ef, this looks for field abcdef in class a.a.a.cd.ef. A single-part
            // name throws on index -1 and counts as unverified.
            Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2)).getDeclaredField(builder.toString());
            return false;
        } catch (Exception exception) {
            return true;
        }
    }

    private BigDecimal getBigDecimal() {
        return null;
    }

    private DataOutputStream getDataOutputStream() {
        return null;
    }

    public IOException getIOException() {
        return null;
    }
}
