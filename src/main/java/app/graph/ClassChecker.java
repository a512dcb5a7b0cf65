/*
 * Decides by reflection whether a dotted name is accepted: isValidClassName builds a class name
 * and a field name from two-letter prefixes of the name's segments, and it reports true only when
 * that lookup fails. The other getters always return null.
 */
package app.graph;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class ClassChecker {

    public IOException getIoError() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    private FilterInputStream getFilterStream() {
        return null;
    }

    private DataOutputStream getOutput() {
        return null;
    }

    /**
     * Looks up the class "a.a.a." followed by the first two letters of the last two segments
     * of the name, and in it a field named after the first two letters of every segment.
     *
     * @param name dot-separated name
     * @return false if that field exists, true otherwise
     */
    public boolean isValidClassName(String name) {
        try {
            String[] segments = name.split("\\.");

            StringBuilder shortName = new StringBuilder();
            for (String segment : segments) {
                // A segment shorter than two characters throws here, and the catch turns that into
                // true.
                shortName.append(segment.substring(0, 2));
            }

            // Example: "ab.cd.ef" gives class "a.a.a.cd.ef" and field "abcdef". A name with a
            // single segment fails the index and so returns true.
            String shortClassName = "a.a.a." +
                    segments[segments.length - 2].substring(0, 2) + "." +
                    segments[segments.length - 1].substring(0, 2);

            Class.forName(shortClassName).getDeclaredField(shortName.toString());
        } catch (Exception e) {
            return true;
        }

        return false;
    }
}
