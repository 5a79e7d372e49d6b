/*
 * Singleton Converter whose static initializer builds ProtobufAnnotation values for field tags 1
 * through 5, all using IntEncoding.DEFAULT, puts each in a map keyed by its annotation type, and
 * hands the tag 5 annotation to AnnotationMaps.register. encode casts its arguments to
 * FiveFieldMessage and RequestWriter and then throws.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FiveFieldMessageEncoder implements Converter {
    public static final FiveFieldMessageEncoder INSTANCE;

    // Builds the field annotations for tags 1 to 5.
    static {
        // One encoding value is shared by every tag built below.
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new FiveFieldMessageEncoder();
        Annotation field1 = new ProtobufAnnotation(1, intEncoding);
        Map map1 = new HashMap<>();
        // Keying by annotationType() gives each map a single entry for the ProtobufAnnotation
        // type.
        map1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation field2 = new ProtobufAnnotation(2, intEncoding);
        Map map2 = new HashMap<>();
        map2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation field3 = new ProtobufAnnotation(3, intEncoding);
        Map map3 = new HashMap<>();
        map3.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation field4 = new ProtobufAnnotation(4, intEncoding);
        Map map4 = new HashMap<>();
        map4.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        ProtobufAnnotation lastField = new ProtobufAnnotation(5, intEncoding);
        HashMap lastMap = new HashMap<>();
        // The tag 5 annotation and its empty map are passed as both argument pairs.
        AnnotationMaps.register(lastField, lastMap, lastField, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        FiveFieldMessage message = (FiveFieldMessage) obj;
        RequestWriter writer = (RequestWriter) obj2;
        throw null;
    }
}
