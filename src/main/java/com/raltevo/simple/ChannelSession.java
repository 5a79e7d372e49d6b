/*
 * Couples a buffered source and sink with the Transport that carries them; close ends the stream
 * through that transport instead of closing the source or sink itself.
 */
package com.raltevo.simple;

public final class ChannelSession extends StreamPair.Base {
    public final BufferedSource input;
    public final BufferedSink output;
    public final Transport transport;

    public ChannelSession(BufferedSource input, BufferedSink output, Transport transport) {
        super(true, input, output);
        this.input = input;
        this.output = output;
        this.transport = transport;
    }

    @Override
    public void close() {
        this.transport.closeStream(-1L, true, true, null);
    }
}
