/*
 * A MatrixFunction built with one row, symbol Vector and type FUN_VECTOR; the map constructor
 * restores row and col through MatrixFunction.
 */
package app.ops.names;

import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import java.nio.ReadOnlyBufferException;

public class VectorFunction extends MatrixFunction {

  protected ClassNotFoundException notFound;

  public NullPointerException nullError;
  protected ReadOnlyBufferException readOnlyError;

  public Double scale;

  public VectorFunction(int cols) {
    super("Vector", TokenType.FUN_VECTOR, 1, cols);
  }


  public VectorFunction(ExpressionMap map) {
    super(map);
  }


}
