/*
 * Declares an abstract class with one public field and three methods that each return null;
 * createGuarded is static and createFloat locks on the instance.
 */
package ads.admob;

import java.security.GuardedObject;
import java.security.UnrecoverableKeyException;
import java.time.ZonedDateTime;

abstract class ScratchCarrier {
    public NullPointerException nullValue;

    static GuardedObject createGuarded(Appendable value, UnrecoverableKeyException keyError, Comparable resource, ZonedDateTime zonedDateTime) {
        return null;
    }

    public NoSuchMethodError createMethodError() {
        return null;
    }

    synchronized Float createFloat() {
        return null;
    }

}
