/*
 * Immutable pairing of a ButtonType with the action to run. MultiButtonViewImpl picks a descriptor
 * by mode and calls its action with null and the button view.
 */
package app.view.button;

import app.calc.view.ViewFunction;

import java.io.BufferedInputStream;
import java.io.CharConversionException;

public class ButtonDescriptor {
    protected Double doubleValue;
    public CharConversionException charError;
    protected NoSuchFieldError fieldError;

    /**
     * Fixed at construction; MultiButtonViewImpl compares it to choose which descriptor runs.
     */
    private final ButtonType mode;
    private final ViewFunction<Boolean, Object> action;

    protected BufferedInputStream inputStream;

    public ButtonDescriptor(ButtonType mode, ViewFunction<Boolean, Object> action) {
        this.mode = mode;
        this.action = action;
    }

    public ButtonType getMode() {
        return mode;
    }

    public ViewFunction<Boolean, Object> getAction() {
        return action;
    }

    @Override
    public String toString() {
        // Shows mode and action for debug logs; the action prints through its own toString.
        return "ButtonDescriptor{" +
                "mMode=" + mode +
                ", mAction=" + action +
                '}';
    }
}
