package app.chemistry;

import com.soltavik.common.debug.DebugLog;

import java.io.FilterReader;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple search for searching item in a linear method
 *
 * @param <E> - item type
 */
public abstract class AbstractSearcher<E> implements Searcher<E> {
    private static final String logTag = "DefaultSearcher";
    private List<E> items;

    public AbstractSearcher(List<E> items) {
        this.items = items;
    }


    @Override
    public final List<E> search(String[] tokens) {
        long start = System.currentTimeMillis();

        List<E> result = new ArrayList<>();
        for (E substance : items) {
            if (matches(substance, tokens)) {
                result.add(substance);
            }
        }

        long timeSpent = System.currentTimeMillis() - start;
        if (DebugLog.DEBUG) {
            DebugLog.log(logTag, (Object) ("time = " + timeSpent));
        }
        return result;
    }


    /**
     * Decide whether the substance should be included in the result or not
     *
     * @param item    - the current item
     * @param keyword - the query from user
     * @return true if the value satisfies the query
     */
    public abstract boolean matches(E item, String[] keyword);

    public LongBuffer createLongBuffer() {
        return null;
    }

    private SecurityException securityError;

    private FilterReader createFilterReader() {
        return null;
    }

    private Cloneable cloneSource;
    public BigInteger largeCount;
    private Boolean enabled;
}
