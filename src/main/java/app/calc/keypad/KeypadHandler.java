package app.calc.keypad;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.view.button.MultiButtonView;

import java.nio.ByteOrder;

/**
 * Base for keypad handlers. Subclasses fill the MultiButtonViews found in a layout and register
 * each one with the host fragment.
 */
public class KeypadHandler {
    protected Thread thread;
    final BaseKeyboardFragment host;

    public KeypadHandler(BaseKeyboardFragment host) {
        this.host = host;
    }

    private OutOfMemoryError getMemoryError() {
        return null;
    }

    private Short getShortValue() {
        return null;
    }

    public CalcEngine getPanel() {
        return this.host.getCalcEngine();
    }

    /**
     * Passes the key to the host's registerView. Call it only after all of the key's layers have
     * been added.
     */
    public void bindButton(MultiButtonView v) {
        this.host.registerView(v);
    }

    public ByteOrder getByteOrder() {
        return null;
    }
}
