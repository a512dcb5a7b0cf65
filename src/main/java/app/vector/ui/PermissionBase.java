/*
 * Final package-private holder of static and instance fields for exceptions and a security
 * permission. Its four buffer, link and digest methods ignore their arguments and return null. The
 * static fields are shared by every instance of the class.
 */
package app.vector.ui;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.security.MessageDigest;
import java.security.SecurityPermission;
import java.util.Collections;

final class PermissionBase {
    static Collections collections;
    static InterruptedException interruption;
    protected SecurityPermission permission;
    private IllegalArgumentException argError;

    protected InstantiationError wrapBuffer(DoubleBuffer buffer, LinkageError e, Buffer buffer2) {
        return null;
    }

    strictfp UnsatisfiedLinkError createLink() {
        return null;
    }

    protected ShortBuffer bufferFor(Runnable runnable) {
        return null;
    }

    protected MessageDigest digestFor(ByteOrder byteOrder) {
        return null;
    }
}
