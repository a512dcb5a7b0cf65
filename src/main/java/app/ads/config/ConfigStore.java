/*
 * Local key-value store that supplies default config values and reads them by key.
 */
package app.ads.config;

import java.util.Map;

interface ConfigStore {
    String getString(String key);

    Map<String, Object> getDefaults();

    boolean getBoolean(String key);
}
