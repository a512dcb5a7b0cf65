/*
 * Declares a final package-private class whose four methods each return null without reading their
 * arguments; one is static and one is synchronized on the instance.
 */
package app.stats.ui;

import java.security.CodeSource;
import java.security.Guard;
import java.security.SignatureException;
import java.time.Period;

final class StatsUtil {
    static Period periodOf(@SuppressWarnings("unused") IllegalThreadStateException ignored0) {
        return null;
    }

    synchronized Iterable iterateGuards(@SuppressWarnings("unused") Guard ignored0) {
        return null;
    }

    protected CodeSource sourceOf() {
        return null;
    }

    final SignatureException signatureFailure(@SuppressWarnings("unused") Compiler ignored0) {
        return null;
    }
}
