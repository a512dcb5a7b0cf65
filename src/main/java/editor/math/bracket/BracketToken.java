/*
 * Base bracket token. A fixed list of types decides which brackets count as closing, every other
 * type counts as opening, and a static type map pairs each opener with its closer. That one
 * opening-or-closing test drives precedence, associativity, the constant and number flags,
 * matching, canPrecede and the fallback text in toString. save tags the map with tokenClass
 * "bracket", which the factory's restore path reads to rebuild plain brackets.
 */
package editor.math.bracket;

import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;
import java.util.HashMap;

import static app.ops.TokenType.*;

public class BracketToken extends Token {

    // Maps each opening bracket type to its matching closing type.
    private static final HashMap<TokenType, TokenType> closingTypeMap = new HashMap<>();

    static {
        closingTypeMap.put(B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
        closingTypeMap.put(B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        closingTypeMap.put(B_FRACTION_OPEN, B_FRACTION_CLOSE);
        closingTypeMap.put(B_SQRT_OPEN, B_SQRT_CLOSE);
        closingTypeMap.put(B_ABS_OPEN, B_ABS_CLOSE);
        closingTypeMap.put(B_INT_OPEN, B_INT_CLOSE);
        closingTypeMap.put(B_REPEAT_DECIMAL_OPEN, B_REPEAT_DECIMAL_CLOSE);
        closingTypeMap.put(B_LIST_OPEN, B_LIST_CLOSE);
        closingTypeMap.put(B_TERM_OPEN, B_TERM_CLOSE);
    }

    public BracketToken(ExpressionMap map) {
        super(map);
    }

    BracketToken(String symbol, TokenType type) {
        super(symbol, type);
    }

    public static TokenType closingTypeOf(TokenType type) {
        return closingTypeMap.get(type);
    }

    private static boolean isClosingType(BracketToken token) {
        TokenType type = token.getType();
        return switch (type) {
            // FUN_MIXED_FRACTION counts as closing although it is not a value in the map. Any type
            // outside this list, even an unmapped one, makes the token opening.
            case B_PARENTHESES_CLOSE,
                    B_SUPERSCRIPT_CLOSE,
                    B_FRACTION_CLOSE,
                    B_SQRT_CLOSE,
                    B_ABS_CLOSE,
                    B_INT_CLOSE,
                    B_REPEAT_DECIMAL_CLOSE,
                    B_TERM_CLOSE,
                    B_LIST_CLOSE,
                    FUN_MIXED_FRACTION -> true;
            default -> false;
        };
    }

    private static boolean isOpeningType(BracketToken token) {
        return !isClosingType(token);
    }

    @Override
    public int getPrecedence() {
        if (isOpening())
            return 10;
        return 30;
    }

    @Override
    public Associativity getAssociativity() {
        if (isOpening())
            return Associativity.PREFIX;
        return Associativity.NONE;
    }

    @Override
    public boolean isBracket() {
        return true;
    }

    public boolean isOpening() {
        return isOpeningType(this);
    }

    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        map.put("tokenClass", "bracket");
    }

    public boolean matches(BracketToken other) {
        // Works in either order. sqrtOpen against sqrtClose looks up B_SQRT_OPEN, gets
        // B_SQRT_CLOSE and returns true, and swapping the two takes the second branch with the
        // same lookup. Two openers, two closers or mixed kinds such as B_PARENTHESES_OPEN with
        // B_SQRT_CLOSE give false.
        return (this.isOpening() && other.isClosing() && closingTypeMap.get(this.getType()).equals(other.getType())) ||
                (this.isClosing() && other.isOpening() && closingTypeMap.get(other.getType()).equals(this.getType()));
    }

    @Override
    public boolean canPrecede(Token token) {
        // A closer may sit right before an opener of its own kind, as in ")(", or before a
        // separator; openers never precede anything under this rule.
        return (this.isClosing() &&
                token instanceof BracketToken cool_token &&
                cool_token.isOpening() &&
                this.matches(cool_token)) ||
                (this.isClosing() && token instanceof TokenFactory.SeparatorToken);
    }

    /**
     * Returns null; the nested token classes in BracketFactory leave it as it is.
     */
    protected Boolean nullableFlag() {
        return null;
    }

    @Override
    public boolean isConstant() {
        return isClosing();
    }

    @Override
    public boolean isNumber() {
        return isOpening();
    }

    public boolean isClosing() {
        return isClosingType(this);
    }

    @Override
    public String toString() {
        // When getSymbol gives an empty string, a plain parenthesis is printed, so the text still
        // shows where the group starts and ends. For example, an IntOpenToken with showSymbol true
        // prints "[".
        String symbol = getSymbol();
        if (this.isOpening()) {
            return symbol.isEmpty() ? "(" : symbol;
        } else {
            return symbol.isEmpty() ? ")" : symbol;
        }
    }
}
