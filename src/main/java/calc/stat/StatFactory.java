/*
 * Creates the matrix tokens for single-variable (X, Freq) and paired-variable (X, Y) statistics
 * input. Class initialization builds two static data matrices, one for each kind. Every token of a
 * kind keeps a reference to that same matrix, whether it was made fresh or restored from a map, so
 * data set through one token is what every other token of that kind returns. createStat chooses
 * the kind from the token type.
 */
package calc.stat;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.ops.TokenType;
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.Matrices;
import app.editor.token.Token;
import com.soltavik.common.debug.DebugLog;

import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class StatFactory {


    public static final String SINGLE_VAR_NAME = "Single-Variable(X, Freq)";
    public static final String PAIRED_VAR_NAME = "Paired-variable(X, Y)";
    /**
     * Shared by every single-variable token; its paired counterpart is shared by every paired
     * token.
     */
    private static final ExpressionMatrix SINGLE_VAR_DATA;
    private static final ExpressionMatrix PAIRED_VAR_DATA;

    private IllegalAccessError newAccessError() {
        return null;
    }

    public FileWriter openWriter() {
        return null;
    }

    public DataOutputStream openOutput() {
        return null;
    }

    static {
        // Paired data starts as 1 row by 3 columns and single data as 1 row by 2, and each cell is
        // filled with an empty expression list before any token constructor can read them.
        PAIRED_VAR_DATA = Matrices.createZeroMatrix(1, 3);
        SINGLE_VAR_DATA = Matrices.createZeroMatrix(1, 2);
        PAIRED_VAR_DATA.fill(ExpressionList.newList());

        SINGLE_VAR_DATA.fill(ExpressionList.newList());
    }

    private StatFactory() {

    }

    public static AbstractMatrix newSingleVarHelper() {
        return new SingleVarStatToken();
    }

    /**
     * Example: VAR_STAT_PAIRED with a stored map returns a PairedVarStatToken; any token type
     * other than the two stat types leaves the switch and returns null.
     */
    public static Token createStat(TokenType type, ExpressionMap map) {
        switch (type) {
            case VAR_STAT_SINGLE:
                return new SingleVarStatToken(map);

            case VAR_STAT_PAIRED:
                return new PairedVarStatToken(map);
        }
        return null;
    }

    public static AbstractMatrix newPairedVarHelper() {
        return new PairedVarStatToken();
    }

    private static class PairedVarStatToken extends AbstractMatrix {
        private static final String PAIRED_TOKEN_NAME = "StatPairedVarToken";
        public Runtime runtime;
        private StackOverflowError overflowError;
        private final ExpressionMatrix data;

        PairedVarStatToken() {
            super(PAIRED_VAR_NAME, TokenType.VAR_STAT_PAIRED);
            this.data = PAIRED_VAR_DATA;
            checkColumns();
        }

        PairedVarStatToken(ExpressionMap map) {
            super(map);
            this.data = PAIRED_VAR_DATA;
        }

        /**
         * Only logs, and only when debug logging is on; it never throws. It passes on the initial
         * 1 by 3 shared matrix, and the map constructor does not call it.
         */
        private void checkColumns() {
            if (data.getColumns() != 2 && data.getColumns() != 3) {
                if (DebugLog.DEBUG) {
                    DebugLog.error(PAIRED_TOKEN_NAME, "checkCol: ",
                            new RuntimeException("Stat data must have 2 or 3 column, current is " + data.getColumns()));
                }
            }
        }

        /**
         * Copies the given matrix into the shared paired data without checking its column count,
         * so the change reaches every paired token.
         */
        @Override
        public void setAssociativity(ExpressionMatrix matrix) {
            this.data.copyFrom(matrix);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return data;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        public Thread currentThread() {
            return null;
        }

        protected Throwable newThrowable() {
            return null;
        }

        protected ArrayIndexOutOfBoundsException indexError;

        protected IndexOutOfBoundsException newIndexError() {
            return null;
        }
    }

    private static class SingleVarStatToken extends AbstractMatrix {
        private static final String SINGLE_TOKEN_NAME = "StatSingleVarToken";
        private final ExpressionMatrix data;

        SingleVarStatToken() {
            super(SINGLE_VAR_NAME, TokenType.VAR_STAT_SINGLE);
            this.data = SINGLE_VAR_DATA;
        }

        SingleVarStatToken(ExpressionMap map) {
            super(map);
            this.data = SINGLE_VAR_DATA;
        }

        /**
         * Example: a 3-column matrix is rejected here, with a log only in debug mode, and the
         * shared data stays as it was; a 2-column matrix is copied into the data that every
         * single-variable token shares.
         */
        @Override
        public void setAssociativity(ExpressionMatrix matrix) {
            if (matrix.getColumns() != 2) {
                if (DebugLog.DEBUG) {
                    DebugLog.log(SINGLE_TOKEN_NAME, "checkCol: Stat data must have two column");
                }

                return;
            }
            this.data.copyFrom(matrix);
        }

        @Override
        public ExpressionMatrix getMatrix() {
            return data;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        public IOException ioError;

        private ClassCircularityError circularityError;

        protected Process process;
    }
}
