/*
 * Solves systems with three or four unknowns itself and hands systems with two unknowns to
 * MatrixSolver. The solver writes the matrix cells into list strings for the symbolic Engine,
 * compares matrix ranks, and only then runs LinearSolve. The results are wrapped into the root
 * types.
 */
package app.matrix2;

import app.calc.output.OutputFormat;
import app.calc.output.PreCalculatedResult;
import app.core2.format.CellFormat;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionMatrix;
import app.solver.model.FourVariableRoot;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import app.symbolic.Engine;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves a linear system of n equations given as its n×(n+1) augmented matrix, the constants in
 * the last column. As MatrixSolver does for two variables, the ranks of the coefficient and the
 * augmented matrices tell no solution (they differ), infinitely many (equal but below n) or one.
 */
public class MatrixRootSolver {

    public static TwoVariableRoot solveTwoVariable(ExpressionMatrix matrix, EvaluateConfig config) {
        return new MatrixSolver().computeSolution(matrix, config);
    }

    public static ThreeVariableRoot solveThreeVariable(ExpressionMatrix matrix, EvaluateConfig config) {
        OutputFormat[] roots = solve(matrix, 3, config);
        if (roots == null) {
            // solve returns null when there is no solution.
            return new ThreeVariableRoot(true, false);
        }
        if (roots.length == 0) {
            return new ThreeVariableRoot(false, true);
        }
        return new ThreeVariableRoot(roots[0], roots[1], roots[2]);
    }

    public static FourVariableRoot solveFourVariable(ExpressionMatrix matrix, EvaluateConfig config) {
        OutputFormat[] roots = solve(matrix, 4, config);
        if (roots == null) {
            return new FourVariableRoot(true, false);
        }
        if (roots.length == 0) {
            return new FourVariableRoot(false, true);
        }
        return new FourVariableRoot(roots[0], roots[1], roots[2], roots[3]);
    }

    /**
     * @return null with no solution, an empty array with infinitely many, else the n values
     */
    private static OutputFormat[] solve(ExpressionMatrix cp, int n, EvaluateConfig config) {
        // With n=2 and rows a,b,e and c,d,f, the three lists are {{a,b},{c,d}}, {{a,b,e},{c,d,f}}
        // and {e,f}.
        StringBuilder coefficients = new StringBuilder("{");
        StringBuilder augmented = new StringBuilder("{");
        StringBuilder constants = new StringBuilder("{");
        for (int r = 0; r < n; r++) {
            String separator = r == 0 ? "" : ",";
            coefficients.append(separator).append("{");
            augmented.append(separator).append("{");
            for (int c = 0; c < n; c++) {
                String cell = CellFormat.format(cp.getCell(r, c), config);
                coefficients.append(c == 0 ? "" : ",").append(cell);
                // Every coefficient is followed by a comma because the constant always closes the
                // row.
                augmented.append(cell).append(",");
            }
            String constant = CellFormat.format(cp.getCell(r, n), config);
            coefficients.append("}");
            augmented.append(constant).append("}");
            constants.append(separator).append(constant);
        }
        coefficients.append("}");
        augmented.append("}");
        constants.append("}");

        Engine engine = Engine.getInstance();
        IExpr rank = engine.evaluate("MatrixRank(" + coefficients + ")");
        IExpr augmentedRank = engine.evaluate("MatrixRank(" + augmented + ")");
        // The ranks are compared as expressions; unequal ranks mean the system is inconsistent.
        if (!rank.equals(augmentedRank)) {
            return null;
        }
        // A shared rank below n leaves free variables, which means infinitely many solutions.
        if (rank.evalDouble() < n) {
            return new OutputFormat[0];
        }
        IAST result = (IAST) engine.evaluate(F.LinearSolve(engine.parse(coefficients.toString()),
                engine.parse(constants.toString())), config);
        boolean isSymbolic = config.getCalculateType() == CalculateType.SYMBOLIC;
        // Approximates the roots on a copy of the config in decimal mode with radians, so the
        // caller's config stays unchanged.
        EvaluateConfig config2 = config.copy().setAngleUnit(AngleUnit.RADIAN);
        config2.setCalculateType(CalculateType.DECIMAL);
        OutputFormat[] roots = new OutputFormat[n];
        for (int i = 0; i < n; i++) {
            // Elements of the result list start at index 1.
            IExpr x = result.get(i + 1);
            IExpr v = engine.evaluate(F.N(x), config2);
            roots[i] = new PreCalculatedResult(CellFormat.toExpressionList(x), CellFormat.toExpressionList(v), isSymbolic);
        }
        return roots;
    }
}
