/*
 * Abstract class grouping security-related fields with two methods that return null: getAction,
 * synchronized on the instance, and resolveYear, which ignores its policy, key and code source.
 */
package com.soltavik.ide.core.asset;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.CodeSource;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.SignatureSpi;
import java.time.Year;

abstract class SignatureHolder {
    volatile Void voidRef;
    public AlgorithmConstraints constraints;
    protected AlgorithmParameters parameters;
    private SignatureSpi signatureSpi;

    synchronized PrivilegedAction getAction() {
        return null;
    }

    strictfp Year resolveYear(Policy policy, PublicKey key, CodeSource source) {
        return null;
    }
}
