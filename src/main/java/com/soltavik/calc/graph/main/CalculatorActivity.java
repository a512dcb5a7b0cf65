package com.soltavik.calc.graph.main;

import com.soltavik.calc.graph.BaseActivity;

/**
 * The calculator screen: hosts the keyboard, the display of the current mode and its presenter.
 */
public abstract class CalculatorActivity extends BaseActivity {

    /** Called by the remote config helper after a fetch: the banner flags may have changed. */
    public void onConfigFetched() {
        showDefaultBanner();
    }
}
