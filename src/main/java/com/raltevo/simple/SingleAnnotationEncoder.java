/*
 * Singleton Converter whose encode casts its input to AnnotatedModel and its output to
 * RequestWriter. The static initializer creates two AnnotationImpl values with
 * EncodingMode.DEFAULT: the first goes into a map keyed by its annotation type, and the second
 * goes to AnnotationUtils.putAnnotation with a new HashMap.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SingleAnnotationEncoder implements Converter {
  public static final SingleAnnotationEncoder INSTANCE;

  static {
    EncodingMode encodingMode = EncodingMode.DEFAULT;
    INSTANCE = new SingleAnnotationEncoder();
    Annotation annotation = new AnnotationImpl(1, encodingMode);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    AnnotationImpl outerAnnotation = new AnnotationImpl(2, encodingMode);
    HashMap outer = new HashMap<>();
    AnnotationUtils.putAnnotation(outerAnnotation, outer, outerAnnotation, outer);
  }

  @Override
  public final void encode(Object input, Object output) {
    AnnotatedModel input2 = (AnnotatedModel) input;
    RequestWriter output2 = (RequestWriter) output;
    // Reached only after both casts succeed; other argument types throw ClassCastException first.
    throw null;
  }
}
