/*
 * A HeadNode that always reports itself active and returns itself as its own state.
 */
package com.raltevo.simple;

public final class PassthroughState extends HeadNode implements IncompleteState {
  @Override
  public String toString() {
    return super.toString();
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public PassthroughState getState() {
    return this;
  }
}
