/*
 * Keyboard and input preferences; the only setter stores the last entered expression.
 */
package app.calc.settings;

/**
 * Preferences of the keyboard and of input.
 */
public interface InputSettings {

    boolean isKeyboardScroll();

    boolean isPageScroll();

    boolean isVibrate();

    boolean isPlaySound();

    void setLastExpression(String expression);
}
