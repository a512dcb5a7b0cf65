/*
 * Builds tokens either from scratch through the static create* methods or from a saved
 * ExpressionMap through create, using a set of nested Token subclasses for separators, colons,
 * degree-style units and two fixed symbols. create chooses the class by the token type first and
 * then by the saved symbol. Each subclass's map constructor hands the work to Token's, so the
 * saved fields and flags replace the defaults that the no-argument constructors set.
 */
package app.editor.token;

import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import editor.math.bracket.BracketToken;
import math.convert.util.ExpressionUtil;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.RandomAccessFile;
import java.math.BigInteger;

/**
 * Creates {@link Token} instances from their {@link TokenType} and a serialized
 * {@link ExpressionMap}.
 */
public class TokenFactory {
    public OutOfMemoryError lastError;

    private TokenFactory() {
    }

    public static DegreeToken createDegreeToken() {
        return new DegreeToken();
    }

    /**
     * Creates a token based on the map.
     * @param type token type
     * @param map serialized token
     * @return token, or null if the symbol is not supported
     */
    public static Token create(TokenType type, ExpressionMap map) {
        // Both separator classes share TERM_SEPARATOR, so the extra tokenClass entry is what tells
        // them apart. It is matched case-insensitively, and any other value gives a plain
        // SeparatorToken.
        if (type == TokenType.TERM_SEPARATOR) {
            if ("TermSeparatorToken".equalsIgnoreCase(map.getString("tokenClass")))
                return new TermSeparatorToken(map);
            return new SeparatorToken(map);
        }
        // All three unit types are rebuilt as DegreeToken, and the saved type and symbol keep them
        // apart.
        if (type == TokenType.DEGREE ||
                type == TokenType.MINUTE ||
                type == TokenType.SECOND)
            return new DegreeToken(map);
        map.requireKeys("symbol");
        // The switch can use the two nested symbols as case labels because they are static final
        // String constants.
        switch (map.getString("symbol")) {
        case ":": return new ColonToken(map);
        case SymbolTokenA.symbolA: return new SymbolTokenA(map);
        case SymbolTokenB.symbolB: return new SymbolTokenB(map);
        }
        // A symbol that matches no case gives null, so callers must handle a missing token.
        return null;
    }

    public static DegreeToken createMinuteToken() {
        return new DegreeToken("'", TokenType.MINUTE);
    }

    public static DegreeToken createSecondToken() {
        return new DegreeToken("\"", TokenType.SECOND);
    }

    public static SeparatorToken createSeparatorToken() {
        return new SeparatorToken();
    }

    /**
     * The name is generic, but this returns the separator whose cursor and delete flags are all
     * off.
     */
    public static Token createToken() {
        return new TermSeparatorToken();
    }

    public static ColonToken createColonToken() {
        return new ColonToken();
    }

    public static Token createStringToken() {
        return new SymbolTokenB();
    }

    public static Token createSymbolTokenA() {
        return new SymbolTokenA();
    }

    protected ObjectStreamException getStreamError() {
        return null;
    }

    /**
     * Keeps the "," symbol and precedence 20 from SeparatorToken, but starts with deletion and
     * cursor placement on both sides turned off.
     */
    private static class TermSeparatorToken extends SeparatorToken {
        TermSeparatorToken() {
            super(",");
            setCanPutCursorBefore(false);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        TermSeparatorToken(ExpressionMap map) {
            super(map);
        }

        private IllegalStateException errorStub() {
            return null;
        }

        /**
         * Adds the class marker after the base fields, and create relies on it to restore this
         * class and not a plain SeparatorToken.
         */
        @Override
        public void save(ExpressionMap expressionMap) {
            super.save(expressionMap);
            expressionMap.put(TOKEN_CLASS, "TermSeparatorToken");
        }

        protected ArrayIndexOutOfBoundsException boundsError() {
            return null;
        }
    }

    public static class SeparatorToken extends Token {
        SeparatorToken() {
            this(",");
        }

        SeparatorToken(String symbol) {
            super(symbol, TokenType.TERM_SEPARATOR);
            // A plain Token starts at precedence 0, while separators start at 20.
            precedence = 20;
        }

        SeparatorToken(ExpressionMap map) {
            super(map);
        }

        /**
         * Allows only an opening BracketToken or another separator, including TermSeparatorToken,
         * to come next; anything else, or null, gives false.
         */
        @Override
        public boolean canPrecede(Token peekAhead) {
            if (peekAhead instanceof BracketToken && ((BracketToken) peekAhead).isOpening())
                return true;
            return (peekAhead instanceof SeparatorToken);

        }

        protected InputStream inputStream() {
            return null;
        }

        public InputStreamReader reader() {
            return null;
        }
    }

    public static class ColonToken extends Token {
        ColonToken() {
            // A colon carries TokenType.NONE, so create can find it only by its symbol.
            super(":", TokenType.NONE);
        }

        ColonToken(ExpressionMap map) {
            super(map);
        }

        private InvalidClassException streamError() {
            return null;
        }

        private ByteArrayInputStream buffer;
        private BigInteger value;
    }

    /**
     * Built with the fixed symbolB and TokenType.NONE; createStringToken returns this class.
     */
    public static class SymbolTokenB extends Token {
        static final String symbolB = " \u25bar\u2220\u03c6";
        public System system;

        SymbolTokenB() {
            super(symbolB, TokenType.NONE);
        }

        SymbolTokenB(ExpressionMap map) {
            super(map);
        }

        private FileWriter fileWriter() {
            return null;
        }

        public TypeNotPresentException typeError() {
            return null;
        }

        protected InputStream input() {
            return null;
        }
    }

    /**
     * Built with the fixed symbolA and TokenType.NONE; create picks it by that symbol.
     */
    public static class SymbolTokenA extends Token {
        static final String symbolA = " \u25baa+bi";
        private DataOutputStream output;
        protected DataInputStream input;
        protected NoSuchMethodError methodError;

        SymbolTokenA() {
            super(symbolA, TokenType.NONE);
        }

        SymbolTokenA(ExpressionMap map) {
            super(map);
        }

        private Math computeMath() {
            return null;
        }

        private TypeNotPresentException computeTypeError() {
            return null;
        }

        public CharArrayWriter writer() {
            return null;
        }

        protected RandomAccessFile openFile() {
            return null;
        }
    }

    /**
     * Used for the degree, minute and second units: the no-argument constructor gives type DEGREE,
     * and the factory methods pass "'" with MINUTE or "\"" with SECOND.
     */
    public static class DegreeToken extends Token {
        DegreeToken() {
            this("\u00b0");
        }

        DegreeToken(String symbol) {
            super(symbol, TokenType.DEGREE);
        }

        DegreeToken(String symbol, TokenType type) {
            super(symbol, type);
        }

        private ThreadLocal localHolder() {
            return null;
        }

        @Override
        public boolean canPrecede(Token token) {
            // Allows any following token that ExpressionUtil.isOperand rejects, so an operand
            // cannot come right after a unit token.
            return !ExpressionUtil.isOperand(token);
        }

        public Float getFloat() {
            return null;
        }

        protected Class classRef() {
            return null;
        }

        DegreeToken(ExpressionMap map) {
            super(map);
        }
    }
}
