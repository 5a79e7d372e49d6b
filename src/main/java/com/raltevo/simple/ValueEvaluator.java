package com.raltevo.simple;

public interface ValueEvaluator<V> {
    /**
     * Implementations read one value from reader for the given progress. Failures surface as
     * WavWriteException.
     */
    V evaluate(JsonReader reader, float progress) throws WavWriteException;
}
