/*
 * Base screen for the app's activities. onCreate loads prefs and applies the saved orientation,
 * the theme and the window flags, and attachBaseContext wraps the context through
 * ContextWrapperHelper. The options menu adds shortcut, share, report and translate items and
 * handles them. Between onStart and onStop the activity listens to the default SharedPreferences,
 * re-applying window flags or restarting when the watched keys change. Subclasses opt into the
 * shortcut item by overriding hasShortcutSupport, createShortcutIntent and getShortcutIconRes.
 */
package com.soltavik.calc.graph;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.feedback.FeedbackHelper;
import app.language.ContextWrapperHelper;
import app.calc.settings.PreferenceSettings;
import app.locale.ThemeHelper;

import com.soltavik.common.activities.ThemedActivity;
import com.soltavik.common.utils.DrawableHelper;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.utils.ShareHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity extends ThemedActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned in onCreate and read by the orientation, window-flag and focus handling, so none of
     * those may run before onCreate.
     */
    public PreferenceSettings prefs;

    /**
     * The preference defaults to the auto value. Land maps to sensor landscape and port to sensor
     * portrait. Any other value, auto included, leaves the requested orientation untouched.
     */
    private void applyOrientation() {
        String orientationValue = prefs.getStringPref(this.getString(R.string.pref_key_screen_orientation), getString(R.string.value_screen_orientation_auto));

        if (orientationValue.contentEquals(getString(R.string.value_screen_orientation_land))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientationValue.contentEquals(getString(R.string.value_screen_orientation_port))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * The shortcut id and the short label both come from the activity title, and the intent comes
     * from createShortcutIntent. Nothing is pinned when the launcher reports that pinning is
     * unsupported.
     */
    private void createShortcut() {
        Intent intent = createShortcutIntent();
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this,
                    getTitle().toString())
                    .setIntent(intent)
                    .setShortLabel(getTitle().toString())
                    .setIcon(IconCompat.createWithResource(this, getShortcutIconRes()))
                    .build();
            // A failed pin request shows the exception's message to the user instead of escaping
            // the menu handler.
            try {
                ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
            } catch (Exception e) {
                MessageUtils.showMessage(this, e.getMessage(), 1);
            }
        }
    }

    protected void applyDefaultBackground() {
        applyBackground(false);
    }

    protected void applyWindowFlags() {
        Window window = this.getWindow();
        // Fullscreen is set or cleared to match the status bar preference, so calling this again
        // after that preference changes replaces the earlier state.
        if (!prefs.isShowStatusBar()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keep-screen-on is only added here; this method never clears it.
        if (prefs.isScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (!prefs.isShowNavigationBar()) {
            //update flag if need
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Immersive sticky lets a swipe show the navigation bar for a while. The listener
                // puts the hide flags back whenever the reported visibility lacks the fullscreen
                // bit.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                final View decorView = getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        }
                    }
                });
            }
        }
    }

    public void restartActivity() {
        // Relaunches the same class with the current extras copied over. finish comes first, and
        // the zero transition suppresses the animation, so the swap looks like an in-place
        // refresh.
        Intent intent = new Intent(this, this.getClass());
        if (this.getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        finish(); //finish old activity
        //disable animation
        this.overridePendingTransition(0, 0);
        startActivity(intent);//start activity
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap happens only when an activity instance is created, so a change that depends on
        // it needs a new instance, which is what restartActivity gives the language key.
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    /**
     * Does nothing before Lollipop. With includeKeyboard it tries keyboardBackground,
     * mainBackground and windowBackground in that order; otherwise it tries only windowBackground.
     * The loop stops at the first drawable that DrawableHelper.applyBackground accepts.
     */
    protected void applyBackground(boolean includeKeyboard) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attrsArray;
            if (includeKeyboard) {
                attrsArray = new int[]{R.attr.keyboardBackground,
                        R.attr.mainBackground, android.R.attr.windowBackground};
            } else {
                attrsArray = new int[]{android.R.attr.windowBackground};
            }
            TypedArray a = this.obtainStyledAttributes(attrsArray);
            for (int i = 0; i < attrsArray.length; i++) {
                Drawable backgroundDrawable = null;
                // If the attribute cannot be read as a drawable, its resource id is tried instead.
                // An id of -1 leaves the drawable null, and a second failure skips to the next
                // attribute.
                try {
                    backgroundDrawable = a.getDrawable(i);
                } catch (Exception e) {
                    try {
                        int background = a.getResourceId(i, -1);
                        if (background != -1) {
                            backgroundDrawable = ContextCompat.getDrawable(this, background);
                        }
                    } catch (Exception ignored) {
                        continue;
                    }
                }


                // Errors while applying are swallowed, so the next attribute still gets a try.
                try {
                    if (DrawableHelper.applyBackground(this, backgroundDrawable)) {
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
            // Reached after a break as well, so the TypedArray is returned once in every path past
            // obtainStyledAttributes.
            a.recycle();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must exist before the orientation and window calls that read it.
        prefs = PreferenceSettings.create(this);
        applyOrientation();
        ThemeHelper.applyTheme(this);
        applyWindowFlags();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share, report and translate items are added only when the menu lacks them, so a
        // subclass menu that already defines those ids gets no duplicates. The superclass result
        // is returned unchanged.
        boolean res = super.onCreateOptionsMenu(menu);
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this) && hasShortcutSupport()) {
            menu.add(0, R.id.action_create_shortcut, 0, R.string.create_shortcut);
        }
        if (menu.findItem(R.id.action_share_app) == null) {
            menu.add(0, R.id.action_share_app, 0, R.string.share_this_app);
        }
        if (menu.findItem(R.id.action_report_bug) == null) {
            menu.add(0, R.id.action_report_bug, 0, R.string.report_a_bug);
        }
        if (menu.findItem(R.id.action_translate) == null) {
            menu.add(0, R.id.action_translate, 0, R.string.translate);
        }

        return res;
    }


    /**
     * Returning false keeps the create-shortcut item hidden unless a subclass overrides this.
     */
    protected boolean hasShortcutSupport() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shortcut and share actions log an analytics event before acting. Home behaves as
        // back, and ids not listed fall through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_create_shortcut: {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                analytics.logEvent("action_create_shortcut", new Bundle());
                createShortcut();
                return true;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_share_app:
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                analytics.logEvent("action_share", bundle);

                ShareHelper.shareApp(this);
                return true;
            case R.id.action_report_bug:
                FeedbackHelper.sendFeedback(this);

                return true;
            case R.id.action_go_premium: {
                showPremium();
                return true;
            }
            case R.id.action_translate: {
                FeedbackHelper.openWebsite(this);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected Intent createShortcutIntent() {
        return null;
    }

    protected int getShortcutIconRes() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys are handled; a change to any other key is ignored here.
        if (getString(R.string.key_show_status_bar).equals(key)) {
            applyWindowFlags();
        } else if (getString(R.string.key_pref_language).equals(key)) {
            restartActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so preference changes made while the
        // activity is stopped never reach onSharedPreferenceChanged.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on both gaining and losing focus, so the hide flags are set again each time
        // another window takes or returns focus.
        super.onWindowFocusChanged(hasFocus);
        // Re-apply the hidden navigation bar whenever the focus changes.
        if (!prefs.isShowNavigationBar()) {
            //update flag if need
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }
}
