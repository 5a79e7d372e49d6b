/*
 * Streams objects as JSON through android.util.JsonWriter, choosing an encoding from each value's
 * runtime type. encodeValue checks, in order: null, numbers, byte arrays as Base64, other arrays
 * and collections as JSON arrays, and maps with String keys as objects. After that it tries the
 * per-class object encoders, then the per-class value encoders, then enum names, and last the
 * fallback encoder. Encoders get this writer back, so they emit their parts through writeField,
 * writeLong, writeString or writeBoolean. writeField goes through encodeField, which recurses into
 * encodeValue.
 */
package com.raltevo.simple;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public final class JsonValueWriter implements RequestWriter, ValueWriter {
    /**
     * Starts true; once it is false, every checkActive call throws IllegalStateException.
     */
    public boolean isActive = true;
    public final Map<Class<?>, Converter<?>> objectEncoders;
    /**
     * Handles any non-null value that no earlier branch of encodeValue matches.
     */
    public final Converter<Object> fallbackEncoder;
    /**
     * When true, encodeField drops null values entirely, writing neither the name nor a value.
     */
    public final boolean ignoreNullValues;
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, ValueConverter<?>> valueEncoders;

    public JsonValueWriter(@NonNull Writer writer, @NonNull Map<Class<?>, Converter<?>> objectEncoders, @NonNull Map<Class<?>, ValueConverter<?>> valueEncoders, Converter<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override // com.raltevo.simple.RequestWriter
    @NonNull
    public RequestWriter writeLong(@NonNull EncodedField fieldName, long value) throws IOException {
        // Writes the name, then the number: field "size" with 42 gives "size":42.
        String name = fieldName.name;
        checkActive();
        this.jsonWriter.name(name);
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override // com.raltevo.simple.ValueWriter
    @NonNull
    public ValueWriter writeBoolean(boolean value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override // com.raltevo.simple.ValueWriter
    @NonNull
    public ValueWriter writeString(@Nullable String value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override // com.raltevo.simple.RequestWriter
    @NonNull
    public RequestWriter writeField(@NonNull EncodedField fieldName, @Nullable Object value) throws IOException {
        // Goes through encodeField, so ignoreNullValues also applies to fields written by
        // encoders.
        return encodeField(fieldName.name, value);
    }

    /**
     * isInline means the value's fields go into the object that is already open, so the object
     * encoders and the fallback encoder skip their own beginObject and endObject.
     */
    @NonNull
    public JsonValueWriter encodeValue(@Nullable Object value, boolean isInline) {
        try {
            // Inline values may not be null, arrays, collections, dates, enums or numbers; those
            // types throw EncodeException.
            if (isInline && (value == null || value.getClass().isArray() || (value instanceof Collection) || (value instanceof Date) || (value instanceof Enum) || (value instanceof Number))) {
                throw new EncodeException(String.format("%s cannot be encoded inline", value == null ? null : value.getClass()));
            } else if (value == null) {
                // Reached for null elements of arrays and collections; encodeField writes null
                // fields itself and does not get here.
                this.jsonWriter.nullValue();
                return this;
            } else if (value instanceof Number) {
                this.jsonWriter.value((Number) value);
                return this;
            } else if (value.getClass().isArray()) {
                // Checked before the general array path, so bytes are not written one element at a
                // time.
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    checkActive();
                    // Byte arrays become one Base64 string; NO_WRAP keeps line breaks out of the
                    // JSON value.
                    this.jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return this;
                }
                // Primitive arrays write their elements directly; reference arrays recurse per
                // element, so nested arrays and maps nest in the output.
                this.jsonWriter.beginArray();
                if (value instanceof int[]) {
                    for (int item : (int[]) value) {
                        this.jsonWriter.value(item);
                    }
                } else if (value instanceof long[]) {
                    for (long item : (long[]) value) {
                        checkActive();
                        this.jsonWriter.value(item);
                    }
                } else if (value instanceof double[]) {
                    for (double item : (double[]) value) {
                        this.jsonWriter.value(item);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean item : (boolean[]) value) {
                        this.jsonWriter.value(item);
                    }
                } else if (value instanceof Number[]) {
                    // Each element recurses, so a null element becomes JSON null.
                    for (Number number : (Number[]) value) {
                        encodeValue(number, false);
                    }
                } else {
                    // Any other reference array, such as String[]; a float[], short[] or char[]
                    // fails this cast with a ClassCastException.
                    for (Object item : (Object[]) value) {
                        encodeValue(item, false);
                    }
                }
                this.jsonWriter.endArray();
                return this;
            } else if (value instanceof Collection) {
                this.jsonWriter.beginArray();
                for (Object item : (Collection) value) {
                    encodeValue(item, false);
                }
                this.jsonWriter.endArray();
                return this;
            } else if (value instanceof Map) {
                // One field per entry, in the map's iteration order; encodeField also applies
                // ignoreNullValues to entry values.
                this.jsonWriter.beginObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        // A non-String key fails the cast and is reported with its value and its
                        // type.
                        throw new EncodeException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                this.jsonWriter.endObject();
                return this;
            } else {
                // The lookup uses the exact runtime class, so a subclass of a registered class
                // falls through to the later branches.
                Converter objectEncoder = this.objectEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    if (!isInline) {
                        this.jsonWriter.beginObject();
                    }
                    objectEncoder.encode(value, this);
                    if (!isInline) {
                        this.jsonWriter.endObject();
                    }
                    return this;
                }
                // A value encoder writes a single bare value, so it never gets an object wrapper.
                ValueConverter valueEncoder = this.valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // An enum is written as its constant's name: a constant RED becomes "RED".
                    String name = ((Enum) value).name();
                    checkActive();
                    this.jsonWriter.value(name);
                    return this;
                } else {
                    // Anything left reaches this point, including a plain String unless one of the
                    // maps registers String.
                    Converter<Object> fallback = this.fallbackEncoder;
                    boolean wrapInObject = !isInline;
                    if (wrapInObject) {
                        this.jsonWriter.beginObject();
                    }
                    fallback.encode(value, this);
                    if (wrapInObject) {
                        this.jsonWriter.endObject();
                    }
                    return this;
                }
            }
        } catch (Throwable t) {
            // Any throwable, including a checked IOException from JsonWriter or an
            // EncodeException, is rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    @NonNull
    public JsonValueWriter encodeField(@NonNull String name, @Nullable Object value) throws IOException {
        // If nulls are kept, a null value writes "name":null; if they are ignored, the field is
        // left out.
        if (!this.ignoreNullValues) {
            checkActive();
            this.jsonWriter.name(name);
            if (value == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            return encodeValue(value, false);
        } else if (value == null) {
            return this;
        } else {
            checkActive();
            this.jsonWriter.name(name);
            return encodeValue(value, false);
        }
    }

    public final void checkActive() {
        if (!this.isActive) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, including checked IOExceptions from JsonWriter, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
