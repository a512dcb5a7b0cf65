/*
 * Display states, from editing through the two kinds of shown result.
 */
package app.settings;

/**
 * What the display is showing: the expression being edited, an evaluation result or a solver
 * result.
 */
public enum EvalMode {
    NORMAL,
    EVAL_RESULT,
    SOLVE_RESULT
}
