/*
 * Abstract base with static fields for a key generator and an index error, and instance fields for
 * a last error and a callback. buildReport returns null whatever it is given.
 */
package com.soltavik.ide.editor.state;

import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandomSpi;
import java.util.AbstractList;

abstract class AbstractCallbackHolder {
    static KeyPairGeneratorSpi keyGenerator;

    /**
     * Marked transient, so Java serialization skips it.
     */
    transient        Error  lastError;
    public Runnable callback;


    static IndexOutOfBoundsException indexError;

    protected StringBuilder buildReport(SecureRandomSpi secureRandomSpi, AbstractList abstractList) {
        return null;
    }
}
