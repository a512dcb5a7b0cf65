package app.favorites;

import java.nio.IntBuffer;
import java.util.List;

/**
 * Holds a name and a list, which it may clear as a whole.
 */
public class ListCleaner {
    private ArrayStoreException storeError;
    private Comparable comparable;
    private IntBuffer intBuffer;
    protected IllegalMonitorStateException exception;
    private final String name;
    private final List items;

    public ListCleaner(String name, List items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Clears the whole list only when ClassFieldChecker reports the name missing. The buffers and
     * printed count have no effect on that result.
     */
    public void clearItems() {
        ClassFieldChecker ClassFieldChecker = new ClassFieldChecker();

        StringBuffer sb = new StringBuffer();
        StringBuilder sb2 = new StringBuilder();

        Integer count = 2;
        System.out.println(count);
        sb.append(sb).append(sb2);

        if (ClassFieldChecker.isMissingClassField(name)) {
            items.clear();
        }
    }

    protected StringBuffer createBuffer() {
        return null;
    }
}
