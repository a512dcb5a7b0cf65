/*
 * Generic callback that takes an input and a view and returns a result.
 */
package app.solver.ui;

import android.view.View;

/**
 * One computation from an input to a result, run off the main thread.
 */
interface AsyncFunction<R, I> {
    R apply(I input, View view);
}
