/*
 * Holds a PKCS#12 attribute and a dimension-dialog reference; its item and comparator methods
 * return null without reading their arguments.
 */
package app.table.ui;

import app.calc.results.MatrixDimensionFragment;

import java.security.PKCS12Attribute;
import java.util.Comparator;

public class ResultHolder {
    protected PKCS12Attribute attribute;
    public MatrixDimensionFragment helper;

    strictfp Iterable getItems() {
        return null;
    }

    final Comparator createComparator(Math math, ArrayStoreException error) {
        return null;
    }
}
