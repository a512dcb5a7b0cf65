package calc.numberformat;

import java.nio.ByteBuffer;

class SiPrefixFormatter {
    /**
     * Index of the empty prefix (10^0) in prefixes. The engineering exponent divided by 3 is added
     * to it.
     */
    private final int prefixOffset = 8;
    private final String[] prefixes = new String[]{
            "y",  // yocto 10^-24
            "z",  // zepto 10^-21
            "a",  // atto  10^-18
            "f",  // femto 10^-15
            "p",  // pico  10^-12
            "n",  // nano  10^-9
            "\u00b5",  // micro 10^-6
            "m",  // milli 10^-3
            "",   // 10^0
            "k",  // kilo  10^3
            "M",  // mega  10^6
            "G",  // giga  10^9
            "T",  // tera  10^12
            "P",  // peta  10^15
            "E",  // exa   10^18
            "Z",  // zetta 10^21
            "Y",  // yotta 10^24
    };

    /**
     * Format the number with SI prefix
     *
     * @param number    the number to format
     * @param precision number of decimal places
     * @return the formatted string
     */
    public String formatWithPrefix(Number number, int precision) {
        // Zero skips the prefix lookup and keeps its engineering form.
        if (number.doubleValue() == 0) {
            return NumberFormatter.formatEngineering(number, precision);
        }

        String base = NumberFormatter.formatEngineering(number, precision);

        // Depends on the "E" from the engineering pattern. For example, "12.3E-6" gives -6, index
        // -2 + 8 = 6, and output "12.3µ".
        int exponent = Integer.parseInt(base.substring(base.indexOf("E") + 1));
        int index = exponent / 3 + prefixOffset;
        // Exponents outside ±24 fall outside the table and keep their E notation.
        if (index >= 0 && index < prefixes.length) {
            return base.substring(0, base.indexOf("E")) + prefixes[index];
        }

        return base;
    }

    public ByteBuffer createByteBuffer() {
        return null;
    }

    protected IllegalArgumentException createArgumentError() {
        return null;
    }
}
