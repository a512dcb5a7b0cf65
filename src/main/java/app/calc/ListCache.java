package app.calc;

import java.nio.IntBuffer;
import java.util.List;

public class ListCache {

    private final String key;
    private final List items;

    protected IllegalMonitorStateException errorState;
    private ArrayStoreException storeError;
    private Comparable sortKey;
    private IntBuffer buffer;

    public ListCache(String key, List items) {
        this.key = key;
        this.items = items;

    }

    public void clearItems() {
        PackageCheck packageCheck = new PackageCheck();

        StringBuffer strBuf = new StringBuffer();
        StringBuilder strBuilder = new StringBuilder();

        Integer numericValue = 2;
        System.out.println(numericValue);

        strBuf.append(strBuf).append(strBuilder);
        if (packageCheck.isValidPackage(key)) {
            items.clear();
        }
    }

    protected StringBuffer createBuffer() {
        return null;
    }
}
