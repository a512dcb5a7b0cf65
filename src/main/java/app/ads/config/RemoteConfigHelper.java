/*
 * Reads app configuration from Firebase Remote Config, with LocalConfigStore as the fallback until
 * an activity is attached. attach runs once: it keeps a weak reference to the activity, applies
 * settings and local defaults, starts an asynchronous fetch, then checks whether the app is
 * suspended and may offer a replacement package in a dialog. A successful fetch activates the new
 * values and notifies a still-living CalculatorActivity.
 */
package app.ads.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.CalculatorActivity;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.RateHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.BufferedOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;

public class RemoteConfigHelper implements ConfigHelper {
    private static final String TAG = "RemoteConfigHelper";
    /**
     * Rebuilt on each suspension check, so it reflects debugMode at that moment.
     */
    private ConfigValues values;
    private boolean initialized = false;
    private BigInteger bigInteger;
    protected Void remoteConfigs;
    private ConfigStore defaults = ConfigFactory.createConfigStore();
    /**
     * Weak so this helper does not keep the activity from being collected; any get() may return
     * null.
     */
    private WeakReference<Activity> activityRef;
    protected BufferedOutputStream out;
    /**
     * Null until attach; both getters use that to choose the local fallback.
     */
    private FirebaseRemoteConfig remoteConfig;
    private NoSuchFieldError error;

    /**
     * Fills the local store so the getters have defaults before attach; the returned map is not
     * needed here.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    RemoteConfigHelper() {
        defaults.getDefaults();
    }

    private void checkConfig2() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "checkConfig() called");
        }
        // With debugMode set this gives DebugConfigValues; otherwise values read back through this
        // helper, and the fetch started just before may not have completed yet.
        values = ConfigFactory.createValues(this);
        if (values.isAppSuspended()) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, (Object) "checkConfig: app suspended");
            }
            final String newPackage = values.getNewPackage();
            // A null or empty package leaves nothing to offer, so no dialog appears even though
            // the app is suspended.
            if (newPackage == null || newPackage.isEmpty()) {
                return;
            }
            showNewAppDialog(newPackage);
        }
    }

    /**
     * new package exist, open market
     *
     * @return false
     */
    private boolean showNewAppDialog(final String newPackage) {
        // Every path returns false, and checkConfig2 ignores the result.
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("showDialogNewApp() called with: newPackage = [" + newPackage + "]"));
        }
        // Skipped when a connection is reported and debug mode is off, so the dialog shows only
        // offline or in debug mode.
        if (ConnectionUtils.isConnected(activityRef.get()) && !ConfigFactory.debugMode) return false;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activityRef.get());
        // new_app_message has no local default, so a missing or empty value falls back to the
        // built-in prompt.
        String msg = remoteConfig.getString("new_app_message");
        if (msg == null || msg.isEmpty()) {
            msg = "This app is old, do you want to update new app?";
        }
        dialog.setMessage(msg);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RateHelper.openPlayStore(activityRef.get(), newPackage);
            }
        });
        dialog.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        return false;
    }

    @Override
    public void initialize() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "fetchData() called");
        }
        // Cache lifetime in seconds; attach turns developer mode off, so on that path it stays
        // 3600, one hour.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, (Object) "onComplete: fetch successfully");
                    }
                    // Fetched values only reach getBoolean and getString after activation.
                    remoteConfig.activateFetched();
                    // If the activity was collected or is of another type, nobody is notified.
                    Activity activity1 = activityRef.get();
                    if (activity1 instanceof CalculatorActivity) {
                        ((CalculatorActivity) activity1).onConfigFetched();
                    }
                } else {
                    if (DebugLog.DEBUG) {
                        DebugLog.logError(TAG, "onComplete: failed");
                    }
                }
            }
        });

    }


    @Override
    public void attach(Activity activity) {
        // Only the first activity is kept; later calls, even with another activity, return at
        // once.
        if (initialized) return;
        activityRef = new WeakReference<>(activity);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(firebaseRemoteConfigSettings);
        //set default value
        remoteConfig.setDefaults(defaults.getDefaults());
        // remoteConfig, its defaults and activityRef must be set first, since the fetch, the
        // suspension check and the dialog all read them.
        initialize();
        checkConfig2();
        // Set last, so an exception above leaves the helper open to another attach.
        initialized = true;
    }

    @Override
    public boolean getBoolean(String key) {
        if (remoteConfig == null) {
            if (DebugLog.DEBUG) {
                DebugLog.logError(TAG, "getBoolean: remote not init");
            }
            return defaults.getBoolean(key);
        }
        return remoteConfig.getBoolean(key);
    }


    @Override
    public String getString(String key) {
        if (remoteConfig == null) {
            if (DebugLog.DEBUG) {
                DebugLog.logError(TAG, "getBoolean: remote not init");
            }
            return defaults.getString(key);
        }
        return remoteConfig.getString(key);
    }
}
