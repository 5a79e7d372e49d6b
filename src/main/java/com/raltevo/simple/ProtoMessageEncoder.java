/*
 * Provides one shared encoder whose static block builds AnnotationImpl instances numbered 1 to 7,
 * all sharing EncodingMode.DEFAULT. Each of the first six is put into its own map, keyed by its
 * annotationType, and the map is then copied into an unmodifiable map. The seventh is passed to
 * AnnotationMapHelper.register together with an empty HashMap. encode casts its arguments to
 * ProtoMessage and RequestWriter, so arguments of other types fail there with ClassCastException.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for {@link ProtoMessage} values; encoding always fails.
 */
public final class ProtoMessageEncoder implements Converter {

    /**
     * Assigned inside the static block before the annotations are built, so the instance exists as
     * soon as the class is initialised.
     */
    public static final ProtoMessageEncoder INSTANCE;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ProtoMessageEncoder();
        // Annotation numbers rise by one in each group, from 1 to 7, and every group uses the same
        // mode.
        Annotation annotation = new AnnotationImpl(1, mode);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        // Each map holds a single entry, keyed by the annotation's own type.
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
        Annotation annotation4 = new AnnotationImpl(4, mode);
        Map<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = new AnnotationImpl(5, mode);
        Map<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Annotation annotation6 = new AnnotationImpl(6, mode);
        Map<Class<? extends Annotation>, Annotation> map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        AnnotationImpl annotation7 = new AnnotationImpl(7, mode);
        HashMap<Class<? extends Annotation>, Annotation> map7 = new HashMap<>();
        // register receives annotation7 and map7 twice each, and map7 is still empty at this
        // point.
        AnnotationMapHelper.register(annotation7, map7, annotation7, map7);
    }

    @Override
    public final void encode(Object value, Object context) {
        // The casts run before anything else, so a value of the wrong type fails here.
        ProtoMessage protoMessage = (ProtoMessage) value;
        RequestWriter requestWriter = (RequestWriter) context;
        throw null;
    }
}
