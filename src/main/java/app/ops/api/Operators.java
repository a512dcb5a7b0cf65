/*
 * Factory for the vector and matrix infix tokens; at 150 the dot product binds tighter than
 * multiply and looser than the angle operator.
 */
package app.ops.api;

import app.ops.Associativity;
import app.ops.TokenType;

/**
 * Vector and matrix operator tokens.
 */
public class Operators {

    /**
     * The dot product, written as Symja's Dot ".".
     */
    public static InfixOperator dotProduct() {
        return new InfixOperator(".", TokenType.OPERATOR_DOT_PRODUCT, 150, Associativity.LEFT_ASSOCIATIVE);
    }
}
