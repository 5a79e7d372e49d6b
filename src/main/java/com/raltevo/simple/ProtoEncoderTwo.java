/*
 * Singleton Converter whose static initializer builds three annotations numbered 1 to 3 in DEFAULT
 * mode; the first two are keyed by annotation type in maps, and the third goes to
 * AnnotationMapUtil.putAnnotation.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderTwo implements Converter {
  public static final ProtoEncoderTwo INSTANCE;

  static {
    EncodingMode mode = EncodingMode.DEFAULT;
    INSTANCE = new ProtoEncoderTwo();
    Annotation annotation1 = new AnnotationImpl(1, mode);
    Map map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation annotation2 = new AnnotationImpl(2, mode);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    AnnotationImpl annotation3 = new AnnotationImpl(3, mode);
    HashMap map3 = new HashMap<>();
    // The annotation and the map are each passed twice.
    AnnotationMapUtil.putAnnotation(annotation3, map3, annotation3, map3);
  }

  @Override
  public final void encode(Object messageObject, Object objectEncoderContext) {
    // The casts fail with ClassCastException unless the message is a ProtoMessage and the context
    // a RequestWriter.
    ProtoMessage protoMessage = (ProtoMessage) messageObject;
    RequestWriter requestWriter = (RequestWriter) objectEncoderContext;
    throw null;
  }
}
