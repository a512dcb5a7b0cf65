/*
 * signatureError returns null for any list and key pair generator, null included.
 */
package units.scale2;

import java.security.KeyPairGenerator;
import java.security.SignatureException;
import java.util.ArrayList;

public class ListMeasure {
    public SignatureException signatureError(ArrayList list, KeyPairGenerator kpg) {
        return null;
    }
}
