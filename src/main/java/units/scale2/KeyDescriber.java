/*
 * Keeps a volatile provider error field and four methods that each return null, whatever arguments
 * they receive, including null ones. describe is static; classify and securityProvider are
 * declared strictfp, which does not change their null results.
 */
package units.scale2;

import java.security.InvalidKeyException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.Security;
import java.time.Period;
import java.util.regex.Pattern;

final class KeyDescriber {
    volatile ProviderException providerError;

    static String describe(Exception cryptoStore, InvalidKeyException ex) {
        return null;
    }
    private Principal derivePrincipal(Period period, NullPointerException cause,
                                      Number number, PrivateKey unlockedRawKey) {
        return null;
    }
    strictfp Character classify(Double value, ProcessBuilder command, Pattern pattern) {
        return null;
    }
    strictfp Security securityProvider() {
        return null;
    }
}
