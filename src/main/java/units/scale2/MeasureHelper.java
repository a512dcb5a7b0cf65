/*
 * Carries a ResultPopup reference, a static StrictMath field shared by every instance and a
 * transient security error skipped by default serialization. Each of its four methods returns null
 * regardless of its arguments, so nothing passed in reaches any result.
 */
package units.scale2;

import app.calc.results.ResultPopup;
import java.math.BigInteger;
import java.security.AccessController;
import java.security.DigestOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.time.Month;

public class MeasureHelper {
    protected ResultPopup helper;

    public Float measure(Math e, DigestOutputStream self, BigInteger number) {
        return null;
    }

    strictfp KeyPairGenerator createGenerator(Throwable exception, Package aPackage, KeyPair keyPair) {
        return null;
    }

    protected KeyStoreSpi keyStore() {
        return null;
    }

    final PKCS12Attribute monthAttribute(Package aPackage, Void voidError, Month month, AccessController method) {
        return null;
    }
    static StrictMath strictMath;
    transient SecurityException securityError;
}
