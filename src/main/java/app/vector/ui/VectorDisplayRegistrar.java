/*
 * On load, finds the vector display fragment by TAG9 or creates one with newInstance3, binds a new
 * MatrixEditorPresenter to it with the activity's input handler, then adds it under TAG9.
 */
package app.vector.ui;

import com.soltavik.calc.graph.main.CalculatorActivity;

import app.calc.keypad.LoadCallback;
import app.matrix.MatrixEditorPresenter;

/**
 * Puts the VECTOR display in place with a MatrixEditorPresenter, as for the MATRIX mode. The
 * fragment is reused by tag when present.
 */
public class VectorDisplayRegistrar implements LoadCallback<CalculatorActivity> {

    @Override
    public void onLoaded(CalculatorActivity activity) {
        VectorDisplayFragment fragment = (VectorDisplayFragment) activity.findFragment(VectorDisplayFragment.TAG9);
        if (fragment == null) {
            fragment = VectorDisplayFragment.newInstance3();
        }

        // The presenter class is the one the matrix editor uses, created anew on each load.
        activity.setPresenter(new MatrixEditorPresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, VectorDisplayFragment.TAG9);
    }
}
