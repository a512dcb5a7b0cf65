/*
 * ConfigHelper that needs no setup: initialize and attach do nothing, and reads come from fixed
 * switch tables instead of any store.
 */
package app.ads.config;

import android.app.Activity;

import java.io.File;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;

public class StubConfigHelper implements ConfigHelper {
    private DefaultConfigValues defaultValues = new DefaultConfigValues();

    @Override
    public void initialize() {

    }


    @Override
    public void attach(Activity activity) {

    }


    @Override
    public boolean getBoolean(String key) {
        // Only three keys have explicit answers; every other key, including IS_APP_SUSPENDED,
        // gives false, and a null key throws NullPointerException, as switching on a null String
        // does.
        switch (key) {
            case ConfigKeys.SHOW_ADS_ON_START:
                return false;
            case ConfigKeys.IS_SHOW_BANNER:
                return true;
            case ConfigKeys.SHOW_ADS_ON_EXIT:
                return true;
        }
        return false;
    }


    @Override
    public String getString(String key) {
        switch (key) {
            case ConfigKeys.FB_UNIT_ID_BANNER:
            case ConfigKeys.FB_UNIT_ID_BIG_BANNER:
            case ConfigKeys.FB_UNIT_ID_FULL_SCREEN:
                // Returns the text "null", not a null reference, for the three FB_UNIT_ID keys;
                // unlisted keys give a real null.
                return "null";
            case ConfigKeys.ADS_NETWORK:
                return "admob";
        }
        return null;
    }

    protected File getFile() {
        return null;
    }

    protected FilterOutputStream filterOutputStream() {
        return null;
    }

    protected FilterInputStream filterInputStream() {
        return null;
    }
}
