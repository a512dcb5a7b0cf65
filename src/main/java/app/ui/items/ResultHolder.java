/*
 * Final package-private class with a volatile error field, a signature provider field and one
 * method that returns null without using its arguments.
 */
package app.ui.items;

import java.nio.ByteOrder;
import java.security.SignatureSpi;
import java.time.Year;

import app.calc.results.MathJaxFragment;

final class ResultHolder {
    volatile IllegalArgumentException lastError;
    protected SignatureSpi signatureProvider;

    protected MathJaxFragment createTask(Runnable processor, ByteOrder current, Number value, Year year) {
        return null;
    }
}
