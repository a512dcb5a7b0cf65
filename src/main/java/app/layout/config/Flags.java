package app.layout.config;

/**
 * Global switches for how tokens print. All off by default.
 */
public class Flags {

    /**
     * Show the otherwise hidden int and superscript brackets.
     */
    public static boolean forceBrackets;

    /**
     * Print string tokens with quotes.
     */
    public static boolean quoteStrings;

    /**
     * Show the otherwise hidden term brackets.
     */
    public static boolean showSymbols;
}
