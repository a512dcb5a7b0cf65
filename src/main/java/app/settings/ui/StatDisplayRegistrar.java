/*
 * When the calculator activity has loaded, finds the fragment tagged StatDisplayFragment or
 * creates one. It differs from the other registrars by installing a StatPresenter instead of a
 * BasePresenter, then adds the fragment under the same tag.
 */
package app.settings.ui;

import com.soltavik.calc.graph.main.CalculatorActivity;

import app.calc.keypad.LoadCallback;
import app.stats.StatDisplayFragment;
import app.calc.stats.StatPresenter;

import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class StatDisplayRegistrar implements LoadCallback<CalculatorActivity> {
    protected LineNumberReader reader;

    protected StringBuffer buffer;

    private BigDecimal decimal;

    public StatDisplayRegistrar() {
    }

    private CharBuffer getCharBuffer() {
        return null;
    }

    @Override
    public void onLoaded(CalculatorActivity activity) {
        StatDisplayFragment fragment = (StatDisplayFragment)activity.findFragment("StatDisplayFragment");
        if (fragment == null) {
            fragment = StatDisplayFragment.create();
        }

        // StatPresenter receives the same three arguments the other registrars pass to
        // BasePresenter: activity, fragment and input handler.
        activity.setPresenter(new StatPresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, "StatDisplayFragment");
    }
}
