/*
 * Turns a request body object into JSON bytes for an outgoing request. convert writes the object
 * through the TypeAdapter into an in-memory DataBuffer via a UTF-8 writer. It then wraps the
 * buffer's bytes in a BytesRequestBody tagged with the JSON media type.
 */
package com.raltevo.simple;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements BodyConverter {
    public static final ContentType MEDIA_TYPE = ContentType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /** Serializes the body to JSON and wraps it as a request body. */
    @Override
    public Object convert(Object body) throws IOException {
        DataBuffer buffer = new DataBuffer();
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
        // The Gson instance is used only to create the JsonWriter, which carries Gson's writer
        // settings into the output.
        JsonWriter newJsonWriter = gson.newJsonWriter(writer);
        adapter.write(newJsonWriter, (T) body);
        // Closing flushes the writer chain into the buffer; reading before this could miss
        // characters still held by the OutputStreamWriter.
        newJsonWriter.close();
        ContentType contentType = MEDIA_TYPE;
        TextMessages content = buffer.readBytes();
        return new BytesRequestBody(contentType, content);

    }

}
