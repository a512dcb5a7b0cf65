/*
 * Stand-in for the parser of the shrunk expression parser f.a.a.a, not the real library. Written
 * from the calls in app.graph.function and app.graph.FunctionRegistry:
 *   k(int)                   a parser; the stand-in reads no option from the int
 *   a(r)                     adds a variable (or a named constant: a variable given its value)
 *   a(name, param, body)     adds a one-argument function defined by an expression of param
 *   a(text)                  parses an expression
 *   b(text)                  parses a comparison "expression op expression", op one of
 *                            = < > <= >=
 * Expressions have numbers (2, .5, 1.5e-3), the variables and constants added, + - * / ^ (right
 * to left), signs, parentheses, products without "*" ("2x", "3(x+1)", "x sin(x)") and the
 * functions of f_2.FUNCTIONS or added, written name(argument). Names ignore case. A text that
 * does not parse throws an IllegalArgumentException whose message says what and where.
 */
package f.a.a.a;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class k {
    /** Lower-cased name to a variable r or a Definition. */
    private final Map<String, Object> names = new HashMap<>();

    public k(int options) {
    }

    public void a(r variable) {
        names.put(key(variable.a()), variable);
    }

    public void a(String name, String parameter, String body) {
        r p = new r(parameter);
        Object hidden = names.put(key(parameter), p);
        f_2 tree = a(body);
        if (hidden == null) {
            names.remove(key(parameter));
        } else {
            names.put(key(parameter), hidden);
        }
        names.put(key(name), new Definition(p, tree));
    }

    public f_2 a(String text) {
        Reader reader = new Reader(text);
        f_2 e = reader.sum();
        reader.end();
        return e;
    }

    public f_2 b(String text) {
        Reader reader = new Reader(text);
        f_2 left = reader.sum();
        int at = reader.pos;
        int op = reader.comparison();
        if (op == 0) {
            throw reader.error(at, "a comparison (=, <, >, <=, >=) is missing");
        }
        f_2 e = f_2.operation(op, left, reader.sum());
        reader.end();
        return e;
    }

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    private static final class Definition {
        final r parameter;
        final f_2 body;

        Definition(r parameter, f_2 body) {
            this.parameter = parameter;
            this.body = body;
        }
    }

    /** Recursive descent over one text; each method reads one level of the grammar. */
    private final class Reader {
        final String text;
        int pos;

        Reader(String text) {
            this.text = text;
        }

        /** The next character after spaces, or 0 at the end. */
        char peek() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        f_2 sum() {
            f_2 e = term();
            while (true) {
                char c = peek();
                if (c == '+' || c == '-') {
                    pos++;
                    e = f_2.operation(c == '+' ? f_2.PLUS : f_2.MINUS, e, term());
                } else {
                    return e;
                }
            }
        }

        f_2 term() {
            f_2 e = unary();
            while (true) {
                char c = peek();
                if (c == '*' || c == '/') {
                    pos++;
                    e = f_2.operation(c == '*' ? f_2.TIMES : f_2.DIVIDE, e, unary());
                } else if (c == '(' || c == '.' || c == '_' || Character.isLetterOrDigit(c)) {
                    e = f_2.operation(f_2.TIMES, e, power());
                } else {
                    return e;
                }
            }
        }

        f_2 unary() {
            char c = peek();
            if (c == '-' || c == '+') {
                pos++;
                f_2 e = unary();
                return c == '-' ? f_2.operation(f_2.NEGATE, e, null) : e;
            }
            return power();
        }

        f_2 power() {
            f_2 base = primary();
            if (peek() == '^') {
                pos++;
                return f_2.operation(f_2.POWER, base, unary());
            }
            return base;
        }

        f_2 primary() {
            char c = peek();
            int start = pos;
            if (c == '(') {
                pos++;
                f_2 e = sum();
                expect(')');
                return e;
            }
            if (Character.isDigit(c) || c == '.') {
                return number();
            }
            if (Character.isLetter(c) || c == '_') {
                while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) pos++;
                String name = text.substring(start, pos);
                Object known = names.get(key(name));
                if (known instanceof r) {
                    return f_2.variable((r) known);
                }
                if (known == null && !f_2.FUNCTIONS.contains(key(name))) {
                    throw error(start, "unknown name \"" + name + "\"");
                }
                if (peek() != '(') {
                    throw error(start, "\"" + name + "\" needs its argument in parentheses");
                }
                pos++;
                f_2 argument = sum();
                expect(')');
                if (known == null) {
                    return f_2.function(key(name), argument);
                }
                Definition definition = (Definition) known;
                return definition.body.replace(definition.parameter, argument);
            }
            if (c == 0) {
                throw error(pos, "the expression ends too early");
            }
            throw error(pos, "unexpected \"" + c + "\"");
        }

        f_2 number() {
            int start = pos;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
            if (pos < text.length() && text.charAt(pos) == '.') {
                pos++;
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
            }
            if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
                // an exponent only when digits follow; otherwise the e is a name
                int mark = pos++;
                if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) pos++;
                if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                    while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
                } else {
                    pos = mark;
                }
            }
            String digits = text.substring(start, pos);
            if (digits.equals(".")) {
                throw error(start, "a number is expected");
            }
            return f_2.number(Double.parseDouble(digits));
        }

        /** Reads a comparison operator and returns its code, or 0 when there is none. */
        int comparison() {
            char c = peek();
            if (c != '<' && c != '>' && c != '=') return 0;
            pos++;
            if (c != '=' && pos < text.length() && text.charAt(pos) == '=') {
                pos++;
                return c == '<' ? f_2.LE : f_2.GE;
            }
            return c == '<' ? f_2.LT : c == '>' ? f_2.GT : f_2.EQ;
        }

        void expect(char c) {
            if (peek() != c) {
                throw error(pos, "\"" + c + "\" is expected");
            }
            pos++;
        }

        void end() {
            char c = peek();
            if (c != 0) {
                throw error(pos, "unexpected \"" + c + "\"");
            }
        }

        IllegalArgumentException error(int at, String what) {
            return new IllegalArgumentException(what + " at position " + (at + 1) + " of \"" + text + "\"");
        }
    }
}
