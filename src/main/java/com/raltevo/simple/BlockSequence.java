/*
 * Wraps a two-argument block as a Sequence whose iterator runs that block as a coroutine, so each
 * iterator() call starts a fresh, independent pass.
 */
package com.raltevo.simple;

import java.util.Iterator;

public final class BlockSequence implements Sequence<Object> {
  public final Function2 block;

  public BlockSequence(Function2 function2) {
    this.block = function2;
  }

  @Override
  public Iterator<Object> iterator() {
    Function2 function2 = this.block;
    Intrinsics.checkNotNullParameter(function2, "block");
    BlockIterator blockIterator = new BlockIterator<>();
    // The new iterator is passed as both the second and third argument, and its continuation field
    // is set before the iterator is handed out.
    blockIterator.continuation = AppUtils.createCoroutine(function2, blockIterator, blockIterator);
    return blockIterator;
  }
}
