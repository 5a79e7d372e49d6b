/*
 * Converter singleton for TwelveFieldMessage values written to a RequestWriter. Its static
 * initializer repeats one pattern for tags 1 to 11: create Annotations with the tag and
 * EncodingMode.DEFAULT, put it in a fresh map keyed by its annotationType, and wrap a copy with
 * Collections.unmodifiableMap. Tag 12 instead goes to AnnotationMapHelper.addAnnotation with an
 * empty HashMap.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderRegistry implements Converter {
  public static final ProtoEncoderRegistry INSTANCE;

  static {
    // One mode is shared by all twelve Annotations.
    EncodingMode mode = EncodingMode.DEFAULT;
    // INSTANCE is set before any Annotations are built; if a later step throws, class
    // initialization fails with ExceptionInInitializerError and the class becomes unusable.
    INSTANCE = new ProtoEncoderRegistry();
    Annotation annotation = new Annotations(1, mode);
    Map map = new HashMap<>();
    // A single put into a fresh map, so each map holds exactly one entry keyed by the annotation's
    // type.
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new Annotations(2, mode);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new Annotations(3, mode);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = new Annotations(4, mode);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation annotation4 = new Annotations(5, mode);
    Map map8 = new HashMap<>();
    map8.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map8));
    Annotation annotation5 = new Annotations(6, mode);
    Map map10 = new HashMap<>();
    map10.put(annotation5.annotationType(), annotation5);
    Collections.unmodifiableMap(new HashMap<>(map10));
    Annotation annotation6 = new Annotations(7, mode);
    Map map12 = new HashMap<>();
    map12.put(annotation6.annotationType(), annotation6);
    Collections.unmodifiableMap(new HashMap<>(map12));
    Annotation annotation7 = new Annotations(8, mode);
    Map map14 = new HashMap<>();
    map14.put(annotation7.annotationType(), annotation7);
    Collections.unmodifiableMap(new HashMap<>(map14));
    Annotation annotation8 = new Annotations(9, mode);
    Map map16 = new HashMap<>();
    map16.put(annotation8.annotationType(), annotation8);
    Collections.unmodifiableMap(new HashMap<>(map16));
    Annotation annotation9 = new Annotations(10, mode);
    Map map18 = new HashMap<>();
    map18.put(annotation9.annotationType(), annotation9);
    Collections.unmodifiableMap(new HashMap<>(map18));
    Annotation annotation10 = new Annotations(11, mode);
    Map map20 = new HashMap<>();
    map20.put(annotation10.annotationType(), annotation10);
    Collections.unmodifiableMap(new HashMap<>(map20));
    // Tag 12 fills both argument pairs, sharing the same empty map.
    Annotations lastAnnotation = new Annotations(12, mode);
    HashMap lastMap = new HashMap<>();
    AnnotationMapHelper.addAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Unchecked casts; any other argument types raise ClassCastException.
    TwelveFieldMessage message = (TwelveFieldMessage) obj;
    RequestWriter writer = (RequestWriter) obj2;
    throw null;
  }
}
