// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose fetch needs Google's
// server: the state of the last fetch, as firebase-perf reads it.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
