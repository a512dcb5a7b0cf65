/*
 * Stand-in for the parsed-expression type of the shrunk expression parser f.a.a.a, not the real
 * library. Written from the calls in app.graph.function: k.a and k.b return it; b() evaluates it,
 * b(r) differentiates it symbolically, and c()/d() give the count and the codes of its commands in
 * postfix order, so the last code is the outermost operation. ImplicitFunction reads the
 * comparison from that last code: LT -8, GT -9, LE -10, GE -11, anything else meaning "=".
 */
package f.a.a.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class f_2 extends d_2 {
    /** Operand codes. */
    static final int NUMBER = 0, VARIABLE = 1, FUNCTION = 2;
    /** Operator codes; a comparison is worth 1 when it holds and 0 otherwise. */
    static final int PLUS = -1, MINUS = -2, TIMES = -3, DIVIDE = -4, POWER = -5, NEGATE = -6,
            EQ = -7, LT = -8, GT = -9, LE = -10, GE = -11;
    private static final String[] SIGNS = {"+", "-", "*", "/", "^", "-", "=", "<", ">", "<=", ">="};

    /** The functions that k knows without being told; the argument is in radians. */
    static final List<String> FUNCTIONS = Arrays.asList("sin", "cos", "tan", "arcsin", "arccos",
            "arctan", "sinh", "cosh", "tanh", "exp", "ln", "sqrt", "abs", "sign", "floor", "ceiling");

    private final int code;
    private final double number;
    private final r variable;
    private final String function;
    /** The operands; a function's argument and NEGATE's operand are in left. */
    private final f_2 left, right;

    private f_2(int code, double number, r variable, String function, f_2 left, f_2 right) {
        this.code = code;
        this.number = number;
        this.variable = variable;
        this.function = function;
        this.left = left;
        this.right = right;
    }

    static f_2 number(double value) {
        return new f_2(NUMBER, value, null, null, null, null);
    }

    static f_2 variable(r variable) {
        return new f_2(VARIABLE, 0, variable, null, null, null);
    }

    static f_2 function(String name, f_2 argument) {
        return new f_2(FUNCTION, 0, null, name, argument, null);
    }

    static f_2 operation(int code, f_2 left, f_2 right) {
        return new f_2(code, 0, null, null, left, right);
    }

    public int c() {
        return d().length;
    }

    public int[] d() {
        List<Integer> commands = new ArrayList<>();
        list(commands);
        int[] out = new int[commands.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = commands.get(i);
        }
        return out;
    }

    private void list(List<Integer> commands) {
        if (left != null) left.list(commands);
        if (right != null) right.list(commands);
        commands.add(code);
    }

    @Override
    public double b() {
        switch (code) {
            case NUMBER:
                return number;
            case VARIABLE:
                return variable.value;
            case FUNCTION:
                return apply(function, left.b());
            case NEGATE:
                return -left.b();
        }
        double a = left.b(), b = right.b();
        switch (code) {
            case PLUS:
                return a + b;
            case MINUS:
                return a - b;
            case TIMES:
                return a * b;
            case DIVIDE:
                return a / b;
            case POWER:
                return Math.pow(a, b);
            case EQ:
                return a == b ? 1 : 0;
            case LT:
                return a < b ? 1 : 0;
            case GT:
                return a > b ? 1 : 0;
            case LE:
                return a <= b ? 1 : 0;
            default:
                return a >= b ? 1 : 0;
        }
    }

    private static double apply(String name, double x) {
        switch (name) {
            case "sin":
                return Math.sin(x);
            case "cos":
                return Math.cos(x);
            case "tan":
                return Math.tan(x);
            case "arcsin":
                return Math.asin(x);
            case "arccos":
                return Math.acos(x);
            case "arctan":
                return Math.atan(x);
            case "sinh":
                return Math.sinh(x);
            case "cosh":
                return Math.cosh(x);
            case "tanh":
                return Math.tanh(x);
            case "exp":
                return Math.exp(x);
            case "ln":
                return Math.log(x);
            case "sqrt":
                return Math.sqrt(x);
            case "abs":
                return Math.abs(x);
            case "sign":
                return Math.signum(x);
            case "floor":
                return Math.floor(x);
            default:
                return Math.ceil(x);
        }
    }

    @Override
    public f_2 b(r v) {
        switch (code) {
            case NUMBER:
                return number(0);
            case VARIABLE:
                return number(variable == v ? 1 : 0);
            case NEGATE:
                return make(NEGATE, left.b(v), null);
            case PLUS:
            case MINUS:
                return make(code, left.b(v), right.b(v));
            case TIMES:
                return make(PLUS, make(TIMES, left.b(v), right), make(TIMES, left, right.b(v)));
            case DIVIDE:
                return make(DIVIDE,
                        make(MINUS, make(TIMES, left.b(v), right), make(TIMES, left, right.b(v))),
                        make(POWER, right, number(2)));
            case POWER: {
                f_2 dr = right.b(v);
                if (dr.isNumber(0)) {
                    // u^c: c * u^(c-1) * u'
                    return make(TIMES, make(TIMES, right, make(POWER, left, make(MINUS, right, number(1)))),
                            left.b(v));
                }
                // u^w: u^w * (w' ln u + w u' / u)
                return make(TIMES, this, make(PLUS, make(TIMES, dr, function("ln", left)),
                        make(DIVIDE, make(TIMES, right, left.b(v)), left)));
            }
            case FUNCTION:
                return make(TIMES, outer(function, left), left.b(v));
            default:
                // a comparison is a step function of its operands
                return number(0);
        }
    }

    /** The derivative of the built-in function name at u. */
    private static f_2 outer(String name, f_2 u) {
        switch (name) {
            case "sin":
                return function("cos", u);
            case "cos":
                return make(NEGATE, function("sin", u), null);
            case "tan":
                return make(DIVIDE, number(1), make(POWER, function("cos", u), number(2)));
            case "arcsin":
                return make(DIVIDE, number(1), function("sqrt", make(MINUS, number(1), make(POWER, u, number(2)))));
            case "arccos":
                return make(DIVIDE, number(-1), function("sqrt", make(MINUS, number(1), make(POWER, u, number(2)))));
            case "arctan":
                return make(DIVIDE, number(1), make(PLUS, number(1), make(POWER, u, number(2))));
            case "sinh":
                return function("cosh", u);
            case "cosh":
                return function("sinh", u);
            case "tanh":
                return make(DIVIDE, number(1), make(POWER, function("cosh", u), number(2)));
            case "exp":
                return function("exp", u);
            case "ln":
                return make(DIVIDE, number(1), u);
            case "sqrt":
                return make(DIVIDE, number(1), make(TIMES, number(2), function("sqrt", u)));
            case "abs":
                return function("sign", u);
            default:
                // sign, floor and ceiling are flat between their jumps
                return number(0);
        }
    }

    /** Builds an operation, folding numbers and dropping the neutral 0 and 1 of a derivative. */
    private static f_2 make(int code, f_2 a, f_2 b) {
        f_2 e = operation(code, a, b);
        if (a.code == NUMBER && (b == null || b.code == NUMBER)) return number(e.b());
        switch (code) {
            case PLUS:
                return a.isNumber(0) ? b : b.isNumber(0) ? a : e;
            case MINUS:
                return b.isNumber(0) ? a : a.isNumber(0) ? make(NEGATE, b, null) : e;
            case TIMES:
                return a.isNumber(0) || b.isNumber(0) ? number(0) : a.isNumber(1) ? b : b.isNumber(1) ? a : e;
            case DIVIDE:
                return a.isNumber(0) ? number(0) : b.isNumber(1) ? a : e;
            case POWER:
                return b.isNumber(0) ? number(1) : b.isNumber(1) ? a : e;
            default:
                return e;
        }
    }

    private boolean isNumber(double value) {
        return code == NUMBER && number == value;
    }

    /** A copy with the variable v replaced by the expression e. */
    f_2 replace(r v, f_2 e) {
        if (code == VARIABLE) return variable == v ? e : this;
        if (left == null) return this;
        return new f_2(code, number, variable, function, left.replace(v, e),
                right == null ? null : right.replace(v, e));
    }

    @Override
    public String toString() {
        switch (code) {
            case NUMBER:
                return number == Math.rint(number) && !Double.isInfinite(number)
                        ? Long.toString((long) number) : Double.toString(number);
            case VARIABLE:
                return variable.a();
            case FUNCTION:
                return function + "(" + left + ")";
            case NEGATE:
                return "(-" + left + ")";
            default:
                return "(" + left + SIGNS[-code - 1] + right + ")";
        }
    }
}
