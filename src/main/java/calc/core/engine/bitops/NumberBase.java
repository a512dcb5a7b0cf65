/*
 * Four bases, each with its radix; supportsDigit tests a character with Character.digit against
 * that radix.
 */
package calc.core.engine.bitops;

/**
 * Number base of the BASE-N mode. Also used by BitCalculator, NumberToken and CellFormat for the
 * radix of typed numbers. Saved by name() in the presenter state.
 */
public enum NumberBase {
    DECIMAL(10),
    HEXADECIMAL(16),
    OCTAL(8),
    BINARY(2);

    private final int radix;

    NumberBase(int radix) {
        this.radix = radix;
    }

    /**
     * The radix as a number, e.g. 16 for HEXADECIMAL.
     */
    public int radix() {
        return radix;
    }

    /**
     * Whether the digit (0-9, A-F, either case) can be typed in this base.
     */
    public boolean supportsDigit(char digit) {
        // Character.digit returns -1 for a character that is not a digit in the radix. For
        // example, '8' in OCTAL gives -1 and is refused, while 'b' in HEXADECIMAL gives 11 and is
        // accepted.
        return Character.digit(digit, radix) >= 0;
    }
}
