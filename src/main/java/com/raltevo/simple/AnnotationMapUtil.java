/*
 * Helper used by AnnotationEncoder's static setup: putAnnotation requires the first annotation to
 * be non-null, then stores the third argument in the given map.
 */
package com.raltevo.simple;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class AnnotationMapUtil {

  public static void putAnnotation(
      AnnotationImpl annotation,
      HashMap currentAnnotationMap,
      AnnotationImpl currentAnnotation,
      HashMap currentProcessedEncodingMap) {
    Objects.requireNonNull(annotation);
    // The key is always AnnotationImpl.class, so a second call on the same map replaces the
    // earlier value.
    currentAnnotationMap.put(AnnotationImpl.class, currentAnnotation);
    Collections.unmodifiableMap(new HashMap<>(currentProcessedEncodingMap));
  }
}
