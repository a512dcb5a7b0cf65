package calc.numberformat;

/**
 * Number style
 */

public enum NumberStyle {
    /**
     * normal
     */
    NORMAL,
    /**
     * fixed
     */
    FIXED(true),
    /**
     * engineering
     */
    ENG(true),
    /**
     * eng - si prefix
     */
    ENG_SI(true),
    /**
     * scientific
     */
    SCI(true);

    /**
     * is fixed value
     */
    private boolean fixed;


    /**
     * Every style except NORMAL passes true. NORMAL uses the no-argument constructor, which gives
     * false.
     */
    NumberStyle(boolean fixed) {
        this.fixed = fixed;
    }

    NumberStyle() {
        this(false);
    }

    /**
     * Return true if mode is fixed
     *
     * @return the fixed
     */
    public boolean getFixed() {
        return fixed;
    }
}
