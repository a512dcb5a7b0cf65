/*
 * Fills the calculus and graph keys of a keypad view with their press actions and registers each
 * key with the host fragment. apply looks up six keys by id; for every key present it adds one
 * descriptor per layer, each wrapping a callback that forwards the press to the engine returned by
 * getPanel, and then hands the key to bindButton. Keys missing from the layout are skipped, and
 * apply always returns false whatever it binds.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.math.BigDecimal;

public class CalculusHandler extends KeypadHandler implements ViewFunction {
    public Class type;
    public UnsupportedOperationException unsupportedError;
    public Exception error;
    public IllegalThreadStateException threadError;

    public CalculusHandler(BaseKeyboardFragment host) {
        super(host);
    }

    /**
     * The first argument is not read; only the view is searched. Any key whose id findViewById
     * does not find under this view is left without layers and is not registered.
     */
    public Boolean apply(Object param, View view) {
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_undefined_integral);
        if (button != null) {
            // The callback calls getPanel() when the key is pressed rather than capturing the
            // engine now, so each press asks the host for its presenter at that moment. This
            // callback returns false whatever the engine does.
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       getPanel().onIntegralClick();
                                                       return false;
                                                   }
                                               }
            ));
            // The key is handed to the host only after all of its layers are attached.
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_symbolic_derivative);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       getPanel().onDerivativeClick();
                                                       return false;
                                                   }
                                               }
            ));
            // The same key carries a second, SHIFT-layer action; each descriptor is tagged with
            // its layer, which is how one view holds several actions.
            button.addButtons(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       getPanel().onDerivativeShiftClick();
                                                       return false;
                                                   }
                                               }
            ));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_factor_expr);
        if (button != null) {
            // Unlike the integral and derivative actions, factor passes the engine's Boolean back
            // as the callback's result, while its SHIFT action still returns false.
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       return getPanel().onFactorClick();
                                                   }
                                               }
            ));
            button.addButtons(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       getPanel().onFactorShiftClick();
                                                       return false;
                                                   }
                                               }
            ));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_expand_expr);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       // Expand follows the factor pattern: NORMAL returns
                                                       // the engine's result and SHIFT returns false.
                                                       return getPanel().onExpandClick();
                                                   }
                                               }
            ));
            button.addButtons(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       getPanel().onExpandShiftClick();
                                                       return false;
                                                   }
                                               }
            ));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_simplify_expr);
        if (button != null) {
            // Simplify and graph get only a NORMAL layer, and both return the engine's result.
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       return getPanel().onSimplifyClick();
                                                   }
                                               }
            ));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_graph);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                                                   public Boolean apply(Object o, View v) {
                                                       return getPanel().onGraphClick();
                                                   }
                                               }
            ));
            bindButton(button);
        }
        // The result does not depend on which keys were found; a layout with none of these ids
        // still yields false.
        return false;
    }

    protected BigDecimal getBigDecimal() {
        return null;
    }
}
