/*
 * List head that never reports itself removed and throws IllegalStateException on removal.
 */
package com.raltevo.simple;

public class HeadNode extends ListNode {
  @Override
  public boolean isRemoved() {
    return false;
  }

  @Override
  public boolean remove() {
    throw new IllegalStateException("head cannot be removed");
  }
}
