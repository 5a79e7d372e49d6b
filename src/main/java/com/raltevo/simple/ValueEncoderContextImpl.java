/*
 * Writes at most one value under the current field name through the FieldWriter. A second add of
 * either kind throws EncodingException, because both methods share the encoded flag. The name and
 * ignoreNull fields must be set before add is called, since each write passes them on.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ValueEncoderContextImpl implements ValueEncoderContext {
  public boolean encoded = false;

  @Nullable
  public FieldDescriptor name;
  public boolean ignoreNull = false;
  public final FieldWriter writer;

  public ValueEncoderContextImpl(FieldWriter writer) {
    this.writer = writer;
  }

  @NonNull
  @Override
  public final ValueEncoderContext add(@Nullable String value) throws IOException {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    // The flag is set before writing, so even a write that throws leaves the context marked as
    // used.
    encoded = true;
    writer.writeString(name, value, ignoreNull);
    return this;
  }

  @NonNull
  @Override
  public final ValueEncoderContext add(boolean value) throws IOException {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    encoded = true;
    // Booleans are written as ints, with true as 1 and false as 0.
    writer.writeInt(name, value ? 1 : 0, ignoreNull);
    return this;
  }

}
