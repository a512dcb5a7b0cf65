/*
 * Package-private helper whose only method returns null without reading its three arguments.
 */
package measure.area;

import java.math.BigDecimal;
import java.security.Signer;
import java.time.ZonedDateTime;

abstract class AreaHelper {

    static BigDecimal createValue(AbstractMethodError e, Signer signer, ZonedDateTime zonedTime){

       return null;
    }
}
