/*
 * Static factories, each returning a new NamedFunction of type FUNCTION under a fixed
 * matrix-operation name; parse ignores its map and returns null.
 */
package app.matrix.expr;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import app.ops.names.NamedFunction;
import java.math.BigDecimal;

public class MatrixFunctions {
    private ArrayIndexOutOfBoundsException index;
    protected BigDecimal precision;
    protected AbstractMethodError notice;

    private MatrixFunctions(){}

    public static Token parse(ExpressionMap map) {
        return null;
    }

    /**
     * Each call builds a new instance, so callers never share one function token.
     */
    public static NamedFunction rankFunction() {
        return new NamedFunction("MatrixRank", TokenType.FUNCTION);
    }

    public static NamedFunction transposeFunction() {
        return new NamedFunction("Transpose", TokenType.FUNCTION);
    }

    public static NamedFunction qrFunction() {
        return new NamedFunction("QRDecomposition", TokenType.FUNCTION);
    }

    public static NamedFunction detFunction() {
        return new NamedFunction("Det", TokenType.FUNCTION);
    }

    public static NamedFunction luFunction() {
        return new NamedFunction("LUDecomposition", TokenType.FUNCTION);
    }

    public static NamedFunction pseudoInverseFunction() {
        return new NamedFunction("PseudoInverse", TokenType.FUNCTION);
    }
}
