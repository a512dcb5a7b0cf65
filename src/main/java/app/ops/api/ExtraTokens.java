/*
 * Maps a saved token type back to a new token object, rebuilding every arithmetic infix type as an
 * InfixOperator read from the map.
 */
package app.ops.api;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

/**
 * Restores the tokens made by OperatorFactory and Operators.
 */
public class ExtraTokens {

    /**
     * Returns null for any other type.
     */
    public static Token create(TokenType type, ExpressionMap map) {
        switch (type) {
            case OPERATOR_PLUS:
            case OPERATOR_SUBTRACT:
            case OPERATOR_MUL:
            case OPERATOR_DIV:
            case OPERATOR_POWER:
            case OPERATOR_POLAR:
            case OPERATOR_DOT_PRODUCT:
            case OPERATOR_EXP:
            case OPERATOR_PERMUTATION:
            case OPERATOR_COMBINATION:
                // All ten types share one class, so the operator's details come from the map
                // rather than from the type.
                return new InfixOperator(map);
            default:
                // Callers must handle null for any type this switch does not list.
                return null;
        }
    }
}
