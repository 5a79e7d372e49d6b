/*
 * Offers one shared Supplier whose get always returns null.
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

public final class NullSupplier implements Supplier {
  public static final NullSupplier INSTANCE = new NullSupplier();

  @Override
  @CheckForNull
  public Object get() {
    int i = SupplierDefaults.value;
    return null;
  }
}
