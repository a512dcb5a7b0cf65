/*
 * Runs when the BASE-N mode is loaded. It finds or creates the display fragment, builds a
 * presenter over it and the activity's input handler, and then attaches the fragment.
 */
package calc.ui.base.display;

import com.soltavik.calc.graph.main.CalculatorActivity;

import app.calc.keypad.LoadCallback;
import calc.ui.base.EvaluatingController;

/**
 * Puts the BASE-N display in place on the calculator activity, with EvaluatingController as its
 * presenter. The fragment is reused when one is already registered under its tag.
 */
public class BaseNDisplayRegistrar implements LoadCallback<CalculatorActivity> {

    @Override
    public void onLoaded(CalculatorActivity activity) {
        DisplayFragment fragment = (DisplayFragment) activity.findFragment(DisplayFragment.TAG4);
        if (fragment == null) {
            fragment = DisplayFragment.setupShortcuts();
        }

        // The presenter is set before the fragment is added, and a reused fragment gets a new
        // presenter on every load.
        activity.setPresenter(new EvaluatingController(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, DisplayFragment.TAG4);
    }
}
