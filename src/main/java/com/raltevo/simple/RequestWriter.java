/*
 * Fluent writer for described fields: each write returns a writer for chaining and may throw
 * IOException.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface RequestWriter {

    @NonNull
    RequestWriter writeLong(@NonNull FieldDescriptor descriptor, long value) throws IOException;

    @NonNull
    RequestWriter writeObject(@NonNull FieldDescriptor descriptor, @Nullable Object value) throws IOException;
}
