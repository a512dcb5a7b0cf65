/*
 * Turns a choice in the base-mode popup menu into input on the presenter. NOT, AND, OR, XOR and
 * the three shifts are inserted as operator tokens. Negate, the rotations, bit count and bit
 * length are inserted as functions. An item id that matches no case inserts nothing.
 */
package calc.ui.base;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.soltavik.calc.graph.R;

import java.io.NotActiveException;

import app.ops.operators.BitOperators;
import app.ops.operators.OperatorFactory;
import calc.ui.base.mode.BaseModePresenter;

public class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    private final BaseModePresenter presenter;
    public NotActiveException lastError;

    /**
     * Package-private constructor; MenuLauncher builds one each time it shows the menu.
     */
    MenuItemClickHandler(BaseModePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.btn_bit_not:
                presenter.insertTokens(OperatorFactory.newNotOperator());
                break;
            case R.id.btn_bit_and:
                presenter.insertTokens(OperatorFactory.newAndOperator());
                break;
            case R.id.btn_bit_or:
                presenter.insertTokens(OperatorFactory.newOrOperator());
                break;
            case R.id.btn_bit_xor:
                presenter.insertTokens(OperatorFactory.newXorOperator());
                break;
            case R.id.btn_bit_shift_left:
                presenter.insertTokens(OperatorFactory.newLeftShiftOperator());
                break;
            case R.id.btn_bit_shift_right:
                presenter.insertTokens(OperatorFactory.newRightShiftOperator());
                break;
            case R.id.btn_bit_ushift_right:
                presenter.insertTokens(OperatorFactory.newUnsignedRightShiftOperator());
                break;
            // From here on, items go through insertFunction rather than insertTokens.
            case R.id.btn_bit_neg:
                presenter.insertFunction(BitOperators.newNegate());
                break;
            case R.id.btn_fun_rotate_left:
                presenter.insertFunction(BitOperators.newRotateLeft());
                break;

            case R.id.btn_fun_rotate_right:
                presenter.insertFunction(BitOperators.newRotateRight());
                break;


            case R.id.btn_fun_bit_count:
                presenter.insertFunction(BitOperators.newBitCount());
                break;
            case R.id.btn_fun_bit_length:
                presenter.insertFunction(BitOperators.newBitLength());
                break;
        }
        // Returning false tells the PopupMenu the click was not consumed, for every item including
        // the handled ones.
        return false;
    }
}
