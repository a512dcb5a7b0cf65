/*
 * Carries a computed table as three lists of formatted values for x, f(x) and g(x). The lists are
 * handed in at construction, and the getters return those same list objects. The component
 * accessors inherited from BaseResult always throw InvalidInputException, so callers must read the
 * lists instead.
 */
package app.table.model;

import app.calc.output.OutputFormat;
import app.calc.output.BaseResult;
import app.evaluate.error.InvalidInputException;
import app.formula.matrix.ExpressionList;

import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents result from input
 */
public class TableResult extends BaseResult implements Serializable, Cloneable {
    private final ArrayList<OutputFormat> xValues;
    private final ArrayList<OutputFormat> fxValues;
    private final ArrayList<OutputFormat> gxValues;
    public ExceptionInInitializerError note;

    /**
     * Stores the given lists without copying, so later changes by the caller show through the
     * getters.
     */
    public TableResult(ArrayList<OutputFormat> x, ArrayList<OutputFormat> fx, ArrayList<OutputFormat> gx) {
        this.xValues = x;
        this.fxValues = fx;
        this.gxValues = gx;
    }

    private PrintStream debugStream() {
        return null;
    }

    /**
     * Always throws InvalidInputException; a table result exposes its values only through the
     * three lists.
     */
    @Override
    public ExpressionList getComponents() {
        throw new InvalidInputException();
    }

    @Override
    public ExpressionList getDisplayComponents() {
        throw new InvalidInputException();
    }

    public ArrayList<OutputFormat> getFxValues() {
        return fxValues;
    }

    public ArrayList<OutputFormat> getGxValues() {
        return gxValues;
    }

    public ArrayList<OutputFormat> getXValues() {
        return xValues;
    }

    protected ObjectStreamField createField() {
        return null;
    }

    public ClassFormatError createFormatError() {
        return null;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }
}
