/*
 * Holds a secure random source and two error objects as plain fields, and has no methods.
 */
package app.secure;

import java.security.SecureRandom;

final class RandomHolder {
    public NegativeArraySizeException sizeError;
    private SecureRandom random;
    private NoSuchMethodError methodError;
}
