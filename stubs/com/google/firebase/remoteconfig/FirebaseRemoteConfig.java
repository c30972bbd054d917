// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose fetch needs Google's
// server: the app sets its defaults from an XML resource (<defaultsMap><entry><key/><value/></entry>),
// and a fetch succeeds and activates exactly those defaults. Until then, as in the library, the
// getters answer the defaults; an unknown key answers false, 0 or "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses defaults from an XML resource and, on fetchAndActivate, activates a copy of them instead
 * of fetching from a server as the library does.
 */
public class FirebaseRemoteConfig {
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private boolean fetched = false;

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** As in the library: the default app's instance for the "firebase" namespace. */
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
    }

    /**
     * Ignores the settings; the library applies their fetch timeout and minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** The fetch "returns" the defaults; true when that changed the activated values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !activated.equals(defaults);
        fetched = true;
        activated.clear();
        activated.putAll(defaults);
        return Tasks.forResult(changed);
    }

    /** All values by key, as firebase-perf reads them: fetched ones as remote, the rest as defaults. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue(), VALUE_SOURCE_DEFAULT));
        }
        // After any fetch every default key reports as remote, unlike the library, which marks
        // only server-sent values so.
        for (Map.Entry<String, String> entry : activated.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue(), VALUE_SOURCE_REMOTE));
        }
        return all;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        int status = fetched ? LAST_FETCH_STATUS_SUCCESS : LAST_FETCH_STATUS_NO_FETCH_YET;
        return () -> status;
    }

    private synchronized String value(String key) {
        String v = activated.get(key);
        return v != null ? v : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        // Only "true" or "1" count as true, where the library also accepts "yes", "on" and
        // similar.
        return v != null && (v.trim().equalsIgnoreCase("true") || v.trim().equals("1"));
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }
}
