/*
 * Singleton Converter whose static initializer builds ProtobufAnnotation values for tags 1 and 2
 * with IntEncoding.DEFAULT and registers the tag 2 annotation through AnnotationMaps; encode casts
 * its arguments to TwoFieldMessage and RequestWriter and then throws.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwoFieldMessageEncoder implements Converter {
    public static final TwoFieldMessageEncoder INSTANCE;

    // Builds the field annotations for tags 1 and 2.
    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new TwoFieldMessageEncoder();
        Annotation field1 = new ProtobufAnnotation(1, intEncoding);
        Map map1 = new HashMap<>();
        // Keyed by annotationType(), so the map holds one entry.
        map1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        ProtobufAnnotation lastField = new ProtobufAnnotation(2, intEncoding);
        HashMap lastMap = new HashMap<>();
        AnnotationMaps.register(lastField, lastMap, lastField, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TwoFieldMessage message = (TwoFieldMessage) obj;
        RequestWriter writer = (RequestWriter) obj2;
        throw null;
    }
}
