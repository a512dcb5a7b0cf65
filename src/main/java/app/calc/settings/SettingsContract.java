/*
 * Declares the full calculator settings contract, adding evaluation options, output choices and
 * input helpers to the view, format and input groups it extends.
 */
package app.calc.settings;

import expr.bitops.BitCalculator;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.OutputFormat;

/**
 * PreferenceSettings implements this contract from shared preferences, pairing each setter here
 * with the getter that reads the same key back.
 */
public interface SettingsContract extends ViewSettings, FormatSettings, InputSettings {

    boolean isCalculateExpExactly();

    boolean isRelaxedSyntax();


    void setBitWidth(BitCalculator.BitWidth bitWidth);

    void setAngleUnit(AngleUnit degree);

    void setComplexOutput(OutputFormat complex);

    void setInstantResult(boolean b);

    void setFractionOutput(boolean fraction);

    boolean isInstantResult();

    boolean isHistorySort();

    boolean isScreenOn();

    boolean isAutoAddZero();

    boolean isAutoAddCloseBracket();

    boolean isAutoRemoveUnnecessaryOp();

    boolean isAutoAddMultiplyBeforeFraction();

    boolean isFractionOutput();

    AngleUnit getAngleUnit();

    OutputFormat getComplexOutput();

    boolean isAutoDetectDms();

    boolean isImplicitMultiplication();

    int getPercentCalculateType();

    BitCalculator.BitWidth getBitSize();

    boolean isTableUseGx();

    boolean isStatFrequency();
}
