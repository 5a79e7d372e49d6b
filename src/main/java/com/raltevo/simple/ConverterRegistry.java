/*
 * Keeps converter entries, each pairing a source class and a target class with a
 * ResourceTranscoder. findRegisteredClasses uses them to list the target classes reachable from a
 * given source class for a requested target type.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {

    public final List<ConverterEntry<?, ?>> converters = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> List<Class<R>> findRegisteredClasses(@NonNull Class<Z> rawClass, @NonNull Class<R> rawClass2) {
        List<Class<R>> list = new ArrayList<>();
        // When the source is already an instance of the requested type, no converter is needed.
        // Only that type is returned, without scanning; e.g. asking (String, Object) gives
        // [Object].
        if (rawClass2.isAssignableFrom(rawClass)) {
            list.add(rawClass2);
            return list;
        }
        for (ConverterEntry<?, ?> converterEntry : converters) {
            // Each matching entry adds its target class once, so two entries with the same target
            // yield a single list element.
            if (converterEntry.isConvertible(rawClass, rawClass2) && !list.contains(converterEntry.targetClass)) {
                list.add((Class<R>) converterEntry.targetClass);
            }
        }
        return list;
    }

    public static final class ConverterEntry<Z, R> {
        public final Class<Z> sourceClass;

        public final Class<R> targetClass;

        public final ResourceTranscoder<Z, R> converter;

        public ConverterEntry(@NonNull Class<Z> sourceClass, @NonNull Class<R> targetClass, @NonNull ResourceTranscoder<Z, R> converter) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.converter = converter;
        }

        /**
         * Matches when the query source is this entry's source or a subtype, and this entry's
         * target is the query target or a subtype; e.g. an entry (A, B), with B extending C,
         * matches a query (A, C).
         */
        public boolean isConvertible(@NonNull Class<?> sourceClass, @NonNull Class<?> targetClass) {
            return this.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(this.targetClass);
        }
    }

}
