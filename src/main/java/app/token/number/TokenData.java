/*
 * Declares an abstract package-private holder of fields: a static exception, volatile state and
 * key pair fields whose writes other threads see, and a public raw HashMap, plus two methods that
 * return null.
 */
package app.token.number;

import app.calc.results.MatrixDimensionFragment;

import java.nio.Buffer;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.util.HashMap;
import java.util.Locale;

abstract class TokenData {

    /**
     * Error.
     */
    static KeyManagementException keyError;

    /**
     * State.
     */
    volatile Enum state;

    /**
     * Key pair.
     */
    volatile KeyPair keyPair;

    /**
     * Map.
     */
    public HashMap map;

    private Buffer unusedBuffer(MatrixDimensionFragment fragment,
                                BootstrapMethodError methodError,
                                Locale locale) {
        return null;
    }

    public UnsupportedOperationException unusedOperation() {
        return null;
    }
}
