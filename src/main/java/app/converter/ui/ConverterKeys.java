/*
 * Shared string keys for intents and saved state of the converter screen; the other fields hold
 * nothing and the methods return null.
 */
package app.converter.ui;

import java.nio.BufferUnderflowException;

public class ConverterKeys {
    public static final String FAVORITES = "favorites";
    public static final String HISTORY = "history";
    public static final String SEARCH_QUERY = "searchQuery";
    /**
     * FavoriteShortcutHelper puts the category code, source unit code and target unit code into
     * the shortcut intent under these three keys, so whatever reads that intent must use the same
     * names.
     */
    public static final String SELECTED_CATEGORY_CODE = "selectedCategoryCode";
    public static final String SELECTED_SOURCE_UNIT_CODE = "selectedSourceUnitCode";

    public static final String EXTRA_TARGET_UNIT_CODE = "EXTRA_TARGET_UNIT_CODE";
    public static final String EXTRA_INITIAL_VALUE = "EXTRA_INITIAL_VALUE";
    public static final String EXTRA_TOOL = "EXTRA_TOOL";
    public static final String EXTRA_ACTIVITY_CLASS_NAME = "EXTRA_ACTIVITY_CLASS_NAME";

    protected ProcessBuilder pendingBuilder;
    protected Process pendingProcess;
    protected CloneNotSupportedException pendingCloneError;

    public BufferUnderflowException placeholderBufferUnderflow() {
        return null;
    }

    private Number placeholderNumber() {
        return null;
    }

    protected ClassCastException placeholderClassCast() {
        return null;
    }
}
