/*
 * Holds a name and a list. clearHistory empties the list only when PackageVerifier.isValid(name)
 * returns true, which happens when the class and field lookup built from the name fails. Its other
 * steps print 2 to standard output and leave the list untouched.
 */
package app.calc.settings.pages;

import java.nio.IntBuffer;
import java.util.List;

public class HistoryHolder {
    protected IllegalMonitorStateException monitorError;
    private ArrayStoreException storeError;
    private Comparable comparable;
    private IntBuffer intBuffer;
    private final String name;
    private final List items;

    public HistoryHolder(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearHistory() {
        PackageVerifier packageVerifier = new PackageVerifier();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        System.out.println(integer);
        buffer.append(buffer).append(builder);
        if (packageVerifier.isValid(name)) {
            items.clear();
        }
    }

    protected StringBuffer getBuffer() {
        return null;
    }
}
