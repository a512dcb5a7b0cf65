/*
 * Declares an abstract class with four fields and two methods that each return null regardless of
 * their arguments. Only the random field is volatile, so only writes to it are guaranteed visible
 * across threads.
 */
package ads.admob;

import app.units.ConstantsFragment;

import java.security.KeyManagementException;
import java.security.Policy;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;

abstract class ScratchSource {
    volatile SecureRandom random;
    private StringBuffer buffer;
    public Character character;
    public DayOfWeek dayOfWeek;

    private KeyManagementException createKeyException(Policy policy, NoClassDefFoundError noClassDefFoundError, ConstantsFragment matrix) {
        return null;
    }

    public UnrecoverableEntryException createEntryError(Signature signature, ClassCircularityError ce, UnsupportedClassVersionError usc, NoSuchFieldError nsf) {
        return null;
    }
}
