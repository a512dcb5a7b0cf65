/*
 * Rebuilds postfix operator tokens from saved maps, choosing the class from the saved class marker
 * and the token type.
 */
package app.ops.api;

import app.calc.ops.api.FunctionOperator;
import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;
import calc.expr.command.ConversionCommand;

/**
 * Restores postfix operator tokens (FunctionOperator and its subclasses).
 */
public class SymbolTokens {

    /**
     * The saved tokenClass picks unit conversions; the engineering suffix is picked by type.
     * Returns null for tokens that are not postfix operators.
     */
    public static Token create(TokenType type, ExpressionMap map) {
        String tokenClass = map.getString(Token.TOKEN_CLASS);
        // The conversion check comes first, so a conversion token is restored as ConversionCommand
        // whatever its type.
        if (Token.CONVERSION_COMMAND.equals(tokenClass)) {
            return new ConversionCommand(map);
        }
        // Engineering suffixes are found by type alone, before the generic marker test, so they
        // get their subclass even when saved as POSTFIX_OPERATOR.
        if (type == TokenType.OPERATOR_ENGINEER) {
            return new EngineerOperator(map);
        }
        if (Token.POSTFIX_OPERATOR.equals(tokenClass)) {
            return new FunctionOperator(map);
        }
        return null;
    }
}
