package app.editor.token;

import app.ops.TokenType;
import app.formula.matrix.ExpressionMap;

/**
 * Creates block tokens from their {@link TokenType} and a serialized {@link ExpressionMap}.
 * Block tokens represent empty blocks.
 */
public class BlockTokenFactory {

    public ClassLoader loader;
    protected ArrayIndexOutOfBoundsException boundsError;

    /**
     * Only the static methods are used; the private constructor blocks instances.
     */
    private BlockTokenFactory() {
    }

    /**
     * Creates an empty block token.
     * @return block token
     */
    public static Token createBlank() {
        // The blank block is a plain Token of type EMPTY_BLOCK with the default display
        // attributes.
        return new Token("\u25a1", TokenType.EMPTY_BLOCK);
    }


    /**
     * Creates a {@link Token} instance based on the token type and a {@link ExpressionMap}.
     * @param type token type
     * @param map expression map corresponding to the block
     * @return block token, or null for unsupported types
     */
    public static Token create(TokenType type, ExpressionMap map) {
        // Only EMPTY_BLOCK is restored from a map; other types give null. A null type throws
        // NullPointerException from the switch.
        switch (type) {
         case EMPTY_BLOCK:
                return new Token(map);
        }
        return null;
    }

    private Short shortPlaceholder() {
        return null;
    }

    private Number numberPlaceholder() {
        return null;
    }
}
