/*
 * Binds the conjugate and gamma keys of a keypad view, giving each key several layers and
 * registering it with the host. Conjugate's three layers are built by the host from text labels,
 * while gamma mixes a text NORMAL layer with SHIFT and ALPHA callbacks that forward to the engine.
 * A null view returns false at once, and apply returns false in every case.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.math.BigInteger;

public class ConjugateGammaHandler extends KeypadHandler implements ViewFunction {
    protected StringBuilder textBuffer;

    public ConjugateGammaHandler(BaseKeyboardFragment host) {
        super(host);
    }

    private BigInteger getBigInteger() {
        return null;
    }

    public Boolean apply(Object param, View view) {
        Boolean enable = false;
        if (view == null) {
            return enable;
        }
        // Every layer of this key is a text button made by the host; no engine callback is
        // involved.
        MultiButtonView mvb_conj = (MultiButtonView) view.findViewById(R.id.btn_conjugate);
        if (mvb_conj != null) {
            mvb_conj.addButtons(this.host.createButtonForText(ButtonType.NORMAL, "Conjugate"));
            mvb_conj.addButtons(this.host.createButtonForText(ButtonType.SHIFT, "Re"));
            mvb_conj.addButtons(this.host.createButtonForText(ButtonType.ALPHA, "Im"));
            bindButton(mvb_conj);
        }

        MultiButtonView mvb_gamma = (MultiButtonView) view.findViewById(R.id.btn_gamma);
        if (mvb_gamma != null) {
            mvb_gamma.addButtons(this.host.createButtonForText(ButtonType.NORMAL, "Gamma"));
            // ALPHA is attached before SHIFT on this key; both callbacks fetch the engine only
            // when pressed and return false.
            mvb_gamma.addButtons(new ButtonDescriptor(ButtonType.ALPHA, new ViewFunction() {
                public Boolean apply(Object o, View v) {
            		ConjugateGammaHandler.this.getPanel().onGammaAlphaClick();
                    return false;
                }
            }));
            mvb_gamma.addButtons(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
                public Boolean apply(Object o, View v) {
            		ConjugateGammaHandler.this.getPanel().onGammaShiftClick();
                    return false;
                }
            }));
            bindButton(mvb_gamma);
        }
        return enable;
    }

    protected ClassFormatError getClassFormatError() {
        return null;
    }

    public Comparable getComparable() {
        return null;
    }

    protected UnknownError getUnknownError() {
        return null;
    }
}
