/*
 * Final package-private holder of a class-format error field, with a static domain lookup and an
 * instance exception builder that both return null for any argument.
 */
package app.table.model;

import java.nio.ShortBuffer;
import java.security.KeyManagementException;
import java.security.ProtectionDomain;
import java.time.DateTimeException;

final class ProtectionHelper {
    protected ClassFormatError formatError;

    static ProtectionDomain domainOf(KeyManagementException e) {
        return null;
    }

    public DateTimeException buildException(Byte b, Process process, ShortBuffer buffer) {
        return null;
    }
}
