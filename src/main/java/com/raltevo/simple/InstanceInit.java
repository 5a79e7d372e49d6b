/*
 * Kotlin Function0 singleton that ApiClient's Lazy calls once, using the marker constructor so
 * that Retrofit is built during creation.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InstanceInit extends Lambda<ApiClient> implements Function0<ApiClient> {
  public static final InstanceInit INSTANCE = new InstanceInit();

  public InstanceInit() {
    super(0);
  }

  @Override
  public final ApiClient invoke() {
    return new ApiClient((DefaultConstructorMarker) null);
  }
}
