/*
 * Runnable that passes its listener to Connection.a.add and then calls Connection.h with its
 * connection and that connection's a_8 value, always in that order.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.Connection;

public class ConnectionTask implements Runnable {
    public final Connection connection;
    public final Connection listener;

    @Override
    public void run() {
        Connection.a.add(listener);
        Connection connection = this.connection;
        Connection.h(connection, connection.a_8.getValue());
    }

    public ConnectionTask(Connection connection, Connection listener) {
        this.connection = connection;
        this.listener = listener;
    }
}
