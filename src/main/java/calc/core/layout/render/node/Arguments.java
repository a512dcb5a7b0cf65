/*
 * Helpers shared by the structure nodes. read splits the bracket after a token into argument
 * lists, and findClose and last locate where the structure ends. The remaining methods build
 * hidden, text and row nodes, so bracket and separator tokens keep their cursor places without
 * being drawn. read takes its bound from findClose and counts depth to ignore separators inside
 * nested brackets. Callers return last(...), so the next token they handle comes after the
 * structure.
 */
package calc.core.layout.render.node;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.layout.render.FormulaLayout;
import app.ops.TokenType;
import calc.layout.NodeBuilder;
import editor.math.bracket.BracketToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The bracket after a structure's token and the arguments in it, split at the separators that
 * are not inside a nested bracket. Each argument's tokens start with the opening bracket or the
 * separator before it, so the cursor after that token is at the argument's start.
 */
final class Arguments {
    /**
     * Index of the closing bracket, or the list size when the bracket is not closed.
     */
    final int close;
    /**
     * One list per argument; after read it is never empty, because the last part is always added.
     */
    final ArrayList<ExpressionList> parts = new ArrayList<>();

    private Arguments(int close) {
        this.close = close;
    }

    /**
     * open is the index of the opening bracket, not of the structure's token.
     */
    static Arguments read(ExpressionList formula, int open) {
        Arguments arguments = new Arguments(findClose(formula, open));
        ExpressionList current = new ExpressionList();
        current.add(formula.get(open));
        int depth = 0;
        for (int k = open + 1; k < arguments.close; k++) {
            Token token = formula.get(k);
            // A separator at depth 0 ends the current argument. The next one begins with that
            // separator, because the token is added below. For example, "(a,b)" gives the parts
            // "(a" and ",b".
            if (depth == 0 && token.getType() == TokenType.TERM_SEPARATOR) {
                arguments.parts.add(current);
                current = new ExpressionList();
            }
            // Any bracket kind changes the depth here, unlike findClose, which counts only one
            // kind.
            if (isOpening(token)) {
                depth++;
            } else if (isClosing(token)) {
                depth--;
            }
            current.add(token);
        }
        // The trailing part is always added, so "()" gives one part holding just "(", which counts
        // as one argument.
        arguments.parts.add(current);
        return arguments;
    }

    /**
     * The arguments in the bracket after the token at index, or null when no bracket follows it or
     * it holds another number of arguments than count.
     */
    static Arguments read(ExpressionList formula, int index, int count) {
        if (!hasBracket(formula, index)) {
            return null;
        }
        Arguments arguments = read(formula, index + 1);
        // For example, "(a,b,c)" read with count 2 has 3 parts and gives null.
        return arguments.parts.size() == count ? arguments : null;
    }

    static boolean isOpening(Token token) {
        return token instanceof BracketToken && ((BracketToken) token).isOpening();
    }

    static boolean isClosing(Token token) {
        return token instanceof BracketToken && ((BracketToken) token).isClosing();
    }

    /**
     * Whether a bracket follows the token at index.
     */
    static boolean hasBracket(ExpressionList formula, int index) {
        // False at the end of the list, where index+1 reaches the size.
        return index + 1 < formula.size() && isOpening(formula.get(index + 1));
    }

    /**
     * Index of the bracket that closes the one at open (brackets of the same kind nest), or the
     * list size when it is not closed.
     */
    static int findClose(ExpressionList formula, int open) {
        TokenType openType = formula.get(open).getType();
        // Only brackets of exactly this opening type and its closing type are counted, so other
        // bracket kinds inside are passed over.
        TokenType closeType = BracketToken.closingTypeOf(openType);
        int depth = 0;
        // The loop starts at open, so the opening bracket itself makes the depth 1. For example,
        // in "((x))" from index 0 the match is found at index 4.
        for (int k = open; k < formula.size(); k++) {
            TokenType type = formula.get(k).getType();
            if (type == openType) {
                depth++;
            } else if (type == closeType && --depth == 0) {
                return k;
            }
        }
        // Callers compare this against the size to skip a closing token that is not there.
        return formula.size();
    }

    /**
     * The last index a structure used: its closing bracket, or the end of an unclosed list.
     */
    static int last(ExpressionList formula, int close) {
        // For example, with size 5, an unclosed close of 5 gives 4, and a close of 3 gives 3.
        return Math.min(close, formula.size() - 1);
    }

    /**
     * The closing bracket's box, without text, or nothing when the bracket is missing.
     */
    static void addClose(FormulaLayout layout, ExpressionList formula, int close, List<LayoutNode> nodes) {
        if (close < formula.size()) {
            nodes.add(hidden(layout, formula.get(close)));
        }
    }

    /**
     * A box that only holds the token's cursor place.
     */
    static SymbolNode hidden(FormulaLayout layout, Token token) {
        SymbolNode node = new SymbolNode(layout, token);
        hide(node);
        return node;
    }

    static void hide(SymbolNode node) {
        // With no text and no decoration nothing is drawn, but the node still stands for its
        // token.
        node.setText("");
        node.setDecoration(null);
    }

    /**
     * A symbol that belongs to no token.
     */
    static SymbolNode text(FormulaLayout layout, String text) {
        // Built without a token, so it gives the cursor no place.
        SymbolNode node = new SymbolNode(layout);
        node.setText(text);
        return node;
    }

    /**
     * The nodes of one argument, with its leading bracket or separator not shown.
     */
    static ArrayList<LayoutNode> nodes(FormulaLayout layout, ExpressionList part) {
        ArrayList<LayoutNode> nodes = NodeBuilder.buildNodes(layout, part);
        // The first node is hidden only when it is a SymbolNode; per read it is the argument's
        // leading bracket or separator.
        if (!nodes.isEmpty() && nodes.get(0) instanceof SymbolNode) {
            hide((SymbolNode) nodes.get(0));
        }
        return nodes;
    }

    static LayoutContainer row(FormulaLayout layout, List<LayoutNode> nodes) {
        LayoutContainer row = new LayoutContainer(layout, nodes);
        row.setPlaceholder(true);
        return row;
    }

    static LayoutContainer row(FormulaLayout layout, ExpressionList part) {
        return row(layout, nodes(layout, part));
    }
}
