/*
 * Calculator display preferences. Of these, only the font size can also be written back.
 */
package app.calc.settings;

import android.graphics.Typeface;

/**
 * Preferences of the calculator display.
 */
public interface ViewSettings {

    boolean isMultiLinesDisplay();

    boolean isDecimalClearScreen();

    int getDisplayFontSize();

    void setDisplayFontSize(int value);

    Typeface getTypeface();

    boolean isBlinkCursor();

    /**
     * Sign shown for division, returned as text.
     */
    String getDivisionSign();

    boolean isShowCalculatorToolbar();
}
