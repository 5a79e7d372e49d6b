package com.raltevo.simple;

public abstract class NamedIdentity {
  @Override
  public String toString() {
    // Prints the class simple name, "@", then the hex address of this instance.
    return getClass().getSimpleName() + "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
  }

  public abstract Object apply(Object value);
}
