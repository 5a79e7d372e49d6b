/*
 * Singleton Converter whose static initializer builds ProtobufAnnotation values for field tags 1
 * through 9, all using IntEncoding.DEFAULT, puts each in a map keyed by its annotation type, and
 * hands the tag 9 annotation to AnnotationMaps.register. encode casts its arguments to
 * NineFieldMessage and RequestWriter and then throws.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NineFieldMessageEncoder implements Converter {
    public static final NineFieldMessageEncoder INSTANCE;

    // Builds the field annotations for tags 1 to 9.
    static {
        // One encoding value is shared by every tag built below.
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new NineFieldMessageEncoder();
        // Tag numbers rise by one per block, from 1 here to 9 at the end.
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
        Annotation field5 = new ProtobufAnnotation(5, intEncoding);
        Map map5 = new HashMap<>();
        map5.put(field5.annotationType(), field5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Annotation field6 = new ProtobufAnnotation(6, intEncoding);
        Map map6 = new HashMap<>();
        map6.put(field6.annotationType(), field6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation field7 = new ProtobufAnnotation(7, intEncoding);
        Map map7 = new HashMap<>();
        map7.put(field7.annotationType(), field7);
        Collections.unmodifiableMap(new HashMap<>(map7));
        Annotation field8 = new ProtobufAnnotation(8, intEncoding);
        Map map8 = new HashMap<>();
        map8.put(field8.annotationType(), field8);
        Collections.unmodifiableMap(new HashMap<>(map8));
        ProtobufAnnotation lastField = new ProtobufAnnotation(9, intEncoding);
        HashMap lastMap = new HashMap<>();
        // The tag 9 annotation and its empty map are passed as both argument pairs.
        AnnotationMaps.register(lastField, lastMap, lastField, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A value that is not a NineFieldMessage fails this cast with ClassCastException before
        // anything else happens.
        NineFieldMessage message = (NineFieldMessage) obj;
        RequestWriter writer = (RequestWriter) obj2;
        throw null;
    }
}
