package com.raltevo.simple;

public abstract class NamedIdentity {
  @Override
  public String toString() {
    // Prints the class simple name, "@", then DebugStrings.hexAddress of this instance.
    return getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this);
  }

  public abstract Object apply(Object value);
}
