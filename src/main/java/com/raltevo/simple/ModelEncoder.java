/*
 * Singleton Converter for ModelData written to a RequestWriter; its static block builds an
 * AnnotationImpl for each of positions 1 to 4, all in the default encoding mode.
 */
package com.raltevo.simple;

import java.util.Collections;
import java.util.HashMap;

public final class ModelEncoder implements Converter {

    public static final ModelEncoder INSTANCE;

    static {
        AnnotationImpl impl;
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ModelEncoder();
        // Each of positions 1 to 3 gets its own map holding one entry keyed by annotationType.
        impl = new AnnotationImpl(1, mode);
        HashMap hashMap = new HashMap();
        hashMap.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        impl = new AnnotationImpl(2, mode);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        impl = new AnnotationImpl(3, mode);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        impl = new AnnotationImpl(4, mode);
        HashMap hashMap4 = new HashMap();
        // Position 4, the last, goes through AnnotationMapUtil.putAnnotation instead of a direct
        // put.
        AnnotationMapUtil.putAnnotation(impl, hashMap4, impl, hashMap4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // An argument of any other type fails this cast or the next with ClassCastException.
        ModelData modelData = (ModelData) obj;
        RequestWriter requestWriter = (RequestWriter) obj2;
        throw null;
    }
}
