/*
 * Holds the fixed list of SI-prefix engineering operators, each pairing a symbol with the
 * power-of-ten text it stands for.
 */
package app.engine.expr.ops;

import java.util.Arrays;
import java.util.List;

import app.ops.api.EngineerOperator;

/**
 * The engineering symbols the keypad menu offers: each multiplies the number before it by its
 * power of ten.
 */
public class OperatorRegistry {
    /**
     * Arrays.asList gives a fixed-size list: add or remove throw, and set replaces entries for
     * every reader. The order runs from the largest power down to the smallest.
     */
    public static final List<EngineerOperator> operators = Arrays.asList(
            new EngineerOperator("T", "10^12"),
            new EngineerOperator("G", "10^9"),
            new EngineerOperator("M", "10^6"),
            new EngineerOperator("k", "10^3"),
            new EngineerOperator("m", "10^-3"),
            new EngineerOperator("\u03bc", "10^-6"),
            new EngineerOperator("n", "10^-9"),
            new EngineerOperator("p", "10^-12"),
            new EngineerOperator("f", "10^-15"));

    private OperatorRegistry() {
    }
}
