package app.units.model;

/**
 * Enumeration that represents the direction of conversion.
 */
public enum Direction {
    /**
     * Exactly two constants; ordinal order is SOURCE, then TARGET.
     */
    SOURCE,
    TARGET
}
