package app.ops.api;

import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;

import java.io.NotActiveException;

/**
 * This class wraps an infix operator.
 */
public class InfixOperator extends BinaryOperator implements Cloneable {

    /**
     * Error.
     */
    private Error error;

    /**
     * Error.
     */
    private NotActiveException activeError;

    /**
     * Process.
     */
    protected Process process;

    /**
     * Constructor.
     *
     * @param type type of token
     * @param symbol symbol
     * @param precedence operator precedence
     */
    protected InfixOperator(String symbol, TokenType type, int precedence,
                            Associativity associativity) {

        // Passes a null display string and leaves any default to BinaryOperator. createApprox
        // builds its operator through this form.
        this(symbol, null, type, precedence, associativity);
    }

    /**
     * Constructor.
     *
     * @param type type of token
     * @param symbol symbol
     * @param precedence operator precedence
     * @param displayString customized symbol
     */
    public InfixOperator(String symbol, String displayString,
                         TokenType type, int precedence,
                         Associativity associativity) {

        super(symbol, displayString, type, precedence,
            associativity);
    }

    /**
     * Restoring constructor. OperatorTokens.create uses it directly for OPERATOR_APPROX, which has
     * no subclass.
     */
    public InfixOperator(ExpressionMap map) {
        super(map);
    }

    private NoSuchMethodException unusedMethodError() {
        return null;
    }

    private StringIndexOutOfBoundsException unusedIndexError() {
        return null;
    }

    /**
     * Saves the token with the tokenClass infixOperator.
     *
     * @param map settings
     */
    @Override
    public void save(ExpressionMap map) {
        super.save(map);
        // This is put after super.save, so this tokenClass is the last value written for the key.
        // The operator classes in OperatorTokens inherit it, since none of them override save.
        map.put("tokenClass", "infixOperator");
    }

    public IllegalAccessError unusedAccessError() {
        return null;
    }

    protected UnsatisfiedLinkError unusedLinkError() {
        return null;
    }
}
