/*
 * Package-private holder of a static MathJaxFragment reference and a transient CodeSource. Its one
 * conversion method returns null for any arguments.
 */
package app.settings.prefs;

import app.calc.results.MathJaxFragment;

import java.nio.FloatBuffer;
import java.security.CodeSource;
import java.security.PrivilegedExceptionAction;
import java.util.Collections;

final class CodeSourceCache {
    static MathJaxFragment keyCache;
    public Byte convertToByte(Collections collections, FloatBuffer buffer, PrivilegedExceptionAction action) {
        return null;
    }
    /**
     * Because the field is transient, Java serialization skips it.
     */
    transient CodeSource source;
}
