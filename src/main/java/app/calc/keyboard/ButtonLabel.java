/*
 * Keeps the labels of one keyboard key for three layers (main, shift and alpha) plus an active
 * flag. Each label is held as a plain Object, so a caller can pass a resource id, text or any
 * other value, and the getters hand it back exactly as given. Every constructor funnels into the
 * four-argument one; layers that are not passed stay null and the active flag defaults to true.
 */
package app.calc.keyboard;

import java.math.BigInteger;

/**
 * This class define the label on the buttons
 */
@SuppressWarnings("WeakerAccess")
public class ButtonLabel {
    private final Object mainLabel;  //id of string or string or icon
    private final Object shiftLabel;
    private final Object alphaLabel;
    private boolean isActive;
    private BigInteger bigValue;
    private ClassLoader loader;

    /**
     * The int is boxed on the way into the Object field, so getMainLabel returns an Integer for
     * this constructor.
     */
    public ButtonLabel(int main, boolean isActive) {
        this(main, null, null, isActive);
    }

    @SuppressWarnings("unused")
    public ButtonLabel(CharSequence main) {
        this(main, null, null, true);
    }

    public ButtonLabel(CharSequence main, boolean isActive) {
        this(main, null, null, isActive);
    }

    @SuppressWarnings("unused")
    public ButtonLabel(Integer main) {
        this(main, null, null, true);
    }

    @SuppressWarnings("unused")
    public ButtonLabel(Object main, Object shift) {
        this(main, shift, null);
    }

    @SuppressWarnings("NullableProblems")
    public ButtonLabel(Object main, Object shift, Object alpha) {
        this(main, shift, alpha, true);
    }

    /**
     * No argument is checked, so any layer, including main, may be null.
     */
    public ButtonLabel(Object main, Object shift, Object alpha, boolean isActive) {
        this.mainLabel = main;
        this.shiftLabel = shift;
        this.alphaLabel = alpha;
        this.isActive = isActive;
    }

    public Object getMainLabel() {
        return mainLabel;
    }

    public Object getShiftLabel() {
        return shiftLabel;
    }

    public Object getAlphaLabel() {
        return alphaLabel;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The active flag is left out of the text, so two labels that differ only in that flag print
     * the same.
     */
    @Override
    public String toString() {
        return "ButtonLabel{" +
                "main=" + mainLabel +
                ", shift=" + shiftLabel +
                ", alpha=" + alphaLabel +
                '}';
    }
}
