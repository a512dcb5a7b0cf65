/*
 * Abstract base with two static and two transient fields, which Java serialization skips. Its
 * three methods ignore their arguments and return null, so callers must handle a null result.
 */
package ads;

import java.nio.IntBuffer;
import java.security.Guard;
import java.security.IdentityScope;
import java.security.SecurityPermission;
import java.security.UnrecoverableKeyException;
import java.time.LocalTime;

abstract class AdsBase {



    static IntBuffer intBuffer0;
    static InternalError internalError1;

    transient SecurityPermission securityPermission0;
    transient LocalTime localTime1;


    /**
     * Static and package-private. It returns null whatever Guard and exception are passed, null
     * included.
     */
    static Byte computeByte(Guard guard, UnrecoverableKeyException unrecoverableKeyException) {
        return null;
    }

    public ArrayStoreException getStoreError() {
        return null;
    }


    /**
     * Overridable hook whose base body returns null without reading any of its four arguments.
     */
    protected Exception createException(IllegalArgumentException illegalArgumentException, StringIndexOutOfBoundsException stringIndexOutOfBoundsException1, ThreadGroup threadGroup, IdentityScope identityScope) {
        return null;
    }
}
