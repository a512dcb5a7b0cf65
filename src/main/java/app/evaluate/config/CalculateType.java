/*
 * Selects exact or decimal output, each with a title for display.
 */
package app.evaluate.config;

/**
 * Exact (fraction) or decimal output.
 */
public enum CalculateType {
    SYMBOLIC("Symbolic"),
    DECIMAL("Decimal");

    private final String title;

    CalculateType(String title) {
        this.title = title;
    }

    /**
     * Text for the output-type status view.
     */
    public String getTitle() {
        return title;
    }
}
