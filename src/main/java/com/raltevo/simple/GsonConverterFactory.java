/*
 * Supplies Gson-backed converters. Both factory methods look up Gson's TypeAdapter for the
 * requested type, then wrap it together with the shared Gson instance: in js for a and in j70 for
 * b.
 */
package com.raltevo.simple;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends if_.a {

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public if_<?, ue0> a(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      mg0 retrofit) {
    // Gson.getAdapter throws IllegalArgumentException when Gson cannot handle the requested type.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new js<>(gson, adapter);
  }

  @Override
  public if_<eg0, ?> b(Type type, Annotation[] annotations, mg0 retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new j70(gson, adapter);
  }
}
