/*
 * Implements ServiceHandle by holding the ServiceHolder given at construction and adds no methods.
 */
package com.raltevo.simple;

public class ServiceWrapper implements ServiceHandle {
    public final ServiceHolder delegate;

    public ServiceWrapper(ServiceHolder serviceHolder) {
        this.delegate = serviceHolder;
    }
}
