/*
 * Drives the BASE-N calculator keyboard. It tracks the current number base and bit width, filters
 * digit keys by what the base supports, and remaps several scientific keys to hex digits or base
 * selection. Expressions go to the Evaluator for conversion and evaluation, and every
 * refreshDisplay also starts a live evaluation that previews the result. Base switches go through
 * accepts, which converts the whole expression and only then records the new base. Base and width
 * are saved to SharedPreferences and to the instance Bundle, and restored from either.
 */
package calc.ui.base.mode;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.soltavik.calc.graph.R;

import calc.async.BaseTask;
import expr.bitops.BitCalculator;
import calc.core.engine.bitops.NumberBase;
import app.calc.output.OutputFormat;
import app.editor.token.Token;
import app.token.number.DigitTokens;
import app.ops.operators.BitOperators;
import app.cache.HistoryEntry;
import app.formula.matrix.ExpressionList;
import calc.ui.CalcController;
import calc.ui.base.CalcEvaluatorHolder;
import calc.ui.base.MenuLauncher;
import app.graph.menu.ComputeListenerBase;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import app.settings.EvalMode;
import app.view.button.MultiButtonView;

public class BaseModePresenter extends ComputeListenerBase<CalcController.ResultCallbacks, CalcEvaluatorHolder.Evaluator>
        implements BaseConversionValidator {
    /**
     * Current input base: it decides which digit keys are accepted and is passed as both source
     * and target when evaluating. Only accepts and the two restore methods change it.
     */
    private NumberBase base = NumberBase.DECIMAL;
    /**
     * Bit width shown in the title. accepts and restoreState re-read it from the mode settings,
     * while setBitSize and restoreBundle set it directly.
     */
    private BitCalculator.BitWidth bitSize = BitCalculator.BitWidth.BIT_32;

    @Override
    public void clickSto() {
        //not supported
    }

    @Override
    public boolean clickFraction() {
        // Fraction keys clear the input and insert an empty token array rather than a fraction
        // template; the clear and memory methods below repeat the same pair of calls.
        clearInput();
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    public boolean clickMixedFraction() {
        clearInput();
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    public boolean clickSquareRoot() {
        return false;
    }

    @Override
    public void clickCube() {
        //not supported
    }

    @Override
    public boolean clickCubeRoot() {
        return false;
    }

    public boolean insertRotateRight() {
        insertFunction(BitOperators.newRotateRight());
        return false;
    }

    @Override
    public void clickReciprocal() {
        //not supported
    }

    @Override
    public void clickFactorial() {
        //nothing
    }

    public boolean insertHexA() {
        // Hex digit entry: a digit the base rejects is not inserted, but the display still
        // refreshes, so the preview is evaluated again.
        if (!base.supportsDigit('A')) {
            refreshDisplay();
            return false;
        }
        // The token goes in at the cursor and the cursor moves past it: with the cursor at 2, the
        // digit lands at index 2 and the cursor moves to 3.
        expression.add(display.getCursorIndex(), DigitTokens.hexA());
        setCursor(display.getCursorIndex() + 1);
        refreshDisplay();
        return false;
    }

    public boolean insertHexB() {
        if (!base.supportsDigit('B')) {
            refreshDisplay();
            return false;
        }
        expression.add(display.getCursorIndex(), DigitTokens.hexB());
        setCursor(display.getCursorIndex() + 1);
        refreshDisplay();
        return false;
    }

    public boolean insertHexC() {
        if (!base.supportsDigit('C')) {
            refreshDisplay();
            return false;
        }
        expression.add(display.getCursorIndex(), DigitTokens.hexC());
        setCursor(display.getCursorIndex() + 1);
        refreshDisplay();
        return false;
    }

    public boolean insertHexD() {
        if (!base.supportsDigit('D')) {
            refreshDisplay();
            return false;
        }
        expression.add(display.getCursorIndex(), DigitTokens.hexD());
        setCursor(display.getCursorIndex() + 1);
        refreshDisplay();
        return false;
    }

    public boolean insertHexE() {
        if (!base.supportsDigit('E')) {
            refreshDisplay();
            return false;
        }
        expression.add(display.getCursorIndex(), DigitTokens.hexE());
        setCursor(display.getCursorIndex() + 1);
        refreshDisplay();
        return false;
    }

    public boolean insertHexF() {
        if (!base.supportsDigit('F')) {
            refreshDisplay();
            return false;
        }
        expression.add(display.getCursorIndex(), DigitTokens.hexF());
        setCursor(display.getCursorIndex() + 1);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean clickAbs() {
        return false;
    }

    @Override
    public void clickPi() {
        //not supported
    }

    @Override
    public void clickEuler() {
        //nothing
    }

    @Override
    public boolean clickPercent() {
        return false;
    }

    @Override
    public void clickRandom() {
        //not supported
    }

    @Override
    public void clickRandomInt() {
        //not supported
    }

    @Override
    public void clickLog() {
        //not supported
    }

    @Override
    public boolean clickCombination() {
        return false;
    }

    public boolean selectDecimal() {
        // Converts the current expression from the present base to decimal through accepts. The
        // method returns true even when the conversion fails; the other select methods work the
        // same way.
        return accepts(base, NumberBase.DECIMAL);
    }

    @Override
    public boolean clickPolar() {
        return false;
    }

    public boolean selectHexadecimal() {
        return accepts(base, NumberBase.HEXADECIMAL);
    }

    @Override
    public boolean isHexMode() {
        return base == NumberBase.HEXADECIMAL;
    }

    protected CalcMode getModeType() {
        return CalcMode.BASE_N;
    }

    @Override
    public boolean clickRectangular() {
        return false;
    }

    @Override
    public void clickIntegral() {
        //not supported
    }

    public boolean selectOctal() {
        return accepts(base, NumberBase.OCTAL);
    }

    public boolean selectBinary() {
        return accepts(base, NumberBase.BINARY);
    }

    @Override
    public boolean clickDerivative() {
        return false;
    }

    @Override
    public void clickSummation() {
        //nothing
    }

    @Override
    public boolean clickProduct() {
        return false;
    }

    @Override
    public void clickLogBase() {
    }

    @Override
    public void clickTenPower() {
        // nothing
    }

    @Override
    public void clickExponential() {
    }

    public void clickModulo() {
    }

    @Override
    public boolean clickDegreeMinuteSecond() {
        // Reused key: the degree-minute-second key types hex digit B in this mode.
        return insertHexB();
    }

    @Override
    public void clickGcd() {
        //nothing
    }

    @Override
    public void clickLcm() {
    }

    @Override
    public void clickRound() {
    }

    @Override
    public void clickMemoryPlus() {
    }

    @Override
    public void clickPower() {
        // Reused key: the power key switches the base to hexadecimal.
        selectHexadecimal();
    }

    @Override
    public void clickMemoryMinus() {
        //not supported
    }

    @Override
    public void clickNegative() {
        // Reused key: the negative key types hex digit A.
        insertHexA();
    }

    @Override
    public void clickRecall() {
        // not supported
    }

    @Override
    public void clickAnswer() {
        //nothing
    }

    @Override
    public void saveState(SharedPreferences.Editor outState) {
        super.saveState(outState);
        // apply() commits the editor asynchronously, including whatever super.saveState put into
        // it.
        outState.putString("base", base.name()).apply();
    }

    @Override
    public void restoreState(SharedPreferences savedState) {
        super.restoreState(savedState);
        try {
            // A missing key falls back to DECIMAL. An unknown stored name makes valueOf throw; the
            // exception is swallowed, base and width keep their previous values, and bitSize is
            // not re-read either.
            this.base = NumberBase.valueOf(savedState.getString("base", NumberBase.DECIMAL.name()));
            this.bitSize = getModeSettings().getBitSize();
        } catch (Exception ignored) {
            //ignored

        }
    }

    @Override
    public void saveBundle(Bundle outState) {
        super.saveBundle(outState);
        outState.putString("base", base.name());
        // Both names go into the Bundle; restoreBundle reads them back only when "base" is
        // present.
        outState.putString("bitsize", bitSize.name());
    }

    @Override
    public boolean handleKey(int id) {
        // Keys the parent handles take precedence. Of the rest, only the listed keys count as
        // handled, and handleResultButton uses that answer to decide whether the shown result is
        // kept or cleared.
        if (super.handleKey(id))
            return true;
        switch (id) {

            case R.id.btn_ln:
            case R.id.btn_square:
            case R.id.btn_power:
            case R.id.btn_log10:
            case R.id.btn_eng:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean handleClick(View v) {
        if (isShowingResult()) {
            // While a result is shown, handleResultButton may consume the press, or prepare the
            // expression for editing and let the press fall through.
            if (handleResultButton(v)) return true;
        }
        // Up and down browse history here only when the expression is empty; from a shown result,
        // handleResultButton browses with alwaysMove set.
        if (navigateHistory(v.getId(), false)) return true;
        if (v instanceof MultiButtonView) {
            // A MultiButtonView runs its own action, and active modifiers are reset when execute
            // reports false. handleClick always returns false.
            if (!((MultiButtonView) v).execute()) {
                resetModifiers();
            }
        } else {
            super.handleClick(v);
        }
        return false;
    }

    /**
     * Converts the whole expression from one base to another with the synchronous evaluator,
     * replaces the expression, puts the cursor at its end and clears the result. base and bitSize
     * change only after the conversion succeeds, so an error leaves the old base in place; the
     * error goes to the error handler and true is still returned. Because the method is
     * synchronized, two calls to accepts on the same presenter run one after the other.
     */
    @Override
    public synchronized boolean accepts(NumberBase from, NumberBase to) {
        try {
            ExpressionList converted = this.evaluator.evaluate(expression, from, to);
            setExpression(converted);
            display.insertExpression(getExpression());
            display.setCursorIndex(getExpression().size());
            display.showResult(new ExpressionList());
            this.base = to;
            this.bitSize = getModeSettings().getBitSize();
            // refreshDisplay also starts a preview evaluation in the new base.
            refreshDisplay();
        } catch (Exception e) {
            getErrorHandler().handleError(e);
        }
        return true;
    }


    public boolean setBitSize(BitCalculator.BitWidth size) {
        // The width is stored in the mode settings first, so later reads of getBitSize agree. Then
        // the display and the title, which shows the width, are redrawn.
        getModeSettings().setBitWidth(size);
        this.bitSize = size;
        refreshDisplay();
        refreshTitle();

        return false;
    }

    /**
     * eval async
     */
    @Override
    public boolean evaluateWithListeners(BaseTask.ResultListener... listeners) {
        // The base is passed as both source and target, so this evaluation does not convert. On
        // success the result is shown, the cursor disabled, the result stored and applied, and the
        // mode set to EVAL_RESULT before the extra listeners are told. On error the handler runs
        // before them. With EvaluatingController the callback has already run when this returns
        // true.
        this.evaluator.evaluateAsync(expression, base, base, new BaseTask.ResultListener() {

            @Override
            public void onResult(OutputFormat result) {
                display.showResult(result);
                display.setCursorEnabled(false);
                storeResult(result);
                onResultComputed(result);
                applyResult(result);
                setEvalMode(EvalMode.EVAL_RESULT);
                for (BaseTask.ResultListener listener : listeners) {
                    listener.onResult(result);
                }
            }

            @Override
            public void onError(Exception error) {
                getErrorHandler().handleError(error);
                for (BaseTask.ResultListener listener : listeners) {
                    listener.onError(error);
                }
            }
        });
        return true;
    }

    /**
     * Every evaluation of the keyboard (=, the display's recalculation) goes through the bit
     * evaluator in the current base.
     */
    @Override
    protected boolean evaluate(boolean record, BaseTask.ResultListener... listeners) {
        // The record flag is ignored; every evaluation takes the same path.
        return evaluateWithListeners(listeners);
    }

    public void clearAll() {
        clearInput();
        insertTokens(new Token[]{});
    }

    public boolean clearAllAndReturn() {
        clearInput();
        insertTokens(new Token[]{});
        return false;
    }

    public void resetAll() {
        clearInput();
        insertTokens(new Token[]{});
    }

    @Override
    protected ModeEntry getMode() {
        return getModeType();
    }

    private boolean navigateHistory(int viewId, boolean alwaysMove) {
        // Browsing needs at least one history entry and, unless alwaysMove is set, an empty
        // expression. Only the up and down keys move; any other id returns false with nothing
        // changed.
        if ((expression.size() == 0 || alwaysMove) && getHistory() != null) {
            if (getHistory().size() > 0) {
                Object entry;
                switch (viewId) {
                    case R.id.btn_down:
                        entry = getHistory().next();
                        break;
                    case R.id.btn_up:
                        entry = getHistory().previous();
                        break;
                    default:
                        return false;
                }
                // Each entry is cast to HistoryEntry. Its input becomes the editable expression,
                // and its output is shown as the result with the cursor turned off.
                HistoryEntry h = (HistoryEntry) entry;
                display.insertExpression(h.getInput());
                display.showResult(h.getOutput());
                display.setCursorEnabled(false);
                setExpression(h.getInput());
                setEvalMode(EvalMode.EVAL_RESULT);
                return true;
            }
        }
        return false;
    }

    public boolean clearMemory() {
        clearInput();
        insertTokens(new Token[]{});
        return false;
    }

    public void clearMemoryQuietly() {
        clearInput();
        insertTokens(new Token[]{});

    }

    public boolean recallMemory() {
        clearInput();
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    public void restoreBundle(Bundle outState) {
        super.restoreBundle(outState);
        if (outState.containsKey("base")) {
            try {
                this.base = NumberBase.valueOf(outState.getString("base"));
                this.bitSize = BitCalculator.BitWidth.valueOf(outState.getString("bitsize"));
            } catch (Exception ignored) {

            }
        }

    }

    @Override
    public boolean clickAllClear() {
        clearInput();
        insertTokens(new Token[]{});
        return false;
    }

    /**
     * Handles the pressed button; returns true if it was consumed.
     */
    private boolean handleResultButton(View v) {
        if (handleKey(v.getId())) {

            // Reached only for keys that handleKey reports as handled.
            switch (v.getId()) {

                // The left key puts the cursor at the end of the expression and the right key at
                // its start. Both drop the shown result and return to editing.
                case R.id.btn_left:
                    display.setCursorIndex(expression.size());
                    display.setCursorEnabled(true);
                    display.refreshDisplay();
                    display.showResult(new ExpressionList());
                    setEvalMode(EvalMode.NORMAL);
                    return true;
                case R.id.btn_right:
                    display.setCursorIndex(0);
                    display.setCursorEnabled(true);
                    display.refreshDisplay();
                    display.showResult(new ExpressionList());
                    setEvalMode(EvalMode.NORMAL);
                    return true;

                case R.id.btn_degree:
                case R.id.btn_alpha:
                case R.id.btn_shift:
                case R.id.btn_s_to_d:
                case R.id.btn_calc:
                case R.id.btn_hyp:

                case R.id.btn_ln:
                case R.id.btn_log10:

                case R.id.btn_square:
                case R.id.btn_power:
                case R.id.btn_equals:
                    // Modifier and equals keys return false without changing the eval mode, so the
                    // result stays shown while handleClick passes them on.
                    return false;
                case R.id.btn_up:
                case R.id.btn_down:
                    // History keys browse even though the expression is not empty.
                    return navigateHistory(v.getId(), true);

                case R.id.btn_rcl:
                    // The recall key only leaves result mode and keeps the expression as it is.
                    break;

                default:
                    // Any other handled key re-enables the cursor, drops the result and restores
                    // the expression, so editing continues from it.
                    display.setCursorEnabled(true);
                    clearResult();
                    restoreExpression();
                    break;
            }
        } else {
            // Keys that handleKey does not claim clear both the result and the expression, so new
            // input starts on an empty line.
            clearResult();
            expression.clear();
        }
        setEvalMode(EvalMode.NORMAL);
        return false;
    }

    @Override
    public boolean clickComma() {
        return false;
    }

    public boolean clearMemorySilently() {
        // Unlike the other clear methods, this one does not call clearInput first.
        insertTokens(new Token[]{});
        return false;
    }

    public boolean clickConstants(View v) {
        return false;
    }

    public boolean clickConversions(View v) {
        return false;
    }

    @Override
    public void pressDigit1() {
        // Digit keys are filtered by the current base like the hex digits: a rejected digit is not
        // typed, but the display still refreshes.
        if (!base.supportsDigit('1')) {
            refreshDisplay();
            return;
        }
        super.pressDigit1();
    }

    public boolean insertHexCFromView(View view) {
        this.insertHexC();
        return false;
    }

    @Override
    public void pressDigit2() {
        if (!base.supportsDigit('2')) {
            refreshDisplay();
            return;
        }
        super.pressDigit2();
    }

    public boolean clickVariables(View v) {
        return false;
    }

    @Override
    public void pressDigit3() {
        if (!base.supportsDigit('3')) {
            refreshDisplay();
            return;
        }
        super.pressDigit3();
    }

    @Override
    public boolean openMenu(View anchor) {
        // The evaluator also acts as the input-callback host, since Evaluator extends
        // InputCallbacks, and supplies the popup's context. A new launcher is built each time the
        // menu opens.
        MenuLauncher launcher = new MenuLauncher(this, evaluator);
        launcher.showMenu(anchor);
        return false;
    }

    @Override
    public void pressDigit4() {
        if (!base.supportsDigit('4')) {
            refreshDisplay();
            return;
        }
        super.pressDigit4();
    }

    @Override
    public void pressDigit5() {
        if (!base.supportsDigit('5')) {
            refreshDisplay();
            return;
        }
        super.pressDigit5();
    }

    @Override
    public void pressDigit6() {
        if (!base.supportsDigit('6')) {
            refreshDisplay();
            return;
        }
        super.pressDigit6();
    }

    @Override
    public void pressDigit7() {
        if (!base.supportsDigit('7')) {
            refreshDisplay();
            return;
        }
        super.pressDigit7();
    }

    @Override
    public void pressDigit8() {
        if (!base.supportsDigit('8')) {
            refreshDisplay();
            return;
        }
        super.pressDigit8();
    }

    @Override
    public void pressDigit9() {
        if (!base.supportsDigit('9')) {
            refreshDisplay();
            return;
        }
        super.pressDigit9();
    }

    @Override
    public void pressDigit0() {
        if (!base.supportsDigit('0')) {
            refreshDisplay();
            return;
        }
        super.pressDigit0();
    }

    @Override
    public void clickSquare() {
        // Reused key: the square key switches the base to decimal.
        selectDecimal();
    }

    @Override
    public void clickEngineering() {
        // nothing
    }

    @Override
    protected void refreshDisplay() {
        super.refreshDisplay();
        // Every redraw also evaluates the expression, so the result area previews the value as
        // digits are typed.
        evaluateCurrent();
    }

    private void evaluateCurrent() {
        // until the BASE-N display and its presenter take over, the keyboard may still hold another mode's
        if (!(this.evaluator instanceof CalcEvaluatorHolder.Evaluator)) return;
        // Preview evaluation with no conversion. Errors are dropped, so partial input shows no
        // error while the user types.
        this.evaluator.evaluateAsync(expression, base, base, new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                display.showResult(result);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    @Override
    public void refreshTitle() {
        super.refreshTitle();
        // The title goes to the display hint, for example "HEXADECIMAL(32 bits)" when getBits
        // returns 32. It is skipped while no display is attached.
        if (display != null) display.onMessage(base.name() + "(" + bitSize.getBits() + " bits)");
    }

    @Override
    public boolean clickFloor() {
        return false;
    }

    public void clickShiftLog() {
        // Calls the parent's clickLog, bypassing this class's empty override.
        super.clickLog();
    }

    /**
     * hex
     */
    @Override
    public void clickSin() {
        // The sine, cosine and tangent keys type hex digits D, E and F respectively.
        insertHexD();
    }

    @Override
    public void clickCos() {
        insertHexE();
    }

    @Override
    public void clickTan() {
        insertHexF();
    }

    @Override
    public void clickArcSin() {

    }

    @Override
    public void clickArcCos() {

    }

    @Override
    public void clickArcTan() {

    }

    @Override
    public void clickSinh() {

    }

    @Override
    public void clickCosh() {

    }

    public boolean insertRotateLeft() {
        insertFunction(BitOperators.newRotateLeft());
        return false;
    }
}
