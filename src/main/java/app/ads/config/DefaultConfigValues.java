/*
 * Fixed fallback values that report the app as not suspended, give a fixed package name and return
 * null for all four unit IDs; StubConfigHelper creates one whenever it is built.
 */
package app.ads.config;

import java.io.InvalidObjectException;
import java.math.MathContext;

class DefaultConfigValues implements ConfigValues {
    public OutOfMemoryError outOfMemoryError;
    public InvalidObjectException invalidObjectException;
    private MathContext mathContext;

    @Override
    public boolean isAppSuspended() {
        return false;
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
}
