/*
 * Extends UnitConverterFragment with a public BigInteger field and a char-reader accessor that
 * returns null.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.CharArrayReader;
import java.math.BigInteger;

public class BigIntegerHolder extends UnitConverterFragment {
    public BigInteger bigValue;

    public CharArrayReader getCharReader() {
        return null;
    }
}
