/*
 * Adapts an okio Buffer to java.io.OutputStream so stream-based writers append bytes straight into
 * the in-memory buffer.
 */
package com.raltevo.simple;

import okio.Buffer;
import java.io.OutputStream;

/**
 * An [OutputStream] that wraps a [Buffer].
 */
public final class BufferOutputStream extends OutputStream {
    public final Buffer source;

    public BufferOutputStream(Buffer source) {
        super();
        this.source = source;
    }

    @Override
    public void write(int b) {
        this.source.writeByte(b);
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        this.source.write(data, offset, length);
    }

    /**
     * flush and close do nothing because the bytes already sit in the buffer, which stays usable
     * after close.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return this.source + ".outputStream()";
    }

}
