/*
 * createParams is synchronized on the instance, ignores its key error, permission and digest
 * stream, and returns null.
 */
package app.view;

import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;

public class ParameterFactory {
    synchronized AlgorithmParametersSpi createParams(
            final InvalidKeyException keyError,
            final BasicPermission permission,
            final DigestInputStream digestInput
    ) {
        return null;
    }
}
