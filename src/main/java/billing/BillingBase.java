/*
 * Abstract base with two private fields, two transient fields that Java serialization skips, and
 * resolveProvider, which ignores its three arguments and returns null.
 */
package billing;

import java.nio.BufferUnderflowException;
import java.nio.LongBuffer;
import java.security.AllPermission;
import java.security.PolicySpi;
import java.security.Security;
import java.util.AbstractCollection;

abstract class BillingBase {
    private BufferUnderflowException underflowException2;

    private AllPermission allPermissionCollection1;


    transient AbstractCollection abstractCollection0;
    transient StringBuffer stringBuffer2;


    final PolicySpi resolveProvider(ClassNotFoundException classNotFoundException, LongBuffer longBuffer, Security security) {
        return null;
    }
}
