/*
 * Builds function tokens: each call returns a new NamedFunction, or for randomReal a Constant,
 * with a display symbol, an optional machine expression and a TokenType, so changing the parameter
 * count of one result leaves the others alone. Typed names reach these builders through byName,
 * saved maps come back through fromToken, and vector and matrix return a whole bracketed token
 * list headed by a VectorFunction or MatrixFunction. Builders given only a symbol leave the
 * machine expression null, so the token prints by its symbol.
 */
package app.ops.names;

import app.editor.token.BlockTokenFactory;
import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.Constant;
import math.expr.symbols.ConstantFactory;

public class FunctionFactory {

  private FunctionFactory() {
  }

  public static NamedFunction ceil() {
    return create("Ceil", "Ceiling");
  }

  public static NamedFunction floor() {
    return new NamedFunction("Floor");
  }

  public static NamedFunction polar() {
    return new NamedFunction("Pol", TokenType.FUN_POL);
  }

  public static NamedFunction rectangular() {
    return new NamedFunction("Rec", TokenType.FUN_REC);
  }

  /**
   * Symbol and machine expression are both Integrate; only the FUN_DEFINED_INTEGRATE type
   * separates it from undefinedIntegral.
   */
  public static NamedFunction definiteIntegral() {
    return new NamedFunction("Integrate", "Integrate", TokenType.FUN_DEFINED_INTEGRATE);
  }

  public static NamedFunction arg() {
    return new NamedFunction("Arg", TokenType.FUN_ARG);
  }

  public static NamedFunction conjugate() {
    return new NamedFunction("Conjugate");
  }

  public static NamedFunction product() {
    //U+220F
    return new NamedFunction("\u220f", "Product", TokenType.FUN_PRODUCT);
  }

  public static NamedFunction sum() {
    //U+2211
    return new NamedFunction("\u2211", "Sum", TokenType.FUN_SUM);
  }

  public static NamedFunction arcCsch() {
    return named("ArcCsch");
  }


  public static NamedFunction re() {
    return named("Re");
  }

  public static NamedFunction im() {
    return named("Im");
  }


  public static NamedFunction coth() {
    return named("Coth");
  }

  public static NamedFunction arcCoth() {
    //U+207B U+00B9 = superscript -1
    return create("Coth\u207b\u00b9", "ArcCoth");
  }


  public static NamedFunction limit() {
    return new NamedFunction("Lim", "LimitAt", TokenType.FUN_LIMIT);
  }

  public static NamedFunction rationalize() {
    return new NamedFunction("Rationalize");
  }


  /**
   * toString uses the symbol only when the machine expression is null or empty, so the empty
   * symbol is never printed and this prints as List; simplify, expandAll, factor, sqrt and iSurd
   * work the same way.
   */
  public static NamedFunction list() {
    return new NamedFunction("", "List", TokenType.FUN_LIST);
  }

  public static NamedFunction solve() {
    return new NamedFunction("Solve", TokenType.FUN_SOLVE);
  }


  public static NamedFunction simplify() {
    return new NamedFunction("", "Simplify", TokenType.FUN_SIMPLIFY);
  }

  public static NamedFunction expandAll() {
    return new NamedFunction("", "ExpandAll", TokenType.FUN_EXPAND_ALL);
  }

  public static NamedFunction undefinedIntegral() {
    return new NamedFunction("UndefinedIntegrate", TokenType.FUN_UNDEFINED_INTEGRATE);
  }

  public static NamedFunction factor() {
    return new NamedFunction("", "Factor", TokenType.FUN_FACTOR);
  }

  public static NamedFunction derivative() {
    return new NamedFunction("Derivative", "D", TokenType.FUN_DERIVATIVE);
  }

  /**
   * Returns a Constant rather than a function token, and byName never yields it.
   */
  public static Constant randomReal() {
    return ConstantFactory.namedWithDisplay("Ran#", "RandomReal()");
  }


  public static NamedFunction mixedFraction() {
    return new NamedFunction("MixedFraction", TokenType.FUN_MIXED_FRACTION);
  }

  /**
   * A one-row matrix; for length 3 the list holds 16 tokens: function, outer bracket, row bracket,
   * three cells of three tokens, two separators, row close and outer close.
   */
  public static ExpressionList vector(int length) {
    return buildMatrix(1, length, new VectorFunction(length));
  }

  public static ExpressionList matrix(int rows, int columns) {
    return buildMatrix(rows, columns, new MatrixFunction(rows, columns));
  }

  /**
   * Emits the function token and an outer open bracket. Each row is an inner bracket around one
   * open-blank-close triple per cell, with a separator token between adjacent cells and between
   * rows, and the outer close comes last. For 2 rows and 2 columns each row takes 1 + 3·2 + 1 + 1
   * = 9 tokens, so the list holds 2 + 9 + 1 + 9 + 1 = 22. Rows and columns must both be at least
   * 1, or index 3 below is not a cell's bracket.
   */
  private static ExpressionList buildMatrix(int rows, int columns, NamedFunction first) {
    ExpressionList list = new ExpressionList();
    list.add(first);
    list.add(BracketFactory.openOuter());
    for (int row = 0; row < rows; row++) {
      Token termOpen = BracketFactory.openInner();
      termOpen.setCanPutCursorAfter(false);
      list.add(termOpen);
      for (int col = 0; col < columns; col++) {
        list.add(BracketFactory.openInner());
        list.add(BlockTokenFactory.createBlank());
        list.add(BracketFactory.closeInner());
        // Skipped after the last column, so a row of n cells has n - 1 separators; the row check
        // below does the same between rows.
        if (col != columns - 1) {
          list.add(TokenFactory.createToken());
        }
      }
      list.add(BracketFactory.closeInner());
      if (row != rows - 1) {
        list.add(TokenFactory.createToken());
      }
    }
    list.add(BracketFactory.closeOuter());

    // the first cell's opening bracket depends on every other token of the structure
    Token match = (Token) list.get(3);
    match.setCanDelete(true);
    for (Token item : list) {
      // The identity check keeps the bracket from depending on itself, so in the 2 by 2 case it
      // gains 21 dependences.
      if (match != item) {
        match.addDependences(item);
      }
    }

    return list;
  }

  public static NamedFunction iSurd() {
    return new NamedFunction("", "ISurd", TokenType.FUN_I_SURD);
  }

  /**
   * Matches on the lowercased name, so case does not matter and aliases such as asin and arcsin
   * give the same builder; "ArcSin" becomes "arcsin" and yields arcSin(). An unmatched name goes
   * to named with its original spelling, so "Foo" gives a FUNCTION token with symbol Foo. A null
   * name throws at toLowerCase.
   */
  public static NamedFunction byName(String name) {
    switch (name.toLowerCase()) {
      case "acot":
      case "arccot":
        return arcCot();
      case "acoth":
      case "arccoth":
        return arcCoth();
      case "acos":
      case "arccos":
        return arcCos();
      case "asin":
      case "arcsin":
        return arcSin();
      case "atan":
      case "arctan":
        return arcTan();
      // Both ln and log map to ln(); log10 maps to log10(), and logBase is never reached from
      // here.
      case "ln":
      case "log":
        return ln();
      case "log10":
        return log10();
      case "cos":
        return cos();
      case "sec":
        return secant();
      case "csc":
        return cosecant();
      case "tan":
        return tan();
      case "sin":
        return sin();
      case "cot":
        return cotangent();
      case "abs":
        return abs();
      case "sqrt":
        return sqrt();
      case "isurd":
        return iSurd();
      // Plain integrate and int give the undefined integral; only dintegrate and nintegrate reach
      // definiteIntegral.
      case "undefinedintegrate":
      case "integrate":
      case "int":
        return undefinedIntegral();
      case "dintegrate":
      case "nintegrate":
        return definiteIntegral();
      case "numericderivative":
        return numericDerivative();
      case "derivative":
        return derivative();
      case "factor":
        return factor();
      case "expandall":
        return expandAll();
      case "simplify":
        return simplify();
      case "solve":
        return solve();
      case "list":
        return list();
      case "arg":
        return arg();
      case "sum":
        return sum();
      case "prod":
      case "product":
        return product();
      case "pol":
        return polar();
      case "rec":
        return rectangular();
      case "coth":
        return coth();
      case "limit":
      case "lim":
        return limit();
      case "mixedfraction":
        return mixedFraction();
    }
    return named(name);
  }

  public static NamedFunction create(String name, String machineExpr) {
    return createWithKind(name, machineExpr, TokenType.FUNCTION);
  }

  public static NamedFunction createWithKind(String name, String machineExpr, TokenType type) {
    return new NamedFunction(name, machineExpr, type);
  }

  /**
   * Vector and matrix types are caught by the switch first, so they come back as their subclasses
   * with row and col even though their save also writes tokenClass function. Any other type needs
   * that tokenClass entry from NamedFunction.save, or the result is null.
   */
  public static Token fromToken(TokenType type, ExpressionMap map) {
    switch (type) {
      case FUN_VECTOR:
        return new VectorFunction(map);
      case FUN_MATRIX:
        return new MatrixFunction(map);
    }
    String tokenClass = map.getString("tokenClass");
    if (tokenClass != null && "function" .equals(tokenClass)) {
      return new NamedFunction(map);
    }
    return null;
  }

  public static NamedFunction cosecant() {
    return new NamedFunction("Csc", "Csc", TokenType.FUN_CSC);
  }

  /**
   * Builds a FUNCTION token with a null machine expression, so it prints by its symbol; byName
   * uses it for every unmatched name.
   */
  public static NamedFunction named(String functionName) {
    return new NamedFunction(functionName, TokenType.FUNCTION);
  }

  public static NamedFunction secant() {
    return new NamedFunction("Sec", "Sec", TokenType.FUN_SEC);
  }

  public static NamedFunction cotangent() {
    return createWithKind("Cot", "Cot", TokenType.FUN_COT);
  }

  public static NamedFunction arcCot() {
    return new NamedFunction("Cot\u207b\u00b9", "ArcCot", TokenType.FUN_ARCCOT);
  }

  public static NamedFunction sin() {
    return new NamedFunction("Sin", "Sin", TokenType.FUN_SIN);
  }

  public static NamedFunction arcSin() {
    return new NamedFunction("Sin\u207b\u00b9", "ArcSin", TokenType.FUN_ARCSIN);
  }

  public static NamedFunction cos() {
    return new NamedFunction("Cos", TokenType.FUN_COS);
  }

  public static NamedFunction arcCos() {
    return new NamedFunction("Cos\u207b\u00b9", "ArcCos", TokenType.FUN_ARCCOS);
  }

  public static NamedFunction tan() {
    return new NamedFunction("Tan", TokenType.FUN_TAN);
  }

  public static NamedFunction arcTan() {
    return new NamedFunction("Tan\u207b\u00b9", "ArcTan", TokenType.FUN_ARCTAN);
  }

  public static NamedFunction sinh() {
    return named("Sinh");
  }


  public static NamedFunction arcSinh() {
    //U+207B U+00B9 = superscript -1
    return create("Sinh\u207b\u00b9", "ArcSinh");
  }

  public static NamedFunction cosh() {
    return create("Cosh", "Cosh");
  }


  public static NamedFunction arcCosh() {
    //U+207B U+00B9 = superscript -1
    return create("Cosh\u207b\u00b9", "ArcCosh");
  }

  public static NamedFunction tanh() {
    return new NamedFunction("Tanh");
  }

  public static NamedFunction arcTanh() {
    //U+207B U+00B9 = superscript -1
    return create("Tanh\u207b\u00b9", "ArcTanh");
  }


  /**
   * Shows Log but prints as Log10; logBase shares the symbol Log with no machine expression, so it
   * prints as Log and carries FUN_LOG_N instead.
   */
  public static NamedFunction log10() {
    return new NamedFunction("Log", "Log10", TokenType.FUN_LOG10);
  }

  public static NamedFunction ln() {
    return new NamedFunction("Ln");
  }

  public static NamedFunction sqrt() {
    return new NamedFunction("", "Sqrt", TokenType.FUN_SQRT);
  }

  public static NamedFunction lcm() {
    return new NamedFunction("LCM");
  }

  public static NamedFunction abs() {
    return new NamedFunction("Abs", TokenType.FUN_ABS);
  }

  public static NamedFunction gcd() {
    return new NamedFunction("GCD");
  }

  public static NamedFunction numericDerivative() {
    return new NamedFunction("NumericDerivative", TokenType.FUN_NUMERIC_DERIVATIVE);
  }

  public static NamedFunction logBase() {
    return new NamedFunction("Log", TokenType.FUN_LOG_N);
  }

  public static NamedFunction randomInt() {
    return create("RanInt#", "RandomInt");
  }

}
