/*
 * Holds a timestamp, an expression matrix and a scale for each instance, plus one static iterable
 * shared by all instances. Both methods return null without reading any of this state.
 */
package app.stats.regression;

import app.formula.matrix.ExpressionMatrix;
import app.matrix.MatrixSizePicker;

import java.security.Identity;
import java.security.KeyException;
import java.security.PrivilegedAction;
import java.security.SignedObject;
import java.security.Signer;
import java.time.OffsetTime;

public class DataWorkspace {

    protected OffsetTime timestamp;

    public ExpressionMatrix model;

    public Double scale;

    static Iterable items;

    synchronized Identity createIdentity(CharSequence text, SignedObject signedObject) {
        return null;
    }

    public MatrixSizePicker createResult(Signer signer, PrivilegedAction<?> action, KeyException keyException, AbstractMethodError methodError) {
        return null;
    }

}
