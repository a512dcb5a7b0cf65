/*
 * Holds provider-related fields next to signer verification and permission lookup methods; both
 * methods return null whatever they are given, so a caller always gets null and must check for it.
 */
package app.calc.keyboard;

import java.nio.ByteBuffer;
import java.security.CodeSigner;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.Provider;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.AbstractMap;
import java.util.Collections;

public class ProviderHolder {
    public SignatureException verifySigner(CodeSigner signer)
    {
        return null;
    }

    public AbstractMap lookupPermissions(PermissionCollection target, Double offset, ByteBuffer count) {

        return null;
    }


    volatile Collections shared;
    transient NoSuchProviderException providerError;
    transient Provider provider;
    static SignatureSpi cachedSpi;

}
