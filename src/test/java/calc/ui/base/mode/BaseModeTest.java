package calc.ui.base.mode;

import static com.soltavik.calc.graph.R.id.*;
import static org.junit.Assert.assertEquals;

import app.calc.output.OutputFormat;
import app.core2.format.CellFormat;
import calc.async.BaseTask;

import com.soltavik.calc.graph.main.ModeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base-N, picked in the mode dialog. Its key map (KeyboardLayoutController): xʸ = HEX, x² = DEC,
 * log = BIN, ln = OCT; sin/cos/tan = D/E/F; the integral key = AND, logab = NOT; SHIFT 1 = 8 bits.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModeTest {

    private static ModeScreen baseN() {
        ModeScreen screen = new ModeScreen().pickMode("Base-N");
        assertEquals(BaseModePresenter.class, screen.presenter().getClass());
        return screen;
    }

    @Test
    public void hexNumberConvertedToDecimal() throws Exception {
        ModeScreen screen = baseN().press(btn_power, btn_tan, btn_tan);
        assertEquals("FF", screen.text(display_input));
        screen.press(btn_square);
        assertEquals("255", screen.text(display_input));
    }

    @Test
    public void andOfTwoBinaryNumbers() throws Exception {
        ModeScreen screen = baseN().press(btn_log10, btn_one, btn_zero, btn_one, btn_zero, btn_calc,
                btn_zero, btn_one, btn_one, btn_zero, btn_equals);
        assertEquals("10", screen.drawn(display_output));
    }

    @Test
    public void notOfZeroInEightBits() throws Exception {
        ModeScreen screen = baseN().press(btn_shift, btn_one, btn_power, btn_log_n, btn_zero, btn_equals);
        // NumberToken draws hex digits in lower case, masked to the bit width.
        assertEquals("ff", screen.drawn(display_output));
    }

    @Test
    public void digitsTheBaseLacksAreNotTyped() throws Exception {
        ModeScreen screen = baseN().press(btn_log10, btn_one, btn_two, btn_nine, btn_tan);
        assertEquals("1", screen.text(display_input));
        screen.press(btn_square, btn_tan);
        assertEquals("1", screen.text(display_input));
    }

    /** The listeners that a caller hands to the evaluation (as STO and M+ do) get its result. */
    @Test
    public void evaluationHandsTheResultToTheGivenListeners() throws Exception {
        ModeScreen screen = baseN().press(btn_one, btn_two);
        final OutputFormat[] got = new OutputFormat[1];
        ((BaseModePresenter) screen.presenter()).evaluateWithListeners(new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                got[0] = result;
            }

            @Override
            public void onError(Exception e) {
            }
        });
        ModeScreen.await(() -> got[0] != null);
        assertEquals("12", CellFormat.toPlainString(got[0].getDisplayComponents()));
    }
}
