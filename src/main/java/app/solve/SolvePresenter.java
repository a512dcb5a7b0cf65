/*
 * Runs the equation-solving screen, sending each key either to the cell-editing behaviour
 * inherited from ComputeListenerBase or, once a solution is shown, to a BaseSolveResultHandler.
 * clickEquals picks a solver call from the runtime type of the source (polynomial degree, system
 * equation count or inequality). Every solver callback ends in deliverResult or showError:
 * deliverResult hands the value to the handler and switches to SOLVE_RESULT, and showError reports
 * the failure and returns to NORMAL. The private mode field mirrors the base eval mode, so
 * onButtonClick and getResult can branch on it, and setEvalMode is the only place it changes.
 * While a result is shown, the arrow and delete keys act on the matrix view, and many editor
 * features only show an unsupported toast.
 */
package app.solve;

import android.view.View;

import app.SolverCallback;
import calc.ui.CalcController.InputCallbacks;
import calc.ui.CalcController.ResultCallbacks;
import app.graph.menu.ComputeListenerBase;
import calc.mode.EquationEntry;
import calc.mode.InequalityMode;
import calc.mode.ModeEntry;
import calc.mode.PolynomialMode;
import calc.mode.SystemMode;
import app.solver.model.ExpressionSolutions;
import app.solver.model.FourVariableRoot;
import app.solver.model.QuadraticResult;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import app.matrix2.QuadraticSolver;
import app.settings.EvalMode;
import app.solve.result.BaseSolveResultHandler;
import app.solver.ui.SolverBase.MatrixHost;
import app.solver.ui.SolverBase.SolverCallbacks;
import app.formula.matrix.ExpressionList;
import app.symbolic.Engine;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.config.OutputFormat;
import calc.async.BaseTask.ResultListener;
import math.expr.symbols.Variables;
import app.core2.format.CellFormat;
import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.theme.ColorScheme;
import app.graph.theme.DarkColorScheme;
import app.graph.theme.PaletteSelector;
import app.calc.settings.GraphSettings;
import app.calc.settings.SettingsContract;

import java.util.ArrayList;

public class SolvePresenter<R> extends ComputeListenerBase {
    /***
     * the source of root
     */
    private final EquationEntry source;
    /**
     * Receives solved results in deliverResult and takes every button click while mode is
     * SOLVE_RESULT; when null, results only change the mode and onButtonClick reports the click as
     * unhandled.
     */
    private BaseSolveResultHandler<R> resultHandler;
    /**
     * Mirror of the base eval mode, written only by setEvalMode; starts as NORMAL.
     */
    private EvalMode mode = EvalMode.NORMAL;
    /**
     * Last value a handler pushed through displayResult; getResult returns it only while mode is
     * SOLVE_RESULT.
     */
    private app.calc.output.OutputFormat shownResult;

    /**
     * The handler is linked back to this presenter so that its showChoice calls can drive the
     * view; setCallbacks repeats the link later.
     */
    public SolvePresenter(EquationEntry input, BaseSolveResultHandler<R> resultHandler) {
        this.source = input;
        this.resultHandler = resultHandler;
        if (this.resultHandler != null) {
            this.resultHandler.setPresenter(this);
        }
    }

    @Override
    protected ModeEntry getMode() {
        return source;
    }

    public boolean onChoice(int i) {
        return false;
    }

    @Override
    public boolean onDeleteClick() {
        // Only when the view's updateAngleMode returns true and a result is showing does delete
        // undo on the matrix view; otherwise the base delete runs. display is cast to MatrixHost
        // here, as in every other key handler.
        if (getView().updateAngleMode()) {
            if (isShowingResult()) {
                ((MatrixHost) display).undo();
                return true;
            }
        }
        return super.onDeleteClick();
    }

    @Override
    public boolean onLeftClick() {
        if (getView().updateAngleMode()) {
            if (isShowingResult()) {
                ((MatrixHost) display).moveLeft();
                return true;
            }
        }
        return super.onLeftClick();
    }

    /**
     * Not an override: without a shown result it returns false rather than deferring to a base
     * handler.
     */
    public boolean onMoveUp() {
        if (getView().updateAngleMode()) {
            if (isShowingResult()) {
                ((MatrixHost) display).moveUp();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onRightClick() {
        if (getView().updateAngleMode()) {
            if (isShowingResult()) {
                ((MatrixHost) display).selectNext();
                return true;
            }
        }
        return super.onRightClick();
    }

    @Override
    public boolean onClearClick() {
        // Clearing while a result is shown, or with an empty input line, resets the output type
        // and unlocks the matrix before the base clears. The mode is then forced back to NORMAL,
        // and false is returned in every case.
        if (this.isShowingResult() || expression.isEmpty()) {
            ((MatrixHost) display).updateOutputType();
            ((MatrixHost) display).setEditable(true);
        }
        super.onClearClick();
        setMode(EvalMode.NORMAL);
        return false;
    }

    @Override
    public boolean onGraphClick() {
        // Only polynomial sources are graphed: row 0 of the coefficient matrix becomes a
        // polynomial in x, is evaluated by the engine, formatted, and saved as one Cartesian
        // function to Solve.xml.
        if (source instanceof PolynomialMode) {
            MatrixHost matrixView = getView();
            try {
                ExpressionList[] metrix = matrixView.setupShortcuts().getRow(0);
                EvaluateConfig evaluator = this.getSettings();
                QuadraticSolver quadraticSolver = new QuadraticSolver();
                String expr = quadraticSolver.buildPolynomial(metrix, evaluator, "x");

                expr = CellFormat.format(Engine.getInstance().evaluate(expr));

                ArrayList<GraphElement> functions = new ArrayList<GraphElement>();
                SettingsContract settings = ((SolverCallbacks) getCallbacks()).getSettings();
                // The graph theme comes from the settings when they are GraphSettings; any other
                // settings fall back to a dark scheme, so a colour can still be picked.
                ColorScheme colorScheme;
                if (settings instanceof GraphSettings) {
                    colorScheme = ((GraphSettings) settings).getGraphTheme();
                } else {
                    colorScheme = new DarkColorScheme();
                }
                // The function list is still empty when the colour is picked; the new function is
                // added afterwards.
                int color = PaletteSelector.pickColor(colorScheme, functions);
                functions.add(new CartesianFunction(expr, color));
                ((SolverCallbacks) getCallbacks()).saveGraphXml(functions, "Solve.xml");
            } catch (Exception e) {
                ((SolverCallbacks) getCallbacks()).onError(e);
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The mode is kept here too, as the base changes it: onButtonClick routes on it.
     */
    @Override
    public void setEvalMode(EvalMode evalMode) {
        super.setEvalMode(evalMode);
        this.mode = evalMode;
    }

    /**
     * Public alias that result handlers use to switch modes; it goes through setEvalMode so the
     * mirror stays in step.
     */
    public void setMode(EvalMode mode) {
        setEvalMode(mode);
    }

    public InputCallbacks getController() {
        return getCallbacks();
    }

    /**
     * The value a result handler shows; the display's result menu acts on it.
     */
    public void displayResult(app.calc.output.OutputFormat result) {
        this.shownResult = result;
    }

    @Override
    public app.calc.output.OutputFormat getResult() {
        // In SOLVE_RESULT the handler's chosen value replaces the base result. For example, after
        // a quadratic is solved and the second equals press shows x2, getResult returns x2.
        return mode == EvalMode.SOLVE_RESULT ? shownResult : super.getResult();
    }

    /**
     * Empties the input line before a result is shown in it.
     */
    public void clearMatrix() {
        expression.clear();
    }

    /**
     * A cell put in the input line, by a tap or after =, shows as a result: the first key
     * replaces it, and the arrow keys move between the cells.
     */
    @Override
    public void setExpression(ExpressionList expression) {
        super.setExpression(expression);
        setEvalMode(EvalMode.EVAL_RESULT);
    }

    /**
     * A cell's input starts anew after a result: unlike the compute mode, a key never continues
     * from Ans, so -3 typed into the next cell is -3.
     */
    @Override
    protected void beginInput(app.editor.token.Token first) {
        // Only EVAL_RESULT is reset here; in SOLVE_RESULT, onButtonClick sends keys to the handler
        // instead.
        if (mode == EvalMode.EVAL_RESULT) {
            expression.clear();
            setEvalMode(EvalMode.NORMAL);
        }
        super.beginInput(first);
    }

    /**
     * The toast is skipped when no display is attached, so these handlers do nothing before a view
     * exists.
     */
    private void onUnsupported() {
        if (display != null) {
            display.showToast(com.soltavik.calc.graph.R.string.unsupported_operation);
        }
    }

    /**
     * Uses super.getResultCallbacks because getResultCallbacks in this class returns getView;
     * calling the override would recurse without end.
     */
    public MatrixHost getView() {
        return (MatrixHost) super.getResultCallbacks();
    }

    /**
     * show error result
     */
    private void showError(Exception ex) {
        ((SolverCallbacks) getCallbacks()).onError(ex);
        // After the error is reported, the mode returns to NORMAL so that later keys edit cells
        // again, and then the matrix view is reset.
        this.setMode(EvalMode.NORMAL);
        ((MatrixHost) display).reset();
    }

    @Override
    public void openSettings() {
        // Settings, history, copy, paste, cut, constants, units, function list, share and store
        // are not offered here; each shows the unsupported toast, and those returning a boolean
        // report false.
        onUnsupported();
    }

    @Override
    public void onHistoryClick() {
        onUnsupported();
    }

    /**
     * @return {@code true} if the event was handled
     */

    public boolean onCopy() {
        onUnsupported();
        return false;
    }


    public boolean onInsertConstant() {
        onUnsupported();
        return false;
    }


    public boolean onInsertUnit() {
        onUnsupported();
        return false;
    }

    @Override

    public boolean onFunctionListClick() {
        onUnsupported();
        return false;
    }

    /**
     * @return {@code true} if the event was handled
     */
    public boolean onPaste() {
        onUnsupported();
        return false;
    }

    /**
     * @return {@code true} if the event was handled
     */
    public boolean onCut() {
        onUnsupported();
        return false;
    }

    public void onShareClick() {
        onUnsupported();
    }

    /**
     * @return {@code true} if the event was handled
     */
    @Override
    public boolean onStoreClick() {
        onUnsupported();
        return false;
    }

    @Override
    public void setCallbacks(InputCallbacks callbacks) {
        // Re-links the handler whenever the callbacks change, so the handler's presenter stays
        // this instance.
        super.setCallbacks(callbacks);
        if (resultHandler != null) {
            resultHandler.setPresenter(this);
        }
    }

    @Override
    public ResultCallbacks getResultCallbacks() {
        // Always the MatrixHost view, so base code that asks for result callbacks reaches the
        // matrix display.
        return getView();
    }

    @Override
    public boolean onButtonClick(View view) {
        // While a solution is shown, every button goes to the handler: equals steps through
        // choices, clear returns to editing, and S-D converts the shown value. With no handler the
        // click is not handled.
        switch (this.mode) {
            case SOLVE_RESULT:
                if (resultHandler != null) {
                    resultHandler.onButtonClick(view);
                    return true;
                }
                return false;
            default:
                return super.onButtonClick(view);
        }
    }

    /**
     * Solves the entered equation, or evaluates the current cell when not solving
     */
    @Override
    public boolean clickEquals(ResultListener... listener) {
        // isShowingResult selects solving; otherwise only the current cell is evaluated. Degree-2
        // polynomials use solveSystem to get a QuadraticResult, and other degrees use
        // computeInverse to get a list of solutions.
        if (isShowingResult()) {
            if (source instanceof PolynomialMode) {
                if (source.getDegree() == 2) {
                    ((SolverCallbacks) evaluator).solveSystem(new SolverCallback<QuadraticResult>() {
                        @Override
                        public void onResult(QuadraticResult quadraticResult) {
                            // The raw cast lets each differently typed result reach the one
                            // resultHandler field, whose type parameter is R.
                            deliverResult(quadraticResult, (BaseSolveResultHandler) resultHandler);
                        }

                        @Override
                        public void onError(Exception ex) {
                            showError(ex);
                        }
                    });
                } else {
                    ((SolverCallbacks) evaluator).computeInverse(new SolverCallback<ExpressionSolutions>() {
                        @Override
                        public void onResult(ExpressionSolutions r) {
                            deliverResult(r, (BaseSolveResultHandler) resultHandler);
                        }

                        @Override
                        public void onError(Exception ex) {
                            showError(ex);
                        }
                    });
                }
            } else if (source instanceof SystemMode) {
                // The equation count selects the call and result type: 2 gives TwoVariableRoot, 3
                // gives ThreeVariableRoot and 4 gives FourVariableRoot. Any other count starts no
                // solve, yet true is still returned.
                int degree = ((SystemMode) source).getEquationCount();
                switch (degree) {
                    case 2: {
                        ((SolverCallbacks) evaluator).computeDeterminant(new SolverCallback<TwoVariableRoot>() {
                            @Override
                            public void onResult(TwoVariableRoot r) {
                                deliverResult(r, (BaseSolveResultHandler) resultHandler);

                            }

                            @Override
                            public void onError(Exception ex) {
                                showError(ex);
                            }
                        });
                        break;
                    }
                    case 3: {
                        ((SolverCallbacks) evaluator).computeRank(new SolverCallback<ThreeVariableRoot>() {
                            @Override
                            public void onResult(ThreeVariableRoot r) {
                                deliverResult(r, (BaseSolveResultHandler) resultHandler);
                            }

                            @Override
                            public void onError(Exception ex) {
                                showError(ex);
                            }
                        });
                        break;
                    }
                    case 4: {
                        SolverCallback<FourVariableRoot> callback = new SolverCallback<FourVariableRoot>() {
                            @Override
                            public void onResult(FourVariableRoot r) {
                                deliverResult(r, (BaseSolveResultHandler) resultHandler);
                            }

                            @Override
                            public void onError(Exception ex) {
                                showError(ex);
                            }
                        };
                        ((SolverCallbacks) evaluator).computeTranspose(callback);
                        break;
                    }
                }
            } else if (source instanceof InequalityMode) {
                ((SolverCallbacks) evaluator).evaluate((InequalityMode) source, new ResultListener() {
                    @Override
                    public void onResult(app.calc.output.OutputFormat calcResult) {
                        deliverResult(calcResult, (BaseSolveResultHandler) resultHandler);
                    }

                    @Override
                    public void onError(Exception ex) {
                        showError(ex);
                    }
                });
            }
            // Returns at once; the solution arrives later through one of the callbacks above.
            return true;
        } else {
            // A successful cell evaluation stores the answer, writes it into the cell, and moves
            // to the next cell unless this is the last one. It then locks the view in EVAL_RESULT,
            // so the next key starts fresh (see beginInput).
            ResultListener listener2 = new ResultListener() {
                @Override
                public void onResult(app.calc.output.OutputFormat calcResult) {
                    Variables.storeAnswer(calcResult.getComponents());
                    ((MatrixHost) display).reset();
                    ((MatrixHost) display).updateCell(expression, calcResult);

                    if (!((MatrixHost) display).isLastCellSelected()) {
                        ((MatrixHost) display).selectNext();
                    }
                    setMode(EvalMode.EVAL_RESULT);
                    ((MatrixHost) display).setEditable(false);
                }

                @Override
                public void onError(Exception e) {
                    ((SolverCallbacks) getCallbacks()).onError(e);
                    ((MatrixHost) display).reset();
                }
            };
            // The config returned by copy() is set to decimal calculation with complex output and
            // complex mode before the cell is evaluated with it.
            EvaluateConfig copy = ((SolverCallbacks) evaluator).getEvalConfig().copy();
            copy.setCalculateType(CalculateType.DECIMAL);
            copy.setComplexOutputFormat(OutputFormat.COMPLEX);
            copy.setComplexMode(true);
            ((SolverCallbacks) evaluator).evaluateAsync(expression, listener2, copy);
            return true;
        }
    }

    /**
     * Resets the view, then clears the old result before setting the new one; setResult shows
     * choice 0. Entering SOLVE_RESULT afterwards routes later buttons to the handler. With a null
     * handler only the mode changes.
     */
    private <T> void deliverResult(T result, BaseSolveResultHandler<T> handler) {
        ((MatrixHost) display).reset();
        if (handler != null) {
            handler.clearResult();
            handler.setResult(result);
        }
        setMode(EvalMode.SOLVE_RESULT);
    }
}
