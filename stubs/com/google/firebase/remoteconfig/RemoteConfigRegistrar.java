// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose fetch needs Google's
// server: registers RemoteConfigComponent with Firebase's component runtime, as the library does
// (firebase-perf requires it). Listed in the manifest's ComponentDiscoveryService meta-data.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                .build());
    }
}
