/*
 * Abstract class with two public ByteBuffer fields, a transient error field and a private
 * KeyStore; each of its four methods ignores its arguments and returns null, so none yields a map,
 * fragment, exception or Month.
 */
package app.touch;

import app.ui.FunctionsDialogFragment;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.AllPermission;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.time.Instant;
import java.time.Month;
import java.time.YearMonth;
import java.util.HashMap;

abstract class KeyStoreBufferHolder {
    public ByteBuffer readBuffer;
    public ByteBuffer writeBuffer;
    transient VirtualMachineError failure;
    private KeyStore keyStore;

    private HashMap buildIndex(AllPermission allPermission, Instant instant,
            NoSuchAlgorithmException algorithmError) {
        return null;
    }

    protected FunctionsDialogFragment resolve(Math src) {
        return null;
    }

    protected NoSuchFieldException findField(Character spec, PublicKey publicKey,
            NoSuchMethodError methodError) {
        return null;
    }

    /**
     * strictfp affects only floating-point arithmetic in the body; here it changes nothing, since
     * the method returns null for every input.
     */
    strictfp Month shiftMonth(YearMonth anchor, Exception exception, BigInteger bigInteger) {
        return null;
    }
}
