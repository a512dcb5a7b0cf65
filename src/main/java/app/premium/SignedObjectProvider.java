/*
 * Abstract type with one final method that ignores both exception arguments and returns a null
 * SignedObject.
 */
package app.premium;

import java.security.SignedObject;

abstract class SignedObjectProvider {
    final SignedObject createSignedObject(NoSuchMethodException methodException,
            SecurityException securityException) {
        return null;
    }
}
