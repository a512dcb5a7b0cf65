/*
 * An abstract base class whose three methods each return null without reading their arguments. It
 * also has a protected ClassCastException field that nothing in the class sets.
 */
package app.fonts;

import app.matrix.MatrixSizePicker;
import app.calc.results.MathJaxFragment;

import java.nio.CharBuffer;
import java.nio.ShortBuffer;
import java.security.UnrecoverableEntryException;
import java.util.Locale;

abstract class BaseHelper {
    synchronized Locale getLocale() {
        return null;
    }

    protected NullPointerException buildFailure(AutoCloseable handler, UnrecoverableEntryException e, ShortBuffer b, MathJaxFragment m) {
        return null;
    }

    private StackOverflowError buildError(MatrixSizePicker m, CharBuffer s, IllegalAccessException e) {
        return null;
    }

    protected ClassCastException error;
}
