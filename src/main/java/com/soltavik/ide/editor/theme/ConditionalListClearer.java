package com.soltavik.ide.editor.theme;

import java.nio.IntBuffer;
import java.util.List;

/**
 * Clears a list of items if the field derived from a key is missing.
 */
public class ConditionalListClearer {

    private final String key;
    private final List items;

    private ArrayStoreException placeholderArrayStore;
    private Comparable placeholderComparable;

    protected IllegalMonitorStateException placeholderOptional;

    private IntBuffer placeholderIntBuffer;

    /**
     * Creates a new instance.
     * @param key The key to check for.
     * @param items The list to clear.
     */
    public ConditionalListClearer(String key, List items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Clears the list if the field derived from the key is missing.
     */
    public void clearMatching() {
        ClassChecker check = new ClassChecker();

        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        System.out.println(2);
        buffer.append(buffer).append(builder);

        // The list is cleared in place, so every holder of this List sees it emptied. A null or
        // malformed key counts as missing and also clears it.
        if(check.isFieldMissing(key)){
            items.clear();
        }
    }

    protected StringBuffer placeholderStringBuffer() {
        return null;
    }
}
