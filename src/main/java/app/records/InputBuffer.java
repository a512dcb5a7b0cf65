/*
 * Extends UnitConverterFragment with a private error field, public stream and buffer fields, and a
 * getter that returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.FilterInputStream;
import java.nio.Buffer;

public class InputBuffer extends UnitConverterFragment {
    private Error errorFault;
    public FilterInputStream filterInput;
    public Buffer buffer;

    public Iterable getIterable() {
        return null;
    }
}
