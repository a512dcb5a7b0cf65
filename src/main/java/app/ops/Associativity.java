/*
 * Grouping kinds of operator tokens; OperatorNode always uses PREFIX, the infix factories the
 * other three.
 */
package app.ops;

/**
 * How an operator token groups with its operands. Saved by name() in the token map.
 */
public enum Associativity {
    NONE,
    LEFT_ASSOCIATIVE,
    RIGHT_ASSOCIATIVE,
    PREFIX
}
