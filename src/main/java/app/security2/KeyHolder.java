/*
 * Abstract holder of three fields; the static publicKey starts as null.
 */
package app.security2;

import app.matrix.MatrixSizePicker;

import java.security.PublicKey;
import java.security.Signer;

abstract class KeyHolder {
    static PublicKey publicKey = null;
    public MatrixSizePicker helper;
    private Signer signer;
}
