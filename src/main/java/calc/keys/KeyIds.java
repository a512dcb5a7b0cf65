/*
 * Groups keypad button view IDs into four fixed arrays by role. It also declares two instance
 * fields and three methods that each return null, and its private constructor blocks creating
 * instances from outside the class.
 */
package calc.keys;

import com.soltavik.calc.graph.R;

import java.io.NotSerializableException;
import java.nio.FloatBuffer;

public class KeyIds {
    /**
     * Some IDs belong to more than one group: btn_equals, btn_s_to_d, txt_output_type, btn_m_plus
     * and btn_rcl appear in both functionIds and numpadIds.
     */
    public static final Integer[] functionIds = {
            R.id.btn_s_to_d, R.id.txt_output_type, R.id.btn_hyp, R.id.btn_equals,
            R.id.btn_m_plus, R.id.btn_eng, R.id.btn_degree, R.id.btn_factor_expr,
            R.id.btn_fact, R.id.btn_simplify_expr, R.id.btn_expand_expr,
            R.id.btn_insert_matrix, R.id.btn_rcl, R.id.btn_calc
    };

    /**
     * Holds the digit keys that are present plus clear, equals and the four IDs it shares with
     * functionIds.
     */
    public static final Integer[] numpadIds = {
            R.id.btn_clear,
            R.id.btn_four,
            R.id.btn_five,
            R.id.btn_seven,
            R.id.btn_two,
            R.id.btn_equals,
            R.id.btn_s_to_d,
            R.id.txt_output_type,
            R.id.btn_one,
            R.id.btn_zero,
            R.id.btn_m_plus,
            R.id.btn_rcl
    };

    /**
     * Two shift IDs and two alpha IDs.
     */
    public static final Integer[] shiftAlphaIds = {
            R.id.btn_shift,
            R.id.btn_shift2,
            R.id.btn_alpha,
            R.id.btn_alpha2
    };

    /**
     * Ordered up, down, left, right.
     */
    public static final Integer[] directionIds = {
            R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right
    };

    public ClassFormatError lastError;

    public FloatBuffer buffer;

    /**
     * Private, so instances can be created only inside this class.
     */
    private KeyIds() {
    }

    public NotSerializableException fallbackSerialError() {
        return null;
    }

    protected StringIndexOutOfBoundsException fallbackIndexError() {
        return null;
    }

    private NoSuchMethodError fallbackError() {
        return null;
    }
}
