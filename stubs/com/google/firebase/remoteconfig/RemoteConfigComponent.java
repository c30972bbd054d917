// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose fetch needs Google's
// server: the per-namespace instances, which firebase-perf asks for ("fireperf"). Each namespace
// has no defaults until it sets some.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    private final Context context;
    private final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

    RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig instance = instances.get(namespace);
        if (instance == null) {
            instance = new FirebaseRemoteConfig(context);
            instances.put(namespace, instance);
        }
        return instance;
    }
}
