/*
 * Sequence helpers: one adapts an iterator, the other builds a seeded generator.
 */
package com.raltevo.simple;

import java.util.Iterator;

public class SequencesKt extends UrlEncoder {

    /**
     * The anonymous Sequence returns the same iterator object on every call, so a second pass
     * would find it exhausted; the result is wrapped in ConstrainedOnceSequence.
     */
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        };
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }

    /**
     * nextFunction is checked before the seed, so a null function throws even with a null seed. A
     * null seed returns EmptySequence.INSTANCE; otherwise the seed is the first element, followed
     * by the values from function1.
     */
    public static final <T> Sequence<T> generateSequence(T t, Function1<? super T, ? extends T> function1) {
        Intrinsics.checkNotNullParameter(function1, "nextFunction");

        // Supplies the seed value as the first element
        final class SeedFunction extends Lambda<T> implements Function0<T> {
            @Override
            public final T invoke() {
                return t;
            }

            public SeedFunction() {
                super(0);
            }
        }

        if(t == null) {
            return EmptySequence.INSTANCE;
        }
        return new GeneratorSequence<>(new SeedFunction(), function1);
    }
}
