/*
 * Turns a decoded animated GIF resource into a byte-array resource that holds the encoded data its
 * frame decoder reads from. The decoder's data buffer is viewed read-only, and its bytes become
 * the array wrapped by the returned ByteArrayResource.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class ByteBufferToBytesTranscoder implements ResourceTranscoder<AnimatedGifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<AnimatedGifDrawable> toTranscode, @NonNull Options options) {

        AnimatedGifDrawable gifDrawable = toTranscode.get();
        ByteBuffer buffer =
                gifDrawable.state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferHelper.BUFFER_REF;
        byte[] atoms;
        ByteBufferHelper.SafeArray safeArray = null;
            if (!buffer.isReadOnly() && buffer.hasArray()) {
                atoms = buffer.array();
                int arrayOffset = buffer.arrayOffset();
                int limit = buffer.limit();
                safeArray = new ByteBufferHelper.SafeArray(atoms, arrayOffset, limit);
            }


            // The backing array is reused as is only when the buffer covers it exactly, from
            // offset 0 to its full length; any other case falls through to a copy.
            if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
                atoms = buffer.array();
            } else {
                // The copy starts at position 0, so every byte up to the limit is taken whatever
                // the buffer's current position is.
                ByteBuffer readOnly = buffer.asReadOnlyBuffer();
                atoms = new byte[readOnly.limit()];
                ((ByteBuffer) ((Buffer) readOnly).position(0)).get(atoms);
            }
        return new ByteArrayResource(atoms);
    }
}
