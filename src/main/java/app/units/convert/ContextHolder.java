/*
 * Groups three security-related fields with four helper methods. Every method returns null
 * whatever its arguments, and nothing in the class reads or writes the fields, so their values can
 * only come from outside code.
 */
package app.units.convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.AccessControlContext;
import java.security.CodeSigner;
import java.security.IdentityScope;
import java.time.LocalDate;
import java.util.AbstractCollection;
import java.util.Stack;

final class ContextHolder {
    public IdentityScope scope;
    protected CodeSigner signer;
    protected AccessControlContext context;

    private Appendable buffer() {
        return null;
    }

    private Comparable top(Stack stack) {
        return null;
    }

    strictfp LocalDate dateFor(Thread ownedThread, AbstractCollection domain) {
        return null;
    }

    private BigDecimal toDecimal(BigInteger value, NoSuchFieldError error) {
        return null;
    }
}
