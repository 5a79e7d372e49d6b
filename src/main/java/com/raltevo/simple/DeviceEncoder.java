/*
 * Singleton Converter for DeviceData written to a RequestWriter; its static block builds an
 * AnnotationImpl for positions 1 and 2, both in the default encoding mode.
 */
package com.raltevo.simple;

import java.util.Collections;
import java.util.HashMap;

public final class DeviceEncoder implements Converter {

    public static final DeviceEncoder INSTANCE;

    static {
        AnnotationImpl impl;
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new DeviceEncoder();
        impl = new AnnotationImpl(1, mode);
        HashMap hashMap = new HashMap();
        hashMap.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        impl = new AnnotationImpl(2, mode);
        HashMap hashMap2 = new HashMap();
        AnnotationMapUtil.putAnnotation(impl, hashMap2, impl, hashMap2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // An argument of any other type fails this cast or the next with ClassCastException.
        DeviceData deviceData = (DeviceData) obj;
        RequestWriter requestWriter = (RequestWriter) obj2;
        throw null;
    }
}
