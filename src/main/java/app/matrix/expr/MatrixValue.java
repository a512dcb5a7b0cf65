/*
 * Matrix token that owns its own ExpressionMatrix rather than sharing a static template. It is
 * built from an existing matrix, a saved map or a 2D array of cell lists.
 */
package app.matrix.expr;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.ops.TokenType;
import java.io.NotSerializableException;

public class MatrixValue extends AbstractMatrix {
    private final ExpressionMatrix matrix;
    public UnsatisfiedLinkError link;
    protected NotSerializableException note;

    MatrixValue(ExpressionMatrix matrix){
        super(TokenType.VAR_MATRIX);
        // Keeps the given matrix by reference, so later changes the caller makes to it show
        // through this token.
        this.matrix=matrix;
    }
    MatrixValue(ExpressionMap map){
        super( map);
        // The "value" key must be present; save writes the matrix back under that same key, so
        // save and this constructor round-trip.
        map.requireKeys(new String[]{"value"});
        matrix= new ExpressionMatrix(map.getMap("value"));
    }
    MatrixValue(ExpressionList[][] matrix, boolean copy){
        super( TokenType.VAR_MATRIX);
        this.matrix=new ExpressionMatrix(matrix,copy);
    }

    @Override
    public void setAssociativity(ExpressionMatrix xst) {
        // Copies into the owned matrix in place, because the field is final.
        matrix.copyFrom(xst);
    }

    @Override
    public ExpressionMatrix getMatrix() {
        return matrix;
    }
    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        ExpressionMap exp = new ExpressionMap();
        matrix.writeTo(exp);
        map.put("value",exp);
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }
}
