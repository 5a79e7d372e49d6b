/*
 * Holds an atomically swappable current ServiceKey and a map from each ServiceKey to a list of
 * classes; both start empty.
 */
package com.raltevo.simple;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ServiceRegistry {
    public final AtomicReference<ServiceKey> currentKey;
    public final ArrayMap<ServiceKey, List<Class<?>>> services;

    public ServiceRegistry() {
        this.currentKey = new AtomicReference<ServiceKey>();
        this.services = new ArrayMap<ServiceKey, List<Class<?>>>();
    }
}
