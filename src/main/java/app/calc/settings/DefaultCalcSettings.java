package app.calc.settings;

import android.graphics.Typeface;

import app.evaluate.config.AngleUnit;
import app.evaluate.config.OutputFormat;
import calc.numberformat.NumberStyle;
import expr.bitops.BitCalculator;

import java.io.FilterWriter;
import java.io.LineNumberReader;

/**
 * Fixed settings. Every getter returns a constant except getOutputFormat, and only setOutputFormat
 * stores anything. Every other setter drops its argument.
 */
public class DefaultCalcSettings implements FontLoader {
    public LineNumberReader lineReader;
    protected NoClassDefFoundError classDefError;
    private CharSequence text;
    private FilterWriter writer;

    /**
     * The only mutable setting. It starts as COMPLEX until setOutputFormat replaces it.
     */
    private OutputFormat outputMode = OutputFormat.COMPLEX;

    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    @Override
    public boolean isDigitGroupingEnabled() {
        return true;
    }

    /**
     * Both separator getters return null, so no thousand or thousandth separator character is set.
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
    public boolean isFractionMode() {
        return false;
    }

    protected Exception getException() {
        return null;
    }

    @Override
    public boolean isVibrateEnabled() {
        return false;
    }

    @Override
    public boolean isSoundEnabled() {
        return false;
    }

    @Override
    public boolean isKeepScreenOn() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isShowNavigationBar() {
        return false;
    }

    @Override
    public boolean isUseLightTheme() {
        return false;
    }

    @Override
    public boolean isAutoCalculate() {
        return false;
    }

    @Override
    public boolean isShowHistory() {
        return false;
    }

    /**
     * Returns null rather than a unit, and setAngleUnit never changes that, so callers must cope
     * with a missing angle unit.
     */
    @Override
    public AngleUnit getAngleUnit() {
        return null;
    }

    @Override
    public OutputFormat getOutputFormat() {
        return outputMode;
    }

    @Override
    public boolean isImplicitMultiplication() {
        return false;
    }

    @Override
    public boolean isSymbolicMode() {
        return false;
    }

    @Override
    public int getPercentCalculateType() {
        return 0;
    }

    @Override
    public BitCalculator.BitWidth getBitWidth() {
        return BitCalculator.BitWidth.BIT_32;
    }

    @Override
    public boolean isRecordHistory() {
        return true;
    }

    @Override
    public boolean isHighlightSyntax() {
        return true;
    }

    @Override
    public boolean isEngineeringMode() {
        return false;
    }

    @Override
    public boolean isAutoCloseBrackets() {
        return true;
    }

    @Override
    public boolean isShowHelp() {
        return false;
    }

    @Override
    public boolean isShowDegreeSign() {
        return false;
    }

    @Override
    public boolean isUseSmartKeyboard() {
        return false;
    }

    @Override
    public boolean isUseCustomKeyboard() {
        return false;
    }

    @Override
    public boolean isHideGraphGrid() {
        return false;
    }

    @Override
    public boolean isHideGraphAxis() {
        return false;
    }

    @Override
    public int getTextSize() {
        // Fixed values: text size 32, and precision 10 for fix, science and engineering modes.
        return 32;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    @Override
    public boolean isIntegerMode() {
        return false;
    }

    @Override
    public String getDivisionSign() {
        return "/";
    }

    @Override
    public boolean isHexUppercase() {
        return false;
    }

    /**
     * Ignored; getNumberStyle always returns NORMAL.
     */
    @Override
    public void setNumberStyle(NumberStyle result) {

    }

    /**
     * Ignored; getBitWidth always returns BIT_32.
     */
    @Override
    public void setBitWidth(BitCalculator.BitWidth defaultBitLength) {

    }

    @Override
    public void setNumberStyleAndDigits(NumberStyle numberStyle, int fixDigits) {

    }

    @Override
    public void setOutputFormat(OutputFormat outputMode) {
        // Not checked for null. Passing null makes getOutputFormat return null.
        this.outputMode = outputMode;
    }

    /**
     * Ignored; getAngleUnit keeps returning null.
     */
    @Override
    public void setAngleUnit(AngleUnit angleUnit) {
    }

    @Override
    public int getFixPrecision() {
        return 10;
    }

    @Override
    public int getSciencePrecision() {
        return 10;
    }

    @Override
    public int getEngineeringPrecision() {
        return 10;
    }

    @Override
    public NumberStyle getNumberStyle() {
        return NumberStyle.NORMAL;
    }

    /**
     * Ignored; getFixPrecision stays 10.
     */
    @Override
    public void setFixDigits(int fixDigits) {

    }

    /**
     * The separator and font setters below are ignored. The decimal separator stays '.'.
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

    @Override
    public void setFontName(String str) {

    }

    @Override
    public void setFractionMode(boolean b) {
    }

    @Override
    public void setEngineeringMode(boolean b) {

    }
}
