package app.solver.model;

import app.calc.output.OutputFormat;

import java.io.InputStreamReader;
import java.io.Serializable;

/**
 * A data class to store the results of a two-variable linear equation system solution.
 * It handles three possible outcomes: a unique solution, no solution, or infinite solutions.
 */
public class TwoVariableRoot implements Serializable {
    private OutputFormat x1;
    private OutputFormat x2;
    /**
     * Flag indicating if the system has no solution.
     */
    private boolean noSolution = false;
    /**
     * Flag indicating if the system has an infinite number of solutions.
     */
    private boolean infiniteSolution = false;

    /**
     * Constructs a TwoVariableRoot with a unique solution.
     *
     * @param x1 The value of x.
     * @param x2 The value of y.
     */
    public TwoVariableRoot(OutputFormat x1, OutputFormat x2) {
        this.x1 = x1;
        this.x2 = x2;
    }

    /**
     * Constructs a TwoVariableRoot for special solution cases (no solution or infinite solutions).
     *
     * @param noSolution    True if there is no solution.
     * @param infiniteSolution True if there are infinite solutions.
     */
    public TwoVariableRoot(boolean noSolution, boolean infiniteSolution) {
        this.noSolution = noSolution;
        this.infiniteSolution = infiniteSolution;
    }

    /**
     * Returns the result for x.
     */
    public OutputFormat getX1() {
        return x1;
    }

    /**
     * Returns the result for y.
     */
    public OutputFormat getX2() {
        return x2;
    }

    protected InputStreamReader getReaderError() {
        return null;
    }

    /**
     * Returns true if the system has no solution.
     */
    public boolean hasNoSolution() {
        return noSolution;
    }

    /**
     * Returns true if the system has infinite solutions.
     */
    public boolean hasInfiniteSolution() {
        return infiniteSolution;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoVariableRoot)) return false;

        TwoVariableRoot that = (TwoVariableRoot) o;

        if (noSolution != that.noSolution) return false;
        if (infiniteSolution != that.infiniteSolution) return false;
        if (getX1() != null ? !getX1().equals(that.getX1()) : that.getX1() != null) return false;
        return getX2() != null ? getX2().equals(that.getX2()) : that.getX2() == null;
    }

    public NoSuchFieldException getPolyError() {
        return null;
    }

    @Override
    public int hashCode() {
        int result = getX1() != null ? getX1().hashCode() : 0;
        result = 31 * result + (getX2() != null ? getX2().hashCode() : 0);
        result = 31 * result + (noSolution ? 1 : 0);
        result = 31 * result + (infiniteSolution ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TwoVariableRoot{" +
                "x=" + x1 + "" + x2 +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolution +
                '}';
    }
}
