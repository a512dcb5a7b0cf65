/*
 * On load, finds the table display fragment by its tag or creates one, binds a new TablePresenter
 * to it with the activity's input handler, then adds the fragment under the same tag.
 */
package app.table;

import com.soltavik.calc.graph.main.CalculatorActivity;

import app.calc.keypad.LoadCallback;

/**
 * Puts the TABLE display in place with a TablePresenter. The fragment is reused by tag when
 * present.
 */
public class TableDisplayRegistrar implements LoadCallback<CalculatorActivity> {

    @Override
    public void onLoaded(CalculatorActivity activity) {
        TableDisplayFragment fragment = (TableDisplayFragment) activity.findFragment(TableDisplayFragment.TAG);
        if (fragment == null) {
            fragment = TableDisplayFragment.setupShortcuts();
        }

        // A reused fragment still gets a new presenter on each load.
        activity.setPresenter(new TablePresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, TableDisplayFragment.TAG);
    }
}
