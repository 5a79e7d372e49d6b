/*
 * Sends EventPayload objects through one of two transport emitters, chosen by the event spec's
 * type. The constructor initializes TransportRuntime with the context, asks it for a factory, and
 * wraps a BackendFactory for each emitter in SafeLazy. The json emitter is built only when
 * TransportSettings lists a json transport. send picks the emitter, and toTransportEvent encodes
 * the payload and sets its priority.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public final class DefaultEventSender implements EventSender {

    /**
     * Stays null when json is not supported, and send then drops type-0 events without emitting
     * anything.
     */
    @Nullable public Supplier jsonProvider;

    public final Supplier defaultProvider;
    public final LanguageInfo eventSpec;


    public DefaultEventSender(Context context, LanguageInfo eventSpec) {
        this.eventSpec = eventSpec;

        TransportSettings transportSettings = TransportSettings.INSTANCE;
        TransportRuntime.initialize(context);
        CoroutineCallbackHolder transportFactory = TransportRuntime.getInstance().newFactory(transportSettings);
        if (TransportSettings.supported.contains(new TransportName("json"))) {
            jsonProvider = new SafeLazy<>(new BackendFactory(transportFactory, 2));
        }


        defaultProvider = new SafeLazy<>(new BackendFactory(transportFactory, 3));
    }

    @Override
    public final void send(EventPayload event) {

            // type 0 goes through the json transport, which exists only when supported
            if (eventSpec.getType() == 0) {
                if (jsonProvider != null) {
                    ((Emitter) jsonProvider.get()).emit(toTransportEvent(eventSpec, event));
                }
            } else {
                ((Emitter) defaultProvider.get()).emit(toTransportEvent(eventSpec, event));
            }
    }

    /**
     * Both branches encode with the spec's type and false, and only the priority differs: a
     * nonzero highPriority such as 1 gives Priority.DEFAULT, and 0 gives Priority.VERY_LOW.
     */
    @VisibleForTesting
    public static EncodedResult toTransportEvent(LanguageInfo eventSpec, EventPayload event) {
        int encoding = eventSpec.getType();
        // An event that is not an EncodedEvent fails here with ClassCastException.
        if (((EncodedEvent) event).highPriority != 0) {
            byte[] encodedPayload = ((EncodedEvent) event).encode(encoding, false);
            return new PrioritizedEncodedResult<>(null, encodedPayload, Priority.DEFAULT);
        } else {
            byte[] encodedPayload = ((EncodedEvent) event).encode(encoding, false);
            return new PrioritizedEncodedResult<>(null, encodedPayload, Priority.VERY_LOW);
        }
    }
}
