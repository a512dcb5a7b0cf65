/*
 * Solves small equation problems by writing their input as text, parsing it with the app's Engine
 * and inspecting the matheclipse expressions that come back. computeSolution takes a 2x3 augmented
 * matrix and compares the rank of the coefficient part with the rank of the whole matrix. That
 * comparison tells it whether the system has no solution, infinitely many or exactly one; in the
 * last case it returns each unknown in exact and decimal form. solve turns a row of polynomial
 * coefficients and an inequality mode into a solution set by testing the polynomial's sign between
 * its real roots. evaluate simply forwards to computeSolution.
 */
package app.matrix2;

import app.symbolic.Engine;
import app.symbolic.SymbolicConverter;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.calc.output.OutputFormat;
import app.calc.output.PreCalculatedResult;
import app.core2.format.CellFormat;
import app.solver.model.TwoVariableRoot;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import calc.mode.InequalityMode;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.TreeMap;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class MatrixSolver implements FontLoader {
    public RandomAccessFile file;

    // Solves a two-variable linear system given as its 2x3 augmented matrix
    public TwoVariableRoot computeSolution(ExpressionMatrix cp, EvaluateConfig config) {
        // builder gets the 2x2 coefficient block as nested list text, such as {{1,2},{3,4}}.
        // builder1 gets the full 2x3 augmented matrix, and builder2 gets the right-hand column as
        // {c0,c1}.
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

        // Both ranks are taken from the parsed MatrixRank text. A linear system has a solution
        // exactly when the two ranks are equal, so unequal ranks go to the else branch.
        String coefficientPart = String.format("MatrixRank(%s)", builder);
        String coefficientAndConstantPart = String.format("MatrixRank(%s)", builder1);
        Engine engine = Engine.getInstance();
        IExpr a = engine.parse(coefficientPart);
        IExpr b = engine.parse(coefficientAndConstantPart);
        if (a.equalTo(b).isTrue()) {
            // Equal ranks below 2 leave one unknown free, so the system has infinitely many
            // solutions. For example, {{1,2},{2,4}} with right side {3,6} has rank 1 in both
            // matrices.
            if (engine.parse(a.less(F.num(2.0))).isTrue()) {
                return new TwoVariableRoot(false, true);
            }
            // Full rank 2 means exactly one solution, so LinearSolve of the coefficient matrix and
            // the right-hand vector gives it.
            IExpr expMatrix = F.LinearSolve(engine.parse(builder.toString()), engine.parse(builder2.toString()));
            // The cast assumes the engine returns an IAST here. Any other result type throws
            // ClassCastException.
            IAST result = (IAST) engine.evaluate(expMatrix, config);
            boolean isSymbolic = config.getCalculateType() == CalculateType.SYMBOLIC;
            // The numeric values are always computed in decimal mode with radians, whatever the
            // caller chose. These setters act on the copy taken from config.
            EvaluateConfig config2 = config.copy().setAngleUnit(AngleUnit.RADIAN);
            config2.setCalculateType(CalculateType.DECIMAL);
            // The result is a list of two, and index 0 of an IAST is its head. So get(1) is the
            // first unknown and get(2) the second.
            IExpr x0 = result.get(1);
            IExpr v0 = engine.evaluate(F.N(x0), config2);
            IExpr x1 = result.get(2);
            IExpr v1 = engine.evaluate(F.N(x1), config2);
            // Each unknown is kept as its exact form together with its decimal value. The symbolic
            // flag comes from the caller's original calculate type.
            return new TwoVariableRoot(new PreCalculatedResult(CellFormat.toExpressionList(x0), CellFormat.toExpressionList(v0), isSymbolic)
                    , new PreCalculatedResult(CellFormat.toExpressionList(x1), CellFormat.toExpressionList(v1), isSymbolic));

        } else {
            return new TwoVariableRoot(true, false);

        }
    }

    @Override
    public Object evaluate(ExpressionMatrix cp, EvaluateConfig config) {
        // The interface call reaches the rank-based solver unchanged.
        return computeSolution(cp, config);
    }

    /**
     * Solves the inequality of the mode for x; the row holds its coefficients, highest power
     * first. The real roots of the polynomial split the line into intervals, and the sign of the
     * polynomial inside each one (and at the roots for <= and >=) gives the answer: {1, 0, -1}
     * with ">" gives x<-1||x>1, True for every x and False for none.
     */
    public static OutputFormat solve(ExpressionList[] coefficients, InequalityMode mode, EvaluateConfig config) {
        QuadraticSolver solver = new QuadraticSolver();
        // The polynomial text in x is later substituted at the test points.
        String polynomial = solver.buildPolynomial(coefficients, config, "x");
        Engine engine = Engine.getInstance();
        // the real roots in increasing order, each once, with their exact form
        TreeMap<Double, String> roots = new TreeMap<>();
        // A root is kept only if it converts to a number whose imaginary part is below 1e-9, and
        // it is keyed by its real part. The TreeMap sorts the roots, and equal keys collapse into
        // one entry; the exact string of the later one is the one kept.
        for (IExpr root : solver.solveRoots(coefficients, config).getSymbols()) {
            IExpr value = SymbolicConverter.convert(root);
            if (value.isNumber() && Math.abs(value.im().evalDouble()) < 1e-9) {
                roots.put(value.re().evalDouble(), CellFormat.format(root));
            }
        }
        Double[] values = roots.keySet().toArray(new Double[0]);
        String[] exact = roots.values().toArray(new String[0]);
        int k = values.length;
        // element 2i is the interval before root i (2k the last one), element 2i+1 is root i
        boolean[] holds = new boolean[2 * k + 1];
        boolean withRoots = mode.getOperator().contains("=");
        for (int i = 0; i <= k; i++) {
            // Test point for interval i: 0 when there are no roots, one below the first root, one
            // above the last, otherwise the midpoint. For roots -1 and 1 this gives -2, 0 and 2.
            double t = k == 0 ? 0 : i == 0 ? values[0] - 1 : i == k ? values[k - 1] + 1 : (values[i - 1] + values[i]) / 2;
            // The relation's symbol is applied to the numeric polynomial value at t and to 0, and
            // isTrue decides whether that interval belongs to the set.
            holds[2 * i] = engine.evaluate(String.format("%s(N((%s)/.x->(%s)),0)",
                    mode.getRelation().getSymbolName(), polynomial, t)).isTrue();
            if (i < k) {
                // The polynomial is zero at a root, so a root holds only for operators containing
                // "=", such as <= and >=.
                holds[2 * i + 1] = withRoots;
            }
        }
        StringBuilder answer = new StringBuilder();
        // Each run of consecutive true elements becomes a single condition. For {1,0,-1} with ">",
        // holds is [T,F,F,F,T], which gives x<-1 and x>1.
        for (int start = 0; start < holds.length; start++) {
            if (!holds[start]) {
                continue;
            }
            int end = start;
            while (end + 1 < holds.length && holds[end + 1]) {
                end++;
            }
            String part;
            // A single true root standing alone becomes an equality. For x^2 with "<=", holds is
            // [F,T,F], so the answer is x==0.
            if (start == end && start % 2 == 1) {
                part = "x==" + exact[start / 2];
            } else {
                // A run starting at an odd element starts at an included root, so it uses >=. A
                // run starting at a later even element starts just after root start/2-1, so it
                // uses a strict bound. A run starting at element 0 has no lower bound.
                String lower = start == 0 ? null : start % 2 == 1 ? "x>=" + exact[start / 2] : "x>" + exact[start / 2 - 1];
                // The upper bound mirrors the lower one. A run ending at element 2k reaches
                // positive infinity.
                String upper = end == 2 * k ? null : end % 2 == 1 ? "x<=" + exact[end / 2] : "x<" + exact[end / 2];
                // A run with neither bound covers the whole line and becomes True.
                part = lower == null ? (upper == null ? "True" : upper) : (upper == null ? lower : lower + "&&" + upper);
            }
            answer.append(answer.length() == 0 ? "" : "||").append(part);
            // Setting start to end lets the loop's increment move past the whole run.
            start = end;
        }
        // When no element holds, the text False is evaluated. Otherwise the joined conditions are
        // evaluated with the caller's config.
        return Engine.evaluate(answer.length() == 0 ? "False" : answer.toString(), config);
    }

    public BufferedReader getReader() {
        return null;
    }

    protected PrintStream getOutputStream() {
        return null;
    }
}
