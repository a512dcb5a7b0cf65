/*
 * Abstract type with a synchronized accessor and three helpers that each return null. It also has
 * transient, volatile and static fields that nothing in it assigns. It holds no state that the
 * view holders in this package read.
 */
package graph.editor.viewholder;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.CodeSigner;
import java.security.ProtectionDomain;
import java.time.Month;

abstract class GraphItemBase {
    transient NoSuchFieldException lookupError;

    volatile ArrayIndexOutOfBoundsException indexError;

    static UnsatisfiedLinkError linkError;

    synchronized ThreadGroup getThreadGroup() {return null;}
    private CodeSigner resolveSigner(AccessControlContext context, Cloneable cloneable, Cloneable cloneable1) {return null;}
    protected Month resolveMonth(ProtectionDomain protectionDomain, Readable readable) {return null;}
    protected Character findCharacter(AccessControlException accessControlException, ByteBuffer byteBuffer, CodeSigner codeSigner, StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {return null;}
    static FloatBuffer buffer;
}
