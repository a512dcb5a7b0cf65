package app.matrix2;

import app.symbolic.Engine;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.PreCalculatedResult;
import app.core2.format.CellFormat;
import app.solver.model.TwoVariableRoot;
import app.formula.matrix.ExpressionMatrix;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves a two-variable linear system by comparing the ranks of its coefficient and augmented
 * matrices in the symbolic engine.
 */
class MatrixSolver implements FontLoader {
    public RandomAccessFile file;

    // Solves a two-variable linear system given as its 2x3 augmented matrix
    public TwoVariableRoot computeSolution(ExpressionMatrix cp, EvaluateConfig config) {
        // Cells are read row by row, and column 2 holds the constants. For {{1,2,5},{3,4,6}},
        // builder is {{1,2},{3,4}}, builder1 is {{1,2,5},{3,4,6}} and builder2 is {5,6}.
        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        builder.append("{");

        builder.append("{");
        builder.append(CellFormat.format(cp.getCell(0, 0), config));
        builder.append(",");
        builder.append(CellFormat.format(cp.getCell(0, 1), config));
        builder.append("}");

        builder.append(",");
        builder.append("{");
        builder.append(CellFormat.format(cp.getCell(1, 0), config));
        builder.append(",");
        builder.append(CellFormat.format(cp.getCell(1, 1), config));
        builder.append("}");
        builder.append("}");

        //for rank
        builder1.append("{").append(
                "{")
                .append(CellFormat.format(cp.getCell(0, 0), config))
                .append(",").append(CellFormat.format(cp.getCell(0, 1), config))
                .append(",").append(CellFormat.format(cp.getCell(0, 2), config))
                .append("}").append(",")

                .append("{").append(CellFormat.format(cp.getCell(1, 0), config))
                .append(",").append(CellFormat.format(cp.getCell(1, 1), config))
                .append(",").append(CellFormat.format(cp.getCell(1, 2), config))
                .append("}").append("}");

        // forRHS
        builder2.append("{").append(CellFormat.format(cp.getCell(0, 2), config))
                .append(",").append(CellFormat.format(cp.getCell(1, 2), config)).append("}");

        // These are the rank of the coefficient matrix and the rank of the augmented matrix. Both
        // parsed results feed the test below.
        String coefficientPart = String.format("MatrixRank(%s)", builder);
        String coefficientAndConstantPart = String.format("MatrixRank(%s)", builder1);
        Engine engine = Engine.getInstance();
        IExpr a = engine.parse(coefficientPart);
        IExpr b = engine.parse(coefficientAndConstantPart);
        if (a.equalTo(b).isTrue()) {
            if (engine.parse(a.less(F.num(2.0))).isTrue()) {
                return new TwoVariableRoot(false, true);
            }
            IExpr expMatrix = F.LinearSolve(engine.parse(builder.toString()), engine.parse(builder2.toString()));
            // The cast assumes the engine returns an IAST here. Any other result type throws
            // ClassCastException.
            IAST result = (IAST) engine.evaluate(expMatrix, config);
            // This is read from the caller's config before config2 switches to decimal, so each
            // result keeps the requested symbolic flag.
            boolean isSymbolic = config.getCalculateType() == CalculateType.SYMBOLIC;
            // config2 is used only for the numeric value of each root, while x0 and x1 keep the
            // form produced under config.
            EvaluateConfig config2 = config.copy().setAngleUnit(AngleUnit.RADIAN);
            config2.setCalculateType(CalculateType.DECIMAL);
            IExpr x0 = result.get(1);
            IExpr v0 = engine.evaluate(F.N(x0), config2);
            IExpr x1 = result.get(2);
            IExpr v1 = engine.evaluate(F.N(x1), config2);
            return new TwoVariableRoot(new PreCalculatedResult(CellFormat.toExpressionList(x0), CellFormat.toExpressionList(v0), isSymbolic)
                    , new PreCalculatedResult(CellFormat.toExpressionList(x1), CellFormat.toExpressionList(v1), isSymbolic));

        } else {
            return new TwoVariableRoot(true, false);

        }
    }

    /**
     * Interface entry point, which gives the same result as computeSolution.
     */
    @Override
    public Object evaluate(ExpressionMatrix cp, EvaluateConfig config) {
        return computeSolution(cp, config);
    }

    public BufferedReader getReader() {
        return null;
    }

    protected PrintStream getOutputStream() {
        return null;
    }
}
