/*
 * Extends ButtonClickHandler for the extended keypad by swapping in ExtendedButtonLabels and
 * ScientificButtonCommands and by giving btn_s_to_d a conversion command. Other ids go through the
 * parent's initButton, which now fetches commands from the scientific set.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.converter.ui2.UnitSelector;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.io.BufferedOutputStream;
import java.nio.IntBuffer;

/**
 * Button click handling for extended layout keyboard views.
 */
public class ExtendedButtonClickHandler
        extends ButtonClickHandler {
    public Error error;
    protected IntBuffer intBuffer;
    private BufferedOutputStream bufferedOutput;

    public ExtendedButtonClickHandler(BaseKeyboardFragment host) {
        super(host);

        // The parent constructor has already stored the base labels and commands; these
        // assignments replace them, so, for example, btn_m_plus later resolves to surd instead of
        // its preference choice.
        this.labels = new ExtendedButtonLabels(host.getContext());
        this.commands = new ScientificButtonCommands(host);
    }

    private void addConversionCommand(MultiButtonView button) {
        if (button == null) {
            return;
        }
        button.addButtons(new ButtonDescriptor(
                ButtonType.NORMAL,
                new ViewFunction() {
                    public Boolean apply(Object arg, View view) {
                        CalcEngine processor = getCalcEngine();
                        // Only an engine that also implements UnitSelector performs the
                        // calculation; with any other engine the press returns false and does
                        // nothing.
                        if (processor instanceof UnitSelector) {
                            return ((UnitSelector) processor).calculate();
                        }
                        return false;
                    }

                    public Object invoke(Object arg, View view) {
                        return apply(arg, view);
                    }
                }
        ));
        this.bindButton(button);
    }

    @Override
    public void initButton(View view, int id) {
        // btn_s_to_d is handled only here and is not passed on to the parent.
        switch (id) {
            case R.id.btn_s_to_d:
                addConversionCommand((MultiButtonView) view.findViewById(id));
                break;

            default:
                super.initButton(view, id);
        }
    }
}
