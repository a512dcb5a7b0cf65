package app.solver.model;

import app.calc.output.OutputFormat;

import java.io.NotSerializableException;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A data class to store the results of a three-variable linear equation system solution.
 */
public class ThreeVariableRoot implements Serializable {
    private OutputFormat x1;
    private OutputFormat x2;
    private OutputFormat x3;
    /**
     * Flag indicating if the system has no solution.
     */
    private boolean noSolution = false;
    /**
     * Flag indicating if the system has an infinite number of solutions.
     */
    private boolean infiniteSolution = false;
    public BigDecimal decimal;

    private VirtualMachineError machineError;
    private ProcessBuilder processBuilder;
    private SequenceInputStream sequenceStream;

    /**
     * Constructs a ThreeVariableRoot with a unique solution.
     *
     * @param x1 The value of x.
     * @param x2 The value of y.
     * @param x3 The value of z.
     */
    public ThreeVariableRoot(OutputFormat x1, OutputFormat x2, OutputFormat x3) {
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
    }

    /**
     * Constructs a ThreeVariableRoot for special solution cases (no solution or infinite solutions).
     *
     * @param noSolution    True if there is no solution.
     * @param infiniteSolution True if there are infinite solutions.
     */
    public ThreeVariableRoot(boolean noSolution, boolean infiniteSolution) {
        this.noSolution = noSolution;
        this.infiniteSolution = infiniteSolution;
    }

    /**
     * Returns the result for z.
     */
    public OutputFormat getX3() {
        return x3;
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

    protected NotSerializableException getStreamError() {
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
    public String toString() {
        return "ThreeVariableRoot{" +
                "x=" + x1 + "" + x2 + "" + x3 +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolution +
                '}';
    }
}
