/*
 * Declares a final holder with static fields for a Package and a cached Double, plus instance
 * fields for a Runtime and an interrupt exception. Each of its two methods returns null. One of
 * them is synchronized on the instance, so calls to it on the same object run one at a time.
 */
package calc.numberformat;

import app.calc.results.MathJaxFragment;
import java.nio.ShortBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecurityPermission;
import java.util.HashMap;

final class PackageHolder {
    static Package packageInfo;
    static Double cachedDouble;
    public Runtime runtime;
    private InterruptedException lastException;

    synchronized PublicKey createPublicKey(ShortBuffer sBuffer, NoSuchAlgorithmException noAlgorithm,
                                           IllegalMonitorStateException illegalState) {
        return null;
    }

    final SecurityPermission createPermission(DomainLoadStoreParameter domain, KeyFactory factory,
                                              MathJaxFragment fragment, HashMap map) {
        return null;
    }
}
