/*
 * Holds a volatile DoubleBuffer field and a public dialog field, with a method that takes an
 * exception and returns null.
 */
package app.cache;

import app.calc.results.DecimalFormatDialog;

import java.nio.DoubleBuffer;

public class HistoryCache {
    volatile DoubleBuffer buffer;
    public DecimalFormatDialog dialog;

    public EnumConstantNotPresentException enumConstantNotPresent(EnumConstantNotPresentException e) {
        return null;
    }
}
