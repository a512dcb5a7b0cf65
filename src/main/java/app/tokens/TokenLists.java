/*
 * Stamps each token of an expression list with its index, from 0 to size-1, and overwrites any
 * index set earlier.
 */
package app.tokens;

import app.formula.matrix.ExpressionList;

public class TokenLists {

    /**
     * Numbers each token with its position in the list, so saved dependences point at the
     * positions that TokenParser resolves them against.
     */
    public static void prepare(ExpressionList tokenList) {
        for (int i = 0; i < tokenList.size(); i++) {
            tokenList.get(i).setIndexInList(i);
        }
    }
}
