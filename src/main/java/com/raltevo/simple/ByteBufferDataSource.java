/*
 * Presents an in-memory ByteBuffer to Android media APIs as a MediaDataSource, reading from
 * absolute positions up to the buffer's limit.
 */
package com.raltevo.simple;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(MediaDataLoader.BufferLoader loader, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // android.media.MediaDataSource
    public long getSize() {
        return this.buffer.limit();
    }

    @Override // android.media.MediaDataSource
    public int readAt(long position, byte[] bytes, int offset, int size) {
        // A read at or past the limit returns -1, the MediaDataSource end-of-stream value.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        this.buffer.position((int) position);
        // Clamps to the bytes left: at position 90 with a limit of 100, a request for 32 copies 10
        // bytes.
        int min = Math.min(size, this.buffer.remaining());
        this.buffer.get(bytes, offset, min);
        return min;
    }

    @Override // android.media.MediaDataSource
    public void close() {
    }
}
