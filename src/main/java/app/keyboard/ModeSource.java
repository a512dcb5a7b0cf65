package app.keyboard;

import app.calc.keyboard.listener.ButtonListener;

/**
 * Source of the simple keypad layout, the full keyboard layout and the key binder for a fragment.
 */
interface ModeSource {
    int getSimpleKeyboardId();

    int getKeyboardLayoutId();

    /**
     * Creates the key binder of the full keyboard for the given fragment.
     */
    ButtonListener createKeyboard(BaseKeyboardFragment fragment);
}
