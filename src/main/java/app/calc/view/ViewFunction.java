package app.calc.view;

import android.view.View;

/**
 * @see #apply(Object, View)
 */
public interface ViewFunction<Result, Input> {

    /**
     * Returns a result for the given input and view.
     *
     * @param input - input value
     * @param view  - view
     * @return result
     */
    Result apply(Input input, View view);

}
