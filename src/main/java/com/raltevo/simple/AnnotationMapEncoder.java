/*
 * Converter singleton for ThreeFieldMessage values written to a RequestWriter. Its static
 * initializer creates Annotations tagged 1 to 3 with EncodingMode.DEFAULT. It puts each of the
 * first two into its own map keyed by annotationType, and hands the third to
 * AnnotationMapHelper.addAnnotation with an empty HashMap.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationMapEncoder implements Converter {
    public static final AnnotationMapEncoder INSTANCE;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new AnnotationMapEncoder();
        Annotation annotation = new Annotations(1, mode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new Annotations(2, mode);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotations lastAnnotation = new Annotations(3, mode);
        HashMap lastMap = new HashMap<>();
        AnnotationMapHelper.addAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast without checks, so other argument types raise
        // ClassCastException.
        ThreeFieldMessage message = (ThreeFieldMessage) obj;
        RequestWriter writer = (RequestWriter) obj2;
        throw null;
    }
}
