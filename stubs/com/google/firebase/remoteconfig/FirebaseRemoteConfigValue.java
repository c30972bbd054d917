// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose fetch needs Google's
// server: one value as firebase-perf reads it (through FirebaseRemoteConfig.getAll).
package com.google.firebase.remoteconfig;

/**
 * Unparseable text gives false or 0 here, where the library's as-methods throw
 * IllegalArgumentException.
 */
public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public boolean asBoolean() {
        return value.trim().equalsIgnoreCase("true") || value.trim().equals("1");
    }

    public double asDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String asString() {
        return value;
    }

    public int getSource() {
        return source;
    }
}
