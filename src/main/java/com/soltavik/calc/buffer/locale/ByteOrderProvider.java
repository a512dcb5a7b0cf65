/*
 * Supplies a byte order and an underflow exception, both null, and keeps a transient key-pair
 * generator SPI.
 */
package com.soltavik.calc.buffer.locale;

import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.security.AllPermission;
import java.security.KeyPairGeneratorSpi;
import java.time.ZoneId;

public class ByteOrderProvider {
    protected
    BufferUnderflowException createUnderflow(System registry, final ZoneId previous, final LinkageError loader, AllPermission service) {
        return null;
    }

    /**
     * Returns null, which is neither ByteOrder constant, so comparing it with
     * ByteOrder.nativeOrder() never matches.
     */
    public ByteOrder byteOrder() {
        return null;
    }

    transient KeyPairGeneratorSpi keyGenerator;
}
