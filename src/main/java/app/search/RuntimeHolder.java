/*
 * Declares two fields its own code never uses, and three methods that ignore their arguments and
 * return null; volatile makes writes to runtime visible across threads.
 */
package app.search;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.InvalidKeyException;
import java.time.YearMonth;

import app.calc.results.ResultPopup;

final class RuntimeHolder {
    volatile Runtime runtime;
    transient ByteOrder byteOrder;

    public ClassLoader placeholderClassLoader() {
        return null;
    }

    protected ResultPopup placeholderResult(final NullPointerException e, final YearMonth yearMonth, final InvalidKeyException e2) {
        return null;
    }

    private CodeSigner placeholderCodeSigner() {
        return null;
    }
}
