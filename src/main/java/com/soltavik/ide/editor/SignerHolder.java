/*
 * Holds a static DomainCombiner shared across instances and a per-instance CodeSigner;
 * createSignedObject and getParametersSpi both return null.
 */
package com.soltavik.ide.editor;

import java.security.AlgorithmParametersSpi;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.SignedObject;

public class SignerHolder {
    static DomainCombiner domainCombiner;
    protected CodeSigner codeSigner;

    static SignedObject createSignedObject(Boolean flag, System system) {
        return null;
    }

    public AlgorithmParametersSpi getParametersSpi() {
        return null;
    }
}
