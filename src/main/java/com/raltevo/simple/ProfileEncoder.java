/*
 * Singleton Converter for ProfileData written to a RequestWriter; its static block builds an
 * AnnotationImpl for positions 1 to 3, all in the default encoding mode.
 */
package com.raltevo.simple;

import java.util.Collections;
import java.util.HashMap;

public final class ProfileEncoder implements Converter {

    public static final ProfileEncoder INSTANCE;

    static {
        AnnotationImpl impl;
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ProfileEncoder();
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
        // Position 3, the last, goes through AnnotationMapUtil.putAnnotation instead of a direct
        // put.
        AnnotationMapUtil.putAnnotation(impl, hashMap3, impl, hashMap3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // An argument of any other type fails this cast or the next with ClassCastException.
        ProfileData target = (ProfileData) obj;
        RequestWriter requestWriter = (RequestWriter) obj2;
        throw null;
    }
}
