package com.soltavik.common.activities;

import android.content.Intent;

import ads.admob.BaseAdsActivity;

/**
 * The toolbar and premium prompts that every screen of the app shares; banners come from
 * {@link BaseAdsActivity}.
 */
public abstract class ThemedActivity extends BaseAdsActivity {

    /** Request code of the premium screen; it answers 31201 after a purchase. */
    public static final int REQUEST_PREMIUM = 6032;

    protected void setupToolbar() {
        initToolbar();
    }

    /** Called once the screen's views are in place: shows the banner. */
    protected void onCreateFinished() {
        showDefaultBanner();
    }

    protected void onContentReady() {
        onCreateFinished();
    }

    /** Opens the app's premium screen, named from the package as this class serves every app. */
    public void showPremium() {
        startActivityForResult(new Intent().setClassName(this,
                getPackageName() + ".premium.PremiumFeaturesActivity"), REQUEST_PREMIUM);
    }
}
