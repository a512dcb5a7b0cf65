/*
 * Contract for a keyed boolean and string config source tied to an activity.
 */
package app.ads.config;

import android.app.Activity;

public interface ConfigHelper {

    void initialize();

    void attach(Activity activity);

    boolean getBoolean(String key);

    String getString(String key);
}
