/*
 * Abstract holder of a public numeric value; each of its four methods ignores any argument and
 * returns null, so callers receive no comparator, error, popup or exception.
 */
package app.units.model;

import app.calc.results.ResultPopup;

import java.util.AbstractQueue;
import java.util.Comparator;

abstract class AbstractValueHolder {
    public Number value;

    protected Comparator getComparator(final AbstractQueue notImplemented) {
        return null;
    }

    protected NoClassDefFoundError getFailure() {
        return null;
    }

    private ResultPopup resolveHelper(){
        return null;
    }

    strictfp NoSuchMethodException getDefault() {
        return null;
    }
}
