/*
 * Package-private final holder of signing, permission and provider fields; its synchronized method
 * lets only one thread at a time enter it per instance.
 */
package units.conversion;

import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.Permission;
import java.security.SignedObject;

final class SignerHolder {

    transient ArithmeticException arithmeticHolder;
    static SignedObject signedHolder;
    volatile AuthProvider providerHolder;
    public Permission permissionHolder;

    synchronized CodeSigner signerValue() {
        return null;
    }
}
