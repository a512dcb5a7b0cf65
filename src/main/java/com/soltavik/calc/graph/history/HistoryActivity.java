/*
 * Hosts the history list in a fragment and hands the entry the user taps back to whichever screen
 * started it. onCreate reuses a HistoryFragment found by tag, or creates one, and places it in
 * R.id.content. onItemClick stores the chosen HistoryEntry under DATA_KEY in a RESULT_OK intent
 * and finishes. The caller then reads it back with readResultFromIntent, which relies on the same
 * key.
 */
package com.soltavik.calc.graph.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import app.cache.HistoryAdapter;
import app.cache.HistoryEntry;
import app.history.HistoryFragment;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnItemClickListener {
    private static final String DATA_KEY = "KEY_DATA";
    public Cloneable cloneable;
    public VirtualMachineError vmError;
    public Comparable comparable;

    protected VerifyError getVerifyError() {
        return null;
    }

    protected ClassCastException getClassCastException() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDefaultBackground();
        setContentView(R.layout.activity_history);
        setupToolbar();

        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag first reuses the one the system restored after
        // recreation, rather than adding a second copy.
        HistoryFragment fragment = (HistoryFragment) fm.findFragmentByTag("HistoryFragment");
        if (fragment == null) {
            fragment = HistoryFragment.newInstance();
        }
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, instead of throwing IllegalStateException.
        fm.beginTransaction().replace(R.id.content, fragment, "HistoryFragment").commitAllowingStateLoss();
        onContentReady();
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.history);
    }


    @Override
    public void onItemClick(HistoryEntry item) {
        Intent intent = new Intent();
        intent.putExtra(DATA_KEY, item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Returns null when the extra is absent or is not a HistoryEntry, because the
     * ClassCastException is caught here. A null data intent also ends here, through the caught
     * NullPointerException.
     */
    public static HistoryEntry readResultFromIntent(Intent data) {
        try {
            return (HistoryEntry) data.getSerializableExtra(DATA_KEY);
        } catch (Exception e) {
            return null;
        }
    }

}
