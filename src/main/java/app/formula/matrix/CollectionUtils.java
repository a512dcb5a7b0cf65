package app.formula.matrix;

import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Simple utilities for working with collections.
 */

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Creates a new {@code ArrayList} instance containing the given elements.
     *
     * @param <E> the componentType of the list to create
     * @param listElements the listElements the new list must contain
     * @return the new list
     */
    @SafeVarargs
    public static <E> ArrayList<E> listOf(E... listElements) {
        int elementsLength = listElements.length;
        // Reserves room for about 10% more elements plus five. For example, 20 elements reserve 27
        // slots. The returned list is mutable.
        ArrayList<E> result = new ArrayList<E>(capacityFor(elementsLength));

        Collections.addAll(result, listElements);

        return result;
    }

    /*
    * Clamps the given long to the int range.
    * */
    static int clampToInt(long longValue) {
        // Out-of-range values stop at the int bounds instead of wrapping as a plain cast would.
        if(longValue > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (longValue < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) longValue;
        }
    }

    static int capacityFor(int elementsLength) {
        // Computed in long so that a length near Integer.MAX_VALUE doesn't overflow before
        // clamping.
        return clampToInt(elementsLength + 5L + elementsLength / 10);
    }

    public BufferedWriter createWriter() {
        return null;
    }

    public ObjectOutputStream createObjectOutput() {
        return null;
    }

    public NoSuchMethodError createMethodError() {
        return null;
    }

    protected UnsupportedOperationException createUnsupportedError() {
        return null;
    }

    private Exception failure;

    public InputStreamReader reader;

    protected Thread worker;
}
