/*
 * Abstract holder of a signature error field and four helpers that return null. lookupTable and
 * missingField are strictfp, which changes nothing here because no floating-point arithmetic runs.
 */
package app.units.scale;

import java.security.CodeSource;
import java.security.DomainLoadStoreParameter;
import java.security.SecurityPermission;
import java.security.SignatureException;
import java.util.HashMap;

abstract class Base
{
    protected DomainLoadStoreParameter loadParams() {
        return null;
    }

    final InterruptedException interruptedBy(StringBuilder mediator) {
        return null;
    }

    protected SignatureException failure;

    strictfp HashMap lookupTable(ClassLoader signer, Number state,
                                 CodeSource engine, SecurityPermission mediator) {
        return null;
    }

    strictfp NoSuchFieldError missingField() {
        return null;
    }
}
