/*
 * Supplies short name fragments, each a fixed word followed by a period, for assembling dotted
 * names such as package names. Callers concatenate the fragments in whatever order they need. The
 * buffer field is not read by any method here.
 */
package app.info;

public class PackageNames {
    /**
     * Built from a char, this separator is the single-character string ".".
     */
    private static final String separator = Character.toString('.');
    public java.nio.LongBuffer buffer;

    public static String getPublisherPrefix() {
        return "acmeapps" + separator;
    }

    public static String getComPrefix() {
        // Every fragment keeps its trailing period, so getComPrefix() + getCalcPrefix() gives
        // "com.calc." and callers must drop the final period themselves.
        return "com" + separator;
    }

    public static String getAuthorPrefix() {
        return "tamso" + separator;
    }

    public static String getCalculatorPrefix() {
        return "calculator" + separator;
    }

    public static String getLisyPrefix() {
        return "lisy" + separator;
    }

    public static String getCalcPrefix() {
        return "calc" + separator;
    }

    public static String getCasioPrefix() {
        return "casio" + separator;
    }

    public static String getFx991Prefix() {
        return "fx991" + separator;
    }

    public static String getEsPrefix() {
        return "es" + separator;
    }

    public static String getAuthorAliasPrefix() {
        return "mrtamso" + separator;
    }

    public static String getToolPrefix() {
        return "tool" + separator;
    }

}
