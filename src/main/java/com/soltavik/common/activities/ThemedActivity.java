/*
 * Abstract base activity sharing the toolbar, the banner and the premium flow among screens. Every
 * refused premium action goes to showUpgradeDialog, whose positive button opens the premium screen
 * through startActivityForResult. The purchase path reports through onPurchaseResult, which hides
 * the ad container on success. The premium and settings screens are addressed by class name under
 * the app's package, so the app must have activities at those paths.
 */
package com.soltavik.common.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import ads.admob.BaseAdsActivity;
import billing.FontLoader;
import billing.IabResult;
import billing.Purchase;

import com.soltavik.calc.graph.BuildConfig;
import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;

/**
 * The toolbar and premium prompts that every screen of the app shares; banners come from
 * {@link BaseAdsActivity}.
 */
public abstract class ThemedActivity extends BaseAdsActivity {

    /** Request code of the premium screen; it answers 31201 after a purchase. */
    public static final int REQUEST_PREMIUM = 6032;

    protected void setupToolbar() {
        // Delegates to initToolbar of BaseAdsActivity.
        initToolbar();
    }

    protected void enableHomeAsUp() {
        // getSupportActionBar returns null until an action bar is set, so a toolbar must be in
        // place first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** Called once the screen's views are in place: shows the banner. */
    protected void onCreateFinished() {
        showDefaultBanner();
    }

    protected void onContentReady() {
        // Same as onCreateFinished, so either hook shows the banner.
        onCreateFinished();
    }

    public boolean isAdsRemoved() {
        // Premium users count as having ads removed; see ConnectionUtils.
        return ConnectionUtils.isAdsRemoved(this);
    }

    /** Opens the app's premium screen, named from the package as this class serves every app. */
    public void showPremium() {
        startActivityForResult(new Intent().setClassName(this,
                getPackageName() + ".premium.PremiumFeaturesActivity"), REQUEST_PREMIUM);
    }

    /** Tells the user that the feature needs premium; "Upgrade now" opens the premium screen. */
    public void showUpgradeDialog() {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPremium();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /** A premium item was picked by a user without premium. */
    public void onPremiumDismissed() {
        showUpgradeDialog();
    }

    /**
     * Same prompt as the other refusals in this class.
     */
    public void onFeatureUnavailable() {
        showUpgradeDialog();
    }

    public void onEditorLimitReached() {
        showUpgradeDialog();
    }

    /** Called where a premium-only action is refused. */
    public void showNoConnection() {
        showUpgradeDialog();
    }

    /**
     * Buys the premium product through the in-app billing helper. The billing side here is a
     * stand-in that answers "not purchased", so the result is the current premium state.
     */
    public void startPurchase() {
        new FontLoader().launchPurchaseFlow(BuildConfig.PREMIUM_PRODUCT_ID,
                new FontLoader.OnPurchaseFinishedListener() {
                    @Override
                    public void onPurchaseFinished(IabResult result, Purchase info) {
                        // isSuccess of the billing result becomes onPurchaseResult's argument, so
                        // a failed purchase changes nothing on screen.
                        onPurchaseResult(result.isSuccess());
                    }
                });
    }

    /** After a purchase the banner goes away. */
    public void onPurchaseResult(boolean productPurchased) {
        // Only the banner container is hidden; a false result leaves the screen as it is.
        if (productPurchased) {
            View container = findViewById(R.id.container_ad);
            // Screens without an ad container are skipped.
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /** Opens the settings on the units and currency page. */
    public void showUnitConverterSettings() {
        // extra_page chooses the page the settings screen opens on.
        startActivityForResult(new Intent().setClassName(this,
                getPackageName() + ".settings.SettingsActivity").putExtra("extra_page", 5), 0);
    }
}
