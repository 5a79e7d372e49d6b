/*
 * Provides a singleton ObjectEncoder for EncodableEvent values written through a RequestWriter.
 * The static initializer first creates INSTANCE. It then builds AnnotationImpl objects numbered 1
 * to 4, all with EncodingMode.DEFAULT. The first three are each keyed by their annotation type in
 * their own HashMap, and the fourth is passed to AnnotationMapUtil.putAnnotation, which keys it by
 * AnnotationImpl.class.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationEncoder implements ObjectEncoder {
  public static final AnnotationEncoder INSTANCE;

  static {
    EncodingMode mode = EncodingMode.DEFAULT;
    INSTANCE = new AnnotationEncoder();
    Annotation encodingAnnotation = new AnnotationImpl(1, mode);
    Map firstMap = new HashMap<>();
    firstMap.put(encodingAnnotation.annotationType(), encodingAnnotation);
    Collections.unmodifiableMap(new HashMap<>(firstMap));
    Annotation secondAnnotation = new AnnotationImpl(2, mode);
    Map secondMap = new HashMap<>();
    secondMap.put(secondAnnotation.annotationType(), secondAnnotation);
    Collections.unmodifiableMap(new HashMap<>(secondMap));
    Annotation thirdAnnotation = new AnnotationImpl(3, mode);
    Map thirdMap = new HashMap<>();
    thirdMap.put(thirdAnnotation.annotationType(), thirdAnnotation);
    Collections.unmodifiableMap(new HashMap<>(thirdMap));
    AnnotationImpl fourthAnnotation = new AnnotationImpl(4, mode);
    HashMap fourthMap = new HashMap<>();
    AnnotationMapUtil.putAnnotation(fourthAnnotation, fourthMap, fourthAnnotation, fourthMap);
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) {
    // Arguments of the wrong type fail here with ClassCastException; otherwise the throw null
    // below raises NullPointerException.
    EncodableEvent field = (EncodableEvent) o;
    RequestWriter requestWriter = (RequestWriter) objectEncoderContext;
    // Encoding this type always fails.
    throw null;
  }
}
