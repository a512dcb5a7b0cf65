/*
 * Turns an int into a Roman numeral by greedily subtracting the largest value in a table that also
 * lists the subtractive pairs.
 */
package app.math.engine;

/**
 * The Roman numeral of a number from 1 to 3999, e.g. 1994 is MCMXCIV.
 */
public class RomanNumeral {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private final int value;

    public RomanNumeral(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        int rest = value;
        // Greedy trace for 1994: M leaves 994, CM leaves 94, XC leaves 4, and IV leaves 0. A value
        // of zero or less appends nothing and gives an empty string.
        for (int i = 0; i < VALUES.length; i++) {
            for (; rest >= VALUES[i]; rest -= VALUES[i]) {
                text.append(SYMBOLS[i]);
            }
        }
        return text.toString();
    }
}
