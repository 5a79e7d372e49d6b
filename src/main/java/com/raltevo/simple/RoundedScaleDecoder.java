/*
 * Reads one float, multiplies it by the scale f and rounds to the nearest int; for example, 2.4 at
 * scale 2 gives 4.8, which becomes 5.
 */
package com.raltevo.simple;

public class RoundedScaleDecoder implements ValueParser {
    public static final RoundedScaleDecoder INSTANCE = new RoundedScaleDecoder();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws WavWriteException {
        return Integer.valueOf(Math.round(KeyframeUtils.readFloat(jsonReader) * f));
    }
}
