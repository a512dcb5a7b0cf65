/*
 * Package-private final class whose two methods both return null; the first ignores its three
 * arguments.
 */
package app.ads.config;

import java.nio.ByteOrder;
import java.security.DigestInputStream;
import java.security.GeneralSecurityException;

final class ByteOrderHolder {
    final IncompatibleClassChangeError classChangeError(DigestInputStream digestInputStream, GeneralSecurityException
            generalSecurityException, BootstrapMethodError error) {
        return null;
    }

    public ByteOrder byteOrder() {
        return null;
    }

}
