/*
 * Singleton Converter whose static initializer builds ProtobufAnnotation values for tags 1 to 3,
 * each with IntEncoding.DEFAULT and its own map keyed by annotation type, then registers the tag 3
 * annotation through AnnotationMaps; encode casts its arguments to ThreeFieldMessage and
 * RequestWriter and then throws.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ThreeFieldMessageEncoder implements Converter {
    public static final ThreeFieldMessageEncoder INSTANCE;

    // Builds the field annotations for tags 1 to 3.
    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new ThreeFieldMessageEncoder();
        Annotation field1 = new ProtobufAnnotation(1, intEncoding);
        Map map1 = new HashMap<>();
        map1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation field2 = new ProtobufAnnotation(2, intEncoding);
        Map map2 = new HashMap<>();
        map2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtobufAnnotation lastField = new ProtobufAnnotation(3, intEncoding);
        HashMap lastMap = new HashMap<>();
        // The tag 3 annotation and its empty map are passed as both argument pairs.
        AnnotationMaps.register(lastField, lastMap, lastField, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ThreeFieldMessage message = (ThreeFieldMessage) obj;
        RequestWriter writer = (RequestWriter) obj2;
        throw null;
    }
}
