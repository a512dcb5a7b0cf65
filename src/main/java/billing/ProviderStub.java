/*
 * Final holder of three error fields and createCloneable, which ignores its arguments and returns
 * null.
 */
package billing;

import java.security.ProtectionDomain;
import java.security.Provider;

final class ProviderStub {
    static VerifyError verifyError0;
    protected NoClassDefFoundError noClassDefFoundError1;
    protected SecurityException securityException2;

    protected Cloneable createCloneable(TypeNotPresentException typeNotPresentException, Provider provider, ProtectionDomain protectionDomain) {
        return null;
    }
}
