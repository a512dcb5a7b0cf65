/*
 * Static-only check that scans a token list for EMPTY_BLOCK placeholders and throws one
 * EmptyPositionException carrying all of them at once.
 */
package calc.core.engine;

import java.util.ArrayList;

import app.editor.token.Token;
import app.evaluate.error.parse.EmptyPositionException;
import app.formula.matrix.ExpressionList;
import app.ops.TokenType;

/**
 * Checks a typed list before it is evaluated.
 */
public class ExpressionChecker {

    private ExpressionChecker() {
    }

    /**
     * Throws EmptyPositionException, flagging the blanks, when a position of the list has no input.
     */
    public static void check(ExpressionList expression) {
        // All blanks are collected before throwing, so the exception flags every empty position
        // and not only the first.
        ArrayList<Token> blanks = new ArrayList<>();
        for (Token token : expression) {
            if (token.getType() == TokenType.EMPTY_BLOCK) {
                blanks.add(token);
            }
        }
        // An empty list has no blanks and passes.
        if (!blanks.isEmpty()) {
            throw new EmptyPositionException(blanks.toArray(new Token[0]));
        }
    }
}
