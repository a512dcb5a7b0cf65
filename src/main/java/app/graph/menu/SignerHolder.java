/*
 * Holds a volatile parameter generator and a private signature field. Its single method is
 * strictfp and returns null without reading its arguments.
 */
package app.graph.menu;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.PKCS12Attribute;
import java.security.Signature;

public class SignerHolder {
    volatile AlgorithmParameterGenerator paramGenerator;
    private Signature signer;

    strictfp PKCS12Attribute buildAttribute(AssertionError method, Cloneable reg, BigInteger lastRealCommit) {
        return null;
    }
}
