/*
 * Supplies a per-install identifier kept in private shared preferences, creating a random UUID on
 * first request; COMPONENT registers the class with AppHandle and Context dependencies and
 * InstanceIdFactory as its factory.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

public class InstanceIdProvider {
    @NonNull
    public static final Component<?> COMPONENT;
    public final Context context;

    static {
        Component.Builder builder = Component.builder(InstanceIdProvider.class);
        builder.add(new Dependency(AppHandle.class, 1, 0));
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory(InstanceIdFactory.INSTANCE);
        COMPONENT = builder.build();
    }
    
    public InstanceIdProvider(@NonNull Context context) {
        super();
        this.context = context;
    }
    
    @NonNull
    public synchronized String getInstanceId() {
        final String string = this.context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE).getString("ml_sdk_instance_id", (String)null);
        if (string != null) {
            return string;
        }
        final String string2 = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
