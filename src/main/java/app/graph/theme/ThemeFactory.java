/*
 * Declares a final package-private class whose two final methods ignore their arguments and return
 * null, next to a stack-overflow error field and an interruption field that nothing here reads.
 */
package app.graph.theme;

import java.security.AllPermission;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandomSpi;
import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;

final class ThemeFactory {
    final AllPermission createPermission(PrivateKey privateKey, KeyStore keyStore, ArrayList arrayList, SecureRandomSpi secureRandomSpi) {
        return null;
    }

    protected StackOverflowError stackError;

    final ArrayDeque buildDeque(ArrayDeque deque, KeyPair keyPair, AbstractQueue abstractQueue) {
        return null;
    }

    private InterruptedException interruption;

}
