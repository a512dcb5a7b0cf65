/*
 * Load callback that puts the solver screen for one equation mode into the activity: it finds or
 * creates the mode's matrix fragment, wires a new SolverPresenter to it and adds it under the
 * mode's tag.
 */
package app.solver.ui;

import com.soltavik.calc.graph.main.CalculatorActivity;

import app.calc.keypad.LoadCallback;
import calc.mode.EquationEntry;

/**
 * Puts the coefficient grid of an equation mode and its SolverPresenter in place. Each mode has
 * its own tag, since the grid's shape depends on the mode; a fragment found by the tag is reused.
 */
public class SolverDisplayRegistrar implements LoadCallback<CalculatorActivity> {
    private final EquationEntry mode;

    public SolverDisplayRegistrar(EquationEntry mode) {
        this.mode = mode;
    }

    @Override
    public void onLoaded(CalculatorActivity activity) {
        String tag = "SolverFragment" + mode.getKey();
        MatrixFragment fragment = (MatrixFragment) activity.findFragment(tag);
        if (fragment == null) {
            fragment = MatrixFragment.newInstance(mode);
        }

        // A new presenter is made on every load, even when the fragment is reused, and it is set
        // before the fragment is added.
        activity.setPresenter(new SolverPresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, tag);
    }
}
