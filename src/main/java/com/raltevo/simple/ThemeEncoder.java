/*
 * Singleton Converter for ThemeData written to a RequestWriter; its static block builds an
 * AnnotationImpl for each of positions 1 to 7, all in the default encoding mode.
 */
package com.raltevo.simple;

import java.util.Collections;
import java.util.HashMap;

public final class ThemeEncoder implements Converter {
    public static final ThemeEncoder INSTANCE;
    
    static {
        AnnotationImpl impl;
        final EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ThemeEncoder();
        // Positions 1 to 6 follow one pattern: a fresh map holding a single entry keyed by
        // annotationType, then an unmodifiable copy of it.
        impl = new AnnotationImpl(1, mode);
        final HashMap hashMap = new HashMap();
        hashMap.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        impl = new AnnotationImpl(2, mode);
        final HashMap hashMap2 = new HashMap();
        hashMap2.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        impl = new AnnotationImpl(3, mode);
        final HashMap hashMap3 = new HashMap();
        hashMap3.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        impl = new AnnotationImpl(4, mode);
        final HashMap hashMap4 = new HashMap();
        hashMap4.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        impl = new AnnotationImpl(5, mode);
        final HashMap hashMap5 = new HashMap();
        hashMap5.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        impl = new AnnotationImpl(6, mode);
        final HashMap hashMap6 = new HashMap();
        hashMap6.put(impl.annotationType(), impl);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        impl = new AnnotationImpl(7, mode);
        final HashMap hashMap7 = new HashMap();
        // Position 7, the last, goes through AnnotationMapUtil.putAnnotation instead, with the
        // annotation and map each passed twice.
        AnnotationMapUtil.putAnnotation(impl, hashMap7, impl, hashMap7);
    }
    
    @Override
    public final void encode(Object obj, Object obj2) {
        // The first argument must be a ThemeData and the second a RequestWriter, or the cast
        // throws ClassCastException.
        ThemeData themeData = (ThemeData) obj;
        RequestWriter requestWriter = (RequestWriter) obj2;
        throw null;
    }
}
