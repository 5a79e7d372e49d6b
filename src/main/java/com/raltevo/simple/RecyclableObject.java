/*
 * Pools up to 24 instances in a shared static list. recycle adds this object to the pool when
 * there is room and clears its key, and finalize recycles any object that was not yet pooled.
 */
package com.raltevo.simple;

import java.util.LinkedList;
import java.util.List;

/**
 * 对象回收机制.
 *
 */

public class RecyclableObject {
  public boolean mIsPooled = false;
  public String mKey;
  public static final List<RecyclableObject> sPool = new LinkedList<>();

  public  synchronized void recycle() {
    synchronized (sPool) {
      // 池容量上限
      if (sPool.size() < 24) {
        sPool.add(sPool.size(), this);
      }
    }
    mIsPooled = true;
    mKey = null;
  }

  @Override
  public synchronized void finalize() throws Throwable {
    if (!mIsPooled) {
      recycle();
    }
    super.finalize();
  }
}
