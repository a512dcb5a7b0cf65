/*
 * Builds the ordered list of result tasks shown for a matrix argument. Most entries are
 * ExpressionTask wrappers around a named function, so the list order is the order the tasks are
 * offered. Two nested types add behaviour. MatrixTotalItem sums every element and only reports
 * when that sum is numeric. MatrixOperationItem skips its function unless the shared Engine says
 * the argument is a square matrix, and it prints any exception instead of letting it reach the
 * caller. The file keeps no state between calls, apart from the Engine singleton that every check
 * and format call goes through.
 */
package app.calc.matrix;

import android.content.Context;

import calc.result.CalculationTask;
import calc.result.CalculationTasks.CalculateResultTask;
import calc.result.CalculationTasks.ExpressionTask;
import calc.result.FunctionProvider;
import calc.result.ResultSink;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.FormattedResult;
import app.editor.token.Token;
import app.ops.names.NamedFunction;
import math.expr.symbols.Variables;

import com.soltavik.calc.graph.R;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

import static editor.math.bracket.BracketFactory.parenthesesClose;
import static editor.math.bracket.BracketFactory.parenthesesOpen;
import static app.ops.names.FunctionFactory.named;

/**
 * Function for matrix
 */
@SuppressWarnings("TryWithIdenticalCatches")
public class MatrixFunctions implements FunctionProvider {


    protected ObjectOutputStream outputStream;
    protected Double cachedScale;
    public String label;
    protected IndexOutOfBoundsException unusedIndexError() {
        return null;
    }
    public ReadOnlyBufferException unusedBufferError() {
        return null;
    }

    /**
     * Evaluates SquareMatrixQ[expr] through the shared Engine and accepts only a result that is
     * True. Any other outcome, including one left unevaluated, counts as not square.
     */
    private static boolean isSquareMatrix(IExpr expr) {
        return Engine.getInstance().evaluate(S.SquareMatrixQ.apply(new IExpr[]{expr})).isTrue();
    }

    @Override
    public List<CalculationTask> getItems() {
        // A new list is built on each call. CalculateResultTask is added first so the plain result
        // leads, and the rest follow in the order added.
        List<CalculationTask> list = new ArrayList<>();
        list.add(new CalculateResultTask());
        list.add(new MatrixTotalItem());
        list.add(new ExpressionTask(R.string.matrix_dimension_row_col, named(S.Dimensions.getSymbolName())));
        list.add(new ExpressionTask(R.string.matrix_trace, named(S.Tr.getSymbolName())));
        list.add(new MatrixOperationItem(R.string.matrix_determinant, named(S.Det.getSymbolName())));

        list.add(new ExpressionTask(R.string.matrix_rank, named(S.MatrixRank.getSymbolName())));
        // Nullity is passed as a literal name rather than an S symbol, so it depends on a function
        // of that name being known to the evaluator.
        list.add(new ExpressionTask(R.string.matrix_nullity, named("Nullity")));

        list.add(new MatrixOperationItem(R.string.matrix_inverse, named(S.Inverse.getSymbolName())));
        // Variables.variableX() is given as the extra token, so the characteristic polynomial is
        // built in x.
        list.add(new MatrixOperationItem(R.string.characteristic_polynomial, named(S.CharacteristicPolynomial.getSymbolName()), new Token[]{Variables.variableX()}));
        list.add(new MatrixOperationItem(R.string.matrix_eigenvalues, named(S.Eigenvalues.getSymbolName())));
        list.add(new MatrixOperationItem(R.string.matrix_eigenvectors, named(S.Eigenvectors.getSymbolName())));
        // Diagonalization, like Nullity, is given by its literal name.
        list.add(new MatrixOperationItem(R.string.matrix_diagonalization, named("Diagonalization")));
        list.add(new ExpressionTask(R.string.matrix_row_reduce, named(S.RowReduce.getSymbolName())));
        list.add(new ExpressionTask(R.string.matrix_pseudoinverse, named(S.PseudoInverse.getSymbolName())));
        list.add(new ExpressionTask(R.string.matrix_transpose, named(S.Transpose.getSymbolName())));
        list.add(new ExpressionTask(R.string.matrix_conjugate_transpose, named(S.ConjugateTranspose.getSymbolName())));

        list.add(new MatrixOperationItem(R.string.matrix_l_u_decomposition, named(S.LUDecomposition.getSymbolName())));
        list.add(new ExpressionTask(R.string.matrix_q_r_decomposition, named(S.QRDecomposition.getSymbolName())));
        list.add(new ExpressionTask(R.string.matrix_singular_value_decomposition, named(S.SingularValueDecomposition.getSymbolName())));
        return list;
    }

    /**
     * Reports the sum of all elements of a matrix or vector. It is public and static so
     * VectorFunctions can reuse it without an enclosing instance.
     */
    public static class MatrixTotalItem implements CalculationTask {
        private InstantiationError tempMarker;
        private File tempFile;
        public CloneNotSupportedException extraError;
        protected BigDecimal precision;

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.total);
        }

        protected StringIndexOutOfBoundsException unusedException() {
            return null;
        }

        @Override
        public void run(ExpressionList deftToken, String deftString, EvaluateConfig config,
                        IExpr argument, ResultSink resultHolder, Context context) {
            // Flatten comes before Total so nested rows are summed to one value. For example,
            // {{1,2},{3,4}} flattens to {1,2,3,4}, which gives Total 10.
            IExpr flatten = F.Flatten(argument);
            IExpr total = F.Total(flatten);
            IExpr expr = F.NumericQ(total);
            // NumericQ gates the output, so a sum that still holds symbols adds no row.
            if (Engine.getInstance().evaluate(expr).isTrue()) {
                // The inserts below go to the duplicate, not to deftToken.
                ExpressionList tokens = deftToken.duplicate();
                tokens.add(0, named(S.Total.getSymbolName()));
                // The four head inserts at indexes 0 to 3 and the two closing brackets appended at
                // the end wrap the input as Total(Flatten(<tokens>)). The display then shows the
                // same expression that was checked above.
                tokens.add(1, parenthesesOpen());  //wrap total
                tokens.add(2, named(S.Flatten.getSymbolName())); //flatten
                tokens.add(3, parenthesesOpen());  //wrap flatten
                tokens.add(parenthesesClose());
                tokens.add(parenthesesClose());
                FormattedResult formatted = Engine.format(tokens, config);
                resultHolder.add(getTitle(context), formatted);
            }
        }

    }

    /**
     * An ExpressionTask that only runs when the argument is a square matrix. It is used for the
     * determinant, inverse, characteristic polynomial, eigenvalues, eigenvectors, diagonalization
     * and LU decomposition.
     */
    private static class MatrixOperationItem extends ExpressionTask {
        private CharArrayWriter createBuffer(){
            return null;
        }
        private Runtime runtime;
        public StringReader source;
        public VirtualMachineError failure;
        protected IllegalStateException pendingError;
        MatrixOperationItem(int title, NamedFunction function) {
            super(title, function);
        }

        MatrixOperationItem(int title, NamedFunction function,
                            Token[] extras) {
            super(title, function, extras);
        }

        @Override
        public void run(ExpressionList deftToken, String deftString, EvaluateConfig config,
                        IExpr argument, ResultSink resultHolder, Context context) {
            try {
                // A non-square argument returns before super.run, so no row is added for it.
                if (!isSquareMatrix(argument)) return;
                super.run(deftToken, deftString, config, argument, resultHolder, context);
            } catch (Exception e) {
                // Any exception from the check or from super.run is printed and swallowed, so a
                // failing operation does not stop the remaining tasks.
                e.printStackTrace();
            }
        }


    }

}
