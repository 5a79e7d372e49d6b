/*
 * Contract for building a cg0 from an Options value, which declares no members.
 */
package com.raltevo.simple;

public interface ProviderFactory {
  cg0 create(Options options);

  interface Options {}
}
