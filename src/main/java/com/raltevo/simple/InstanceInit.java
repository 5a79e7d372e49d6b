package com.raltevo.simple;

public final class InstanceInit extends LambdaBase implements Function0<ApiClient> {
  public static final InstanceInit INSTANCE = new InstanceInit();

  public InstanceInit() {
    super(0);
  }

  @Override
  public final ApiClient invoke() {
    return new ApiClient((ConstructorMarker) null);
  }
}
