/*
 * Singleton Converter whose encode casts its input to ValueModel and its output to RequestWriter.
 * The static initializer creates five AnnotationImpl values, numbered 1 to 5, all with
 * EncodingMode.DEFAULT. Each of the first four goes into a map keyed by its annotation type, and
 * the fifth goes to AnnotationUtils.putAnnotation together with a new HashMap.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MultiAnnotationEncoder implements Converter {
  public static final MultiAnnotationEncoder INSTANCE;

  static {
    EncodingMode encodingMode = EncodingMode.DEFAULT;
    INSTANCE = new MultiAnnotationEncoder();
    Annotation annotation = new AnnotationImpl(1, encodingMode);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new AnnotationImpl(2, encodingMode);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new AnnotationImpl(3, encodingMode);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = new AnnotationImpl(4, encodingMode);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    AnnotationImpl outerAnnotation = new AnnotationImpl(5, encodingMode);
    HashMap outer = new HashMap<>();
    // The fifth annotation and the same map are each passed twice.
    AnnotationUtils.putAnnotation(outerAnnotation, outer, outerAnnotation, outer);
  }

  @Override
  public final void encode(Object input, Object output) {
    // Arguments of any other type fail here with ClassCastException.
    ValueModel input2 = (ValueModel) input;
    RequestWriter output2 = (RequestWriter) output;
    throw null;
  }
}
