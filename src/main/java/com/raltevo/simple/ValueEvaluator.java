/*
 * Reads a value of type V from a JSON reader at a given progress.
 */
package com.raltevo.simple;

import com.airbnb.lottie.parser.moshi.JsonReader;
public interface ValueEvaluator<V> {
    V evaluate(JsonReader reader, float progress) throws WavWriteException;
}
