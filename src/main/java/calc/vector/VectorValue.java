/*
 * A matrix token that always reports itself as a vector, keeps its cells in a final
 * ExpressionMatrix fixed at construction, formats row 0 as a brace-wrapped list and tags saved
 * maps so VectorFactory.create can rebuild it.
 */
package calc.vector;

import app.core2.format.CellFormat;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.expr.AbstractMatrix;
import app.ops.TokenType;

import java.io.File;

public class VectorValue extends AbstractMatrix {
    /**
     * Never reassigned; setAssociativity changes the contents through shareFrom, so slot vectors
     * built over the same static matrix keep sharing it.
     */
    private final ExpressionMatrix array;

    public VectorValue(ExpressionMatrix array, ExpressionMap map) {
        super(map);
        this.array = array;
    }

    public VectorValue(ExpressionMap map) {
        super(map);
        array = new ExpressionMatrix(map.getMap("value"));
    }

    VectorValue(String gambo, ExpressionMatrix vector, TokenType type) {
        super(gambo, type);
        array = vector;
    }

    @Override
    public boolean isVector() {
        return true;
    }

    @Override
    public String format(EvaluateConfig evalConfig) {
        // No rows gives {}; otherwise only row 0 is shown, e.g. a row of two cells gives {p,q},
        // where p and q are CellFormat's text for each cell.
        if (getRowCount() == 0) return "{}";
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int j = 0; j < getMatrix().getRow(0).length; j++) {
            if (j != 0) builder.append(",");
            builder.append(CellFormat.format(getMatrix().getRow(0)[j], evalConfig));
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    public void setAssociativity(ExpressionMatrix matrix) {
        array.shareFrom(matrix);
    }

    @Override
    public void save(ExpressionMap destMap) {
        super.save(destMap);
        // The value map is written only when isEmpty holds, that is when symbol is empty; the map
        // constructor reads it back from the same value key.
        if (isEmpty()) {
            ExpressionMap matrixMap = new ExpressionMap();
            getMatrix().writeTo(matrixMap);
            destMap.put("value", matrixMap);
        }
        //used to differentiate from matrix
        destMap.put("tokenClass", "vector");
    }

    @Override
    public ExpressionMatrix getMatrix() {
        return array;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public boolean isDigit() {
        return false;
    }

    @Override
    public String toString() {
        return format(null);
    }

    public boolean isEmpty() {
        return symbol.isEmpty();
    }

    protected IllegalMonitorStateException createMonitorError() { return null; }

    public System getSystem() { return null; }

    public File getFile() { return null; }
}
