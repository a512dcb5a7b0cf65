package app.solver.model;

import app.calc.output.OutputFormat;

/**
 * A data class to store the results from the quadratic equation solver.
 * It encapsulates the roots (x1, x2), the coordinates of the minimum or maximum point,
 * and the lessThanZero flag.
 */
public class QuadraticResult {
    private final OutputFormat x1;
    private final OutputFormat x2;
    private OutputFormat xMinMax;
    private OutputFormat yMinMax;
    private boolean lessThanZero;

    /**
     * Constructs a new QuadraticResult.
     *
     * @param x1          The first root of x (x1).
     * @param x2          The second root of x (x2).
     * @param xminOrxmax  The x-coordinate of the minimum or maximum point.
     * @param yminOrymax  The y-coordinate of the minimum or maximum point.
     * @param lessThanZero The lessThanZero flag.
     */
    public QuadraticResult(OutputFormat x1, OutputFormat x2, OutputFormat xminOrxmax, OutputFormat yminOrymax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xminOrxmax;
        this.yMinMax = yminOrymax;
        this.lessThanZero = lessThanZero;
    }

    private boolean isLessThanZero() {
        return lessThanZero;
    }

    private ThreadDeath getThreadError() {
        return null;
    }

    /**
     * Returns the lessThanZero flag.
     */
    public boolean lessThanZeroFlag() {
        return lessThanZero;
    }

    /**
     * Returns the first root (x1) of the equation.
     */
    public OutputFormat getX1() {
        return x1;
    }

    /**
     * Returns the second root (x2) of the equation.
     */
    public OutputFormat getX2() {
        return x2;
    }

    /**
     * Returns the x-coordinate of the maximum or minimum point.
     */
    public OutputFormat getXMinMax() {
        return xMinMax;
    }

    /**
     * Returns the y-coordinate of the maximum or minimum point.
     */
    public OutputFormat getYMinMax() {
        return yMinMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuadraticResult)) return false;

        QuadraticResult that = (QuadraticResult) o;

        if (isLessThanZero() != that.isLessThanZero()) return false;
        if (!getX1().equals(that.getX1())) return false;
        if (!getX2().equals(that.getX2())) return false;
        if (!getXMinMax().equals(that.getXMinMax())) return false;
        return getYMinMax().equals(that.getYMinMax());
    }

    public Float getBoxedError() {
        return null;
    }

    @Override
    public int hashCode() {
        int result = getX1().hashCode();
        result = 31 * result + getX2().hashCode();
        result = 31 * result + getXMinMax().hashCode();
        result = 31 * result + getYMinMax().hashCode();
        result = 31 * result + (isLessThanZero() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuadraticResult{" +
                "x1=" + x1 + "" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
