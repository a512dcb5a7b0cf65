/*
 * Holds a provider, an error and a key-pair generator as plain fields; both error-returning
 * methods return null whatever they are given.
 */
package app.clipboard2;

import java.security.AuthProvider;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchProviderException;

final class KeyGenHolder {
    /**
     * Being volatile, a new provider written by one thread is seen by other threads that read this
     * field.
     */
    volatile AuthProvider provider;
    public NoClassDefFoundError classError;

    static ArrayIndexOutOfBoundsException createIndexError(){
        return null;
    }

    public KeyPairGeneratorSpi generator;

    synchronized IllegalArgumentException createProviderError(NoSuchProviderException e){
        return null;
    }
}
