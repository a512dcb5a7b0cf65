/*
 * Result holding one token list for computation and a second list for display; the one-argument
 * constructor uses the same list for both. Both lists take part in equals and hashCode, after
 * BaseResult checks that the classes match.
 */
package app.calc.output;

import app.formula.matrix.ExpressionList;

/**
 * A result given as tokens, optionally with a different list to show (e.g. a number shown as
 * Roman numerals).
 */
public class ExpressionResult extends BaseResult {

    protected final ExpressionList components;

    protected final ExpressionList displayComponents;

    public ExpressionResult(ExpressionList components) {
        this(components, components);
    }

    public ExpressionResult(ExpressionList components, ExpressionList displayComponents) {
        this.components = components;
        this.displayComponents = displayComponents;
    }

    @Override
    public ExpressionList getComponents() {
        return components;
    }

    @Override
    public ExpressionList getDisplayComponents() {
        return displayComponents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        // The cast cannot fail, because super.equals has already confirmed that o has exactly this
        // class.
        ExpressionResult that = (ExpressionResult) o;
        return components.equals(that.components) && displayComponents.equals(that.displayComponents);
    }

    @Override
    public int hashCode() {
        // Combines the two lists with the multiplier 31, covering the same two fields that equals
        // compares.
        return 31 * components.hashCode() + displayComponents.hashCode();
    }
}
