/*
 * Fixed values used when ConfigFactory.debugMode is set: the app always reports itself suspended
 * with a fixed non-empty replacement package, so RemoteConfigHelper's suspension check goes on to
 * its dialog, and every ID getter returns null.
 */
package app.ads.config;

import java.io.PrintWriter;

class DebugConfigValues implements ConfigValues {
    private PrintWriter printWriter() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        return true;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerId() {
        return null;
    }

    @Override
    public String getAdmobFullscreenId() {
        return null;
    }

    @Override
    public String getFbBannerId() {
        return null;
    }

    @Override
    public String getFbFullscreenId() {
        return null;
    }

    public String getOptionalString() {
        return null;
    }

    public InterruptedException interruptedException() {
        return null;
    }


}
