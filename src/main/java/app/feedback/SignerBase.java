/*
 * Abstract base with a static thread factory and three instance helpers. Every method ignores its
 * parameters and returns null, so callers get no thread, integer, key exception or signer from it.
 */
package app.feedback;

import java.nio.ByteOrder;
import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.KeyException;
import java.security.Principal;
import java.security.SignatureException;
import java.security.Signer;

abstract class SignerBase {
    /**
     * Static, so it can be called without an instance of this abstract class.
     */
    static Thread spawnThread(SignatureException signatureError,
                              Compiler compiler,
                              AlgorithmParameters algorithmParameters,
                              AlgorithmConstraints constraints) {
        return null;
    }

    private Integer getInteger(Principal principal, ByteOrder order) {
        return null;
    }

    private KeyException getStringStyle(AccessController controller, AlgorithmParameters parameters) {
        return null;
    }

    final Signer getSigner() {
        return null;
    }
}
