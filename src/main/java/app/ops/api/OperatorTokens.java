/*
 * Builds the comparison and logical operator tokens, either fresh through the no-argument factory
 * methods or restored from saved settings through create(type, map). Each factory constructs a new
 * private subclass instance, passing a symbol, a display string, a token type and a precedence,
 * while the map constructors hand everything to the superclass. Restoring dispatches first on the
 * token type, which alone identifies equality, approximation and logical not. It then dispatches
 * on the saved "operatorString" for the operators that all share TokenType.OPERATOR. An unknown
 * string yields null rather than an error.
 */
package app.ops.api;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.NotActiveException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

/**
 * This class provides functions to create a variety of
 * operators.
 */
public class OperatorTokens {

    /**
     * Except NOT, which only the logic not constructor uses, each string here is both a case in
     * the restore switch and the second argument that its operator's no-argument constructor
     * passes, so editing one side alone leaves that operator unrestorable.
     */
    private static final String AND = "&&";
    private static final String OR = "||";
    private static final String NOT = "!";
    private static final String NOT_EQUAL = "!=";
    private static final String LESS = "<";
    private static final String LESS_EQUAL = "<=";
    private static final String GREATER = ">";
    private static final String GREATER_EQUAL = ">=";

    /**
     * Returns a new AND operator on each call; despite the name it takes no type and builds only
     * this one operator.
     */
    public static InfixOperator create() {
        return new AndOperator();
    }

    /**
     * Creates an operator from saved settings.
     *
     * @param type token type
     * @param map settings
     * @return operator, or null if the operator string is unknown
     */
    public static Token create(TokenType type, ExpressionMap map) {
        // Switching on a null type throws NullPointerException before any map lookup.
        switch (type) {
            // These three token types belong to one class each, so the type alone decides the
            // class and the map is only passed on.
            case OPERATOR_EQUAL:
                return new EqualOperator(map);
            case OPERATOR_LOGIC_NOT:
                return new LogicNotOperator(map);
            // Approximation has no subclass, so a plain InfixOperator is rebuilt, matching what
            // createApprox returns.
            case OPERATOR_APPROX:
                return new InfixOperator(map);
            // Every other operator built here uses TokenType.OPERATOR, so the saved string must
            // tell AND, OR and the relational operators apart; for example, a map holding "<="
            // yields a LessEqualOperator.
            default: {
                String operatorString = map.getString("operatorString");

                // Guards the string switch, which would throw NullPointerException on a null
                // value.
                if (operatorString != null) {
                    switch (operatorString) {
                        case AND:
                            return new AndOperator(map);
                        case OR:
                            return new OrOperator(map);
                        case NOT_EQUAL:
                            return new NotEqualOperator(map);
                        case LESS:
                            return new LessOperator(map);
                        case LESS_EQUAL:
                            return new LessEqualOperator(map);
                        case GREATER:
                            return new GreaterOperator(map);
                        case GREATER_EQUAL:
                            return new GreaterEqualOperator(map);
                        default:
                            break;
                    }
                }

                // Reached for a null or unrecognized string, including "!" and "=", and for any
                // other token type without a matching string, so callers must check for null.
                return null;
            }
        }
    }

    /**
     * Binary infix operator.
     */
    private static class OrOperator extends InfixOperator {

        /**
         * Double buffer.
         */
        private DoubleBuffer doubleBuffer;

        /**
         * Constructor.
         */
        OrOperator() {
            // OR takes precedence 40, the lowest value in this class, and uses the same text for
            // its symbol and its display string.
            super(OR, OR, TokenType.OPERATOR, 40,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        OrOperator(ExpressionMap map) {
            // Delegates all restoring to InfixOperator, so after loading, the subclass chosen by
            // the restore switch is what distinguishes OR from the other operators.
            super(map);
        }

        /**
         * String buffer.
         */
        protected StringBuffer unusedStringBuffer() {
            return null;
        }

        /**
         * Stream.
         */
        public DataOutputStream unusedOutputStream() {
            return null;
        }
    }

    /**
     * AND operator.
     */
    private static class AndOperator extends InfixOperator {

        /**
         * Error.
         */
        protected AbstractMethodError abstractError;

        /**
         * Clone error.
         */
        private CloneNotSupportedException cloneError;

        /**
         * Reader.
         */
        private StringReader reader;

        /**
         * Big integer.
         */
        private BigInteger bigValue;

        /**
         * Constructor.
         */
        AndOperator() {
            // AND uses precedence 50, one step above OR's 40 and below the equality group at 90.
            super(AND, AND, TokenType.OPERATOR, 50,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        AndOperator(ExpressionMap map) {
            super(map);
        }

        /**
         * Math.
         */
        private Math unusedMath() {
            return null;
        }

        public Byte unusedByte() {
            return null;
        }

        public PrintWriter unusedPrinter() {
            return null;
        }
    }

    /**
     * Returns a new OR operator on each call, so callers can place it in an expression without
     * sharing instances.
     */
    public static InfixOperator createOr() {
        return new OrOperator();
    }

    /**
     * Equal operator.
     */
    private static class EqualOperator extends InfixOperator {

        /**
         * Error.
         */
        public IncompatibleClassChangeError unusedChangeError() {
            return null;
        }

        /**
         * Stream.
         */
        public Writer unusedWriter() {
            return null;
        }

        /**
         * Error.
         */
        private CharConversionException unusedConversionError() {
            return null;
        }

        /**
         * Integer.
         */
        protected Integer unusedInteger() {
            return null;
        }

        /**
         * Constructor.
         */
        EqualOperator() {
            // Symbol "=" and display string "==" differ; the dedicated OPERATOR_EQUAL type lets
            // restoring skip the string lookup entirely.
            super("=", "==", TokenType.OPERATOR_EQUAL, 90,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        EqualOperator(ExpressionMap map) {
            // Because restoring picks this class by type, the saved operator string is never read
            // for it.
            super(map);
        }
    }

    /**
     * Returns the equal operator.
     *
     * @return operator
     */
    public static InfixOperator createEqual() {
        return new EqualOperator();
    }

    /**
     * Not equal operator.
     */
    private static class NotEqualOperator extends InfixOperator {

        /**
         * Error.
         */
        private NoSuchFieldException fieldError;

        /**
         * Stream.
         */
        private PrintStream printer;

        /**
         * Constructor.
         */
        NotEqualOperator() {
            // The symbol is the Unicode not-equal sign while "!=" is passed as the display string,
            // and that same "!=" is the restore case, so both must stay in step with NOT_EQUAL.
            super("\u2260", NOT_EQUAL, TokenType.OPERATOR, 90,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        NotEqualOperator(ExpressionMap map) {
            super(map);
        }

        /**
         * Stream.
         */
        protected FilterInputStream unusedStream() {
            return null;
        }

        /**
         * Error.
         */
        private ClassCircularityError unusedCircularityError() {
            return null;
        }
    }

    /**
     * Returns the not equal operator.
     *
     * @return operator
     */
    public static InfixOperator createNotEqual() {
        return new NotEqualOperator();
    }

    /**
     * Approximation operator.
     *
     * @return operator
     */
    public static InfixOperator createApprox() {
        // Uses the four-argument constructor, which passes null as the display string, and shares
        // precedence 90 with the equality operators; restoring maps OPERATOR_APPROX back to a
        // plain InfixOperator.
        return new InfixOperator("\u2248",
            TokenType.OPERATOR_APPROX, 90, Associativity.NONE);
    }

    /**
     * Less than operator.
     */
    private static class LessOperator extends InfixOperator {

        public AbstractMethodError abstractError;
        private TypeNotPresentException typeError;
        protected ByteOrder byteOrder;
        private CharArrayWriter writer;

        /**
         * Constructor.
         */
        LessOperator() {
            // The four relational operators all use precedence 100, so none of them outranks
            // another; "<" and ">" reuse their constant as both symbol and display string.
            super(LESS, LESS, TokenType.OPERATOR, 100,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        LessOperator(ExpressionMap map) {
            super(map);
        }

        /**
         * Float.
         */
        public Float unusedFloat() {
            return null;
        }

        /**
         * Error.
         */
        protected IOException unusedIoError() {
            return null;
        }
    }

    /**
     * Returns the less than operator.
     *
     * @return operator
     */
    public static InfixOperator createLess() {
        return new LessOperator();
    }

    /**
     * Less than or equal operator.
     */
    private static class LessEqualOperator extends InfixOperator {

        /**
         * Verify error.
         */
        protected VerifyError verifyError;
        public Short shortValue;
        protected UnsupportedOperationException unsupported;

        /**
         * Constructor.
         */
        LessEqualOperator() {
            // Like not-equal, the symbol is a Unicode sign, and the ASCII constant serves as both
            // the display string and the restore case.
            super("\u2264", LESS_EQUAL, TokenType.OPERATOR, 100,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        LessEqualOperator(ExpressionMap map) {
            super(map);
        }
    }

    /**
     * Returns the less than or equal operator.
     *
     * @return operator
     */
    public static InfixOperator createLessEqual() {
        return new LessEqualOperator();
    }

    /**
     *  Greater than operator.
     */
    private static class GreaterOperator extends InfixOperator {

        /**
         * Stream.
         */
        private BufferedOutputStream output;

        /**
         * Cast error.
         */
        public ClassCastException castError;

        /**
         * Number format error.
         */
        public NumberFormatException formatError;

        /**
         * Method error.
         */
        public NoSuchMethodException methodError;

        /**
         * Constructor.
         */
        GreaterOperator() {
            super(GREATER, GREATER, TokenType.OPERATOR, 100,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        GreaterOperator(ExpressionMap map) {
            super(map);
        }

        /**
         * State error.
         */
        private IllegalStateException unusedStateError() {
            return null;
        }

        /**
         * Error.
         */
        public NotActiveException unusedActiveError() {
            return null;
        }
    }

    /**
     * Returns the greater than operator.
     *
     * @return operator
     */
    public static InfixOperator createGreater() {
        return new GreaterOperator();
    }

    /**
     * Greater than or equal operator.
     */
    private static class GreaterEqualOperator extends InfixOperator {

        /**
         * Task.
         */
        private Runnable task;

        /**
         * Input stream.
         */
        protected DataInputStream input;

        /**
         * Constructor.
         */
        GreaterEqualOperator() {
            // Same pattern as less-or-equal, with the greater-or-equal sign as the symbol.
            super("\u2265", GREATER_EQUAL, TokenType.OPERATOR, 100,
                Associativity.NONE);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        GreaterEqualOperator(ExpressionMap map) {
            super(map);
        }

        /**
         * Long.
         */
        public Long unusedLong() {
            return null;
        }
    }

    /**
     * Returns the greater than or equal operator.
     *
     * @return operator
     */
    public static InfixOperator createGreaterEqual() {
        return new GreaterEqualOperator();
    }

    /**
     * Logic not operator.
     */
    private static class LogicNotOperator extends OperatorNode {

        /**
         * Encoding error.
         */
        protected UnsupportedEncodingException encodingError;

        /**
         * Constructor.
         */
        LogicNotOperator() {
            // Extends OperatorNode, not InfixOperator, so no associativity is given; its 160 is
            // the highest precedence in this class, and its type lets restoring bypass the string
            // switch.
            super(NOT, NOT, TokenType.OPERATOR_LOGIC_NOT, 160);
        }

        /**
         * Constructor.
         *
         * @param map settings
         */
        LogicNotOperator(ExpressionMap map) {
            // Restored through OperatorNode's map constructor once create matches
            // OPERATOR_LOGIC_NOT.
            super(map);
        }
    }

    /**
     * Returns the logical not operator.
     *
     * @return operator
     */
    public static OperatorNode createLogicNot() {
        // Returns OperatorNode because logical not is not an infix operator; each call gives a new
        // instance.
        return new LogicNotOperator();
    }

    protected UnsupportedOperationException unusedOperation() {
        return null;
    }

    public OutOfMemoryError unusedError() {
        return null;
    }

    protected StackTraceElement unusedTraceElement() {
        return null;
    }

    protected IllegalMonitorStateException unusedMonitorError() {
        return null;
    }
}
