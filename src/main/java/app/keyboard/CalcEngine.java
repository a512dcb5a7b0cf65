package app.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import calc.ui.CalcController.InputCallbacks;
import app.calc.keyboard.ErrorHandler;
import app.function.core.command.Evaluation;
import app.settings.EvalMode;
import app.calc.output.OutputFormat;
import app.ops.names.NamedFunction;
import app.editor.token.Token;
import app.cache.HistoryEntry;
import app.cache.HistoryList;
import app.formula.matrix.ExpressionList;
import app.view.button.ButtonType;

/**
 * Presenter behind the keyboard fragment, which holds one at a time. Callbacks and an expression
 * may arrive before the presenter is attached and are passed on in setPresenter. Keys the fragment
 * does not handle itself go to onPreferenceChanged.
 */
public interface CalcEngine extends KeyboardActions, KeyboardListener {

    void updateRange(int start, int end);

    void saveState(SharedPreferences.Editor editor);

    void restoreState(SharedPreferences sharedPreferences);

    /**
     * Called by the keyboard fragment for preference changes it does not handle itself.
     */
    void onPreferenceChanged(SharedPreferences sharedPreferences, String key);

    /**
     * Saves the presenter state into the fragment's saved instance state.
     */
    void saveBundle(Bundle outState);

    void setCallbacks(InputCallbacks callbacks);

    void setEvalMode(EvalMode evalMode);

    void setExpression(ExpressionList expression);

    void setNamedFunction(NamedFunction function);

    void addToken(Token token);

    /**
     * Paste passes the whole parsed expression here as one array.
     */
    void addTokens(Token... tokens);

    void refreshView();

    void setMaxLength(int maxLength);

    /**
     * Restores the presenter state from the fragment's saved instance state.
     */
    void restoreBundle(Bundle savedInstanceState);

    InputCallbacks getCallbacks();

    void onResetCalc();

    void onClearAll();

    void onDone();

    /**
     * Applied to the fragment in setPresenter only when callbacks are set.
     */
    ButtonType getButtonType();

    ExpressionList getExpression();

    HistoryList<HistoryEntry> getHistory();

    OutputFormat getOutputFormat();

    boolean isSupported();


    // Keys of the simple keypad.

    void clickZero();

    void clickOne();

    void clickTwo();

    void clickThree();

    void clickFour();

    void clickFive();

    void clickSix();

    void clickSeven();

    void clickEight();

    void clickNine();

    void clickAdd();

    void clickSubtract();

    void clickMultiply();

    void clickDivide();

    void clickOpenParentheses();

    void clickClosedParentheses();

    void clickDecimalSeparator();

    void clickAns();

    boolean clickFraction();

    void clickSqrt();

    void clickPlusMinus();

    /**
     * Evaluates the input and shows the result.
     */
    Boolean clickEquals(Evaluation.Flag[] flags);

    // Keys of the scientific keyboard. A key returns true when the SHIFT or ALPHA layer that was
    // chosen before it stays on.

    boolean clickShift();

    boolean clickAlpha();

    boolean clickAngleUnit();

    void clickIntegral();

    boolean clickDerivative();

    void clickReciprocal();

    void clickSummation();

    boolean clickProduct();

    boolean clickMixedFraction();

    boolean clickSquareRoot();

    boolean clickCubeRoot();

    void clickCube();

    void clickPower();

    void clickTenPower();

    void clickExponential();

    void clickNegative();

    boolean clickAngle();

    boolean clickDegreeMinuteSecond();

    void clickEngineering();

    boolean clickImaginary();

    boolean clickComma();

    void clickPi();

    void clickEuler();

    void clickRandom();

    void clickRandomInt();

    void clickRound();

    void clickGcd();

    void clickLcm();

    boolean clickCeiling();

    boolean clickFloor();

    boolean clickPermutation();

    boolean clickCombination();

    boolean clickPolar();

    boolean clickRectangular();

    boolean clickEqualSign();

    boolean clickPreviousAnswer();

    /**
     * S-D: switches the result shown between its exact and its decimal form.
     */
    boolean onFractionClick();

    boolean onSolveClick();

    /**
     * STO: the next variable key stores the value shown.
     */
    boolean onStoreClick();

    /**
     * RCL: the next variable key recalls its value.
     */
    void onVariableClick();

    boolean onLeftClick();

    boolean onRightClick();

    boolean onDeleteClick();

    boolean onClearClick();

    boolean insertVariableA();

    boolean insertVariableB();

    boolean insertVariableC();

    boolean insertVariableD();

    boolean insertVariableE();

    boolean insertVariableF();

    boolean insertVariableM();

    boolean sin();

    boolean cos();

    boolean tan();

    boolean cot();

    boolean arcsin();

    boolean arccos();

    boolean arctan();

    boolean arccot();

    boolean ln();

    boolean log10();

    boolean logN();

    boolean memoryPlus();

    boolean memoryMinus();

    boolean memoryClear();

    boolean memoryRecall();

    boolean primeFactor();

    boolean percent();

    boolean surd();

    boolean factorial();

    boolean abs();

    boolean square();

    /**
     * Shows the hyperbolic functions in a menu under the anchor.
     */
    boolean showHyperbolicFunctions(View anchor);

    // Keys of the second pad.

    boolean onIntegralClick();

    boolean onDerivativeClick();

    boolean onDerivativeShiftClick();

    boolean onFactorClick();

    boolean onFactorShiftClick();

    boolean onExpandClick();

    boolean onExpandShiftClick();

    boolean onSimplifyClick();

    boolean onGraphClick();

    boolean onFunctionListClick();

    boolean onGammaAlphaClick();

    boolean onGammaShiftClick();

    boolean onInsertMatrixClick();

    boolean onLinearAlgebraFunctionsClick(View anchor);

    boolean onNumberTheoryFunctionsClick(View anchor);

    boolean onOtherFunctionsClick(View anchor);

    boolean onBooleanFunctionsClick(View anchor);

    Boolean insertVariableX();

    Boolean insertVariableY();

    Boolean insertVariableR();

    Boolean insertVariableS();

    Boolean insertVariableT();

    Boolean insertVariableU();

    Boolean insertVariableV();

    Boolean insertVariableZ();

    Boolean handleShiftV();

    Boolean handleShiftZ();

    /**
     * Inserts a vector of the given length.
     */
    void pressKey(int length);

    /**
     * Inserts a matrix of the given size.
     */
    void pressKeyWithArgument(int rows, int columns);

    void insertToken(Token token);

    void insertTokens(Token... tokens);

    void insertFunction(NamedFunction function);

    // Menu of the complex mode.

    void onButtonOne();

    void onButtonTwo();

    void onButtonThree();

    void onButtonFour();

    void onButtonFive();

    void onButtonSix();

    // The display side.

    /**
     * Evaluates the input again, as the display does after restoring it.
     */
    boolean calculate();

    /**
     * The display comes back: the engine shows its input, result and status on it again.
     */
    void pause();

    /**
     * The result shown, or null when none is.
     */
    OutputFormat getResult();

    boolean isShowingResult();

    ErrorHandler getErrorHandler();

    InputCallbacks getPresenter();
}
