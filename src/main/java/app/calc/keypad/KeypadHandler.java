/*
 * Base for the keypad binders: it keeps the host fragment, resolves the engine through it on each
 * call and registers bound keys with it, while bindButtons forwards to each subclass's apply with
 * the fragment first and the root view second.
 */
package app.calc.keypad;

import android.view.View;

import app.calc.view.ViewFunction;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.view.button.MultiButtonView;

import java.nio.ByteOrder;

public abstract class KeypadHandler implements ViewFunction {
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

    /**
     * Reads the presenter from the host on every call instead of caching it, so callbacks that
     * call this at press time see the host's current presenter.
     */
    public CalcEngine getPanel() {
        return this.host.getPresenter();
    }

    public void bindButton(MultiButtonView v) {
        this.host.registerView(v);
    }

    /**
     * Adds the layers of this handler's keys found under rootView and registers them; apply does
     * the work.
     */
    public Object bindButtons(BaseKeyboardFragment fragment, View rootView) {
        return apply(fragment, rootView);
    }

    public ByteOrder getByteOrder() {
        return null;
    }
}
