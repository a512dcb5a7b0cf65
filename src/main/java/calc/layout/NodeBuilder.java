/*
 * Turns a flat token list into layout nodes. buildNodes scans the formula once: each composite
 * node type, such as roots, fractions, integrals and matrices, consumes its own span of tokens,
 * and every other token becomes a single symbol box. The finished list is then post-processed to
 * insert group-separator boxes inside runs of digits, following the layout's delimiter settings. A
 * new list is built on each call and returned to the caller.
 */
package calc.layout;

import app.layout.render.DelimiterConfig;
import app.layout.render.FormulaLayout;
import calc.core.layout.render.node.AbsNode;
import calc.core.layout.render.node.DerivativeNode;
import calc.core.layout.render.node.FractionNode;
import calc.core.layout.render.node.IntegralNode;
import calc.core.layout.render.node.LayoutNode;
import calc.core.layout.render.node.LimitNode;
import calc.core.layout.render.node.LogNode;
import calc.core.layout.render.node.MatrixNode;
import calc.core.layout.render.node.MixedFractionNode;
import calc.core.layout.render.node.NumericDerivativeNode;
import calc.core.layout.render.node.RepeatDecimalNode;
import calc.core.layout.render.node.SeriesNode;
import calc.core.layout.render.node.SqrtNode;
import calc.core.layout.render.node.SuperscriptNode;
import calc.core.layout.render.node.SurdNode;
import calc.core.layout.render.node.SymbolNode;
import app.ops.TokenType;
import app.editor.token.StringToken;
import app.editor.token.Token;
import app.token.number.DigitToken;
import app.formula.matrix.ExpressionList;

import java.io.InvalidObjectException;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;

public class NodeBuilder {
    public NoClassDefFoundError warning;
    protected InvalidObjectException issue;
    private Exception lastException;

    /**
     * The builders advance the index themselves: each returns where scanning should resume, so a
     * composite that spans several tokens is not visited again.
     */
    public static ArrayList<LayoutNode> buildNodes(FormulaLayout node, ExpressionList formula) {
        ArrayList<LayoutNode> parts = new ArrayList<>();

        int i = 0;
        while (i < formula.size()) {
            Token token = formula.get(i);
            TokenType tokenType = token.getType();
            switch (tokenType) {
                case FUN_SQRT:
                    // Builders in the break cases return the index of the last token they used,
                    // and the shared i++ after the switch then moves past it.
                    i = SqrtNode.build(node, formula, parts, i);
                    break;
                case FUN_I_SURD:
                    i = SurdNode.build(node, formula, parts, i);
                    break;
                case FUN_ABS:
                    i = AbsNode.build(node, formula, parts, i);
                    break;
                case FUN_NUMERIC_DERIVATIVE:
                    i = NumericDerivativeNode.build(node, formula, parts, token, i);
                    break;
                case FUN_DERIVATIVE:
                    i = DerivativeNode.build(node, formula, parts, i);
                    break;
                case FUN_DEFINED_INTEGRATE:
                case FUN_SUM:
                case FUN_PRODUCT:
                    i = SeriesNode.build(node, formula, parts, token, i);
                    // These builders skip the shared increment through continue, so they must
                    // return the index of the next unread token, one past their span.
                    continue;
                case FUN_UNDEFINED_INTEGRATE:
                    i = IntegralNode.build(node, formula, parts, token, i);
                    continue;
                case FUN_LIMIT:
                    i = LimitNode.build(node, formula, parts, token, i);
                    break;
                case FUN_LOG_N:
                    i = LogNode.build(node, formula, parts, token, i);
                    break;
                case B_FRACTION_OPEN:
                    i = FractionNode.build(node, formula, parts, i);
                    break;
                case FUN_MIXED_FRACTION:
                    i = MixedFractionNode.build(node, formula, parts, i);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    i = SuperscriptNode.build(node, formula, parts, i);
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    i = RepeatDecimalNode.build(node, formula, parts, i);
                    break;
                case FUN_MATRIX:
                case VAR_MATRIX:
                case FUN_VECTOR:
                case VAR_VECTOR:
                    i = MatrixNode.build(node, formula, parts, token, i);
                    break;
                default:
                    // Every token that no composite builder claims yields exactly one box, in
                    // order.
                    SymbolNode box = BoxFactory.createBox(node, token);
                    parts.add(box);
                    break;
            }
            i++;
        }

        // Separators are added only after all nodes exist, because they are found by looking at
        // neighbouring digit nodes in the finished list.
        attachSeparators(parts, node);
        return parts;
    }

    private static void attachSeparators(ArrayList<LayoutNode> parts, FormulaLayout node) {
        DelimiterConfig settings = node.getSymbolSettings();
        // Only SymbolNodes whose token is a DigitToken count as digits.
        NodeMatcher<LayoutNode> isDigit = new NodeMatcher<LayoutNode>() {
            @Override
            public boolean matches(LayoutNode item) {
                if (item instanceof SymbolNode) {
                    SymbolNode symbol = (SymbolNode) item;
                    boolean isNumber = symbol.getToken() instanceof DigitToken;
                    return isNumber;
                }
                return false;
            }
        };
        // Matches a SymbolNode whose token is a DECIMAL_SEPARATOR; a node with no token never
        // matches.
        NodeMatcher<LayoutNode> isDot = new NodeMatcher<LayoutNode>() {
            @Override
            public boolean matches(LayoutNode item) {
                boolean isSymbol = item instanceof SymbolNode;
                if (isSymbol) {
                    SymbolNode symbolNode = (SymbolNode) item;
                    Token t = symbolNode.getToken();
                    boolean dot = t != null && t.getType() == TokenType.DECIMAL_SEPARATOR;
                    if (dot) return true;
                }
                return false;
            }
        };

        for (int i = 0; i < parts.size(); i++) {
            LayoutNode child = parts.get(i);
            if (isDigit.matches(child)) {
                //find all digits in this number
                int first = i;
                int last = i;
                // Extends last while the following node is a digit. If the run starts at the final
                // node, the loop does not run and last stays at first.
                for (int k = first; k < parts.size() - 1; k++) {
                    LayoutNode next = parts.get(k + 1);
                    if (!isDigit.matches(next)) {
                        last = k;
                        break;
                    } else {
                        last = k + 1;
                    }
                }
                // With no decimal separator, grouping counts back from the position just after the
                // run.
                int separatorPos = last + 1;

                //find decimal separator
                boolean hasDot = false;
                for (int j = first; j <= last; j++) {
                    LayoutNode n = parts.get(j);
                    if (isDot.matches(n)) {
                        hasDot = true;
                        separatorPos = j;
                        break;
                    }
                }

                //insert digit separator
                if (settings.getQuote() != null) {
                    int mod = 3;
                    // Inserting from right to left leaves unchanged the indexes still to be used.
                    for (int k = separatorPos - 1 - 3 + 1; k > first; k -= mod) {
                        StringToken quote = new StringToken(settings.getQuote());
                        quote.setCanPutCursorAfter(false);
                        quote.setCanPutCursorBefore(false);
                        SymbolNode box2 = BoxFactory.createBox(node, quote);
                        parts.add(k, box2);
                        last += 1;
                        // separatorPos moves with each insertion so that it keeps pointing at the
                        // dot, where the fractional grouping below starts.
                        separatorPos += 1;
                        // the first group has three digits, later ones two when enabled
                        if (settings.isEnabled()) {
                            mod = 2;
                        }
                    }
                }

                //group the digits after the decimal separator
                if (hasDot && settings.getEscape() != null) {
                    // three digits plus the separator inserted before them
                    for (int k = separatorPos + 4; k <= last; k += 4) {
                        // Example: a dot at 5 with fraction digits at 6 to 12 puts separators at 9
                        // and then 13, leaving three, three and one digit after the dot.
                        StringToken quote = new StringToken(settings.getEscape());
                        quote.setCanPutCursorAfter(false);
                        quote.setCanPutCursorBefore(false);
                        LayoutNode box2 = BoxFactory.createBox(node, quote);
                        parts.add(k, box2);
                        last += 1;
                    }
                }

                //move to next position
                i = last + 1;
            }
        }
    }

    protected Math placeholder() {
        return null;
    }

    public ReadOnlyBufferException placeholderError() {
        return null;
    }

    /**
     * Predicate used for the digit and decimal-separator tests in attachSeparators.
     */
    public interface NodeMatcher<T> {
        boolean matches(T item);
    }
}
