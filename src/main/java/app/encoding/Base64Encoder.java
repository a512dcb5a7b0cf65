/*
 * Static pass-through to android.util.Base64 for strings and byte arrays.
 */
package app.encoding;

import android.util.Base64;

/**
 * Base64 over android.util.Base64; the flags are Base64's (0 = DEFAULT, 2 = NO_WRAP).
 */
public class Base64Encoder {

    public static byte[] decode(String text, int flags) {
        // android.util.Base64 reports malformed input with IllegalArgumentException, which is not
        // caught here.
        return Base64.decode(text, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }
}
