/*
 * Keeps a public, growable list of entries, each pairing a class with the Glide Encoder for that
 * class; the shared type parameter T keeps the two matched at compile time.
 */
package com.raltevo.simple;

import com.bumptech.glide.load.Encoder;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

    public class ComponentRegistry {

        /**
         * Plain ArrayList with no locking, which callers add to and read directly.
         */
        public final List<RegistryEntry<?>> entries = new ArrayList<>();

        public static final class RegistryEntry<T> {

            public final Class<T> type;
            public final Encoder<T> encoder;
            public RegistryEntry(@NonNull Class<T> type, @NonNull Encoder<T> encoder) {
                this.type = type;
                this.encoder = encoder;
            }

        }
    }
