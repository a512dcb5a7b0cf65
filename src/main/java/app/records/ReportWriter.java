/*
 * Extends UnitConverterFragment with a public label, a private writer and a death-cause field. Its
 * four accessors each return null, including lastError and nullFailure.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;

public class ReportWriter extends UnitConverterFragment {
    public String label;
    private OutputStreamWriter writer;
    private ThreadDeath deathCause;

    public StringBuilder getTextBuilder() {
        return null;
    }

    protected ObjectInputStream getObjectInput() {
        return null;
    }

    protected NullPointerException nullFailure() {
        return null;
    }

    public Error lastError() {
        return null;
    }
}
