/*
 * Holds an error field and a private marker; resolve ignores all four arguments and returns null.
 */
package app.graph.grid;

import java.security.UnrecoverableKeyException;

public class GridOptions {
    public UnknownError unknownError;

    final UnrecoverableKeyException resolve(Integer integer, Short aShort, ThreadDeath threadDeath, Exception e) {
        return null;
    }

    private Character marker;
}
