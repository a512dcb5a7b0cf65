/*
 * Translates calculator token lists to and from several text forms: Symja input text, radix-aware
 * text for the bit evaluator, the tokens' plain text, and stored JSON. The format overloads go
 * through ConvertHelper or Symja's OutputFormFactory. The hand-written parse scanner reads
 * Symja-style text back into tokens, so toExpressionList is a round trip through text. The scanner
 * walks the text once with an index and an afterOperand flag that drives implied multiplication.
 * Each JSON pair (toJsonString with parseCell, formatMatrix with parseMatrix) goes through an
 * ExpressionMap, and the two halves of a pair must change together.
 */
package app.core2.format;

import app.calc.evaluate.convert.ConvertHelper;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.ExpressionMatrix;
import app.formula.matrix.json.JsonObject;
import app.ops.api.OperatorFactory;
import app.ops.api.OperatorTokens;
import app.ops.names.FunctionFactory;
import app.serial.TokenParser;
import app.serial.TokenSerializer;
import app.token.number.DigitTokens;
import calc.numberformat.NumberFormatter;
import app.token.number.NumberToken;
import calc.core.engine.bitops.NumberBase;
import editor.math.bracket.BracketFactory;
import math.expr.symbols.ConstantFactory;
import math.expr.symbols.Variables;

import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Converts between token lists and text: Symja input text (format, parse), the plain text of the
 * tokens, and the JSON form used to store a cell or a matrix.
 */
public class CellFormat {

    /**
     * Static helpers only; no instances.
     */
    private CellFormat() {
    }

    /**
     * Symja input text of the list, built through the expression tree, so variables, angle unit
     * and the other settings of config apply.
     */
    public static String format(ExpressionList list, EvaluateConfig config) {
        // The tree is built and rendered with the same config, so conversion and rendering see
        // identical settings.
        return ConvertHelper.convert(list, config).render(config);
    }

    /**
     * Symja input text of the list with no evaluation settings: every variable stays a name.
     */
    public static String format(ExpressionList list) {
        // Starts from EvaluateConfig.create() defaults and changes only the keep-all-variables
        // flag.
        return format(list, EvaluateConfig.create().setKeepAllVariables(true));
    }

    /**
     * Symja input text of an expression, with numbers at full precision (e.g. "2*x+x^2",
     * "1.0E-20").
     */
    public static String format(IExpr expr) {
        // parse reads this text back, so toExpressionList depends on this output style staying
        // readable by the scanner below.
        return OutputFormFactory.get(true).toString(expr);
    }

    /**
     * Plain text for the bit evaluator: number tokens are written in the given radix, every
     * other token by its display string (operator text, function machine name).
     */
    public static String format(ExpressionList list, NumberBase radix) {
        StringBuilder builder = new StringBuilder();
        for (Token token : list) {
            // Only NumberToken instances are re-rendered in the radix. Tokens are joined with no
            // separators, and an empty list gives an empty string.
            if (token instanceof NumberToken) {
                builder.append(((NumberToken) token).format(radix));
            } else {
                builder.append(token.toDisplayString());
            }
        }
        return builder.toString();
    }

    /**
     * The tokens' own text joined, as shown in matrix cells.
     */
    public static String toPlainString(ExpressionList list) {
        StringBuilder builder = new StringBuilder();
        for (Token token : list) {
            // Uses toString, not toDisplayString as the radix overload does. An empty list gives
            // an empty string.
            builder.append(token.toString());
        }
        return builder.toString();
    }

    /**
     * The tokens of a Symja expression, through its input text.
     */
    public static ExpressionList toExpressionList(IExpr expr) {
        // Scanned in DECIMAL with no implicit multiplication. Anything Symja prints that the
        // scanner does not know becomes string tokens.
        return parse(format(expr));
    }

    /**
     * Tokens of Symja-style text in decimal, e.g. "Cos(20)" or "a+b*x^2".
     */
    public static ExpressionList parse(String text) {
        // Without implicit multiplication, "2x" gives the digit 2 followed directly by the
        // variable, with no operator between them.
        return parse(text, NumberBase.DECIMAL, false);
    }

    /**
     * Tokens of Symja-style text. Numbers become digit tokens, read in the given radix (in
     * HEXADECIMAL the letters A-F are digits); a name followed by "(" becomes a function
     * (FunctionFactory.byName), other names constants or variables. With implicitMul, a
     * multiplication token is put between two operands written side by side, as in "2x" or
     * "(a)(b)". Characters that are not understood become string tokens.
     */
    public static ExpressionList parse(String text, NumberBase radix, boolean implicitMul) {
        ExpressionList result = new ExpressionList();
        // true after a number, a name, ")" or "}": an operand written next gets an implied
        // multiplication
        boolean afterOperand = false;
        int length = text.length();
        int i = 0;
        while (i < length) {
            char c = text.charAt(i);
            // Skipping white space leaves afterOperand unchanged, so with implicitMul "2 x" still
            // gets a multiplication.
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            // The digit test uses the radix. In HEXADECIMAL a letter a-f is taken by the number
            // branch before the name branch, so "abs(" reads as the digits a and b and then the
            // name "s".
            boolean startsOperand = c == '.' || c == '(' || c == '{' || c == '\u221e'
                    || Character.digit(c, radix.radix()) >= 0 || Character.isLetter(c);
            // Trace with implicitMul: in "2x" the digit 2 sets afterOperand, then x starts an
            // operand, giving 2, ×, x. After an operator afterOperand is false, so "2+x" gets no
            // multiplication.
            if (implicitMul && afterOperand && startsOperand) {
                result.add(OperatorFactory.multiply());
            }
            if (c == '.' || Character.digit(c, radix.radix()) >= 0) {
                int start = i;
                // Each digit or point becomes its own token and the run is not checked, so "1.2.3"
                // gives five tokens.
                while (i < length && (text.charAt(i) == '.' || Character.digit(text.charAt(i), radix.radix()) >= 0)) {
                    result.add(digit(text.charAt(i)));
                    i++;
                }
                // a decimal exponent such as 1.0E-20 is written as *10^(-20)
                if (radix == NumberBase.DECIMAL && i + 1 < length && (text.charAt(i) == 'E' || text.charAt(i) == 'e')
                        && start < i && isExponent(text, i + 1)) {
                    i++;
                    result.add(OperatorFactory.multiply());
                    result.add(DigitTokens.one());
                    result.add(DigitTokens.zero());
                    result.add(OperatorFactory.power());
                    result.add(BracketFactory.parenthesesOpen());
                    if (text.charAt(i) == '-' || text.charAt(i) == '+') {
                        result.add(text.charAt(i) == '-' ? OperatorFactory.minus() : OperatorFactory.plus());
                        i++;
                    }
                    // Exponent digits use isDigit, which suits the DECIMAL-only exponent branch.
                    while (i < length && Character.isDigit(text.charAt(i))) {
                        result.add(digit(text.charAt(i)));
                        i++;
                    }
                    result.add(BracketFactory.parenthesesClose());
                }
                // Also set after an exponent, whose closing bracket ends an operand.
                afterOperand = true;
                continue;
            }
            if (Character.isLetter(c)) {
                int start = i;
                // Letters followed by letters or digits form one name, so "x2" is a single name,
                // not x times 2.
                while (i < length && Character.isLetterOrDigit(text.charAt(i))) {
                    i++;
                }
                String name = text.substring(start, i);
                int next = i;
                // This look-ahead skips white space only to find "("; when no "(" follows, i stays
                // at the end of the name.
                while (next < length && Character.isWhitespace(text.charAt(next))) {
                    next++;
                }
                // with implicitMul a calculator variable before "(" is a factor, as in "x(y+1)"
                if (next < length && text.charAt(next) == '(' && !(implicitMul && isVariable(name))) {
                    result.add(FunctionFactory.byName(name));
                    result.add(BracketFactory.parenthesesOpen());
                    i = next + 1;
                    afterOperand = false;
                } else {
                    result.add(symbol(name));
                    afterOperand = true;
                }
                continue;
            }
            i++;
            // From here each character is one token. Two-character operators consume next with an
            // extra i++. At the end of the text next is 0, which matches no pair.
            char next = i < length ? text.charAt(i) : 0;
            // Operators reset the flag; only ")", "}" and the infinity sign set it back.
            afterOperand = false;
            switch (c) {
                case '+':
                    result.add(OperatorFactory.plus());
                    break;
                case '-':
                    if (next == '>') {
                        // a Symja rule, as in solutions "x->2"
                        i++;
                        result.add(new StringToken("->"));
                    } else {
                        result.add(OperatorFactory.minus());
                    }
                    break;
                case '*':
                case '\u00d7':
                    result.add(OperatorFactory.multiply());
                    break;
                case '/':
                case '\u00f7':
                    result.add(OperatorFactory.divide());
                    break;
                case '^':
                    result.add(OperatorFactory.power());
                    break;
                case '=':
                    // "=" and "==" both give the same equal token.
                    if (next == '=') {
                        i++;
                    }
                    result.add(OperatorTokens.createEqual());
                    break;
                case '!':
                    if (next == '=') {
                        i++;
                        result.add(OperatorTokens.createNotEqual());
                    } else {
                        result.add(OperatorTokens.createLogicNot());
                    }
                    break;
                case '<':
                    if (next == '=') {
                        i++;
                        result.add(OperatorTokens.createLessEqual());
                    } else {
                        result.add(OperatorTokens.createLess());
                    }
                    break;
                case '>':
                    if (next == '=') {
                        i++;
                        result.add(OperatorTokens.createGreaterEqual());
                    } else {
                        result.add(OperatorTokens.createGreater());
                    }
                    break;
                case '\u2260':
                    result.add(OperatorTokens.createNotEqual());
                    break;
                case '\u2264':
                    result.add(OperatorTokens.createLessEqual());
                    break;
                case '\u2265':
                    result.add(OperatorTokens.createGreaterEqual());
                    break;
                case '&':
                    // "&&" maps to OperatorTokens.create() and "||" to the or token. A single "&"
                    // or "|" is kept as a string token.
                    if (next == '&') {
                        i++;
                        result.add(OperatorTokens.create());
                    } else {
                        result.add(new StringToken(c));
                    }
                    break;
                case '|':
                    if (next == '|') {
                        i++;
                        result.add(OperatorTokens.createOr());
                    } else {
                        result.add(new StringToken(c));
                    }
                    break;
                // A bare "(" only groups; function brackets were already added in the name branch.
                case '(':
                    result.add(BracketFactory.parenthesesOpen());
                    break;
                case ')':
                    result.add(BracketFactory.parenthesesClose());
                    afterOperand = true;
                    break;
                case '{':
                    // Braces become a list function followed by a list bracket, written the same
                    // way as a function call.
                    result.add(FunctionFactory.list());
                    result.add(BracketFactory.listOpen());
                    break;
                case '}':
                    result.add(BracketFactory.listClose());
                    afterOperand = true;
                    break;
                case ',':
                    result.add(TokenFactory.createSeparatorToken());
                    break;
                case '\u221e':
                    result.add(ConstantFactory.infinity());
                    afterOperand = true;
                    break;
                default:
                    result.add(new StringToken(c));
                    break;
            }
        }
        return result;
    }

    /**
     * Whether an exponent ([+-]digits) starts at index.
     */
    private static boolean isExponent(String text, int index) {
        // Both index checks stop reads past the end, so a trailing "1E-" is not taken as an
        // exponent.
        if (index < text.length() && (text.charAt(index) == '-' || text.charAt(index) == '+')) {
            index++;
        }
        return index < text.length() && Character.isDigit(text.charAt(index));
    }

    private static Token digit(char c) {
        // Hex letters map case-insensitively to their digit tokens. Everything else, including the
        // point, goes to NumberFormatter.charToSymbol.
        switch (Character.toUpperCase(c)) {
            case 'A':
                return DigitTokens.hexA();
            case 'B':
                return DigitTokens.hexB();
            case 'C':
                return DigitTokens.hexC();
            case 'D':
                return DigitTokens.hexD();
            case 'E':
                return DigitTokens.hexE();
            case 'F':
                return DigitTokens.hexF();
            default:
                // 0-9 and the decimal point
                return NumberFormatter.charToSymbol(c);
        }
    }

    /**
     * A name not followed by "(": the Symja constants, the calculator variables, or else a named
     * constant that keeps the name.
     */
    private static Token symbol(String name) {
        // Matching is exact and case-sensitive: "pi" or "e" fall through. Both "Pi" and "π" give
        // pi.
        switch (name) {
            case "Pi":
            case "\u03c0":
                return ConstantFactory.pi();
            case "E":
                return ConstantFactory.euler();
            case "I":
                return ConstantFactory.imaginary();
            case "Infinity":
                return ConstantFactory.infinity();
            case "ComplexInfinity":
                return ConstantFactory.complexInfinity();
            case "Indeterminate":
                return ConstantFactory.indeterminate();
            case "True":
                return ConstantFactory.trueConstant();
            case "False":
                return ConstantFactory.falseConstant();
        }
        if (isVariable(name)) {
            return Variables.ofName(name);
        }
        // Any other name becomes a named constant rather than an error, so unknown words survive
        // the round trip.
        return ConstantFactory.named(name);
    }

    private static boolean isVariable(String name) {
        // Linear scan with exact, case-sensitive comparison.
        for (String variable : Variables.RESERVED_NAMES) {
            if (variable.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored form of a token list: the TokenSerializer map as JSON. parseCell reads it back.
     */
    public static String toJsonString(ExpressionList list) {
        ExpressionMap map = new ExpressionMap();
        new TokenSerializer().write(list, map);
        return new JsonObject(map).toString();
    }

    public static ExpressionList parseCell(String json) {
        // Reads the map that toJsonString wrote, through TokenParser; the serializer and the
        // parser must stay in step.
        return new TokenParser().parse(new JsonObject(json).toExpressionMap());
    }

    /**
     * The stored form of a matrix: ExpressionMatrix.writeTo as JSON. parseMatrix reads it back.
     */
    public static String formatMatrix(ExpressionMatrix matrix) {
        ExpressionMap map = new ExpressionMap();
        matrix.writeTo(map);
        return new JsonObject(map).toString();
    }

    public static ExpressionMatrix parseMatrix(String json) {
        // The ExpressionMatrix constructor reads the map that writeTo produced in formatMatrix.
        return new ExpressionMatrix(new JsonObject(json).toExpressionMap());
    }
}
