/*
 * Maps each remote class to the Supplier of its proxy, built once from a set of entries in the
 * constructor.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProxyRegistry {
    public final Map proxyFactories;

    public ProxyRegistry(@NonNull Set<ProxyFactoryEntry> proxyFactoryEntries) {
        this.proxyFactories = new HashMap();
        for (ProxyFactoryEntry entry : proxyFactoryEntries) {
            // If two entries share a class, the one met later in the set's iteration replaces the
            // earlier.
            this.proxyFactories.put(entry.remoteClass, entry.factory);
        }
    }

    public static class ProxyFactoryEntry {
        public final Class remoteClass;
        public final Supplier factory;

        public <RemoteT extends ModelIdentity> ProxyFactoryEntry(@NonNull Class<RemoteT> instanceClass, @NonNull Supplier<Object> supplier) {
            this.remoteClass = instanceClass;
            this.factory = supplier;
        }
    }
}
