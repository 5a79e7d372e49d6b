/*
 * Declares a buffered okio Source that is also a NIO ReadableByteChannel. Exact-length reads that
 * declare EOFException sit beside non-throwing probes such as request, exhausted and indexOf. Both
 * buffer and getBuffer expose an okio Buffer.
 */
package com.raltevo.simple;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;
import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    ByteString readByteString(long byteCount) throws EOFException;

    Buffer buffer();

    String readUtf8LineStrict() throws EOFException;

    void require(long byteCount) throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    boolean exhausted();

    /**
     * Unlike require, reports the outcome as a boolean and declares no EOFException.
     */
    boolean request(long byteCount);

    byte[] readByteArray(long byteCount) throws EOFException;

    String readString(Charset charset);

    void skip(long byteCount) throws EOFException;

    int select(Options options);

    long indexOf(ByteString bytes);

    Buffer getBuffer();

    long readHexadecimalUnsignedLong() throws EOFException;

    InputStream inputStream();

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    long readAll(Sink sink);
}
