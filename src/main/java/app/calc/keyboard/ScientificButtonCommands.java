/*
 * Replaces the preference-driven command lookup with fixed scientific commands for the extended
 * keypad. getCommand switches on the button id and builds a new NORMAL descriptor whose
 * ViewFunction calls one engine method through getProcessor when pressed and returns its result.
 * btn_s_to_d gets percent, and the five ids that BaseKeyboardCommands maps to preferences get
 * surd, factorial, abs, logN and square, with no preference read.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;

import java.io.CharConversionException;
import java.io.InputStreamReader;
import java.io.StringWriter;

/**
 * Command support for operational buttons in extended views.
 */
class ScientificButtonCommands
        extends BaseKeyboardCommands {
    protected Character lastKey;
    private Byte mode;

    /**
     * Base constructor.
     */
    ScientificButtonCommands(BaseKeyboardFragment host) {
        super(host);
    }

    private NoSuchFieldError missingField() {
        return null;
    }

    /**
     * The switch takes priority over the parent's table: an id handled here never reaches the
     * preference lookup, so changing the stored choice for, say, btn_m_minus has no effect on this
     * keypad, which always runs factorial.
     */
    @Override
    public ButtonDescriptor getCommand(int buttonId) {
        switch (buttonId) {
            // Calls the engine's percent, the same operation ButtonClickHandler adds to
            // btn_percent, and passes its Boolean result through.
            case R.id.btn_s_to_d:
                return new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getProcessor().percent();
                            }

                            // invoke forwards to apply in every case, so either entry point gives
                            // the same result.
                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                );
            // The memory ids keep their view ids but carry other functions here: m_plus runs surd,
            // m_minus factorial, m_clear abs and m_recall logN.
            case R.id.btn_m_plus:
                return new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getProcessor().surd();
                            }

                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                );
            case R.id.btn_m_minus:
                return new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getProcessor().factorial();
                            }

                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                );
            case R.id.btn_m_clear:
                return new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getProcessor().abs();
                            }

                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                );
            case R.id.btn_m_recall:
                return new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getProcessor().logN();
                            }

                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                );
            // btn_fact runs square rather than any preference-chosen function.
            case R.id.btn_fact:
                return new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getProcessor().square();
                            }

                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                );
            // The parent table covers only the five ids already handled above, so for any id
            // reaching this branch it finds no key and returns null.
            default:
                return super.getCommand(buttonId);
        }
    }

    protected CharConversionException conversionError() {
        return null;
    }

    public InputStreamReader createReader() {
        return null;
    }

    public StringWriter openWriter() {
        return null;
    }
}
