/*
 * Builds the basic calculator keyboard as a variant of FullKeyboardFragment. onCreateView picks
 * the click handler from the calculator mode and inflates the layout that
 * KeyboardManager.getSimpleKeyboardId chooses. setupButtons then wires each button either through
 * its own setup method or through buttonListener.bindButton. Each setup method gives its
 * MultiButtonView a list holding one NORMAL ButtonDescriptor, whose ViewFunction calls a single
 * presenter method, and then registers the view. setupButtons reads buttonListener, so the
 * listener set in onCreateView must be in place before setupButtons runs.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calc.ui.CalcController.CommandListener;
import app.calc.keyboard.ButtonClickHandler;
import app.calc.keyboard.ExtendedButtonClickHandler;
import calc.mode.ModeRegistry;
import app.function.core.command.Evaluation;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import com.soltavik.calc.graph.R;

import java.util.ArrayList;

public class SimpleKeyboardFragment extends FullKeyboardFragment
        implements View.OnClickListener, CommandListener {
    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG5 = "SimpleKeyboardFragment";

    /**
     * Overridden with an empty body, so showAxes has no effect on this keyboard.
     */
    @Override
    public void showAxes() {
    }

    /**
     * Buttons handled by a setup method call the presenter directly; the rest are handed to
     * buttonListener, so their behaviour depends on which handler onCreateView chose.
     */
    @Override
    protected void setupButtons(View view) {
        // Every view already in the inherited views collection is reset before any button is wired
        // again, so a repeated call starts from reset views.
        for (MultiButtonView view1 : views) {
            view1.reset();
        }
        // The setup methods for the open and closed parentheses, digits five to nine, zero, the
        // decimal separator and Sqrt use the looked-up button without a null check, so the
        // inflated layout must contain those buttons. The other setup methods skip a button the
        // layout lacks.
        setupOpenParentheses(view);
        setupClosedParentheses(view);
        setupOne(view);
        setupTwo(view);
        setupThree(view);

        setupFour(view);
        setupFive(view);
        setupSix(view);

        setupSeven(view);
        setupEight(view);
        setupNine(view);
        setupZero(view);
        setupDecimalSeparator(view);

        setupDivide(view);
        setupAdd(view);
        setupSubtract(view);
        setupMultiply(view);
        setupAns(view);
        setupEquals(view);

        setupFrac(view);
        setupSqrt(view);
        // Buttons with no setup method in this class are wired through buttonListener by their view
        // id.
        buttonListener.bindButton(view, R.id.btn_s_to_d);
        buttonListener.bindButton(view, R.id.btn_percent);
        // Plus-minus goes through its own setup method rather than bindButton, and is wired only
        // when the layout has btn_plus_minus.
        setupPlusMinus(view);
        buttonListener.bindButton(view, R.id.btn_clear);
        buttonListener.bindButton(view, R.id.btn_delete);
        buttonListener.bindButton(view, R.id.btn_left);


        // Like the bindings above, these buttons go to the listener chosen in onCreateView, which
        // is ExtendedButtonClickHandler only in unit converter mode.
        buttonListener.bindButton(view, R.id.btn_fact);
        buttonListener.bindButton(view, R.id.btn_m_clear);
        buttonListener.bindButton(view, R.id.btn_m_plus);
        buttonListener.bindButton(view, R.id.btn_m_minus);
        buttonListener.bindButton(view, R.id.btn_m_recall);
        buttonListener.bindButton(view, R.id.btn_power);
        buttonListener.bindButton(view, R.id.btn_exp);
        buttonListener.bindButton(view, R.id.txt_angle_mode);
        buttonListener.bindButton(view, R.id.btn_reciprocal);


    }

    /**
     * Empty override: resetZoom does nothing on this keyboard.
     */
    @Override
    public void resetZoom() {

    }

    /**
     * Looks the button up first and builds nothing when the layout has no btn_plus_minus. The
     * other setup methods build the descriptor list before the lookup.
     */
    private void setupPlusMinus(View view) {
        MultiButtonView multiButton = view.findViewById(R.id.btn_plus_minus);
        if (multiButton != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
            ViewFunction function1 = new ViewFunction() {
                @Override
                public Boolean apply(Object commands, View view) {
                    getPresenter().clickPlusMinus();
                    // Every ViewFunction in this class returns false after its presenter call,
                    // except the one in setupEquals, which returns the presenter's result.
                    return false;
                }
            };
            ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
            descriptors.add(command);
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Create a new instance of SimpleKeyboardFragment and set param
     *
     * @param enable - value stored under "EXTRA_ACTIVE"
     * @return - SimpleKeyboardFragment
     */
    public static SimpleKeyboardFragment newInstance(boolean enable) {
        // The flag is stored in the arguments Bundle rather than a field because Android restores
        // a fragment's arguments when it recreates the fragment through its no-argument
        // constructor.
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTIVE", enable);

        SimpleKeyboardFragment fragment = new SimpleKeyboardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built with the activity, so the layout id follows that activity's current theme.
        KeyboardManager keyboardManager = new KeyboardManager(getActivity());
        // equals is called on the inherited mode, so mode must be non-null here. Only
        // ModeRegistry.unitConverter selects ExtendedButtonClickHandler; every other mode gets
        // ButtonClickHandler.
        if (mode.equals(ModeRegistry.unitConverter)) {
            setButtonListener(new ExtendedButtonClickHandler(this));
        } else {
            setButtonListener(new ButtonClickHandler(this));
        }
        // attachToRoot is false: the container supplies only layout parameters, and the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(keyboardManager.getSimpleKeyboardId(), container, false);
    }

    @Override
    public String getFragmentTag() {
        return TAG5;
    }

    /**
     * Sends presses to clickSqrt. Unlike setupFrac, it uses the found view without a null check,
     * so btn_sqrt must exist in the layout.
     */
    protected void setupSqrt(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickSqrt();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_sqrt));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Sends presses to clickFraction. When the layout has no btn_frac, the list is built but never
     * handed to a button.
     */
    protected void setupFrac(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickFraction();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_frac));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Passes an empty Evaluation.Flag array, so clickEquals runs with no flags. Its Boolean result
     * is returned to the caller of the ViewFunction rather than a fixed false.
     */
    protected void setupEquals(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                return getPresenter().clickEquals(new Evaluation.Flag[0]);
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_equals));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Sends presses to clickAns and is skipped when the layout has no btn_ans.
     */
    protected void setupAns(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickAns();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_ans));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Sends presses to clickSubtract and is skipped when btn_subtract is absent.
     */
    protected void setupSubtract(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickSubtract();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_subtract));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Sends presses to clickAdd and is skipped when btn_add is absent.
     */
    protected void setupAdd(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickAdd();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_add));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Sends presses to clickMultiply and is skipped when btn_multiply is absent.
     */
    protected void setupMultiply(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickMultiply();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_multiply));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Sends presses to clickDivide and is skipped when btn_divied is absent.
     */
    protected void setupDivide(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickDivide();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_divied));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * For example, with btn_one in the layout, the button receives a one-element list whose
     * function calls clickOne and returns false. Without btn_one, nothing is set or registered.
     */
    protected void setupOne(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickOne();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_one));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }

    }

    /**
     * Same pattern as setupOne, calling clickTwo and tolerating a missing btn_two.
     */
    protected void setupTwo(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickTwo();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_two));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Same pattern, calling clickThree and tolerating a missing btn_three.
     */
    protected void setupThree(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickThree();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_three));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }
    }

    /**
     * Same pattern, calling clickFour and tolerating a missing btn_four.
     */
    protected void setupFour(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickFour();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_four));
        if (multiButton != null) {
            multiButton.setCommands(descriptors);
            registerView(multiButton);
        }

    }

    /**
     * Unlike setupOne to setupFour, there is no null check here, so btn_five must be present in
     * the layout this fragment inflates.
     */
    protected void setupFive(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickFive();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_five));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Calls clickSsix and requires btn_six in the layout.
     */
    protected void setupSix(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickSix();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_six));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Calls clickSeven and requires btn_seven in the layout.
     */
    protected void setupSeven(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickSeven();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_seven));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Calls clickEight and requires btn_eight in the layout.
     */
    protected void setupEight(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickEight();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_eight));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Calls clickNine and requires btn_nine in the layout; the list is named buttons but holds one
     * descriptor, like the others.
     */
    protected void setupNine(View view) {
        ArrayList<ButtonDescriptor> buttons = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickNine();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        buttons.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_nine));
        multiButton.setCommands(buttons);
        registerView(multiButton);
    }

    /**
     * Calls clickZero and requires btn_zero in the layout.
     */
    protected void setupZero(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickZero();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_zero));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Calls clickDecimalSeparator and requires btn_decimal_separator in the layout.
     */
    protected void setupDecimalSeparator(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickDecimalSeparator();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_decimal_separator));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Calls clickClosedParentheses and requires btn_closed_parentheses in the layout.
     */
    protected void setupClosedParentheses(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickClosedParentheses();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_closed_parentheses));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

    /**
     * Runs first in setupButtons, calls clickOpenParentheses and requires btn_open_parentheses in
     * the layout.
     */
    protected void setupOpenParentheses(View view) {
        ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();
        ViewFunction function1 = new ViewFunction() {
            @Override
            public Boolean apply(Object commands, View view) {
                getPresenter().clickOpenParentheses();
                return false;
            }
        };
        ButtonDescriptor command = new ButtonDescriptor(ButtonType.NORMAL, function1);
        descriptors.add(command);
        MultiButtonView multiButton = ((MultiButtonView) view.findViewById(R.id.btn_open_parentheses));
        multiButton.setCommands(descriptors);
        registerView(multiButton);
    }

}
