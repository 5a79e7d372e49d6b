/*
 * Callback contract for batch events: errors, batch removal, batch readiness and item changes,
 * with one DefaultBatchListener shared as INSTANCE.
 */
package com.raltevo.simple;

import java.util.List;

public interface BatchListener {

    BatchListener INSTANCE = new DefaultBatchListener();

    void onError(int i, BatchError batchError);

    boolean onBatchRemoved(int i, List<BatchItem> list);

    boolean onBatchReady(int i, List<BatchItem> list, boolean z);

    boolean onItemChanged(int i, BufferedSource bufferedSource, int i2, boolean z);
}
