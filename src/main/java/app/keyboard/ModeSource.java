package app.keyboard;

import app.calc.keyboard.layout.KeyboardLayoutState;

/**
 * Source of the mode count, the current mode id and the keyboard layout for a fragment.
 */
interface ModeSource {
    int getModeCount();

    int getModeId();

    /**
     * Creates the keyboard layout for the given fragment.
     */
    KeyboardLayoutState createLayout(BaseKeyboardFragment fragment);
}
