/*
 * Encoder of last resort: encode never returns normally, and after casting the context to
 * RequestWriter it throws an EncodingException naming the object's canonical class.
 */
package com.raltevo.simple;

public final class FallbackObjectEncoder implements Converter {
    public static final FallbackObjectEncoder INSTANCE = new FallbackObjectEncoder();

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        RequestWriter writer = (RequestWriter) objectEncoderContext;
        int n = EncoderRegistry.DEFAULT_FLAG;
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
