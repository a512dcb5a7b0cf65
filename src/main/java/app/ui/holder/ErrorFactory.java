/*
 * Groups three factory-style methods, one static, that each return null without using their
 * arguments, such as the picker and password builder passed to createKeyStore.
 */
package app.ui.holder;

import app.matrix.MatrixSizePicker;

import java.nio.IntBuffer;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.SignatureException;
import java.time.Year;

public class ErrorFactory {
    static KeyStoreSpi createKeyStore(MatrixSizePicker builder, StringBuilder readPassword, Error error) {
        return null;
    }

    private SignatureException formatYear(StringBuffer w, Year yearValue) {
        return null;
    }

    public IncompatibleClassChangeError createBufferError(KeyRep keyRep, Runnable clean, IntBuffer intBuffer) {
        return null;
    }
}
