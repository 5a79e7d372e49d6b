package com.raltevo.simple;

import java.io.Closeable;
import java.io.IOException;

/**
 * Base class whose close() closes the resource held by the subclass's reference.
 */
public abstract class CloseableHolder implements Closeable {

    /**
     * Fails with ClassCastException unless this is a ReferenceHolder whose reference holds a
     * ResourceCloser.
     */
    @Override
    public void close() throws IOException {
        ((ResourceCloser) ((ReferenceHolder) this).reference.get()).close();
    }


}
