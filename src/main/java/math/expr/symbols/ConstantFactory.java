/*
 * ConstantFactory holds static factories that build Constants for fixed token types, and each call
 * returns a new instance. Every factory uses the string constructor, so each constant it makes is
 * exact and evaluates to a StringToken of its machine form. fromToken rebuilds a constant from a
 * saved map, but only when that map carries the tokenClass tag that Constant.save writes; in any
 * other case it returns null.
 */
package math.expr.symbols;

import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

public class ConstantFactory {
    private IllegalMonitorStateException monitorState;

    public static Constant infinity() {
        return new Constant(TokenType.CONST_INFINITY, "Infinity", "∞", "Infinity");
    }

    public static Constant trueConstant() {
        return new Constant(TokenType.CONST_TRUE, "True", "True", "True");
    }

    public static Constant euler() {
        return new Constant(TokenType.CONST_E, "Euler", "e", "E");
    }

    public static Constant indeterminate() {
        return new Constant(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
    }

    public static Constant fromToken(TokenType tt, ExpressionMap m) {
        String tc = m.getString("tokenClass");
        // The check against null comes first because getString may return null when the map has no
        // tag.
        if (tc != null && tc.equals("constant")) {
            return new Constant(m);
        }
        return null;
    }

    public static Constant pi() {
        return new Constant(TokenType.CONST_PI, "Pi", "π", "Pi");
    }

    public static Constant complexInfinity() {
        return new Constant(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "∞", "ComplexInfinity");
    }

    public static Constant falseConstant() {
        return new Constant(TokenType.CONST_FALSE, "False", "False", "False");
    }

    public static Constant imaginary() {
        return new Constant(TokenType.CONST_I, "Imaginary", "i", "I");
    }

    private ConstantFactory() {
        // utility class
    }

    /**
     * The name is used as the name, the symbol and the machine form, so the constant displays and
     * evaluates as its own name.
     */
    public static Constant named(String name) { return new Constant(TokenType.CONSTANT, name, name, name); }
    /**
     * The display argument goes into the machine form slot, which is what toDisplayString returns
     * and what evaluate wraps, while the name is used as the symbol.
     */
    public static Constant namedWithDisplay(String name, String display) { return new Constant(TokenType.CONSTANT, name, name, display); }
}
