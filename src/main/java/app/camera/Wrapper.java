/*
 * Holds two error-typed fields and three methods that return null; setListener has an empty body,
 * so any listener passed to it is discarded.
 */
package app.camera;

import java.io.FilterOutputStream;
import java.io.Writer;

public class Wrapper {

    protected LinkageError sink;

    public IndexOutOfBoundsException status;

    private Writer createWriter() {
        return null;
    }

    public void setListener(Listener listener) {}

    public TypeNotPresentException getStatus() {
        return null;
    }

    public FilterOutputStream openStream() {
        return null;
    }
}
