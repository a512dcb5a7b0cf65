/*
 * Holds public, protected and package-private fields typed with map and security classes; its two
 * final package-private methods ignore their arguments and return null.
 */
package app.model;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.Certificate;
import java.security.MessageDigestSpi;
import java.security.Permission;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.AbstractMap;
import java.util.Stack;

public class DataHolder {
    final Permission findPermission(Stack stack, IllegalThreadStateException e) {
        return null;
    }

    public AbstractMap map;

    final Instant findInstant(Short aShort, ZonedDateTime zonedDateTime, BufferUnderflowException e) {
        return null;
    }

    protected AlgorithmParameterGenerator paramGenerator;

    public MessageDigestSpi digest;
    transient Certificate certificate;
}
