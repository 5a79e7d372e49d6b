/*
 * Provides one shared encoder whose static block builds AnnotationImpl instances numbered 1 to 4,
 * all with EncodingMode.DEFAULT. The first three are each put into a map under their annotation
 * type and copied into unmodifiable maps. The fourth goes to AnnotationMapHelper.register together
 * with an empty HashMap. encode casts its arguments to ProtoField and RequestWriter, so other
 * types fail there with ClassCastException.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for {@link ProtoField} values; encoding always fails.
 */
public final class ProtoFieldEncoder implements Converter {

    /**
     * Assigned inside the static block before any annotation is built.
     */
    public static final ProtoFieldEncoder INSTANCE;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ProtoFieldEncoder();
        // Each AnnotationImpl gets the next number in the sequence and the same mode; the numbers
        // run from 1 to 4.
        Annotation annotation = new AnnotationImpl(1, mode);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = new AnnotationImpl(2, mode);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new AnnotationImpl(3, mode);
        Map<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        AnnotationImpl annotation4 = new AnnotationImpl(4, mode);
        HashMap<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        // register receives annotation4 and map4 twice each, and map4 is still empty at this
        // point.
        AnnotationMapHelper.register(annotation4, map4, annotation4, map4);
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoField protoField = (ProtoField) value;
        RequestWriter requestWriter = (RequestWriter) context;
        throw null;
    }
}
