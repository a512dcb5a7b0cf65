package app.token.number;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

import java.io.StringReader;
import java.nio.ShortBuffer;

/**
 * Static factory for digit tokens, and the restore point for both DigitToken and NumberToken. Each
 * factory method returns a new instance, so a caller can change one token without affecting any
 * other.
 */
public class DigitTokens {

    /**
     * Reader.
     */
    private StringReader reader;

    /**
     * Error.
     */
    private Throwable error;

    /**
     * Prevent instantiation.
     */
    private DigitTokens() {}

    /**
     * Returns a new 1 token.
     *
     * @return 1 token
     */
    public static DigitToken one() {
        // The two-argument constructor also uses the symbol as the machine digit string, so "1" is
        // both the symbol and the display text.
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    /**
     * Creates a digit or number token from the saved token class.
     *
     * @param type token type
     * @param map settings
     * @return token, or null if the token class is unknown
     */
    public static Token create(TokenType type, ExpressionMap map) {
        // These class names must match what DigitToken.save and NumberToken.save write under
        // "tokenClass". Renaming either side stops saved maps from restoring.
        String tokenClass = map.getString("tokenClass");

        // A switch on a null String throws NullPointerException, so a missing key is tested first.
        // A missing or unknown name ends in null, and the type argument is not consulted.
        if (tokenClass != null) {
            switch (tokenClass) {
                case "digit":
                    return new DigitToken(map);
                case "number":
                    return new NumberToken(map);
            }
        }

        return null;
    }

    /**
     * Returns a new 2 token.
     *
     * @return 2 token
     */
    public static DigitToken two() {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    /**
     * Returns a new 3 token.
     *
     * @return 3 token
     */
    public static DigitToken three() {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    /**
     * Returns a new 4 token.
     *
     * @return 4 token
     */
    public static DigitToken four() {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    /**
     * Returns a new 5 token.
     *
     * @return 5 token
     */
    public static DigitToken five() {
        return new DigitToken("5", TokenType.DIGIT_5);
    }

    /**
     * Returns a new 6 token.
     *
     * @return 6 token
     */
    public static DigitToken six() {
        return new DigitToken("6", TokenType.DIGIT_6);
    }

    /**
     * Returns a new 7 token.
     *
     * @return 7 token
     */
    public static DigitToken seven() {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    /**
     * Returns a new 8 token.
     *
     * @return 8 token
     */
    public static DigitToken eight() {
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    /**
     * Returns a new 9 token.
     *
     * @return 9 token
     */
    public static DigitToken nine() {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    /**
     * Returns a new 0 token.
     *
     * @return 0 token
     */
    public static DigitToken zero() {
        return new DigitToken("0", TokenType.DIGIT_0);
    }

    /**
     * Returns a new decimal point token.
     *
     * @return decimal point token
     */
    public static DigitToken decimalPoint() {
        // The decimal point is a digit token with its own token type, so it is saved and restored
        // through the same "digit" path.
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }

    /**
     * Returns a new hexadecimal A token.
     *
     * @return A token
     */
    public static DigitToken hexA() {
        // Hex digits use uppercase letters, the same case that NumberToken.format returns for
        // radices other than decimal.
        return new DigitToken("A", TokenType.DIGIT_A);
    }

    /**
     * Returns a new hexadecimal B token.
     *
     * @return B token
     */
    public static DigitToken hexB() {
        return new DigitToken("B", TokenType.DIGIT_B);
    }

    /**
     * Returns a new hexadecimal C token.
     *
     * @return C token
     */
    public static DigitToken hexC() {
        return new DigitToken("C", TokenType.DIGIT_C);
    }

    /**
     * Returns a new hexadecimal D token.
     *
     * @return D token
     */
    public static DigitToken hexD() {
        return new DigitToken("D", TokenType.DIGIT_D);
    }

    /**
     * Returns a new hexadecimal E token.
     *
     * @return E token
     */
    public static DigitToken hexE() {
        return new DigitToken("E", TokenType.DIGIT_E);
    }

    /**
     * Returns a new hexadecimal F token.
     *
     * @return F token
     */
    public static DigitToken hexF() {
        return new DigitToken("F", TokenType.DIGIT_F);
    }

    private ClassCastException unusedCastError() {
        return null;
    }

    public Double unusedDouble() {
        return null;
    }

    public ShortBuffer unusedShortBuffer() {
        return null;
    }
}
