/*
 * Lets two naming schemes share one interface through pairs of default methods that call each
 * other.
 */
package math.expr.symbols;

/**
 * A named token holding a value: variables (Expression) and matrices (AbstractMatrix).
 * Expression answers to getName/toValue/assignObject and AbstractMatrix to
 * getTypeName/getValue/setValue; each pair is the same member under two names, so each name
 * falls back on the other. An implementer must override one name of every pair.
 */
public interface Displayable {

    default String getName() {
        return getTypeName();
    }

    default Object toValue() {
        return getValue();
    }

    default void assignObject(Object value) {
        setValue(value);
    }

    default String getTypeName() {
        return getName();
    }

    /**
     * An implementer that overrides only getValue answers toValue with the same object.
     */
    default Object getValue() {
        return toValue();
    }

    default void setValue(Object value) {
        assignObject(value);
    }
}
