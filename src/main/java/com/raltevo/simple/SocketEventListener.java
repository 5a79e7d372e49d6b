/*
 * Abstract base for websocket callbacks that keeps the engine given at construction, so each
 * subclass can report closes, failures and text messages back to it.
 */
package com.raltevo.simple;

/**
 * Events of an ASR websocket, told to the engine that owns the connection.
 */
public abstract class SocketEventListener {
    public final AsrWebSocketEngine engine;

    public SocketEventListener(AsrWebSocketEngine engine) {
        this.engine = engine;
    }

    public abstract void onClosed(int code, String reason);

    public abstract void onFailure(String message);

    public abstract void onMessage(String text);
}
