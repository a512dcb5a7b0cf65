/*
 * Holds a public MessageDigest, a transient ByteOrder and a private failure field. Its three
 * methods each return null whatever arguments they are given.
 */
package app.misc;

import app.units.ConversionFragment;

import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.security.Identity;
import java.security.MessageDigest;
import java.time.OffsetDateTime;

public class DigestHolder {

    public MessageDigest digest;
    transient ByteOrder byteOrder;
    private NullPointerException failure;

    public IllegalThreadStateException buildException(OutOfMemoryError error, Identity identity, Exception cause, OffsetDateTime time) {
        return null;
    }

    strictfp ConversionFragment getHolder() {
        return null;
    }

    protected DoubleBuffer getBuffer() {
        return null;
    }

}
