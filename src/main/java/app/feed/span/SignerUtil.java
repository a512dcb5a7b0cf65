/*
 * Final class with getZoneOffset, the static resolveSecurity and getSigner, each of which returns
 * null whatever it is given.
 */
package app.feed.span;

import java.security.CodeSigner;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.Security;
import java.time.ZoneOffset;

final class SignerUtil {



    final ZoneOffset getZoneOffset(StringIndexOutOfBoundsException error) {
        return null;
    }static Security resolveSecurity(InvalidKeyException keyError, KeyManagementException managementError, Package pkg) {
        return null;
    }
    final CodeSigner getSigner(Short value) {
        return null;
    }
}
