/*
 * Gives evaluation and display code a SettingsContract that reads no stored preferences. It
 * answers with a '.' decimal point, no thousand or thousandth separator, a 32-bit width for bit
 * operations, precision 10 in fix, scientific and engineering modes, a monospace typeface at size
 * 32, and "/" as the division sign. Callers only read it through the getters. The output format is
 * the one piece of state, so setComplexOutput followed by getComplexOutput is the only call order
 * whose result changes.
 */
package app.calc.settings;

import android.graphics.Typeface;

import app.evaluate.config.AngleUnit;
import app.evaluate.config.OutputFormat;
import calc.numberformat.NumberStyle;
import expr.bitops.BitCalculator;

import java.io.FilterWriter;
import java.io.LineNumberReader;

/**
 * Fixed settings. Every getter returns a constant except getComplexOutput, and only setComplexOutput
 * stores anything. Every other setter drops its argument.
 */
public class DefaultCalcSettings implements SettingsContract {
    public LineNumberReader lineReader;
    protected NoClassDefFoundError classDefError;
    private CharSequence text;
    private FilterWriter writer;

    /**
     * The only mutable setting. It starts as COMPLEX until setComplexOutput replaces it.
     */
    private OutputFormat outputMode = OutputFormat.COMPLEX;

    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    public boolean isDigitGroupingEnabled() {
        return true;
    }

    /**
     * Null stands for "no separator" here, so a caller that unboxes the result into a char without
     * checking for null would get a NullPointerException; the same holds for
     * getThousandthSeparator.
     */
    @Override
    public Character getThousandSeparator() {
        return null;
    }

    @Override
    public Character getThousandthSeparator() {
        return null;
    }

    @Override
    public boolean isFractionOutput() {
        return false;
    }

    protected Exception getException() {
        return null;
    }

    @Override
    public boolean isVibrate() {
        return false;
    }

    @Override
    public boolean isPlaySound() {
        return false;
    }

    @Override
    public boolean isScreenOn() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isShowNavigationBar() {
        return false;
    }

    public boolean isUseLightTheme() {
        return false;
    }

    @Override
    public boolean isInstantResult() {
        return false;
    }

    public boolean isShowHistory() {
        return false;
    }

    /**
     * Returns null, not an AngleUnit constant, so a caller that switches on or dereferences the
     * result gets a NullPointerException.
     */
    @Override
    public AngleUnit getAngleUnit() {
        return null;
    }

    @Override
    public OutputFormat getComplexOutput() {
        return outputMode;
    }

    @Override
    public boolean isImplicitMultiplication() {
        return false;
    }

    public boolean isSymbolicMode() {
        return false;
    }

    @Override
    public int getPercentCalculateType() {
        return 0;
    }

    /**
     * A fixed width; setBitWidth cannot change it.
     */
    @Override
    public BitCalculator.BitWidth getBitSize() {
        return BitCalculator.BitWidth.BIT_32;
    }

    public boolean isRecordHistory() {
        return true;
    }

    public boolean isHighlightSyntax() {
        return true;
    }

    public boolean isEngineeringMode() {
        return false;
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return true;
    }

    public boolean isShowHelp() {
        return false;
    }

    public boolean isShowDegreeSign() {
        return false;
    }

    public boolean isUseSmartKeyboard() {
        return false;
    }

    public boolean isUseCustomKeyboard() {
        return false;
    }

    public boolean isHideGraphGrid() {
        return false;
    }

    public boolean isHideGraphAxis() {
        return false;
    }

    /**
     * Fixed at 32 even after setDisplayFontSize is called.
     */
    @Override
    public int getDisplayFontSize() {
        return 32;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    public boolean isIntegerMode() {
        return false;
    }

    @Override
    public String getDivisionSign() {
        return "/";
    }

    public boolean isHexUppercase() {
        return false;
    }

    /**
     * Ignored; getDecimalFormatType always returns NORMAL.
     */
    @Override
    public void setDecimalFormatType(NumberStyle result) {

    }

    /**
     * Ignored; getBitSize always returns BIT_32.
     */
    @Override
    public void setBitWidth(BitCalculator.BitWidth defaultBitLength) {

    }

    /**
     * Both arguments are dropped, so getFixPrecision, getSciPrecision and getEngPrecision keep
     * returning 10 whatever style or digit count is passed.
     */
    @Override
    public void setPrecision(NumberStyle numberStyle, int fixDigits) {

    }

    /**
     * The value lasts only in this instance; a new DefaultCalcSettings starts again at COMPLEX.
     */
    @Override
    public void setComplexOutput(OutputFormat outputMode) {
        // Not checked for null. Passing null makes getComplexOutput return null.
        this.outputMode = outputMode;
    }

    /**
     * The unit is dropped, so getAngleUnit stays null even after a non-null unit is passed.
     */
    @Override
    public void setAngleUnit(AngleUnit angleUnit) {
    }

    /**
     * The three precision getters each return 10 regardless of the format type, which stays
     * NORMAL.
     */
    @Override
    public int getFixPrecision() {
        return 10;
    }

    @Override
    public int getSciPrecision() {
        return 10;
    }

    @Override
    public int getEngPrecision() {
        return 10;
    }

    @Override
    public NumberStyle getDecimalFormatType() {
        return NumberStyle.NORMAL;
    }

    public void setFixDigits(int fixDigits) {

    }

    /**
     * Like the two separator setters below it, this drops its string, so getDecimalSeparatorChar
     * stays '.' and the thousand and thousandth getters stay null.
     */
    @Override
    public void setDecimalSeparator(String str) {

    }

    @Override
    public void setThousandSeparator(String str) {

    }

    @Override
    public void setThousandthSeparator(String str) {

    }

    public void setFontName(String str) {

    }

    /**
     * isFractionOutput keeps returning false whatever is passed.
     */
    @Override
    public void setFractionOutput(boolean b) {
    }

    public void setEngineeringMode(boolean b) {

    }

    // The settings below are fixed too: off, a decimal point, and setters that drop their argument.

    @Override
    public boolean isCalculateExpExactly() {
        return false;
    }

    @Override
    public boolean isRelaxedSyntax() {
        return false;
    }

    /**
     * isInstantResult keeps returning false whatever is passed.
     */
    @Override
    public void setInstantResult(boolean b) {
    }

    @Override
    public boolean isHistorySort() {
        return false;
    }

    @Override
    public boolean isAutoAddZero() {
        return false;
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return false;
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return false;
    }

    @Override
    public boolean isAutoDetectDms() {
        return false;
    }

    @Override
    public boolean isTableUseGx() {
        return false;
    }

    @Override
    public boolean isStatFrequency() {
        return false;
    }

    @Override
    public boolean isMultiLinesDisplay() {
        return false;
    }

    @Override
    public boolean isDecimalClearScreen() {
        return false;
    }

    /**
     * getDisplayFontSize keeps returning 32 whatever value is passed.
     */
    @Override
    public void setDisplayFontSize(int value) {
    }

    @Override
    public boolean isBlinkCursor() {
        return false;
    }

    @Override
    public boolean isShowCalculatorToolbar() {
        return false;
    }

    /**
     * Agrees with getDecimalSeparatorChar, which returns '.'.
     */
    @Override
    public boolean isDecimalPoint() {
        return true;
    }

    @Override
    public boolean isIndianDigitGrouping() {
        return false;
    }

    @Override
    public boolean isKeyboardScroll() {
        return false;
    }

    @Override
    public boolean isPageScroll() {
        return false;
    }

    /**
     * Nothing is kept, and no getter here returns an expression.
     */
    @Override
    public void setLastExpression(String expression) {
    }
}
