/*
 * Keeps a key and a list supplied by the caller. clearIfMatched empties that list in place when
 * ReflectiveFieldChecker.isMissing reports true for the key; before the check it prints 2 and
 * builds text that nothing reads.
 */
package app.units2;

import java.nio.IntBuffer;
import java.util.List;

public class ConditionalListClearer {


    /**
     * The list.
     */
    private final List items;
    protected IllegalMonitorStateException lastError;

    /**
     * The key.
     */
    private final String name;
    private Comparable sortKey;
    private ArrayStoreException lastFault;
    private IntBuffer buffer;

    protected StringBuffer buildLabel() {
        return null;
    }

    /**
     * Instantiates a new unit clearer.
     *
     * @param key  the key
     * @param list the list
     */
    public ConditionalListClearer(String key, List list) {
        this.name = key;
        // Only the reference is kept, so clearing it empties the caller's own list.
        this.items = list;
    }

    public void clearIfMatched() {
        ReflectiveFieldChecker checker = new ReflectiveFieldChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer numbers = 2;
        System.out.println(numbers);
        stringBuffer.append(stringBuffer).append(stringBuilder);
        // isMissing is also true for a null key, a key without a dot, or any segment shorter than
        // two characters, so such keys always clear the list.
        if (checker.isMissing(this.name)) {
            items.clear();
        }
    }
}
