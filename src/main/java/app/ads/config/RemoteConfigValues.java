/*
 * Adapts a ConfigHelper to ConfigValues: each getter reads one ConfigKeys entry through the helper
 * on every call, so results change once the helper switches from local defaults to remote values.
 */
package app.ads.config;

import java.io.ObjectOutputStream;

public class RemoteConfigValues implements ConfigValues {
    private ConfigHelper config;
    public ThreadLocal threadLocal;
    private ObjectOutputStream writer;
    public UnsupportedClassVersionError versionError;

    /**
     * Stored without a null check; a null helper makes every getter throw NullPointerException.
     */
    public RemoteConfigValues(ConfigHelper config) {
        this.config = config;
    }

    @Override
    public boolean isAppSuspended() {
        return config.getBoolean(ConfigKeys.IS_APP_SUSPENDED);
    }

    @Override
    public String getNewPackage() {
        return config.getString(ConfigKeys.NEW_PACKAGE);
    }

    @Override
    public String getAdmobBannerId() {
        return config.getString(ConfigKeys.ADMOB_UNIT_ID_BANNER);
    }

    @Override
    public String getAdmobFullscreenId() {
        return config.getString(ConfigKeys.ADMOB_UNIT_ID_FULLSCREEN);
    }

    @Override
    public String getFbBannerId() {
        return config.getString(ConfigKeys.FB_UNIT_ID_BANNER);
    }

    @Override
    public String getFbFullscreenId() {
        return config.getString(ConfigKeys.FB_UNIT_ID_FULL_SCREEN);
    }

    protected NoClassDefFoundError noClassDefFoundError() {
        return null;
    }
}
