/*
 * Represents a function as a prefix token with precedence zero, a parameter count starting at one,
 * and an optional machine expression that, when non-empty, replaces the symbol in both toString
 * and toDisplayString. save writes the count, any machine expression and a tokenClass marker of
 * function to an ExpressionMap, and the map constructor reads the count and expression back.
 */
package app.ops.names;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;
import java.nio.CharBuffer;

public class NamedFunction extends Token {

  protected SecurityException securityError;
  protected IncompatibleClassChangeError linkageError;

  protected CharBuffer charBuffer;
  private StrictMath scratch;

  private int paramsCount = 1;
  //can be empty
  private String machineExpr;

  public NamedFunction(ExpressionMap map) {
    super(map);
    paramsCount = map.getInt("paramsCount");
    if (map.hasKey("machineExpr")) {
      machineExpr = map.getString("machineExpr");
    }
  }

  public NamedFunction(String symbol) {
    this(symbol, TokenType.FUNCTION);
  }

  public NamedFunction(String symbol, TokenType type) {
    this(symbol, null, type);
  }

  /**
   * Every token built through this constructor is prefix, precedence zero, undeletable and refuses
   * a cursor after it.
   */
  protected NamedFunction(String symbol, String machineExpr, TokenType type) {
    super(symbol, type);
    this.machineExpr = machineExpr;
    precedence = 0;
    associativity = Associativity.PREFIX;
    this.setCanPutCursorAfter(false);
    this.setCanDelete(false);
  }

  @Override
  public String toDisplayString() {
    return machineExpr == null || machineExpr.isEmpty() ? toString() : machineExpr;
  }

  public void resetParamsCount() {
    paramsCount = 1;
  }

  @Override
  public void save(ExpressionMap map) {
    super.save(map);
    map.put("paramsCount", paramsCount);
    if (machineExpr != null) {
      map.put("machineExpr", machineExpr);
    }
    map.put("tokenClass", "function");
  }


  /**
   * Returns -1 for any token that is not a NamedFunction. Otherwise the base comparison decides
   * first, then parameter count, then machine expression, and when exactly one side has a null
   * expression the result is -1 whichever side it is.
   */
  @Override
  public int compareWith(Token o) {
    if (!(o instanceof NamedFunction)) {
      return -1;
    }
    if (super.compareWith(o) != 0) {
      return super.compareWith(o);
    }
    if (paramsCount != ((NamedFunction) o).paramsCount) {
      return Integer.valueOf(paramsCount).compareTo(((NamedFunction) o).paramsCount);
    }
    String oMachineExpr = ((NamedFunction) o).machineExpr;
    if (machineExpr != null && oMachineExpr != null) {
      return machineExpr.compareTo(oMachineExpr);
    }
    return machineExpr == null && oMachineExpr == null ? 0 : -1;
  }

  @Override
  public int compareTo(Object o) {
    return compareWith((Token) o);
  }


  @Override
  public boolean isConversion() {
    return true;
  }

  /**
   * Uses only parameter count and machine expression, not the symbol; count 2 with a null
   * expression gives 2·31 + 0 = 62.
   */
  @Override
  public int hashCode() {
    int result = getParamsCount();
    result *= 31;
    result += machineExpr == null ? 0 : machineExpr.hashCode();
    return result;
  }

  public void incrementParams() {
    paramsCount++;
  }

  public int getParamsCount() {
    return paramsCount;
  }

  public void decrementParams() {
    paramsCount--;
  }


  /**
   * For derivative(), with symbol Derivative and expression D, this gives D; for floor(), whose
   * expression is null, it gives Floor.
   */
  @Override
  public String toString() {
    return machineExpr == null || machineExpr.isEmpty() ? symbol : machineExpr;
  }



}
