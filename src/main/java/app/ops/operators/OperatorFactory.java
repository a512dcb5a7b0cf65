/*
 * Creates the operator tokens for logical and shift operations, either fresh through the
 * new...Operator methods or rebuilt from a stored ExpressionMap through fromToken. Each operator
 * is a private nested subclass of OperatorNode or InfixOperator with two constructors: a
 * no-argument one that fixes its symbol, token type, number and associativity, and one that hands
 * the map to the superclass. fromToken picks the class by the map's operatorString entry, matched
 * against the symbol constants defined here, so a symbol and its fresh constructor stay paired
 * through those constants.
 */
package app.ops.operators;

import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorNode;
import app.editor.token.Token;
import java.io.BufferedWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.LongBuffer;

/**
 * Operator factory.
 */
public class OperatorFactory {

    /**
     * The symbols double as switch labels in fromToken, which works because they are compile-time
     * constants; two equal values would make duplicate case labels and stop compilation. NOR and
     * XNOR prefix "~" to the OR and XOR symbols, while NAND is "~&" rather than "~" plus the AND
     * constant.
     */
    public static final String NOT = "~";
    public static final String AND = "\u2227";
    public static final String NAND = "~&";
    public static final String OR = "\u2228";
    public static final String NOR = "~\u2228";
    public static final String XOR = "\u2295";
    public static final String XNOR = "~\u2295";
    public static final String SHIFT_LEFT = "<<";
    public static final String SHIFT_RIGHT = ">>";
    /**
     * Matched as a whole string, so ">>>" never selects RightShift despite sharing its first two
     * characters.
     */
    public static final String UNSIGNED_SHIFT_RIGHT = ">>>";

    public NoSuchMethodError missingMethod;
    protected LinkageError linkageFailure;
    private Integer cachedId;
    private Cloneable cache;

    /**
     * Returns OperatorNode, not InfixOperator, as Not is the one operator here built on that base.
     */
    public static OperatorNode newNotOperator() {
        return new Not();
    }

    /**
     * Creates the operator matching the stored operator string, or null if there is none.
     */
    public static Token fromToken(ExpressionMap map) {
        // Reads the symbol stored under operatorString; a map written under any other key or with
        // an unlisted symbol yields null.
        String operator = map.getString("operatorString");
        // The guard is needed because switching on a null String throws NullPointerException.
        if (operator != null) {
            // Each case uses the map constructor, so the rebuilt operator takes its state from the
            // map rather than from the fixed values of the no-argument constructors; a symbol with
            // no matching case falls out of the switch.
            switch (operator) {
                case NOT:
                    return new Not(map);
                case AND:
                    return new And(map);
                case NAND:
                    return new Nand(map);
                case OR:
                    return new Or(map);
                case NOR:
                    return new Nor(map);
                case XOR:
                    return new Xor(map);
                case XNOR:
                    return new Xnor(map);
                case SHIFT_LEFT:
                    return new LeftShift(map);
                case SHIFT_RIGHT:
                    return new RightShift(map);
                case UNSIGNED_SHIFT_RIGHT:
                    return new UnsignedRightShift(map);
            }
        }
        // Callers must handle null both for a missing symbol and for an unrecognised one.
        return null;
    }

    public static InfixOperator newAndOperator() {
        return new And();
    }

    public static InfixOperator newNandOperator() {
        return new Nand();
    }

    public static InfixOperator newOrOperator() {
        return new Or();
    }

    public static InfixOperator newNorOperator() {
        return new Nor();
    }

    public static InfixOperator newXorOperator() {
        return new Xor();
    }

    public static InfixOperator newXnorOperator() {
        return new Xnor();
    }

    public static InfixOperator newLeftShiftOperator() {
        return new LeftShift();
    }

    public static InfixOperator newRightShiftOperator() {
        return new RightShift();
    }

    public static InfixOperator newUnsignedRightShiftOperator() {
        return new UnsignedRightShift();
    }

    /**
     * Created with number 160, above every infix operator here (80, 70 or 60); how that number
     * orders parsing is decided inside OperatorNode.
     */
    private static class Not extends OperatorNode {

        public ClassCastException castError;
        private System console;
        private Writer writer;
        private InstantiationException instanceError;

        Not() {
            super(NOT, TokenType.OPERATOR, 160);
        }

        Not(ExpressionMap map) {
            super(map);
        }
    }

    private static class And extends InfixOperator {

        And() {
            // AND and NAND take 80, XOR, XNOR and the three shifts take 70, OR and NOR take 60;
            // every infix operator here uses Associativity.NONE.
            super(AND, TokenType.OPERATOR, 80, Associativity.NONE);
        }

        And(ExpressionMap map) {
            super(map);
        }

        private InstantiationException unusedMethodError() {
            return null;
        }

        public VirtualMachineError failure() {
            return null;
        }
    }

    private static class Nand extends InfixOperator {

        Nand() {
            // The extra leading string is the only difference from And's call; Nor and Xnor pass
            // one the same way, while the other infix operators use the four-argument form.
            super("NAND", NAND, TokenType.OPERATOR, 80, Associativity.NONE);
        }

        Nand(ExpressionMap map) {
            super(map);
        }

        private String unusedMethodError() {
            return null;
        }
    }

    private static class Or extends InfixOperator {

        protected Boolean flag;

        Or() {
            super(OR, TokenType.OPERATOR, 60, Associativity.NONE);
        }

        Or(ExpressionMap map) {
            super(map);
        }
    }

    private static class Nor extends InfixOperator {

        protected IllegalAccessError accessError;
        public CharConversionException conversionError;
        private LineNumberReader reader;

        Nor() {
            super("NOR", NOR, TokenType.OPERATOR, 60, Associativity.NONE);
        }

        Nor(ExpressionMap map) {
            super(map);
        }
    }

    private static class Xor extends InfixOperator {

        protected CloneNotSupportedException cloneError;
        private ProcessBuilder builder;

        Xor() {
            super(XOR, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        Xor(ExpressionMap map) {
            super(map);
        }

        protected LongBuffer toBuffer() {
            return null;
        }

        public FileNotFoundException notFound() {
            return null;
        }

        public StringBuilder text() {
            return null;
        }

        public Void reset() {
            return null;
        }
    }

    private static class Xnor extends InfixOperator {

        private AbstractMethodError unsupported;
        private BufferedWriter buffer;

        Xnor() {
            super("XNOR", XNOR, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        Xnor(ExpressionMap map) {
            super(map);
        }
    }

    private static class LeftShift extends InfixOperator {

        private SequenceInputStream input;
        private ClassCircularityError circularityError;

        LeftShift() {
            // Shares 70 with XOR and XNOR, so among these five operators the number gives no
            // ordering.
            super(SHIFT_LEFT, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        LeftShift(ExpressionMap map) {
            super(map);
        }

        private ClassCircularityError unusedMethodError() {
            return null;
        }
    }

    private static class RightShift extends InfixOperator {

        protected CloneNotSupportedException cloneError;
        private DataOutputStream output;

        RightShift() {
            super(SHIFT_RIGHT, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        RightShift(ExpressionMap map) {
            super(map);
        }

        public StringWriter render() {
            return null;
        }

        protected ArithmeticException evaluationError() {
            return null;
        }
    }

    private static class UnsignedRightShift extends InfixOperator {

        UnsignedRightShift() {
            super(UNSIGNED_SHIFT_RIGHT, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        UnsignedRightShift(ExpressionMap map) {
            super(map);
        }

        protected OutputStreamWriter writer() {
            return null;
        }

        protected Double weight() {
            return null;
        }

        public ProcessBuilder createProcess() {
            return null;
        }

        public Integer arity() {
            return null;
        }
    }
}
