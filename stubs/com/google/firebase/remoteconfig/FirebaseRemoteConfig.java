/*
 * Stand-in for Firebase Remote Config (16.x API), not the real library. There is no server: fetch
 * completes at once, with the values of a local properties file when a system property names one
 * (see fetch), or else as failed, so nothing is fetched and the getters read the defaults. Values
 * are kept as strings and booleans are parsed as the real SDK does.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    /** The system property that names the local file standing for the server's values. */
    public static final String SERVER_FILE_PROPERTY = "firebase.remoteconfig.file";
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * The server is a local properties file named by the system property
     * "firebase.remoteconfig.file"; with none set, or an unreadable one, the fetch fails.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // cacheExpirationSeconds is ignored in this stub, so every call reads the file again,
        // whereas the library keeps cached values younger than that age.
        String file = System.getProperty(SERVER_FILE_PROPERTY);
        if (file == null) {
            return new Task<>(new Exception("Remote Config fetch failed: no server"));
        }
        Properties properties = new Properties();
        try (Reader reader = new FileReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            return new Task<>(e);
        }
        fetched = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            fetched.put(key, properties.getProperty(key));
        }
        return new Task<>(null);
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        activated = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return "";
    }

    public boolean getBoolean(String key) {
        Boolean value = parseBoolean(activated.get(key));
        if (value == null) {
            value = parseBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    /** null when the value is missing or neither a true nor a false word. */
    private static Boolean parseBoolean(String value) {
        if (value != null && TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        if (value != null && FALSE_REGEX.matcher(value).matches()) {
            return false;
        }
        return null;
    }
}
