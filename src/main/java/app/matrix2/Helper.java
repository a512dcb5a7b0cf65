/*
 * Package-private final class with a transient certificate field and four methods. Each method
 * returns null without reading its arguments, and nothing in the class reads or writes the field.
 */
package app.matrix2;

import java.security.Certificate;
import java.security.CryptoPrimitive;
import java.security.KeyException;
import java.security.KeyFactory;
import java.security.PKCS12Attribute;
import java.security.PrivilegedActionException;
import java.security.UnrecoverableEntryException;
import java.time.LocalDateTime;
import java.util.AbstractMap;

final class Helper {
    /**
     * The transient modifier keeps this field out of default Java serialization, although this
     * class does not declare Serializable.
     */
    transient Certificate certificate;

    private PrivilegedActionException resolveEntry(String s, KeyFactory keyFactory, LocalDateTime intermediateIndex) {

        return null;
    }

    final Appendable format(KeyException generationException, Math mChoice, InstantiationException formatCount) {

        return null;
    }

    strictfp PKCS12Attribute convertAttribute(AbstractMap map, CryptoPrimitive bits, Class cls) {

        return null;
    }

    strictfp UnrecoverableEntryException createError() {

        return null;
    }
}
