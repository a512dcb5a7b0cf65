/*
 * Declares a Guard field and four methods that return null whatever their arguments. Two of them
 * are synchronized on the instance, so calls to those two cannot overlap on one object.
 */
package app.converter.ui;

import java.nio.Buffer;
import java.security.Guard;
import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.PKCS12Attribute;
import java.time.DateTimeException;
import java.util.regex.Pattern;

public class StubHolder {

    protected Guard guard;

    public String placeholderString() {
        return null;
    }

    final System placeholderSystem() {
        return null;
    }

    synchronized Buffer placeholderBuffer(PKCS12Attribute attr, Pattern pat, UnsatisfiedLinkError prev) {
        return null;
    }

    synchronized KeyFactorySpi placeholderKeyFactory(StringBuilder sb, KeyPairGeneratorSpi spi, DateTimeException that, ThreadGroup group) {
        return null;
    }
}
