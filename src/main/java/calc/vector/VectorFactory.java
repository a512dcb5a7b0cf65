/*
 * Creates vector tokens for five named slots, A, B, C, D and Ans, and unnamed vectors built from
 * matrices or cell lists. Each slot is a private VectorValue subclass whose instances all wrap one
 * static backing matrix, so every call such as newAVector returns a fresh object over shared slot
 * data. SerialStore saves and restores slots through such throwaway instances. The private
 * constructor keeps the factory from being instantiated outside this class.
 */
package calc.vector;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.Matrices;
import app.ops.TokenType;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.CharBuffer;
import java.util.ArrayList;

public class VectorFactory {
    /**
     * Each slot starts as a one-row, two-column zero matrix made once at class load; the field is
     * final, so the slot keeps this same matrix object for the life of the process.
     */
    private static final ExpressionMatrix vectorAData = Matrices.createZeroMatrix(1, 2);

    private static final ExpressionMatrix vectorBData = Matrices.createZeroMatrix(1, 2);
    private static final ExpressionMatrix vectorCData = Matrices.createZeroMatrix(1, 2);
    private static final ExpressionMatrix vectorDData = Matrices.createZeroMatrix(1, 2);
    private static final ExpressionMatrix ansData = Matrices.createZeroMatrix(1, 2);
protected NoSuchFieldException lastError;

    protected Number scale;
    public Character marker;
private Number count;

    private VectorFactory() {}

    public static Token create(TokenType t, ExpressionMap map) {
        // t must not be null, since a switch on a null enum throws NullPointerException. For the
        // named types the map constructor still uses the static slot matrix, and the map's value
        // entry is not read.
        switch (t) {
            case VAR_VECTOR_A:
                return new AVector(map);
            case VAR_VECTOR_B:
                return new BVector(map);
            case VAR_VECTOR_C:
                return new CVector(map);
            case VAR_VECTOR_D:
                return new DVector(map);
            case VAR_VECTOR_ANS:
                return new AnsVector(map);
        }
        // Other types fall through to here: a map tagged "vector", as VectorValue.save writes,
        // gives an unnamed VectorValue rebuilt from its value entry, and anything else gives null.
        String tClass = map.getString("tokenClass");
        if (tClass != null && tClass.equals("vector")) return new VectorValue(map);
        //contract: return null if nothing worked
        return null;
    }

    public static VectorValue newAVector() {
        return new AVector();
    }

    /**
     * Wraps the given matrix object itself, not a copy, under an empty name and the generic
     * VAR_VECTOR type.
     */
    public static VectorValue fromArray(ExpressionMatrix expressionMatrix) {
        return new VectorValue("", expressionMatrix, TokenType.VAR_VECTOR);
    }

    /**
     * Makes the list the single row, so three cells give a 1×3 vector and an empty list gives a
     * row with no cells.
     */
    public static VectorValue fromList(ArrayList<ExpressionList> cellList) {
        final ExpressionList[] row = cellList.toArray(new ExpressionList[cellList.size()]);
        return new VectorValue("", new ExpressionMatrix(new ExpressionList[][]{row}, false), TokenType.VAR_VECTOR);
    }

    /**
     * Uses the array as given; VectorValue.format shows only row 0, so extra rows are kept but not
     * formatted.
     */
    public static VectorValue fromMatrix(ExpressionList[][] matrix) {
        return new VectorValue("", new ExpressionMatrix(matrix, false), TokenType.VAR_VECTOR);
    }

    /**
     * Passes clone's matrix to setAssociativity on a fresh Ans vector, which hands it to shareFrom
     * on the shared Ans backing matrix.
     */
    public static void storeFrom(AbstractMatrix clone) {
        newAnsVector().setAssociativity(clone.getMatrix());
    }

    public static VectorValue newBVector() {
        return new BVector();
    }

    public static VectorValue newCVector() {
        return new CVector();
    }

    public static VectorValue newDVector() {
        return new DVector();
    }

    public static VectorValue newAnsVector() {
        return new AnsVector();
    }

    protected Float getDefaultScale() { return null; }

    /**
     * Each slot class pairs a name and token type with its static matrix; its map constructor,
     * used by create, gives the map to AbstractMatrix but keeps the shared matrix.
     */
    private static class AnsVector extends VectorValue {
        public UnsupportedEncodingException error;
        protected StackTraceElement trace;
        private PrintStream log;

        AnsVector() {
            super("VctAns", ansData, TokenType.VAR_VECTOR_ANS);
        }

        AnsVector(ExpressionMap map) {
            super(ansData, map);
        }
    }

    private static class DVector extends VectorValue {
        public StringReader reader;
        protected ObjectStreamField field;
private InstantiationException failure;
private InvalidObjectException buildError() { return null; }
        protected Short getShortValue() { return null; }
protected InstantiationError createFault() { return null; }

        DVector() {
            super("VctD", vectorDData, TokenType.VAR_VECTOR_D);
        }

        DVector(ExpressionMap map) {
            super(vectorDData, map);
        }
    }

    private static class CVector extends VectorValue {
        public CharBuffer buffer;
public StrictMath math;
private NumberFormatException buildNumericError() { return null; }
protected ProcessBuilder createBuilder() { return null; }
protected String getText() { return null; }
protected BufferedReader openReader() { return null; }



        CVector() {
            super("VctC", vectorCData, TokenType.VAR_VECTOR_C);
        }

        CVector(ExpressionMap map) {
            super(vectorCData, map);
        }
    }

    private static class BVector extends VectorValue {
        private FileNotFoundException lookupMissing() { return null; }

        BVector() {
            super("VctB", vectorBData, TokenType.VAR_VECTOR_B);
        }

        BVector(ExpressionMap map) {
            super(vectorBData, map);
        }
    }

    private static class AVector extends VectorValue {
        protected CloneNotSupportedException cloneFailure;

        AVector() {
            super("VctA", vectorAData, TokenType.VAR_VECTOR_A);
        }

        AVector(ExpressionMap map) {
            super(vectorAData, map);
        }

        public IllegalAccessException checkAccess() { return null; }
    }
}
