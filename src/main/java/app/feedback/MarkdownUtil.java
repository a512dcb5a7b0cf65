/*
 * Cleans up and capitalises names for display in lists.
 */
package app.feedback;

/**
 * Turns a Markdown file's base name into the name shown in lists.
 */
public class MarkdownUtil {

    /** Collapses runs of white space and trims the ends. */
    public static String normalize(String name) {
        // Trimming handles the ends, and \s+ collapses inner runs of any white space, including
        // tabs and newlines, to one space: " a\t b " gives "a b".
        return name.trim().replaceAll("\\s+", " ");
    }

    /** Starts the name with a capital, as in "Solve" from "solve". */
    public static String toDisplayName(String name) {
        // Empty input is returned as is, which avoids calling charAt(0) on it. Only the first
        // character changes.
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
