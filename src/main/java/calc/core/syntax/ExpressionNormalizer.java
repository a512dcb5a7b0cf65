/*
 * Balances brackets by appending closing parentheses to the list in place.
 */
package calc.core.syntax;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import editor.math.bracket.BracketFactory;
import editor.math.bracket.BracketToken;

/**
 * Completes a typed list in place so that it can be evaluated.
 */
public class ExpressionNormalizer {

    private ExpressionNormalizer() {
    }

    /**
     * Closes the parentheses left open at the end, as in "(1+2" or "RotateLeft(1,2".
     */
    public static void normalize(ExpressionList expression) {
        // The count covers every bracket kind, but only parentheses are appended. For "(1+2" it
        // ends at 1 and one close is added. A surplus of closing brackets leaves a negative count
        // and adds nothing.
        int open = 0;
        for (Token token : expression) {
            if (token instanceof BracketToken) {
                if (((BracketToken) token).isOpening()) {
                    open++;
                } else if (((BracketToken) token).isClosing()) {
                    open--;
                }
            }
        }
        for (; open > 0; open--) {
            expression.add(BracketFactory.parenthesesClose());
        }
    }
}
