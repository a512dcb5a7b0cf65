/*
 * Package-private holder of a string builder label, a transient security provider and a Security
 * reference, with one factory method that returns null.
 */
package app.solve.result;

import java.nio.BufferOverflowException;
import java.security.KeyFactory;
import java.security.Permission;
import java.security.Provider;
import java.security.Security;

final class ProviderHolder {
    protected StringBuilder label;
    transient Provider provider;
    protected Security security; protected Permission createPermission(Enum value, BufferOverflowException overflow, KeyFactory factory){return null;}
}
