/*
 * In-memory config backed by a HashMap that stays empty until getDefaults fills it;
 * RemoteConfigHelper calls getDefaults in its constructor and again to seed the remote defaults,
 * and both getters read whichever map was built last.
 */
package app.ads.config;

import java.util.HashMap;
import java.util.Map;

class LocalConfigStore implements ConfigStore {
    public AbstractMethodError methodError;
    private HashMap<String, Object> maps = new HashMap<>();
    protected Thread thread;
    protected CharSequence text;
    public InstantiationException instantiationError;

    @Override
    public String getString(String key) {
        // String defaults come back as stored; asking for a key whose default is a Boolean, such
        // as IS_APP_SUSPENDED, makes the cast throw ClassCastException.
        if (maps.containsKey(key)) {
            return (String) maps.get(key);
        }
        return null;
    }


    @Override
    public Map<String, Object> getDefaults() {
        // Each call builds a fresh map and replaces the field, so a map returned earlier no longer
        // affects later reads.
        maps = new HashMap<>();
        maps.put(ConfigKeys.IS_APP_SUSPENDED, false);
        maps.put(ConfigKeys.NEW_PACKAGE, "");
        maps.put(ConfigKeys.SHOW_ADS_ON_EXIT, true);
        maps.put(ConfigKeys.SHOW_ADS_ON_START, false);
        maps.put(ConfigKeys.SHOW_ADS_ON_SPLASH_SCREEN, false);
        maps.put(ConfigKeys.IS_SHOW_BANNER, true);
        maps.put(ConfigKeys.ADS_NETWORK, "adx");
        maps.put(ConfigKeys.SHOW_BANNER_TOP_DISPLAY, false);
        maps.put(ConfigKeys.ADMOB_UNIT_ID_BANNER, "");
        maps.put(ConfigKeys.ADMOB_UNIT_ID_BIG_BANNER, "");
        maps.put(ConfigKeys.ADMOB_UNIT_ID_FULLSCREEN, "");
        maps.put(ConfigKeys.FB_UNIT_ID_BANNER, "");
        maps.put(ConfigKeys.FB_UNIT_ID_BIG_BANNER, "");
        maps.put(ConfigKeys.FB_UNIT_ID_FULL_SCREEN, "");
        maps.put(ConfigKeys.ENABLE_GRAPH, true);
        maps.put(ConfigKeys.OBFUSCATED_FLAG_KEY, false);
        maps.put(ConfigKeys.OBFUSCATED_VALUE_KEY, "");
        return maps;
    }


    @Override
    public boolean getBoolean(String key) {
        if (maps.containsKey(key)) {
            // Goes through text, so Boolean true becomes "true" and then true, while the String
            // default "adx" parses as false; a missing key also gives false.
            String s = String.valueOf(maps.get(key));
            return Boolean.valueOf(s);
        }
        return false;
    }

}
