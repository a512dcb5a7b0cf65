/*
 * Extends UnitConverterFragment with four exception and process-builder fields, none of them
 * assigned here. Its four accessors each return null; only getFieldError is public and the rest
 * are private.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.CharConversionException;
import java.io.StringReader;

public class CharReaderHolder extends UnitConverterFragment {
    protected CharConversionException charFault;
    private IllegalThreadStateException stateFault;
    private CharConversionException secondCharFault;
    private ProcessBuilder processBuilder;

    private UnsatisfiedLinkError getLinkError() {
        return null;
    }

    private StringBuilder getBuilder() {
        return null;
    }

    private StringReader getStringReader() {
        return null;
    }

    public NoSuchFieldError getFieldError() {
        return null;
    }
}
