/*
 * Contract an evaluation started from the keyboard uses to reach its presenter. It offers the
 * callbacks for the result, three steps that act on a new result, and the handler that shows
 * failures.
 */
package app.calc.keyboard;

import app.calc.output.OutputFormat;
import calc.ui.CalcController;

/**
 * The keyboard presenter as an evaluation started by it sees it: the display to show the result
 * on, and the steps that follow a result.
 */
public interface KeyboardHost {
    CalcController.ResultCallbacks getResultCallbacks();

    /**
     * The result is now the one shown.
     */
    void onResultComputed(OutputFormat result);

    /**
     * Keeps the result: history and Ans.
     */
    void storeResult(OutputFormat result);

    /**
     * Applies the result to what depends on it.
     */
    void applyResult(OutputFormat result);

    ErrorHandler getErrorHandler();
}
