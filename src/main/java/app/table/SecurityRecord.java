/*
 * Holds a public timestamp and access controller, plus protection-domain and identity fields that
 * transient keeps out of Java serialization.
 */
package app.table;

import java.security.AccessController;
import java.security.Identity;
import java.security.ProtectionDomain;
import java.time.LocalDateTime;

public class SecurityRecord {
    public LocalDateTime timestamp;
    public AccessController accessController;
    transient ProtectionDomain protectionDomain;
    transient Identity identity;
}
