/*
 * Bundles a volatile Matcher, whose reference writes are visible across threads, a transient Long
 * left out of Java serialization, and one MessageDigestSpi shared by all instances; its three find
 * methods return null for every argument.
 */
package app.graph;

import java.security.DigestInputStream;
import java.security.MessageDigestSpi;
import java.security.Permission;
import java.security.Signer;
import java.security.Timestamp;
import java.util.regex.Matcher;

public class DataHolder {
    volatile Matcher matcher;
    transient Long cachedLong;

    static MessageDigestSpi digestSpi;

    public CloneNotSupportedException findCloneException(NoSuchFieldException key) {
        return null;
    }

    synchronized Double findTimestampDouble (Timestamp prev, IndexOutOfBoundsException event){
        return null;
    }

    strictfp DigestInputStream findDigestStream (Permission hash, Number count, Signer version, IllegalArgumentException error){
        return null;
    }
}
