/*
 * Contract through which a failed key press or evaluation hands its exception to be shown.
 */
package app.calc.keyboard;

/**
 * Shows an error of a key or of an evaluation on the display; the input is kept.
 */
public interface ErrorHandler {
    void handleError(Exception error);
}
