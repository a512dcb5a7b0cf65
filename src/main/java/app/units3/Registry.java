/*
 * Holds one volatile MappedByteBuffer field and three methods, one static and two instance, each
 * of which returns null whatever arguments are passed.
 */
package app.units3;

import app.calc.results.ResultPopup;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import java.nio.MappedByteBuffer;
import java.security.AccessControlException;
import java.security.KeyStoreSpi;
import java.util.Comparator;

public class Registry {
    volatile MappedByteBuffer buffer;

    static InternalError register(AccessControlException accessError, Comparator comparator, ClassLoader loader, Byte value) {
        return null;
    }

    public ResultPopup resolve(Void v, StringBuffer s) {
        return null;
    }

    protected ExpressionList provide(Class type, KeyStoreSpi keyStore, ExpressionMatrix matrix) {
        return null;
    }
}
