/*
 * Static factories for the arithmetic infix tokens, each fixing the symbol, token type, precedence
 * and grouping. A higher precedence binds tighter, so 2+3×4^2 groups as 2+(3×(4^2)), since 120 <
 * 130 < 170.
 */
package app.ops.api;

import app.ops.Associativity;
import app.ops.TokenType;

/**
 * Arithmetic operator tokens. Each call returns a new token. ExtraTokens restores them from
 * saved maps.
 * <p>
 * Precedences: plus and minus 120, multiply and divide 130, angle 155, power 170. Function-like
 * operators (PowerOperator, 121) sit between plus and multiply.
 */
public class OperatorFactory {

    public static InfixOperator plus() {
        // Plus and minus share 120 and both group left, so a-b+c is (a-b)+c.
        return new InfixOperator("+", TokenType.OPERATOR_PLUS, 120, Associativity.LEFT_ASSOCIATIVE);
    }

    public static InfixOperator minus() {
        return new InfixOperator("-", TokenType.OPERATOR_SUBTRACT, 120, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * Shown as "\u00d7", written as "*".
     */
    public static InfixOperator multiply() {
        return new InfixOperator("\u00d7", "*", TokenType.OPERATOR_MUL, 130, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * The layout draws the division sign from the symbol settings.
     */
    public static InfixOperator divide() {
        return new InfixOperator("/", TokenType.OPERATOR_DIV, 130, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * Right-associative: a^b^c groups as a^(b^c).
     */
    public static InfixOperator power() {
        return new InfixOperator("^", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
    }

    /**
     * The polar angle operator of r\u2220\u03b8.
     */
    public static InfixOperator angle() {
        // The only NONE among these; at 155 it sits between the dot product (150) and the exponent
        // (160).
        return new InfixOperator("\u2220", TokenType.OPERATOR_POLAR, 155, Associativity.NONE);
    }

    /**
     * The ×10^ of a number in scientific notation: 2E3 is 2000.
     */
    public static InfixOperator exponent() {
        // At 160 it binds tighter than multiply (130) but looser than power (170), so 2E3×4 is
        // (2E3)×4.
        return new InfixOperator("E", TokenType.OPERATOR_EXP, 160, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * nPr, the permutations of r out of n.
     */
    public static InfixOperator permutation() {
        // Permutation and combination at 140 bind tighter than multiply, so 2×5P2 groups as
        // 2×(5P2).
        return new InfixOperator("P", TokenType.OPERATOR_PERMUTATION, 140, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * nCr, the combinations of r out of n.
     */
    public static InfixOperator combination() {
        return new InfixOperator("C", TokenType.OPERATOR_COMBINATION, 140, Associativity.LEFT_ASSOCIATIVE);
    }
}
