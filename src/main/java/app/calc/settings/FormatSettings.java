package app.calc.settings;

import calc.numberformat.NumberStyle;

public interface FormatSettings {

    NumberStyle getDecimalFormatType();

    void setDecimalFormatType(NumberStyle numberStyle);

    void setPrecision(NumberStyle numberStyle, int precision);

    void setThousandSeparator(String key);

    int getEngPrecision();

    void setDecimalSeparator(String key);

    int getFixPrecision();

    void setThousandthSeparator(String key);

    int getSciPrecision();

    boolean isDecimalPoint();


    Character getThousandSeparator();

    /**
     * @return the character separating the parts of a decimal number, a point or a comma.
     */
    char getDecimalSeparatorChar();


    Character getThousandthSeparator();

    boolean isIndianDigitGrouping();
}
