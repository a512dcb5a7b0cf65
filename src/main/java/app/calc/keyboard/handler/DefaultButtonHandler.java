/*
 * Key binder that adds nothing to BaseButtonHandler. Its only constructor hands the keyboard
 * fragment straight to the base class.
 */
package app.calc.keyboard.handler;

import app.calc.keyboard.BaseButtonHandler;
import app.keyboard.BaseKeyboardFragment;

/**
 * Key binder for a keyboard style other than the natural textbook display. It binds the same
 * scientific key map as BaseButtonHandler.
 */
public class DefaultButtonHandler extends BaseButtonHandler {
    public DefaultButtonHandler(BaseKeyboardFragment host) {
        super(host);
    }
}
