/*
 * Binds the single function-list key so that its NORMAL press calls the engine's function-list
 * handler, then registers the key with the host.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.calc.view.ViewFunction;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public class FunctionListHandler extends KeypadHandler implements ViewFunction {
    protected Float floatValue;
    private MappedByteBuffer mappedBuffer;

    public FunctionListHandler(BaseKeyboardFragment host) {
        super(host);
    }

    /**
     * Binding is skipped when the layout has no such key; the callback fetches the engine only
     * when pressed and returns false.
     */
    private void bindFunctionList(View rootView) {
        MultiButtonView button = (MultiButtonView) rootView.findViewById(R.id.btn_func_list);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    FunctionListHandler.this.getPanel().onFunctionListClick();
                    return false;
                }
            }));
            bindButton(button);
        }
    }

    /**
     * When called through bindButtons, the parameter named fragment receives the root view and the
     * first parameter is not read. The result is true whether or not the key was found.
     */
    public Boolean apply(Object rootView, View fragment) {
        bindFunctionList((View) fragment);
        return true;
    }

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected CharSequence getCharSequence() {
        return null;
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }

    protected ShortBuffer getShortBuffer() {
        return null;
    }
}
