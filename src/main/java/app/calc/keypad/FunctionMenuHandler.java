/*
 * Binds eight menu keys of a keypad view, each with a single NORMAL layer, and registers every key
 * found with the host. Four keys hand the press to category methods on the engine, passing the
 * pressed view and returning the engine's Boolean. The other four ask the host to show a chooser
 * filled from an array resource, again passing the pressed view, and return false. A null view
 * returns false immediately, and apply never returns anything but false.
 */
package app.calc.keypad;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.io.CharConversionException;
import java.io.InvalidClassException;
import java.io.OutputStreamWriter;

public class FunctionMenuHandler extends KeypadHandler implements ViewFunction {
    public InvalidClassException lastError;
    protected TypeNotPresentException typeError;
    protected Number number;

    public FunctionMenuHandler(BaseKeyboardFragment host) {
        super(host);
    }

    private String getLabel() {
        return null;
    }

    private InterruptedException getInterruptedError() {
        return null;
    }

    public Boolean apply(Object param, View view) {
        // enable starts false and is never set, so it serves both as the early-return value for a
        // null view and as the final result; callers cannot tell from it which keys were bound.
        Boolean enable = false;
        if (view == null) {
            return enable;
        }
        // The pressed view v, not the root, is passed to the engine, and the engine's Boolean
        // becomes the callback's result; the next three keys follow the same pattern.
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_linear_algebra_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    return FunctionMenuHandler.this.getPanel().onLinearAlgebraFunctionsClick(v);
                }
            }));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_number_theory_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    return FunctionMenuHandler.this.getPanel().onNumberTheoryFunctionsClick(v);
                }
            }));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_other_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    return FunctionMenuHandler.this.getPanel().onOtherFunctionsClick(v);
                }
            }));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_boolean_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    return FunctionMenuHandler.this.getPanel().onBooleanFunctionsClick(v);
                }
            }));
            bindButton(button);
        }
        // From here on the keys open a chooser instead of calling the engine. The resource name
        // does not always match the key: combinatorics uses Combinatoric and algebra uses
        // Polynomial, so renaming either array means updating these lines.
        button = (MultiButtonView) view.findViewById(R.id.btn_combinatorics_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    // The chooser also receives the pressed view, and the callback returns false
                    // whatever the chooser does.
                    FunctionMenuHandler.this.host.showChooserFromResource(R.array.Combinatoric, v);
                    return false;
                }
            }));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_special_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    FunctionMenuHandler.this.host.showChooserFromResource(R.array.SpecialFunctions, v);
                    return false;
                }
            }));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_algebra_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    FunctionMenuHandler.this.host.showChooserFromResource(R.array.Polynomial, v);
                    return false;
                }
            }));
            bindButton(button);
        }
        button = (MultiButtonView) view.findViewById(R.id.btn_statistics_functions);
        if (button != null) {
            button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
                public Boolean apply(Object o, View v) {
                    FunctionMenuHandler.this.host.showChooserFromResource(R.array.Statistics, v);
                    return false;
                }
            }));
            bindButton(button);
        }
        return enable;
    }

    protected OutputStreamWriter getOutputWriter() {
        return null;
    }

    public CharConversionException getConversionError() {
        return null;
    }
}
