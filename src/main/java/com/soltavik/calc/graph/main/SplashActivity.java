/*
 * Shows a splash screen that may display a full-screen ad before opening MainActivity. onCreate
 * goes straight to MainActivity on first launch, when offline, in debug builds, or when remote
 * config disables splash ads. Otherwise it races a six-second timer against the ad load. Whichever
 * of the timer or the ad callbacks fires first opens MainActivity, and the launched flag keeps
 * later calls from starting it again.
 */
package com.soltavik.calc.graph.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;

import ads.admob.AdListenerWrapper;
import ads.admob.BaseAdsActivity;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.debug.DebugLog;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class SplashActivity extends BaseAdsActivity {
    public String label;
    protected BigInteger bigInteger;
    private static final String TAG = "ytivitcAneercShsalpS_FAMYVkgzMCBFbqwcxqPaUoGBqpLMzd";
    /**
     * Set only when the timer expires; the ad callbacks check it, so a late load shows no ad after
     * the timeout.
     */
    private boolean adShown;
    private Error error;
    private FileNotFoundException fileError;


    public SplashActivity() {
        super();
        this.launched = false;
        this.adShown = false;
    }

    private BigDecimal getBigDecimal() {
        return null;
    }

    private Exception getException() {
        return null;
    }

    private void disableActivityTransition() {
        overridePendingTransition(0, 0);
    }

    /**
     * Hides both the status and navigation bars from API 16 on; older versions only hide the
     * navigation bar.
     */
    private void createWriter() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Guards openMainAndFinish so that MainActivity is started once, however many of the timer and
     * ad callbacks reach it.
     */
    private boolean launched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qyqbpwzkvxfeyykhzvdciojof_xw_czamgvbtdumfveojoxnyrmjv);
        disableActivityTransition();
        createWriter();

        // isFirstLaunch runs first and records that a launch happened. The later checks run only
        // when it returns false, so a first launch never waits for an ad.
        if (isFirstLaunch() || ConnectionUtils.isOffline(this) || DebugLog.DEBUG) {
            openMainAndFinish();
            return;
        }
        ConfigHelper helper = ConfigFactory.getHelper();
        // A missing config helper leaves splash ads enabled.
        if (helper != null) {
            if (!helper.getBoolean("casio_show_ads_on_splash_screen")) {
                openMainAndFinish();
                return;
            }
        }

        // Counts down 6000 ms with 1000 ms ticks. If no ad callback has arrived by then, onFinish
        // opens the main screen.
        final CountDownTimer e = new CountDownTimer(6000, 1000) {
            @Override
            public void onFinish() {
                openMainAndFinish();
                adShown = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (DebugLog.LOG_ENABLED) {
                    DebugLog.log(TAG, "millisUntilFinished = " + millisUntilFinished);
                }
            }
        };
        e.start();

        if (!adsManager.createFullscreenAds2(new AdListenerWrapper() {
            @Override
            public void onLoaded() {
                if (!adShown) {
                    e.cancel();
                    // The timer is cancelled first so its onFinish cannot fire while the ad is up;
                    // MainActivity is started before the ad is shown.
                    openMainAndFinish();
                    adsManager.showFullScreenAds2(null, true);
                }
            }

            @Override
            public void onFailed() {
                if (!adShown) {
                    e.cancel();
                    openMainAndFinish();
                }
            }

            @Override
            public void onClosed() {
                if (!adShown) {
                    e.cancel();
                    openMainAndFinish();
                }
            }
        })) {
            // A false return means no ad request was made, so the timer is stopped and the main
            // screen opens at once.
            e.cancel();
            openMainAndFinish();
        }
    }

    /**
     * Reads the flag, defaulting to true, and then always writes false. Only the very first call
     * ever returns true; apply updates the in-memory preferences at once, even though the disk
     * write happens later.
     */
    private boolean isFirstLaunch() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean firstLaunch = defaultSharedPreferences.getBoolean("isFirstLauncher", true);
        defaultSharedPreferences.edit().putBoolean("isFirstLauncher", false).apply();
        return firstLaunch;
    }

    private void openMainAndFinish() {
        if (!launched) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            launched = true;
        }
    }
}
