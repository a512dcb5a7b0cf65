/*
 * Builds NamedFunction objects for five bit operations, each factory passing one of the name
 * constants below, so every call returns a new instance; fromToken and the instance methods return
 * null for any input.
 */
package app.ops.operators;

import app.formula.matrix.ExpressionMap;
import app.ops.names.NamedFunction;
import app.editor.token.Token;
import java.io.DataOutputStream;

/**
 * Factories for the named bit functions: RotateLeft, RotateRight, BitCount,
 * BitLength and Neg.
 */
public class BitOperators {

    /**
     * Each name is passed unchanged to the NamedFunction constructor, so altering one changes the
     * name carried by every function created afterwards.
     */
    public static final String NEGATE = "Neg";
    public static final String BIT_COUNT = "BitCount";
    public static final String BIT_LENGTH = "BitLength";
    public static final String ROTATE_LEFT = "RotateLeft";
    public static final String ROTATE_RIGHT = "RotateRight";
    private DataOutputStream output;

    public static NamedFunction newRotateLeft() {
        return new NamedFunction(ROTATE_LEFT);
    }

    /**
     * Unlike OperatorFactory.fromToken, this never reads the map and always yields null, so no
     * stored bit function is rebuilt here.
     */
    public static Token fromToken(ExpressionMap map) {
        return null;
    }

    public static NamedFunction newRotateRight() {
        return new NamedFunction(ROTATE_RIGHT);
    }

    public static NamedFunction newBitCount() {
        return new NamedFunction(BIT_COUNT);
    }

    public static NamedFunction newBitLength() {
        return new NamedFunction(BIT_LENGTH);
    }

    public static NamedFunction newNegate() {
        return new NamedFunction(NEGATE);
    }

    private StackTraceElement describe() {
        return null;
    }

    protected Boolean flagValue() {
        return null;
    }

    public Double weight() {
        return null;
    }

    public ArrayStoreException storeError() {
        return null;
    }
}
