/*
 * Compresses bytes written to it with a Deflater and streams the output into a buffered wrapper of
 * another sink. write feeds each source segment to the deflater and drains it through deflate.
 * flush drains with the flush-mode overload and then flushes downstream. close finishes the
 * stream, ends the deflater and closes the sink.
 */
package com.raltevo.simple;

import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/** An {@link Sink} wrapper that compresses written bytes using {@link Deflater}. */
public final class DeflatingSink implements Sink {
    /**
     * Set once close has run, even if a step failed, so a second close returns at once.
     */
    public boolean closed;
    public final BufferedSink sink;
    public final Deflater deflater;

    public DeflatingSink(Sink sink, Deflater deflater) {
        this.sink = FlowConverter.buffer(sink);
        this.deflater = deflater;
    }

    @IgnoreJRERequirement
    public final void deflate(boolean syncFlush) {
        Buffer buffer = this.sink.buffer();
        while (true) {
            // writableSegment(1) yields a tail segment with at least one free byte, and deflate
            // fills it from limit up to the 8192-byte end; for example, limit 8000 leaves room for
            // 192.
            Segment segment = buffer.writableSegment(1);
            int deflated;
            if (syncFlush) {
                Deflater deflater = this.deflater;
                byte[] data = segment.data;
                int limit = segment.limit;
                deflated = deflater.deflate(data, limit, 8192 - limit, 2);
            } else {
                Deflater deflater2 = this.deflater;
                byte[] data2 = segment.data;
                int limit2 = segment.limit;
                deflated = deflater2.deflate(data2, limit2, 8192 - limit2);
            }
            // Produced bytes are committed by advancing the segment limit and the buffer size
            // together, then whole segments are pushed downstream.
            if (deflated > 0) {
                segment.limit += deflated;
                buffer.size += (long) deflated;
                this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // Each cleanup step runs even if an earlier one threw; only the first throwable is kept,
        // and it is rethrown after closed is set.
        Throwable th = null;
        try {
            this.deflater.finish();
            deflate(false);
        } catch (Throwable e) {
            th = e;
        }
        try {
            this.deflater.end();
        } catch (Throwable e) {
            if (th == null) {
                th = e;
            }
        }
        try {
            this.sink.close();
        } catch (Throwable e) {
            if (th == null) {
                th = e;
            }
        }
        this.closed = true;
        if (th != null) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Timeout getTimeout() {
        return this.sink.getTimeout();
    }

    @Override
    public void flush() {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        Util.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0) {
            Segment head = source.head;
            Intrinsics.checkNotNull(head);
            // Works one source segment at a time: with 10000 bytes requested and an 8192-byte
            // head, 8192 go in first, then 1808.
            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            this.deflater.setInput(head.data, head.pos, toDeflate);
            // deflate(false) returns only once the deflater needs input, so the whole chunk is
            // consumed before source is shrunk.
            deflate(false);
            long consumed = toDeflate;
            source.size -= consumed;
            int pos = head.pos + toDeflate;
            head.pos = pos;
            // A fully read head segment is unlinked and returned to the pool.
            if (pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
            byteCount -= consumed;
        }
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.sink + ')';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
