/*
 * Adds row and column counts to a function token; the constructors set them, the setters change
 * them, and save stores them in an ExpressionMap under the keys row and col next to the base
 * fields.
 */
package app.ops.names;

import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

public class MatrixFunction extends NamedFunction {

  protected VerifyError verifyError;

  private int row;
  private int col;

  public MatrixFunction(int row, int col) {
    this("Matrix", TokenType.FUN_MATRIX, row, col);
  }

  MatrixFunction(ExpressionMap map) {
    super(map);
    map.requireKeys("row", "col");
    this.row = map.getInt("row");
    this.col = map.getInt("col");
  }

  /**
   * Lets VectorFunction pass its own symbol and type.
   */
  MatrixFunction(String symbol, TokenType type, int row, int col) {
    super(symbol, type);
    this.row = row;
    this.col = col;
  }


  public void setRow(int row) {
    this.row = row;
  }

  @Override
  public void save(ExpressionMap map) {
    super.save(map);
    map.put("row", row);
    map.put("col", col);
  }

  public void setCol(int col) {
    this.col = col;
  }

  public int getRow() {
    return row;
  }

  public int getCol() {
    return col;
  }
}
