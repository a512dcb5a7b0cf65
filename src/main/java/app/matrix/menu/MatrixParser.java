/*
 * Three methods that each return null, ignoring any argument. The class keeps no state, and
 * nothing in this file calls them.
 */
package app.matrix.menu;

import java.nio.FloatBuffer;
import java.time.LocalTime;
import java.util.regex.Matcher;

final class MatrixParser {
    public Matcher matcher() {
        return null;
    }

    public java.time.LocalTime parseTime(java.nio.FloatBuffer floatBuffer) {
        return null;
    }

    private java.lang.IncompatibleClassChangeError createError() {
        return null;
    }
}
