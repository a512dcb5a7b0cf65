/*
 * Selects the angle unit and gives each one a one-letter status label.
 */
package app.evaluate.config;

/**
 * Angle unit for trigonometric functions. The first three constants are cycled by ordinal in
 * PhotoMathResultActivity.
 */
public enum AngleUnit {
    /**
     * Cycling goes by ordinal, so reordering or inserting constants changes the cycle order.
     */
    DEGREE("D"),
    RADIAN("R"),
    GRADIAN("G");

    private final String label;

    AngleUnit(String label) {
        this.label = label;
    }

    /**
     * Short text for the status bar.
     */
    public String getLabel() {
        return label;
    }
}
