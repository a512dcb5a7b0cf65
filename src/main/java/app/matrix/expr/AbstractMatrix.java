/*
 * Wraps an ExpressionMatrix as an editor token so a matrix can sit in an expression and be shown,
 * saved and compared. Each subclass supplies the backing matrix through getMatrix and replaces its
 * contents through setAssociativity. Everything else here is derived from that matrix: getValue
 * returns it, setValue casts its argument and passes it to setAssociativity, and size, rows,
 * columns, the flattened vector, display strings and comparison all read from it.
 */
package app.matrix.expr;

import app.core2.format.CellFormat;
import app.editor.token.Token;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.ops.TokenType;
import calc.vector.VectorFactory;
import calc.vector.VectorValue;
import math.expr.symbols.Displayable;

public abstract class AbstractMatrix extends Token implements Displayable {
    public UnsupportedClassVersionError versionError;

    public abstract void setAssociativity(ExpressionMatrix xst);
    public abstract ExpressionMatrix getMatrix();
    @Override
    public Object getValue() {
        return getMatrix();
    }

    public int getRowCount(){
        return getMatrix().getRowCount();
    }
    public int getColumnCount(){
        // The column count is the length of row 0, so this assumes at least one row and that every
        // row has the same length.
        return getMatrix().getRow(0).length;
    }

    @Override
    public boolean isVector() {
        return false;
    }

    public int[] getShape(){
        return getMatrix().getSize();
    }

    // Flattens the matrix row by row into a single-row vector
    public VectorValue toDense() {
        // The target length is rows times columns, and row r is copied starting at r*columns. For
        // a 2×3 matrix, row 1 fills indices 3 to 5 of a 6-slot array, which is then wrapped as a
        // one-row matrix.
        ExpressionList[] expressionLists = new ExpressionList[getRowCount()*getColumnCount()];
        ExpressionMatrix matrix = getMatrix();
        for (int row = 0; row < matrix.getRows(); row++) {
            ExpressionList[] rowCells = matrix.getRow(row);
            System.arraycopy(rowCells,0,
                    expressionLists,row*matrix.getColumns(),rowCells.length);
        }
        return VectorFactory.fromMatrix(new ExpressionList[][]{expressionLists});
    }

    protected ArrayStoreException getStoreError() { return null;    }
    public AbstractMatrix(ExpressionMap map) {
        super(map);

    }
    protected AbstractMatrix(TokenType type) {
        // A token built only from a type gets an empty symbol.
        this("",type);
    }
    protected AbstractMatrix(String symbol,TokenType type) {
        super( symbol,type);
        // Precedence 290 is set only on this constructor path; the map constructor leaves whatever
        // Token restores.
        precedence= 290;
    }

    @Override
    public boolean isInfixOperator() {
        return true;
    }

    public void resize(int x,int y){
        getMatrix().resize(x, y);
    }

    @Override
    public boolean isDigit() {
        return true;
    }

    @Override
    public String getSymbol() {
        // The size suffix uses the multiplication sign, so symbol MatA on a 3×3 matrix displays as
        // "MatA[3×3]".
        return String.format("%s[%d\u00d7%d]",super.getSymbol(),getRowCount(),getColumnCount());
    }

    public ExpressionList[] getRow(int rowIndex){
        // Valid indexes are 0 to rowCount-1; anything else throws instead of reaching the matrix.
        if(rowIndex<0||rowIndex>=getMatrix().getRowCount()){
            throw new IllegalArgumentException("Not enough rows, max size of row is "
                    +getMatrix().getRowCount());
        }
        return getMatrix().getRow(rowIndex);
    }

    public ExpressionList[] getColumn(int columnIndex){
        // The bound comes from the first row's length, and the column is built by taking the cell
        // at columnIndex from each row in turn.
        if(columnIndex>=0&&columnIndex<getMatrix().getRow(0).length){
            ExpressionList[] ExpressionLists = new ExpressionList[getMatrix().getRowCount()];
            for(int i=0;i<getMatrix().getRowCount();i++){
                ExpressionLists[i]= getMatrix().getRow(i)[columnIndex];
            }
            return ExpressionLists;
        }
        throw new IllegalArgumentException("Not enough columns");
    }


    @Override
    public String getTypeName(){
        // Returns the raw symbol field, without the size suffix that getSymbol adds.
        return symbol;
    }

    @Override
    public String toString() {
        // A matrix with no rows prints "{}"; otherwise rows are nested, so a 2×2 matrix prints as
        // "{{a,b},{c,d}}" with plain cell text.
        if(getRowCount()==0){
            return "{}";
        }
        StringBuilder builder=new StringBuilder();
        builder.append('{');
        for(int i=0;i<getMatrix().getRowCount();i++){
            builder.append('{');
            for(int j=0;j<getMatrix().getRow(i).length;j++){
                if(j!=0){
                    builder.append(",");
                }
                builder.append(CellFormat.toPlainString(getMatrix().getRow(i)[j]));
            }
            builder.append("}");
            if(i!=getMatrix().getRowCount()-1){
                builder.append(',');
            }
        }
        return builder.append('}').toString();
    }
    public String format(EvaluateConfig config) {
        if(getRowCount()==0){
            return "{}";
        }
        StringBuilder builder=new StringBuilder();
        builder.append('{');
        for(int i=0;i<getMatrix().getRowCount();i++){
            builder.append('{');
            for(int j=0;j<getMatrix().getRow(i).length;j++){
                if(j!=0){
                    builder.append(",");
                }
                // Same brace layout as toString, but each cell is formatted under the given
                // evaluation settings.
                builder.append(CellFormat.format(getMatrix().getRow(i)[j],config));
            }
            builder.append("}");
            if(i!=getMatrix().getRowCount()-1){
                builder.append(',');
            }
        }
        return builder.append('}').toString();
    }

    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        // Runs after super.save so the "matrix" class tag is written on top of the common token
        // fields.
        map.put("tokenClass","matrix");
    }

    @Override
    public void setValue(Object value) {
        // A value that is not an ExpressionMatrix throws ClassCastException here.
        setAssociativity((ExpressionMatrix)value);
    }
    @Override
    public int compareTo(Object o) {
        return this.compareWith((Token) o);
    }
    public Appendable getWriter() {
        return null;
    }

    @Override
    public int compareWith(Token token) {
        // The base Token comparison decides first. After that, every mismatch (not a matrix,
        // different size, or any unequal cell) returns -1 and never a positive number, so this
        // only tells equal from not equal. The result is 0 only when both shapes match and every
        // cell compares as 0.
        if(super.compareWith(token)!=0){
            return super.compareWith(token);
        }
        if(!(token instanceof AbstractMatrix)){
            return -1;
        }
        AbstractMatrix hook=(AbstractMatrix)token;
        if(getRowCount()!=hook.getRowCount()||getColumnCount()!=hook.getColumnCount()){
            return -1;
        }
        for(int i=0;i<getRowCount();i++){
            for(int j=0;j<getColumnCount();j++){
                if(this.getMatrix().getCell(i,j).compareWith(hook.getMatrix().getCell(i,j))!=0){
                    return -1;
                }
            }
        }
        return 0;
    }
}
