// Stand-in for Firebase Remote Config (not served here): serves the values of a JSON file whose path
// the system property "remote.config.file" names (default: remote_config.json in the working folder);
// a key that is unset reads as "" (false, 0).
package com.google.firebase.remoteconfig;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remote.config.file";
    private static FirebaseRemoteConfig instance;
    private final File file;
    private JSONObject values = new JSONObject();

    private FirebaseRemoteConfig(File file) {
        this.file = file;
        fetchAndActivate();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        File file = new File(System.getProperty(FILE_PROPERTY, "remote_config.json"));
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseRemoteConfig(file);
        }
        return instance;
    }

    /** Reads the file again; returns whether it held a JSON object. */
    public synchronized boolean fetchAndActivate() {
        try {
            values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            // A failed read empties the values; the real SDK keeps those last activated.
            values = new JSONObject();
            return false;
        }
    }

    public synchronized String getString(String key) {
        Object value = values.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        return value.toString();
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true; the real SDK also takes 1, t, yes, y and on.
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
