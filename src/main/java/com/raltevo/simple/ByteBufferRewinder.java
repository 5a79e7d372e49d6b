/*
 * Lets Glide reread a ByteBuffer from its start: each rewindAndGet moves the wrapped buffer back
 * to position zero and returns that same buffer, and the nested Factory wraps whatever data it is
 * given as a ByteBuffer.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset, while limit and contents are left as they are; the cast to
     * Buffer makes the call use the base-class position method.
     */
    @NonNull
    @Override
    public Object rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory {
        @NonNull
        @Override
        public DataRewinder build(Object data) {
            // The cast is unchecked here, so data that is not a ByteBuffer throws
            // ClassCastException.
            return new ByteBufferRewinder((ByteBuffer) data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
