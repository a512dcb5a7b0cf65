/*
 * Binds the keys of a keypad to engine actions. The fragment passes each key id to bindButton, and
 * initButton routes it either through overridable setUp hooks or straight to bindKey or
 * bindRepeatKey, which skip keys the layout lacks. For a present key, addCommands attaches one
 * ButtonDescriptor for each layer that getLabel gives a label for; the key is then labelled from
 * labels and registered with the host. A press runs the descriptor, which calls runKey with the
 * key id and layer, and runKey turns that pair into one engine call. getLabel therefore decides
 * which layers a key has and runKey what each layer does, so the two switches must agree.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.calc.keyboard.listener.ButtonListener;
import app.calc.view.ViewFunction;
import app.function.core.command.Evaluation;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.ops.api.OperatorFactory;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

/**
 * The default scientific key map. Each key gets a NORMAL command, and a SHIFT or ALPHA command
 * where its label in getLabel has that slot; every command calls the engine of the host fragment
 * at the time of the press. Subclasses change the labels (labels) or the commands of some keys
 * (the setUp methods).
 */
public class BaseButtonHandler implements ButtonListener, LabelSource {
    /**
     * Owns the keys: it registers them and supplies the engine through getPresenter.
     */
    protected final BaseKeyboardFragment host;
    /**
     * Labels shown on the keys; the scientific labels of this class unless a subclass sets others.
     */
    protected LabelSource labels;

    /**
     * labels starts as this object, so shown text and bound commands come from one map until a
     * subclass assigns other labels.
     */
    public BaseButtonHandler(BaseKeyboardFragment host) {
        this.host = host;
        this.labels = this;
    }

    /**
     * Not cached: every call asks the host, so a press reaches whatever presenter the host holds
     * at that moment.
     */
    public CalcEngine getCalcEngine() {
        return host.getPresenter();
    }

    /**
     * Same as initButton; this is the ButtonListener entry point.
     */
    @Override
    public void bindButton(View root, int id) {
        initButton(root, id);
    }

    /**
     * Binds the key with this id under root. Keys absent from the layout are skipped.
     */
    public void initButton(View root, int id) {
        // Digits one to four, sqrt and the clear keys go through protected hooks that subclasses
        // override; every other id is bound with the default commands.
        switch (id) {
            case R.id.btn_sqrt:
                setUpSqrtButton(root);
                break;
            case R.id.btn_one:
                setUpOneButton(root);
                break;
            case R.id.btn_two:
                setUpTwoButton(root);
                break;
            case R.id.btn_three:
                setUpThreeButton(root);
                break;
            case R.id.btn_four:
                setUpFourButton(root);
                break;
            case R.id.btn_clear:
                // findViewById returns null when the layout lacks the key; the default hooks end
                // in bindKey, which skips it, but an override receives the null too.
                setUpClearButton((MultiButtonView) root.findViewById(id));
                break;
            case R.id.btn_m_clear:
                setUpClearMemoryButton((MultiButtonView) root.findViewById(id));
                break;
            case R.id.btn_m_recall:
                setUpClearAllButton((MultiButtonView) root.findViewById(id));
                break;
            case R.id.btn_left:
                // The cursor keys sit together, so btn_left binds all four; left and right repeat
                // while held.
                bindRepeatKey((MultiButtonView) root.findViewById(R.id.btn_left));
                bindRepeatKey((MultiButtonView) root.findViewById(R.id.btn_right));
                bindKey((MultiButtonView) root.findViewById(R.id.btn_up));
                bindKey((MultiButtonView) root.findViewById(R.id.btn_down));
                break;
            case R.id.btn_delete:
                // Delete repeats while held, like left and right.
                bindRepeatKey((MultiButtonView) root.findViewById(id));
                break;
            default:
                // An id unknown to getLabel still reaches bindKey; it gets no commands, only its
                // label from labels and registration with the host.
                bindKey((MultiButtonView) root.findViewById(id));
                break;
        }
    }

    /**
     * Applies the label of the key, then registers it with the host.
     */
    public void bindButton(MultiButtonView button) {
        // The text comes from labels, while the commands came from getLabel; bindKey calls this
        // after addCommands.
        button.setLabel(labels.getLabel(button.getId()));
        host.registerView(button);
    }

    /**
     * Same as bindButton(MultiButtonView).
     */
    public void registerButton(MultiButtonView button) {
        bindButton(button);
    }

    /**
     * The setUp hooks below only bind their key the default way; a subclass overrides one to bind
     * other commands or none.
     */
    protected void setUpSqrtButton(View root) {
        bindKey((MultiButtonView) root.findViewById(R.id.btn_sqrt));
    }

    protected void setUpOneButton(View root) {
        bindKey((MultiButtonView) root.findViewById(R.id.btn_one));
    }

    protected void setUpTwoButton(View root) {
        bindKey((MultiButtonView) root.findViewById(R.id.btn_two));
    }

    protected void setUpThreeButton(View root) {
        bindKey((MultiButtonView) root.findViewById(R.id.btn_three));
    }

    protected void setUpFourButton(View root) {
        bindKey((MultiButtonView) root.findViewById(R.id.btn_four));
    }

    protected void setUpClearButton(MultiButtonView button) {
        bindKey(button);
    }

    protected void setUpClearAllButton(MultiButtonView button) {
        bindKey(button);
    }

    protected void setUpAllClearButton(MultiButtonView button) {
        bindKey(button);
    }

    protected void setUpClearMemoryButton(MultiButtonView button) {
        bindKey(button);
    }

    /**
     * Commands are added before the label and the registration, so the key is complete when the
     * host receives it.
     */
    private void bindKey(MultiButtonView button) {
        if (button != null) {
            addCommands(button);
            bindButton(button);
        }
    }

    private void bindRepeatKey(MultiButtonView button) {
        if (button != null) {
            addCommands(button);
            // Registered for clicks too, so the key can be clicked without a touch (accessibility).
            bindButton(button);
            host.registerRepeatView(button, true);
        }
    }

    /**
     * Adds the commands of the key's layers. A key the map does not know gets none, so commands
     * added before (such as percent on the simple keypad) stay alone.
     */
    private void addCommands(MultiButtonView button) {
        // Example: btn_degree is labelled (dms, none, variable b), so it gets a NORMAL and an
        // ALPHA command and no SHIFT one.
        int id = button.getId();
        ButtonLabel label = getLabel(id);
        if (label == null) {
            return;
        }
        // The NORMAL command comes first, then SHIFT, then ALPHA, each only when its slot is set.
        button.addButtons(command(ButtonType.NORMAL, id));
        if (label.getShiftLabel() != null) {
            button.addButtons(command(ButtonType.SHIFT, id));
        }
        if (label.getAlphaLabel() != null) {
            button.addButtons(command(ButtonType.ALPHA, id));
        }
    }

    /**
     * Each descriptor captures its own layer and id, so one runKey serves every key and layer; the
     * input argument is not used, and the pressed view is passed on for the menu key.
     */
    private ButtonDescriptor command(final ButtonType layer, final int id) {
        return new ButtonDescriptor(layer, new ViewFunction() {
            @Override
            public Boolean apply(Object input, View view) {
                return runKey(id, layer, view);
            }
        });
    }

    /**
     * Runs the key with this id on the layer; true keeps the chosen SHIFT or ALPHA layer on.
     */
    protected boolean runKey(int id, ButtonType layer, View view) {
        CalcEngine engine = getCalcEngine();
        // Commands exist only for NORMAL, SHIFT and ALPHA, so where neither normal nor shift holds
        // the layer is ALPHA, and keys with a single extra label slot treat every non-NORMAL layer
        // alike.
        boolean normal = layer == ButtonType.NORMAL;
        boolean shift = layer == ButtonType.SHIFT;
        switch (id) {
            case R.id.btn_shift:
                return engine.clickShift();
            case R.id.btn_alpha:
                return engine.clickAlpha();
            case R.id.btn_left:
                return engine.onLeftClick();
            case R.id.btn_right:
                return engine.onRightClick();
            // Up and down always return false, whatever the engine does.
            case R.id.btn_up:
                engine.selectPrevious();
                return false;
            case R.id.btn_down:
                engine.selectNext();
                return false;
            case R.id.txt_angle_mode:
                return engine.clickAngleUnit();
            // Equal sign on NORMAL and solve on SHIFT, the only other layer its label has.
            case R.id.btn_calc:
                return normal ? engine.clickEqualSign() : engine.onSolveClick();
            case R.id.btn_defined_integrate:
                if (normal) {
                    engine.clickIntegral();
                    return false;
                }
                return engine.clickDerivative();
            case R.id.btn_reciprocal:
                if (normal) {
                    engine.clickReciprocal();
                    return false;
                }
                return engine.factorial();
            // logN on NORMAL, summation on SHIFT, product on ALPHA; the summation branch returns
            // false whatever the engine does.
            case R.id.btn_log_n:
                if (normal) {
                    return engine.logN();
                } else if (shift) {
                    engine.clickSummation();
                    return false;
                }
                return engine.clickProduct();
            case R.id.btn_frac:
                return normal ? engine.clickFraction() : engine.clickMixedFraction();
            // Square root on NORMAL, cube root on SHIFT, surd on ALPHA.
            case R.id.btn_sqrt:
                if (normal) {
                    return engine.clickSquareRoot();
                } else if (shift) {
                    return engine.clickCubeRoot();
                }
                return engine.surd();
            case R.id.btn_square:
                if (normal) {
                    return engine.square();
                }
                engine.clickCube();
                return false;
            // The label has only a shift slot, so surd is the SHIFT action here, the same action
            // btn_sqrt has on ALPHA.
            case R.id.btn_power:
                if (normal) {
                    engine.clickPower();
                    return false;
                }
                return engine.surd();
            case R.id.btn_log10:
                if (normal) {
                    return engine.log10();
                }
                engine.clickTenPower();
                return false;
            case R.id.btn_ln:
                if (normal) {
                    return engine.ln();
                }
                engine.clickExponential();
                return false;
            // NORMAL negates; SHIFT inserts the angle sign and ALPHA the variable A, matching the
            // labels in getLabel.
            case R.id.btn_neg:
                if (normal) {
                    engine.clickNegative();
                    return false;
                }
                return shift ? engine.clickAngle() : engine.insertVariableA();
            case R.id.btn_degree:
                return normal ? engine.clickDegreeMinuteSecond() : engine.insertVariableB();
            case R.id.btn_hyp:
                if (normal) {
                    // the option menu: hyperbolic functions, engineering symbols, the mode's own
                    return engine.openMenu(view);
                }
                return shift ? engine.abs() : engine.insertVariableC();
            case R.id.btn_sin:
                return normal ? engine.sin() : shift ? engine.arcsin() : engine.insertVariableD();
            case R.id.btn_cos:
                return normal ? engine.cos() : shift ? engine.arccos() : engine.insertVariableE();
            case R.id.btn_tan:
                return normal ? engine.tan() : shift ? engine.arctan() : engine.insertVariableF();
            // The only branch that returns true whatever the engine reports, after opening the
            // variables on NORMAL.
            case R.id.btn_rcl:
                if (normal) {
                    engine.onVariableClick();
                    return true;
                }
                return shift ? engine.onStoreClick() : engine.memoryRecall();
            case R.id.btn_eng:
                if (normal) {
                    engine.clickEngineering();
                    return false;
                }
                return shift ? engine.clickImaginary() : engine.insertVariableZ();
            case R.id.btn_open_parentheses:
                if (normal) {
                    engine.clickOpenParentheses();
                    return false;
                }
                return engine.percent();
            case R.id.btn_closed_parentheses:
                if (normal) {
                    engine.clickClosedParentheses();
                    return false;
                }
                return shift ? engine.clickComma() : engine.insertVariableX();
            case R.id.btn_s_to_d:
                return normal ? engine.onFractionClick() : engine.insertVariableY();
            // On SHIFT this subtracts from memory, as btn_m_minus does on its only layer.
            case R.id.btn_m_plus:
                return normal ? engine.memoryPlus() : shift ? engine.memoryMinus() : engine.insertVariableM();
            // btn_m_minus, btn_m_clear and btn_m_recall have only a main label, so only NORMAL
            // reaches them and the layer is not checked.
            case R.id.btn_m_minus:
                return engine.memoryMinus();
            case R.id.btn_m_clear:
                return engine.memoryClear();
            case R.id.btn_m_recall:
                return engine.memoryRecall();
            case R.id.btn_seven:
                engine.clickSeven();
                return false;
            case R.id.btn_eight:
                engine.clickEight();
                return false;
            // Nine has NORMAL and SHIFT only; SHIFT clears memory, as btn_m_clear does.
            case R.id.btn_nine:
                if (normal) {
                    engine.clickNine();
                    return false;
                }
                return engine.memoryClear();
            case R.id.btn_delete:
                return engine.onDeleteClick();
            case R.id.btn_clear:
                return engine.onClearClick();
            case R.id.btn_four:
                engine.clickFour();
                return false;
            case R.id.btn_five:
                engine.clickFive();
                return false;
            case R.id.btn_six:
                engine.clickSix();
                return false;
            // Multiply on NORMAL, permutation on SHIFT, GCD on ALPHA; only the permutation branch
            // passes on the engine's answer.
            case R.id.btn_multiply:
                if (normal) {
                    engine.clickMultiply();
                    return false;
                } else if (shift) {
                    return engine.clickPermutation();
                }
                engine.clickGcd();
                return false;
            case R.id.btn_divied:
                if (normal) {
                    engine.clickDivide();
                    return false;
                } else if (shift) {
                    return engine.clickCombination();
                }
                engine.clickLcm();
                return false;
            case R.id.btn_one:
                engine.clickOne();
                return false;
            case R.id.btn_two:
                engine.clickTwo();
                return false;
            case R.id.btn_three:
                engine.clickThree();
                return false;
            // SHIFT converts to polar and ALPHA applies ceiling; subtract below pairs rectangular
            // with floor in the same way.
            case R.id.btn_add:
                if (normal) {
                    engine.clickAdd();
                    return false;
                }
                return shift ? engine.clickPolar() : engine.clickCeiling();
            case R.id.btn_subtract:
                if (normal) {
                    engine.clickSubtract();
                    return false;
                }
                return shift ? engine.clickRectangular() : engine.clickFloor();
            // Zero has no alpha slot, so the else runs only on SHIFT, where it rounds.
            case R.id.btn_zero:
                if (normal) {
                    engine.clickZero();
                } else {
                    engine.clickRound();
                }
                return false;
            case R.id.btn_decimal_separator:
                if (normal) {
                    engine.clickDecimalSeparator();
                } else if (shift) {
                    engine.clickRandom();
                } else {
                    engine.clickRandomInt();
                }
                return false;
            // NORMAL inserts the exponent operator token directly instead of calling a click
            // method of the engine.
            case R.id.btn_exp:
                if (normal) {
                    engine.insertToken(OperatorFactory.exponent());
                } else if (shift) {
                    engine.clickPi();
                } else {
                    engine.clickEuler();
                }
                return false;
            case R.id.btn_ans:
                if (normal) {
                    engine.clickAns();
                    return false;
                }
                return engine.clickPreviousAnswer();
            // Evaluates with an empty flag array, so no evaluation flags are passed.
            case R.id.btn_equals:
                engine.clickEquals(new Evaluation.Flag[0]);
                return false;
            default:
                // Mode and pad keys: the fragment handles them before the engine is asked.
                return false;
        }
    }

    /**
     * The scientific labels as main, shift and alpha; keys the map does not know get none, and no
     * commands.
     */
    @Override
    public ButtonLabel getLabel(int id) {
        // Three-argument labels are main, shift and alpha in that order, with null for a slot that
        // has no action; addCommands reads the shift and alpha slots to decide which layers get
        // commands.
        switch (id) {
            case R.id.btn_shift:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_left:
                // Left, right and the main sqrt label are drawable icons; the other labels are
                // string resources.
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);
            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);
            // Mode and page keys get a label and so a NORMAL command, which runKey answers with
            // false through its default branch.
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_main_keyboard:
                return new ButtonLabel(R.string.keyboard_page_main);
            case R.id.btn_secondary_keyboard:
                return new ButtonLabel(R.string.keyboard_page_functions);
            case R.id.txt_angle_mode:
                return new ButtonLabel(R.string.keyboard_action_angle_unit);
            // A shift or alpha slot set here is what makes the non-NORMAL branch of the same key
            // in runKey reachable; changing one switch without the other leaves an action unbound
            // or a label without an action.
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_operator_equal_sign, R.string.keyboard_function_solve, null);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_function_integral, R.string.keyboard_function_derivative, null);
            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_function_reciprocal, R.string.keyboard_operator_factorial, null);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);
            case R.id.btn_frac:
                return new ButtonLabel(R.string.keyboard_function_fraction, R.string.keyboard_function_mixed_fraction, null);
            case R.id.btn_sqrt:
                return new ButtonLabel(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt,
                        R.string.keyboard_function_surd);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square, R.string.keyboard_function_cube, null);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_function_power, R.string.keyboard_function_surd, null);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log10, R.string.keyboard_function_ten_power, null);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_function_ln, R.string.keyboard_function_exp, null);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative, R.string.keyboard_operator_angle,
                        R.string.keyboard_variable_a);
            case R.id.btn_degree:
                // No shift slot: btn_degree has commands for NORMAL and ALPHA only, which is why
                // runKey tests only normal for it.
                return new ButtonLabel(R.string.keyboard_operator_dms, null, R.string.keyboard_variable_b);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_hyp, R.string.keyboard_function_abs,
                        R.string.keyboard_variable_c);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_rcl, R.string.keyboard_action_sto,
                        R.string.keyboard_m_recall);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_action_eng, R.string.keyboard_constant_i,
                        R.string.keyboard_variable_z);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, R.string.keyboard_operator_percent, null);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator,
                        R.string.keyboard_variable_x);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_action_s_to_d, null, R.string.keyboard_variable_y);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus, R.string.keyboard_variable_m);
            case R.id.btn_m_minus:
                return new ButtonLabel(R.string.keyboard_m_minus);
            case R.id.btn_m_clear:
                return new ButtonLabel(R.string.keyboard_m_clear);
            case R.id.btn_m_recall:
                return new ButtonLabel(R.string.keyboard_m_recall);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                // The shift slot labels memory clear, the action runKey gives nine on SHIFT.
                return new ButtonLabel(R.string.keyboard_digit_nine, R.string.keyboard_m_clear, null);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, R.string.keyboard_function_permutation,
                        R.string.keyboard_function_gcd);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, R.string.keyboard_function_combination,
                        R.string.keyboard_function_lcm);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, R.string.keyboard_function_polar,
                        R.string.keyboard_function_ceiling);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, R.string.keyboard_function_rectangular,
                        R.string.keyboard_function_floor);
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero, R.string.keyboard_function_round, null);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator, R.string.keyboard_function_random,
                        R.string.keyboard_function_random_int);
            case R.id.btn_exp:
                return new ButtonLabel(R.string.keyboard_operator_exp, R.string.keyboard_constant_pi,
                        R.string.keyboard_constant_e);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans, R.string.keyboard_var_pre_ans, null);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            default:
                return null;
        }
    }
}
