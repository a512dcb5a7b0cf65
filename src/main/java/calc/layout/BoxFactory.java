/*
 * Builds the SymbolNode for a single editor token. createBox sends empty blocks and non-empty
 * square-bracket tokens to dedicated builders, makes a FunctionNode for Operation tokens and a
 * plain SymbolNode for the rest, then applies per-type decoration, padding and text. The bracket,
 * parenthesis, fraction-bar and empty-block builders each set a fixed decoration and padding on a
 * fresh node. Nodes are returned unattached, and the caller places them in its list.
 */
package calc.layout;

import app.layout.render.FormulaLayout;
import calc.core.layout.render.node.Adjuster;
import calc.core.layout.render.node.FunctionNode;
import calc.core.layout.render.node.LayoutNode;
import calc.core.layout.render.node.Padding;
import calc.core.layout.render.node.SymbolNode;
import app.ops.TokenType;
import app.editor.token.Token;
import math.expr.symbols.Constant;
import calc.core.token.function.Operation;

public class BoxFactory {
    protected Exception failure;

    /**
     * A fraction bar is a node with no token, drawn as a horizontal line with negative padding
     * offsets.
     */
    public static SymbolNode createFractionBar(FormulaLayout layout) {
        SymbolNode fraction = new SymbolNode(layout);
        fraction.setDecoration(SymbolNode.Decoration.HORIZONTAL_LINE);
        fraction.setPadding(new Padding.Offsets(-1, -2));
        return fraction;
    }

    public static SymbolNode createBox(FormulaLayout layout, Token tok) {
        if (tok.getType() == TokenType.EMPTY_BLOCK) {
            return createEmptyBlock(layout, tok);
        }
        // A bracket token with an empty symbol skips the bracket builder and falls through to the
        // generic path, where no case of the switch handles it.
        if (tok.getType() == TokenType.B_TERM_OPEN && !tok.getSymbol().isEmpty()) {
            return createBracketOpen(layout, tok);
        }
        if (tok.getType() == TokenType.B_TERM_CLOSE && !tok.getSymbol().isEmpty()) {
            return createBracketClose(layout, tok);
        }

        SymbolNode box;
        // Operation tokens become FunctionNodes, but they still pass through the switch below, so
        // its decorations apply to them too.
        if (tok instanceof Operation) {
            box = new FunctionNode(layout, tok);
        } else {
            box = new SymbolNode(layout, tok);
            // Constants get an adjuster. When the layout runs it, the adjuster replaces the node's
            // width with the layout's fitted size for horizontal symbol padding and keeps the
            // node's position and height.
            if (tok instanceof Constant) {
                box.setAdjuster(new Adjuster() {
                    @Override
                    public void adjust(LayoutNode box) {
                        int size = box.getLayout().fitSize(FormulaLayout.LayoutParam.HOR_SYMBOL_PADDING, box.getSize());
                        box.setBounds(box.getX(), box.getY(), size, box.getHeight());
                    }
                });
            }
        }
        String text;
        Padding.Offsets padding;
        // Token types with no case here keep the node as constructed, with no decoration, padding
        // or text set.
        switch (tok.getType()) {
            case OPERATOR_RULE:
                box.setDecoration(SymbolNode.Decoration.RIGHT_ARROW);
                text = "..";
                box.setText(text);
                break;
            case OPERATOR_DOT_PRODUCT:
                box.setDecoration(SymbolNode.Decoration.DOT);
                text = "M";
                box.setText(text);
                break;
            case TERM_SEPARATOR:
                text = ", ";
                box.setText(text);
                break;
            case DECIMAL_SEPARATOR:
                // The decimal separator and the division label come from the layout's symbol
                // settings, so they follow the configured symbols rather than fixed characters.
                char separator = layout.getSymbolSettings().getSeparator();
                text = Character.toString(separator);
                box.setText(text);
                break;
            case OPERATOR_DIV:
                text = layout.getSymbolSettings().getLabel();
                box.setText(text);
                break;
            // Both absolute-value bars get the same vertical-line decoration and padding; only
            // their token tells them apart.
            case B_ABS_OPEN:
                padding = new Padding.Offsets(-2, -1);
                box.setPadding(padding);
                box.setDecoration(SymbolNode.Decoration.VERTICAL_LINE);
                text = ".";
                box.setText(text);
                break;
            case B_ABS_CLOSE:
                padding = new Padding.Offsets(-2, -1);
                box.setPadding(padding);
                box.setDecoration(SymbolNode.Decoration.VERTICAL_LINE);
                text = ".";
                box.setText(text);
                break;
        }
        return box;
    }

    /**
     * Each bracket and parenthesis builder pairs a fixed text with its decoration and uses the
     * same (-2, -1) padding as the absolute-value bars.
     */
    public static SymbolNode createBracketOpen(FormulaLayout layout, Token t) {
        SymbolNode box = new SymbolNode(layout, t);
        String text;
        text = "[";
        box.setDecoration(SymbolNode.Decoration.LEFT_SQR_BRACKET);
        Padding.Offsets padding;
        padding = new Padding.Offsets(-2, -1);
        box.setPadding(padding);
        box.setText(text);
        return box;
    }

    public static SymbolNode createParenOpen(FormulaLayout layout, Token t) {
        SymbolNode box = new SymbolNode(layout, t);
        String text;
        text = "(";
        box.setDecoration(SymbolNode.Decoration.LEFT_PARENTHESES);
        Padding.Offsets padding;
        padding = new Padding.Offsets(-2, -1);
        box.setPadding(padding);
        box.setText(text);
        return box;
    }

    private ArithmeticException emptyArithmetic() {
        return null;
    }

    public static SymbolNode createBracketClose(FormulaLayout layout, Token t) {
        SymbolNode box = new SymbolNode(layout, t);
        String text;
        text = "]";
        box.setDecoration(SymbolNode.Decoration.RIGHT_SQR_BRACKET);
        Padding.Offsets padding;
        padding = new Padding.Offsets(-2, -1);
        box.setPadding(padding);
        box.setText(text);
        return box;
    }

    private Exception emptyException() {
        return null;
    }

    public static SymbolNode createParenClose(FormulaLayout layout, Token t) {
        SymbolNode box = new SymbolNode(layout, t);
        String text;
        text = ")";
        box.setDecoration(SymbolNode.Decoration.RIGHT_PARENTHESES);
        Padding.Offsets padding;
        padding = new Padding.Offsets(-2, -1);
        box.setPadding(padding);
        box.setText(text);
        return box;
    }

    /**
     * Called only from createBox for EMPTY_BLOCK tokens, and no padding is set.
     */
    private static SymbolNode createEmptyBlock(FormulaLayout layout, Token token) {
        SymbolNode box = new SymbolNode(layout, token);
        String text;
        text = "8";
        box.setDecoration(SymbolNode.Decoration.EMPTY_BLOCK);
        box.setText(text);
        return box;
    }

    public NumberFormatException emptyNumberFormat() {
        return null;
    }

    public StringBuilder emptyBuilder() {
        return null;
    }
}
