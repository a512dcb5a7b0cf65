/*
 * Routes the main screen's menu items and buttons to actions on the host MainActivity. Both
 * onClick and onMenuItemClick funnel into handleMenuAction by id. Actions launch the chemistry,
 * graph or premium screens, start the rate, share or feedback flows, open history through the
 * keyboard fragment, or show constant and conversion dialogs whose pick is inserted through
 * insertPicked. Several branches log an analytics event through the host before acting.
 */
package com.soltavik.calc.graph.main;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.calc.output.OutputFormat;
import app.calc.settings.PreferenceSettings;
import app.feedback.FeedbackHelper;
import app.keyboard.BaseKeyboardFragment;
import app.units.ConstantsFragment;
import app.units.ConversionFragment;
import calc.async.BaseTask;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.chemistry.ChemistryActivity;
import com.soltavik.calc.graph.graph.GraphActivity;
import com.soltavik.calc.graph.premium.PremiumFeaturesActivity;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.utils.RateHelper;
import com.soltavik.common.utils.ShareHelper;

import java.io.CharConversionException;

/**
 * Listener for main menu
 */

class MainMenuListener implements MenuItem.OnMenuItemClickListener, View.OnClickListener {

    private StringBuilder builder;

    public AbstractMethodError abstractMethodError;
    protected UnknownError unknownError;
    private InternalError internalError;
    /**
     * Every action reaches analytics, the input handler, assets and preferences through this host,
     * so it must be set at construction.
     */
    private MainActivity hostActivity;


    MainMenuListener(MainActivity fragment) {
        this.hostActivity = fragment;
    }

    private InstantiationError getInstantiationError() {
        return null;
    }

    protected CharConversionException getCharConversionException() {
        return null;
    }

    /**
     * The "type" extra selects the ChemistryActivity mode. Request code 0 is also used by
     * openGraph, so the host cannot tell these launches apart by request code alone.
     */
    public void openChemistryEquations() {
        Intent intent = new Intent(hostActivity, ChemistryActivity.class);
        intent.putExtra("type", "equations");
        hostActivity.startActivityForResult(intent, 0);
    }

    public void openChemistryAtomic() {
        Intent intent = new Intent(hostActivity, ChemistryActivity.class);
        intent.putExtra("type", "atomic");
        hostActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        // The consumed flag is dropped because click listeners return void.
        handleMenuAction(v, v.getId());
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passing a null view means toggleSound changes only the preference and updates no icon.
        return handleMenuAction(null, item.getItemId());
    }

    /**
     * handle main menu action
     *
     * @param view view clicked
     * @param id   id of menu item
     * @return true if consume
     */
    private boolean handleMenuAction(View view, int id) {
        // Stacked case labels give a menu action and a button the same branch; for example,
        // action_rate and btn_rate both log click_rate and open rating. Unmatched ids return
        // false, so the menu system may handle them.
        switch (id) {
            case R.id.action_rate:
            case R.id.btn_rate:
                hostActivity.getAnalytics().logEvent("click_rate", new Bundle());
                RateHelper.rateApp(hostActivity, "com.soltavik.calc.graph");
                return true;
            case R.id.btn_feedback:
            case R.id.action_report_bug:
                FeedbackHelper.sendFeedback(hostActivity);
                return true;
            case R.id.btn_sound:
                toggleSound(view);
                return true;
            case R.id.action_chemistry_atomic:
                openChemistryAtomic();
                return true;
            case R.id.action_chemistry_equations:
                openChemistryEquations();
                return true;
            case R.id.btn_upgrade:
                hostActivity.getAnalytics().logEvent("btn_upgrade", new Bundle());
                hostActivity.startActivity(new Intent(hostActivity, PremiumFeaturesActivity.class));
                return true;
            case R.id.action_share:
            case R.id.btn_share:
                hostActivity.getAnalytics().logEvent("action_share", new Bundle());
                ShareHelper.shareApp(hostActivity, "com.soltavik.calc.graph");
                return true;
            case R.id.action_graph:
                openGraph();
                return true;
            case R.id.action_history:
                ((BaseKeyboardFragment) hostActivity.getInputHandler()).openHistory();
                return true;
            case R.id.action_constants:
                MessageUtils.showDialogFragment(hostActivity, ConstantsFragment.newInstance(insertPicked()), null);
                return true;
            case R.id.action_conversions:
                // Besides the insert callback, the conversion dialog receives the presenter's
                // current expression.
                MessageUtils.showDialogFragment(hostActivity, ConversionFragment.newInstance(insertPicked(),
                        hostActivity.getInputHandler().getPresenter().getExpression()), null);
                return true;
        }
        return false;
    }

    /** Puts the picked constant or conversion into the input at the cursor. */
    private BaseTask.ResultListener insertPicked() {
        return new BaseTask.ResultListener() {
            @Override
            public void onResult(OutputFormat result) {
                // Only the first display component is inserted; an empty component list would
                // throw IndexOutOfBoundsException.
                hostActivity.getInputHandler().getPresenter().insertToken(result.getDisplayComponents().get(0));
            }

            // Errors are ignored, so a failed pick leaves the input unchanged.
            @Override
            public void onError(Exception exception) {
            }
        };
    }

    private void openGraph() {
        hostActivity.getAnalytics().logEvent("open_graph", new Bundle());
        Intent intent = new Intent(hostActivity, GraphActivity.class);
        // This extra tells GraphActivity which document file to open.
        intent.putExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE", "Graph1.xml");
        hostActivity.startActivityForResult(intent, 0);
    }


    /**
     * Flips the play-sound preference and swaps the button icon when a view is given. Switching
     * sound on also plays the configured sound once from the app assets.
     */
    private void toggleSound(View view) {
        PreferenceSettings settings = PreferenceSettings.create(hostActivity);
        if (settings.isPlaySound()) {
            settings.putBooleanPref(hostActivity.getString(R.string.key_play_sound), false);

            if (view != null)
                ((ImageView) view).setImageResource(R.drawable.dmtfevofk_bqs_lfwlmodbqazhgjjeunhobr_vfyrdtmebimdwvud);

        } else {
            settings.putBooleanPref(hostActivity.getString(R.string.key_play_sound), true);

            if (view != null)
                ((ImageView) view).setImageResource(R.drawable.iqhowxmtalurigsnjqcjtziqllsibmcoelino_mclsvuwulxrvdmr);
            try {

                // Any failure while opening or playing the asset is caught and logged, and the
                // preference stays switched on.
                AssetFileDescriptor afd = hostActivity.getAssets().openFd(settings.getSoundPath());
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                player.start();
                afd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
