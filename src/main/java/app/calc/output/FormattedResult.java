/*
 * ExpressionResult subclass with no behaviour of its own. Its distinct class keeps it unequal to a
 * plain ExpressionResult holding the same tokens.
 */
package app.calc.output;

import app.formula.matrix.ExpressionList;

/**
 * The tokens of an evaluated expression in the output format asked for (Engine.format).
 */
public class FormattedResult extends ExpressionResult {

    public FormattedResult(ExpressionList components) {
        super(components);
    }

    public FormattedResult(ExpressionList components, ExpressionList displayComponents) {
        super(components, displayComponents);
    }
}
