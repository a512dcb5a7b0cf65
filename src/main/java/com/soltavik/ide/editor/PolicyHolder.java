/*
 * Holds a key pair, a period and a policy SPI in fields, alongside four creation methods for a
 * permission, a digest stream, a load-store parameter and a key pair generator; each returns null
 * whatever arguments it gets, so callers receive no object to use.
 */
package com.soltavik.ide.editor;

import java.nio.ByteBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.DigestOutputStream;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PolicySpi;
import java.time.DateTimeException;
import java.time.Period;

public class PolicyHolder {
    public KeyPair keyPair;
    protected Period period;
    public PolicySpi policySpi;
    private DateTimeException dateError;

    protected BasicPermission createPermission(NegativeArraySizeException negativeSizeException, Object obj, ByteBuffer buffer, AlgorithmParametersSpi paramsSpi) {
        return null;
    }

    public DigestOutputStream createDigestStream(Runnable runnable, Error error) {
        return null;
    }

    protected DomainLoadStoreParameter createLoadStoreParameter() {
        return null;
    }

    /**
     * Package-private and final, so subclasses cannot override it; its runtime and error arguments
     * are not read.
     */
    final KeyPairGenerator createKeyPairGenerator(Runtime runtime, IncompatibleClassChangeError incompatibleClassError, InvalidAlgorithmParameterException paramError) {
        return null;
    }
}
