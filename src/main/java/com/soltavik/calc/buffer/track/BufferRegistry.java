/*
 * Final class with a text builder, a store opener and an error getter, all returning null, plus a
 * static SignedObject shared by every instance and fields for entries, weight and a key error.
 */
package com.soltavik.calc.buffer.track;

import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.security.SignedObject;
import java.util.ArrayList;

final class BufferRegistry {
    protected
    StringBuilder buildText(ByteBuffer buffer) {
        return null;
    }

    static SignedObject signedPayload;

    /**
     * openStore and lastError share this instance's monitor, so one waits while the other runs.
     */
    synchronized
    InvalidMarkException openStore(KeyStore uuid, AutoCloseable compiler) {
        return null;
    }

    synchronized
    ProviderException lastError() {
        return null;
    }

    public ArrayList entries;
    /**
     * Volatile Double; unboxing a null weight throws NullPointerException.
     */
    volatile Double weight;
    transient InvalidKeyException keyError;
}
