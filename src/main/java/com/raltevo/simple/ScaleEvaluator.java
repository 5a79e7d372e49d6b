/*
 * Reads one float through KeyframeUtils and multiplies it by scale; for example, 2.0 with a scale
 * of 3 gives 6.0.
 */
package com.raltevo.simple;

public class ScaleEvaluator implements ValueEvaluator<Float> {

    public static final ScaleEvaluator INSTANCE = new ScaleEvaluator();

    @Override public Float evaluate(JsonReader reader, float scale) throws WavWriteException {
        return KeyframeUtils.readFloat(reader) * scale;
    }

}
