/*
 * A single accessor, used by LayoutContainer.findTokenBounds to match a node to its token by
 * identity.
 */
package app.formula.render.layout.box;

import app.editor.token.Token;

/**
 * A box drawn for one token of the expression; boxes added for layout only have no token.
 */
public interface TokenBox {
    Token getToken();
}
