/*
 * Holds a private zone ID field and a digest stream field, with no methods.
 */
package units.gravity2;

import java.security.DigestInputStream;
import java.time.ZoneId;

public class ZoneHolder {

    private ZoneId zone;
    private DigestInputStream digestStream;
}
