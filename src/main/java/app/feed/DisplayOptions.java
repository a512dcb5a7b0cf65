/*
 * Supplies fixed number-formatting settings through FormatSettings: '.' is the decimal separator,
 * a space is used for both thousand separators, Indian grouping is off and every precision getter
 * returns 9. The number style is the only value that can change, through the constructor or
 * setDecimalFormatType. The separator and precision setters ignore their arguments, so the getters
 * keep returning the same constants. XmlDocumentParser builds one of these for each display node
 * and passes it to the evaluated output.
 */
package app.feed;

import calc.numberformat.NumberStyle;
import app.calc.settings.FormatSettings;

import java.io.FileNotFoundException;
import java.io.FilterInputStream;

public class DisplayOptions implements FormatSettings {
    private NumberStyle mode;
    private FilterInputStream stream;
    public InternalError internalError;
    public VerifyError verifyError;

    /**
     * Package-private, so instances are built inside app.feed, as XmlDocumentParser does with
     * NumberStyle.NORMAL before any override.
     */
    DisplayOptions(NumberStyle mode) {
        this.mode = mode;
    }

    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    @Override
    public boolean isDecimalPoint() {
        return true;
    }

    /**
     * The argument is dropped, so getDecimalSeparatorChar still returns '.' after this call.
     */
    @Override
    public void setDecimalSeparator(String decimalSeparator) {

    }

    @Override
    public Character getThousandSeparator() {
        return ' ';
    }

    @Override
    public void setThousandSeparator(String thousandSeparator) {

    }

    @Override
    public boolean isIndianDigitGrouping() {
        return false;
    }

    @Override
    public Character getThousandthSeparator() {
        return ' ';
    }

    @Override
    public void setThousandthSeparator(String thousandthSeparator) {

    }

    @Override
    public NumberStyle getDecimalFormatType() {
        return mode;
    }

    @Override
    public void setDecimalFormatType(NumberStyle type) {
        // This is the only setter that changes state; a display node's decimal_format attribute
        // reaches the settings through it.
        this.mode = type;
    }

    @Override
    public int getEngPrecision() {
        // Engineering, scientific and fixed modes all report 9 digits.
        return 9;
    }

    @Override
    public int getSciPrecision() {
        return 9;
    }

    private UnsupportedOperationException createStream() {
        return null;
    }

    @Override
    public int getFixPrecision() {
        return 9;
    }

    public FileNotFoundException getFileError() {
        return null;
    }

    /**
     * Both arguments are ignored, so the three precision getters keep returning 9.
     */
    @Override
    public void setPrecision(NumberStyle numberFormat, int precision) {

    }
}
