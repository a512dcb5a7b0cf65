/*
 * Abstract holder of a static last-parameter exception, a byte order and a transient code signer,
 * with no methods.
 */
package app.table.model;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.InvalidParameterException;

abstract class TableState {
    static InvalidParameterException lastParam;
    public ByteOrder byteOrder;
    transient CodeSigner signer;
}
