/*
 * Exposes a volatile CodeSigner field and three methods, one synchronized and one strictfp. The
 * methods ignore their arguments, return null and never touch the field.
 */
package units.pressure;

import app.calc.results.ResultPopup;
import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.Permission;
import java.security.ProtectionDomain;
import java.security.Signer;
import java.time.OffsetDateTime;

public class SignerHolder {

    public Permission permission(UnknownError unknownError, ProtectionDomain protectionDomain) { return null; }

    synchronized ResultPopup resultPopup(ByteOrder byteOrder, Signer signer) {
        return null;
    }

    strictfp ClassCircularityError circularError(OffsetDateTime instant) {
        return null;
    }

    volatile CodeSigner codeSigner;
}
