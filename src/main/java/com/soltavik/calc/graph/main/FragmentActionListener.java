/*
 * Contract for a host that shows a fragment under a tag and toggles a mode's dialog visibility.
 */
package com.soltavik.calc.graph.main;

import android.support.v4.app.Fragment;

import calc.mode.ModeEntry;

/**
 * Listener for managing fragments
 */

public interface FragmentActionListener {
    void showFragment(Fragment fragment, String tag);

    void setDialogVisible(ModeEntry mode, boolean visible);
}
