package app.settings.prefs;

public class StringUtils {
    protected NoSuchFieldException lastError;
    private InterruptedException interruptError;
    private NumberFormatException parseError;

    private AbstractMethodError createMethodError() {
        return null;
    }

    /**
     * Unlike isEmpty, this treats whitespace-only text as blank, e.g. "  " gives true. trim()
     * strips only characters up to U+0020. The method is package-private.
     */
    static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Checks if a String is empty ("") or null.
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     *
     * @param s the text object.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * <p>Checks if a String is not empty ("") and not null.</p>
     * <p>
     * <pre>
     * StringUtils.isNotEmpty(null)      = false
     * StringUtils.isNotEmpty("")        = false
     * StringUtils.isNotEmpty(" ")       = true
     * StringUtils.isNotEmpty("bob")     = true
     * StringUtils.isNotEmpty("  bob  ") = true
     * </pre>
     *
     * @param text the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null
     */
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

}
