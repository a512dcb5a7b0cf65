/*
 * When loading finishes, installs the matrix display fragment and a MatrixEditorPresenter on the
 * calculator activity.
 */
package app.matrix;

import com.soltavik.calc.graph.main.CalculatorActivity;

import app.calc.keypad.LoadCallback;

/**
 * Puts the MATRIX display in place with a MatrixEditorPresenter. The fragment is reused by tag
 * when present.
 */
public class MatrixDisplayRegistrar implements LoadCallback<CalculatorActivity> {

    @Override
    public void onLoaded(CalculatorActivity activity) {
        // Looking the fragment up by tag first avoids adding a second copy, for example after the
        // activity has been recreated.
        MatrixDisplayFragment fragment = (MatrixDisplayFragment) activity.findFragment(MatrixDisplayFragment.TAG7);
        if (fragment == null) {
            fragment = MatrixDisplayFragment.setupShortcuts();
        }

        // The presenter is built around the fragment before the fragment is added, so it exists
        // when the fragment attaches.
        activity.setPresenter(new MatrixEditorPresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, MatrixDisplayFragment.TAG7);
    }
}
