/*
 * Hosts one chemistry fragment, chosen by the launching intent, and refreshes the data file it
 * reads before showing it. Clicking a substance's reactants or products opens a list of just those
 * reactions on top, and the back stack returns to the substance.
 */
package com.soltavik.calc.graph.chemistry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.chemistry.ItemClickListener;
import app.chemistry.equation.EquationSearchFragment;
import app.chemistry.ui.AtomicFragment;
import app.chemistry2.ChemistryAtomic;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.common.io.StreamUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The chemistry lookup of the main menu: substances (extra type "atomic") or reactions
 * ("equations"). Both fragments read files/chemistry/data.json, which is copied from the app's
 * assets here.
 */
public class ChemistryActivity extends BaseActivity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemistry);
        setupToolbar();
        // Any other value, or no extra at all, opens the substances list.
        boolean equations = "equations".equals(getIntent().getStringExtra("type"));
        setTitle(equations ? R.string.chemistry_reactions : R.string.chemistry_substances);
        try {
            // The asset is copied on every creation and overwrites the earlier copy. A failure is
            // only printed, and the fragment then reads whatever file is already there.
            StreamUtils.writeString(new File(getFilesDir(), "chemistry/data.json"),
                    StreamUtils.readString(getAssets().open("chemistry/data.json")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = equations ? new EquationSearchFragment() : new AtomicFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
        onCreateFinished();
    }

    @Override
    protected boolean hasShortcutSupport() {
        return true;
    }

    /** The home shortcut opens the same lookup. */
    @Override
    protected Intent createShortcutIntent() {
        // Copies the type extra, so the shortcut opens the same list, substances or reactions, as
        // this screen.
        return new Intent(this, ChemistryActivity.class).setAction(Intent.ACTION_MAIN)
                .putExtra("type", getIntent().getStringExtra("type"));
    }

    /** The reactions the substance takes part in as a reactant. */
    @Override
    public void onReactantsClick(ChemistryAtomic itemId, ArrayList<String> equationIds) {
        showEquations(equationIds);
    }

    /** The reactions that produce the substance. */
    @Override
    public void onProductsClick(ChemistryAtomic itemId, ArrayList<String> equationIds) {
        showEquations(equationIds);
    }

    /**
     * Both click kinds show a reaction list filtered to the given ids. It replaces the content but
     * is kept on the back stack, so back returns to the previous list.
     */
    private void showEquations(ArrayList<String> equationIds) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, EquationSearchFragment.newInstance(equationIds))
                .addToBackStack(null).commit();
    }
}
