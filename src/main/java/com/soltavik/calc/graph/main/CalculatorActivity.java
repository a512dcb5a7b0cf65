package com.soltavik.calc.graph.main;

import android.support.v4.app.Fragment;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import calc.mode.ModeEntry;
import calc.ui.BasePresenter;
import calc.ui.CalcController;

/**
 * The calculator screen: hosts the keyboard, the display of the current mode and its presenter.
 */
public abstract class CalculatorActivity extends BaseActivity {
    /** Tag of the keyboard fragment. */
    protected static final String KEYBOARD_TAG = "FullKeyboardFragment";

    /** Called by the remote config helper after a fetch: the banner flags may have changed. */
    public void onConfigFetched() {
        showDefaultBanner();
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Puts the display fragment in place of the current one. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).commit();
    }

    /** The keyboard, which must be added by the time a presenter is set. */
    public CalcController.CommandListener getInputHandler() {
        return (CalcController.CommandListener) findFragment(KEYBOARD_TAG);
    }

    /** Hands the presenter to its display and to the keyboard. */
    public void setPresenter(BasePresenter presenter) {
        presenter.getDisplay().setPresenter(presenter);
        getInputHandler().setCallbacks(presenter);
    }

    /**
     * The keyboard switched to the given mode: the display of that mode and its presenter take
     * over.
     */
    public abstract void onModeChanged(ModeEntry mode);
}
