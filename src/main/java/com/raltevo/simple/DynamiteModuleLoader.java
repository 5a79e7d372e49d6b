/*
 * Setup for a named module. The constructor initializes context state and creates the
 * SharedInstance singleton lazily under the class lock. It then queues a LoaderInitTask and a
 * ProviderTask on the shared TaskExecutor. When the name is a key of MODULES, it also calls
 * DynamiteModule.a with the mapped value.
 */
package com.raltevo.simple;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.Objects;

public final class DynamiteModuleLoader {
    public static final ImmutableMap MODULES;
    public final String moduleName;

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        // Built from a single key/value pair, so MODULES holds one entry.
        MODULES = new RegularImmutableMap(entries, 1);
    }

    public DynamiteModuleLoader(Context context, InstanceIdProvider idProvider, Marker5 marker, String str) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        ContextInitializer.init(context);
        synchronized (SharedInstance.class) {
            if (SharedInstance.instance == null) {
                SharedInstance.instance = new SharedInstance();
            }
        }
        this.moduleName = str;
        TaskExecutor.getInstance().execute(new LoaderInitTask(this));
        TaskExecutor executor = TaskExecutor.getInstance();
        // A null idProvider throws here, after the LoaderInitTask is already queued.
        Objects.requireNonNull(idProvider);
        executor.execute(new ProviderTask(idProvider, 0));
        if (MODULES.get(str) != null) {
            DynamiteModule.a(context, (String) MODULES.get(str));
        }
    }
}
