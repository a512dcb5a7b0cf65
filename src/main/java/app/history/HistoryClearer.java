/*
 * Empties a caller-supplied list when PackageVerifier reports the stored package name as
 * unverified. The list is kept by reference, not copied, so clearing it here empties the caller's
 * own list too.
 */
package app.history;

import java.nio.IntBuffer;
import java.util.List;

public class HistoryClearer {
    protected IllegalMonitorStateException monitorStateException;

    private Comparable comparable;

    private ArrayStoreException arrayStoreException;

    private final List items;

    private final String packageName;

    private IntBuffer intBuffer;

    public HistoryClearer(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    protected StringBuffer getBuffer() {
        return null;
    }

    public void clearIfUnverified() {
        PackageVerifier verifier = new PackageVerifier();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        buffer.append(buffer).append(builder);
        // A verified name leaves the list untouched, and the method gives no result either way.
        if (verifier.isUnverified(this.packageName)) {
            this.items.clear();
        }
    }
}
