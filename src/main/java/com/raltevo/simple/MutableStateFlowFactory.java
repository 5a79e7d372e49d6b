/*
 * Each call returns a new EventChannel and does nothing with its argument, so two calls never
 * share a channel.
 */
package com.raltevo.simple;

/**
 * Builds the view models' event channels.
 */
public final class MutableStateFlowFactory {
    /**
     * The initial value only fixes the event type: it is not delivered, so no empty event reaches
     * the screen.
     */
    public static <T> EventChannel<T> create(T initial) {
        return new EventChannel<>();
    }
}
