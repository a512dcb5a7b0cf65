/*
 * Attaches tap handlers to the eight variable keys of a keyboard layout. apply casts its first
 * argument to BaseKeyboardFragment and passes it to bindButtons, which returns false for a null
 * root and true otherwise. Each key found in the layout gets a NORMAL descriptor that calls the
 * matching insertVariable method on the keyboard's presenter, and the key is then registered with
 * the keyboard. The V and Z keys also get SHIFT descriptors. The presenter is fetched each time a
 * key fires, not at binding time.
 */
package app.calc.keypad;

import android.view.View;

import app.calc.view.ViewFunction;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import com.soltavik.calc.graph.R;

import java.io.DataOutputStream;

public class ButtonBinder implements ViewFunction {
    protected ProcessBuilder processBuilder;
    protected DataOutputStream outputStream;
    public Long lastValue;
    protected Boolean isEnabled() {
        return null;
    }


    /**
     * Returns an Object so the result can go straight back through apply. The booleans are
     * autoboxed to Boolean.
     */
    public Object bindButtons(final BaseKeyboardFragment keyboard, View root) {
        // Returns before any lookup, so nothing is bound or registered for a null root.
        if (root == null) {
            return false;
        }

        // Map of button IDs to ViewFunctions for binding
        int[] buttonIds = {
                R.id.btn_var_x_2, R.id.btn_var_y_2, R.id.btn_var_r, R.id.btn_var_s,
                R.id.btn_var_t, R.id.btn_var_u, R.id.btn_var_v, R.id.btn_var_z
        };
        // functions[i] pairs with buttonIds[i]. For example, index 0 joins btn_var_x_2 to
        // insertVariableX. Both arrays must keep the same length and order; if buttonIds grows
        // alone, the loop below throws ArrayIndexOutOfBoundsException.
        ViewFunction[] functions = {
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    // Ignores both arguments and passes back the presenter's result. Outside
                    // callers only reach it through apply, because the ViewFunction type does not
                    // declare handle.
                    public Boolean handle(Object param0, View param1) {
                        // keyboard is a final parameter captured by the anonymous class, and
                        // getPresenter runs on every press.
                        return keyboard.getPresenter().insertVariableX();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableY();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableR();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableS();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableT();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableU();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableV();
                    }
                },
                new ViewFunction() {
                    @Override
                    public Object apply(Object t, View root) {
                        return handle(t, root);
                    }

                    public Boolean handle(Object param0, View param1) {
                        return keyboard.getPresenter().insertVariableZ();
                    }
                }
        };
        for (int i = 0; i < buttonIds.length; i++) {
            // A view with this id that is not a MultiButtonView throws ClassCastException here. A
            // missing view comes back as null and is skipped below.
            MultiButtonView button = (MultiButtonView) root.findViewById(buttonIds[i]);
            // Skipping missing keys lets a layout that has only some of the variable keys still
            // bind the rest.
            if (button != null) {
                button.addButtons(new ButtonDescriptor(ButtonType.NORMAL, functions[i]));
                keyboard.registerView(button);
            }
        }

        // Bind SHIFT functions for specific variables
        MultiButtonView btnV = (MultiButtonView) root.findViewById(R.id.btn_var_v);
        // If btn_var_v is missing, the NORMAL pass above also skipped it, and no SHIFT binding is
        // added.
        if (btnV != null) {
            btnV.addButtons(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
                @Override
                public Object apply(Object t, View root) {
                    return handle(t, root);
                }

                public Boolean handle(Object param0, View param1) {
                    return keyboard.getPresenter().handleShiftV();
                }
            }));
        }

        MultiButtonView btnZ = (MultiButtonView) root.findViewById(R.id.btn_var_z);
        if (btnZ != null) {
            btnZ.addButtons(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
                @Override
                public Object apply(Object t, View root) {
                    return handle(t, root);
                }

                public Boolean handle(Object param0, View param1) {
                    return keyboard.getPresenter().handleShiftZ();
                }
            }));
        }

        // Returned even when none of the keys were found. Only a null root gives false.
        return true;
    }

    @Override
    public Object apply(Object t, View root) {
        // A first argument that is not a BaseKeyboardFragment throws ClassCastException before any
        // binding.
        return bindButtons((BaseKeyboardFragment) t, root);
    }
}
