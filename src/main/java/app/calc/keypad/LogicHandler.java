/*
 * Binds the logic keypad: six keys for and, or, xor, not, true and false, with comparison and
 * other operations placed on their SHIFT and ALPHA layers. Operators and constants come from
 * OperatorTokens and ConstantFactory and are turned into buttons by the host, other layers are
 * built from text labels, and each key found is registered afterwards. A null root returns false
 * at once, and the method returns false in every case.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.ops.api.OperatorTokens;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;
import math.expr.symbols.ConstantFactory;

public class LogicHandler extends KeypadHandler implements ViewFunction {
    public LogicHandler(BaseKeyboardFragment host) {
        super(host);
    }

    @Override
    public Boolean apply(Object mFragment, View root) {
        Boolean enable = false;
        if (root == null) {
            return enable;
        }
        // The And key's SHIFT and ALPHA layers hold the tokens from createLess and
        // createLessEqual, and the Or key below mirrors this with createGreater and
        // createGreaterEqual.
        MultiButtonView btn_and = (MultiButtonView) root.findViewById(R.id.btn_logic_and);
        if (btn_and != null) {
            btn_and.addButtons(host.createButtonForFunction(ButtonType.NORMAL, OperatorTokens.create()));
            btn_and.addButtons(host.createButtonForFunction(ButtonType.SHIFT, OperatorTokens.createLess()));
            btn_and.addButtons(host.createButtonForFunction(ButtonType.ALPHA, OperatorTokens.createLessEqual()));
            bindButton(btn_and);
        }

        MultiButtonView btn_or = (MultiButtonView) root.findViewById(R.id.btn_logic_or);
        if (btn_or != null) {
            btn_or.addButtons(host.createButtonForFunction(ButtonType.NORMAL, OperatorTokens.createOr()));
            btn_or.addButtons(host.createButtonForFunction(ButtonType.SHIFT, OperatorTokens.createGreater()));
            btn_or.addButtons(host.createButtonForFunction(ButtonType.ALPHA, OperatorTokens.createGreaterEqual()));
            bindButton(btn_or);
        }

        // Xor gets no operator token here and is built from its text label, while its other layers
        // carry the equal and not-equal tokens.
        MultiButtonView btn_xor = (MultiButtonView) root.findViewById(R.id.btn_logic_xor);
        if (btn_xor != null) {
            btn_xor.addButtons(host.createButtonForText(ButtonType.NORMAL, "Xor"));
            btn_xor.addButtons(host.createButtonForFunction(ButtonType.SHIFT, OperatorTokens.createEqual()));
            btn_xor.addButtons(host.createButtonForFunction(ButtonType.ALPHA, OperatorTokens.createNotEqual()));
            bindButton(btn_xor);
        }
        MultiButtonView btn_not = (MultiButtonView) root.findViewById(R.id.btn_logic_not);
        if (btn_not != null) {
            // Not is the only layer in this file built with createMappedButton rather than
            // createButtonForFunction; Max and Min share this key as text layers.
            btn_not.addButtons(host.createMappedButton(ButtonType.NORMAL, OperatorTokens.createLogicNot()));
            btn_not.addButtons(host.createButtonForText(ButtonType.SHIFT, "Max"));
            btn_not.addButtons(host.createButtonForText(ButtonType.ALPHA, "Min"));
            bindButton(btn_not);
        }
        MultiButtonView btn_true = (MultiButtonView) root.findViewById(R.id.btn_logic_true);
        if (btn_true != null) {
            // The true and false keys get only NORMAL and SHIFT layers, and their constants come
            // from ConstantFactory rather than OperatorTokens.
            btn_true.addButtons(host.createButtonForFunction(ButtonType.NORMAL, ConstantFactory.trueConstant()));
            btn_true.addButtons(host.createButtonForText(ButtonType.SHIFT, "Positive"));
            bindButton(btn_true);
        }

        MultiButtonView btn_false = (MultiButtonView) root.findViewById(R.id.btn_logic_false);
        if (btn_false != null) {
            btn_false.addButtons(host.createButtonForFunction(ButtonType.NORMAL, ConstantFactory.falseConstant()));
            btn_false.addButtons(host.createButtonForText(ButtonType.SHIFT, "Negative"));
            bindButton(btn_false);
        }
        return enable;
    }

    protected UnsupportedOperationException getUnsupportedError() {
        return null;
    }
}
