/*
 * Typed view of the config: suspension flag, replacement package and unit IDs.
 */
package app.ads.config;

public interface ConfigValues {

    boolean isAppSuspended();

    String getNewPackage();

    String getAdmobBannerId();

    String getAdmobFullscreenId();

    String getFbBannerId();

    String getFbFullscreenId();
}
