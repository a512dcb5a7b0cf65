/*
 * Maps a key's view id to the ButtonLabel shown on it for the base-N keyboard, through one switch
 * in getLabel. Many keys keep scientific-style ids but show base-N meanings: base switches, the
 * letter variables, bit operators, shifts and rotations. The shift and alpha texts here line up
 * with the commands KeyboardLayoutController attaches to the same keys. Any id the switch does not
 * list gets a label whose three layers are empty strings.
 */
package app.calc.keyboard;

import com.soltavik.calc.graph.R;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;

/**
 * this class is responsible for mapping the ID to the {@link ButtonLabel}
 */
class ButtonLabelMapper implements LabelSource {
    private OutputStream sink;
    public FilterOutputStream outputStream;

    private OutputStream createOutputStream() {
        return null;
    }

    private DoubleBuffer createDoubleBuffer() {
        return null;
    }

    protected InterruptedException createInterruptedError() {
        return null;
    }

    protected ShortBuffer createShortBuffer() {
        return null;
    }

    /**
     * Builds a new ButtonLabel on each call, so callers never share one instance between lookups.
     */
    @Override
    public ButtonLabel getLabel(int id) {
        switch (id) {
            // Labels passed as a lone resource id go through the single-Integer constructor,
            // leaving shift and alpha null and the key active.
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            // Keys one to four carry their shift text as literal strings, not resource ids; the
            // controller's SHIFT commands for these keys set the bit width to 8, 16, 32 and 64 to
            // match.
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit", null);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit", null);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit", null);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit", null);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            // The power and square ids show hex and decimal base labels, while log10 and ln below
            // show binary and octal; runKey in the controller maps log10 and ln to selectBinary
            // and selectOctal.
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_base_hex);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);
            // Shift on this key shows the unsigned right shift, matching runKey, which inserts
            // that operator on any non-normal layer.
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_operator_shift_right, R.string.keyboard_operator_ushift_right, null);
            // The explicit nulls give the same result as the one-argument form: no shift or alpha
            // text.
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_operator_shift_left, null, null);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_operator_bit_not);
            // The arithmetic keys leave shift empty and put a function on the alpha layer (gcd,
            // lcm, ceiling, floor).
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply,
                        null,
                        R.string.keyboard_function_gcd);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide,
                        null,
                        R.string.keyboard_function_lcm);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus,
                        null,
                        R.string.keyboard_function_ceiling);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus,
                        null,
                        R.string.keyboard_function_floor);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);
            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);
            // Left and right use drawable ids, while up and down use string ids; both are boxed
            // Integers, so the label's type alone does not tell an icon from text.
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_sqrt:
                return new ButtonLabel(R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt,
                        R.string.keyboard_function_surd);
            case R.id.btn_frac:
                return new ButtonLabel(R.drawable.ic_function_power,
                        R.string.keyboard_function_square,
                        R.string.keyboard_function_cube);
            // Fall-through gives both shift keys, and below both alpha keys, identical labels.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            // The three bitwise keys show XOR, OR and AND on main and their negations on shift,
            // the same pairing runKey uses when it chooses an operator by layer.
            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_bit_operator_xor,
                        R.string.keyboard_bit_operator_xnor,
                        null);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_bit_operator_or,
                        R.string.keyboard_bit_operator_nor,
                        null);
            // The trigonometric and angle keys are relabelled as letter variables; hyp shows the C
            // label, which runKey inserts as a hex digit only in hex mode.
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_variable_f);
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_bit_operator_and,
                        R.string.keyboard_bit_operator_nand,
                        null);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_variable_b);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_variable_c,
                        R.string.keyboard_function_abs,
                        null);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_variable_a);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_open_parentheses,
                        null, null);
            // Shift on the closing parenthesis shows the term separator, which runKey inserts on
            // any non-normal layer.
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator, null);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator,
                        null,
                        R.string.keyboard_function_random_int);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);
            // Returns empty strings rather than nulls for all three layers, so every id, even an
            // unknown one, yields a non-null label with text.
            default:
                return new ButtonLabel("", "", "");
        }
    }
}
