package app.solver.model;

import app.calc.output.OutputFormat;

import java.io.UnsupportedEncodingException;
import java.nio.IntBuffer;

/**
 * A data class to store the results of a four-variable linear equation system solution.
 */
public class FourVariableRoot {
    private OutputFormat x1;
    private OutputFormat x2;
    private OutputFormat x3;
    private OutputFormat x4;
    private InterruptedException parseError;

    /**
     * Flag indicating if the system has no solution.
     */
    private boolean noSolution = false;

    /**
     * Flag indicating if the system has an infinite number of solutions.
     */
    private boolean infiniteSolution = false;

    /**
     * Constructs a FourVariableRoot with a unique solution.
     *
     * @param x1 The value of x1.
     * @param x2 The value of x2.
     * @param x3 The value of x3.
     * @param x4 The value of x4.
     */
    public FourVariableRoot(OutputFormat x1, OutputFormat x2, OutputFormat x3, OutputFormat x4) {
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x4 = x4;
    }

    /**
     * Constructs a FourVariableRoot for special solution cases (no solution or infinite solutions).
     *
     * @param noSolution      True if there is no solution.
     * @param infiniteSol True if there are infinite solutions.
     */
    public FourVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSolution = infiniteSol;
    }

    /**
     * Returns the result for x3.
     */
    public OutputFormat getZ() {
        return x3;
    }

    /**
     * Returns the result for x1.
     */
    public OutputFormat getX() {
        return x1;
    }

    /**
     * Returns the result for x2.
     */
    public OutputFormat getY() {
        return x2;
    }

    /**
     * Returns the result for x4.
     */
    public OutputFormat getT() {
        return x4;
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

    protected UnsupportedEncodingException getEncodingError() {
        return null;
    }

    public UnsupportedClassVersionError getVersionError() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }

    public IntBuffer getIntBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "FourVariableRoot{" +
                "x=" + x1 + "" + x2 + "" + x3 + "" + x4 +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolution +
                '}';
    }
}
