/*
 * Singleton Converter whose static initializer builds five annotations numbered 1 to 5, all in
 * DEFAULT encoding mode. The first four each go into a map keyed by annotation type, and the fifth
 * is handed to AnnotationMapUtil.putAnnotation.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderOne implements Converter {
  public static final ProtoEncoderOne INSTANCE;

  static {
    EncodingMode mode = EncodingMode.DEFAULT;
    INSTANCE = new ProtoEncoderOne();
    Annotation annotation1 = new AnnotationImpl(1, mode);
    Map map1 = new HashMap<>();
    // Each map is keyed by annotationType(), so one annotation type holds at most one instance.
    map1.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation annotation2 = new AnnotationImpl(2, mode);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation3 = new AnnotationImpl(3, mode);
    Map map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation annotation4 = new AnnotationImpl(4, mode);
    Map map4 = new HashMap<>();
    map4.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    AnnotationImpl annotation5 = new AnnotationImpl(5, mode);
    HashMap map5 = new HashMap<>();
    // The annotation and the map are each passed twice to putAnnotation.
    AnnotationMapUtil.putAnnotation(annotation5, map5, annotation5, map5);
  }

  @Override
  public final void encode(Object messageObject, Object objectEncoderContext) {
    // The casts fail with ClassCastException unless the message is a NullKeyStubB and the context
    // a RequestWriter.
    NullKeyStubB message = (NullKeyStubB) messageObject;
    RequestWriter requestWriter = (RequestWriter) objectEncoderContext;
    throw null;
  }
}
