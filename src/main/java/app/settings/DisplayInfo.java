/*
 * Serializable snapshot of the calculator display: the input expression, cursor index and flags,
 * input mode, last result and evaluation mode. Plain setters and getters with no checks, so null
 * is stored as given. Java serialization writes every non-transient field, so each stored object
 * must itself be serializable when the snapshot is written.
 */
package app.settings;

import app.formula.matrix.ExpressionList;
import app.calc.output.OutputFormat;
import app.view.button.ButtonType;

import java.io.Serializable;

public class DisplayInfo implements Serializable {
    /**
     * Expression shown in the input display.
     */
    private ExpressionList expression;
    /**
     * Cursor position within the expression; no range check against the expression is made here.
     */
    private int cursorIndex;
    private boolean cursorEnable;
    private boolean scrollEnabled;
    private boolean cursorVisible;
    private ButtonType inputMode;
    /**
     * Most recent result stored with the display state.
     */
    private OutputFormat lastResult;
    /**
     * Evaluation mode, read and written through getDisplayMode and setDisplayMode.
     */
    private EvalMode displayMode;
    private Short shortcutCode;
    protected ExceptionInInitializerError lastError;
    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    protected System getSystemPlaceholder() {
        return null;
    }

    public void setDisplayMode(EvalMode evalMode) {
        this.displayMode = evalMode;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    public void setLastResult(OutputFormat lastResult) {
        this.lastResult = lastResult;
    }

    public void setInputMode(ButtonType inputType) {
        this.inputMode = inputType;
    }

    public void setCursorEnabled(boolean cursorEnable) {
        this.cursorEnable = cursorEnable;
    }

    public boolean isCursorEnabled() {
        return cursorEnable;
    }

    public OutputFormat getLastResult() {
        return lastResult;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public ExpressionList getExpression() {
        return expression;
    }

    public void setCursorVisible(boolean cursorVisible) {
        this.cursorVisible = cursorVisible;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public ButtonType getInputMode() {
        return inputMode;
    }

    public EvalMode getDisplayMode() {
        return displayMode;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public boolean isCursorVisible() {
        return cursorVisible;
    }

    /**
     * Includes only the expression, cursor index, cursor flag and last result; the other fields
     * are left out of the text.
     */
    @Override
    public String toString() {
        return "DisplayInfo{" +
                "expression=" + expression +
                ", cursorIndex=" + cursorIndex +
                ", cursorEnable=" + cursorEnable +
                ", lastResult=" + lastResult +
                '}';
    }
}
