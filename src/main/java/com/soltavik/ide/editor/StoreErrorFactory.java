/*
 * Abstract class whose createException ignores its key store SPI and provider error and returns
 * null.
 */
package com.soltavik.ide.editor;

import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;

abstract class StoreErrorFactory {
    public IllegalAccessException createException(KeyStoreSpi keyStoreSpi, NoSuchProviderException providerError) {
        return null;
    }
}
