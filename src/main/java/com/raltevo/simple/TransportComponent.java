/*
 * Contract for choosing a backend per SendRequest and transforming a TransportEvent.
 */
package com.raltevo.simple;

public interface TransportComponent {
    com.google.android.datatransport.runtime.backends.b getBackend(SendRequest request);

    TransportEvent transform(TransportEvent event);
}
