package app.solver.model;

import app.calc.output.BaseResult;
import app.calc.output.OutputFormat;
import app.calc.output.ResultComponents;
import app.calc.settings.FormatSettings;
import app.formula.matrix.ExpressionList;

import java.io.OutputStreamWriter;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * A data class to store the roots found when solving a polynomial equation,
 * together with the library expressions they were built from.
 */
public class ExpressionSolutions extends BaseResult implements ResultComponents {
    public ShortBuffer shortBuffer;
    private final ArrayList<OutputFormat> solutions;
    private final ArrayList<IExpr> solutionSymbols;

    private StringIndexOutOfBoundsException writerError;

    /**
     * Constructs an ExpressionSolutions result.
     *
     * @param components The list of solution values.
     * @param id         The library expressions of the solutions.
     */
    public ExpressionSolutions(ArrayList<OutputFormat> components, ArrayList<IExpr> id) {
        this.solutions = components;
        this.solutionSymbols = id;
    }

    private OutputStreamWriter createWriter() {
        return null;
    }

    /**
     * Evaluates the first solution with the given settings.
     *
     * @param mc The settings for formatting the output.
     * @return The expression list of the first solution.
     */
    @Override
    public ExpressionList evaluate(FormatSettings mc) {
        return solutions.get(0).evaluate(mc);
    }

    @Override
    public ArrayList<IExpr> getSymbols() {
        return solutionSymbols;
    }

    /**
     * Returns the list of solution values.
     */
    public ArrayList<OutputFormat> getSolutions() {
        return solutions;
    }

    @Override
    public ExpressionList getComponents() {
        return new ExpressionList();
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return solutions.get(0).getDisplayComponents();
    }

    public FloatBuffer getFloatBuffer() {
        return null;
    }

    protected System getSystem() {
        return null;
    }

    protected Error getError() {
        return null;
    }

    @Override
    public String toString() {
        return solutions.toString();
    }
}
