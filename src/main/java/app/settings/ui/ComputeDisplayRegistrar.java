/*
 * When the calculator activity has loaded, finds the fragment tagged ComputeDisplayFragment or
 * creates one with newInstance. It then installs a BasePresenter linking the activity, fragment
 * and input handler, and adds the fragment under that tag.
 */
package app.settings.ui;

import com.soltavik.calc.graph.main.CalculatorActivity;

import calc.ui.BasePresenter;
import calc.fragment.ComputeDisplayFragment;
import app.calc.keypad.LoadCallback;

import java.io.FileOutputStream;

public class ComputeDisplayRegistrar implements LoadCallback<CalculatorActivity> {
    public ArrayStoreException arrayStoreException;

    public VerifyError verifyError;

    protected FileOutputStream fileOutputStream;

    public ComputeDisplayRegistrar() {
    }

    public Error getError() {
        return null;
    }

    @Override
    public void onLoaded(CalculatorActivity activity) {
        // Reusing a fragment found by tag keeps an existing instance in place rather than adding a
        // duplicate under the same tag.
        ComputeDisplayFragment fragment = (ComputeDisplayFragment) activity.findFragment("ComputeDisplayFragment");
        if (fragment == null) {
            fragment = ComputeDisplayFragment.newInstance();
        }

        activity.setPresenter(new BasePresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, "ComputeDisplayFragment");
    }
}
