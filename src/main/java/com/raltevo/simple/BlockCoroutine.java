/*
 * Builds its continuation once in the constructor by passing the block and this object twice to
 * mw.k, then starts it in b0 through pj.b.
 */
package com.raltevo.simple;

public final class BlockCoroutine extends dm0 {

    public final xe<qs0> continuation;

    public BlockCoroutine(nf parentContext,
                          eq<? super wf, ? super xe<? super qs0>, ? extends Object> block) {
        super(parentContext, false);
        this.continuation = mw.k(block, this, this);
    }

    @Override public void b0() {
        xe<qs0> cont = this.continuation;
        try {
            pj.b(mw.n(cont), qs0.a, null, 2);
        } catch (Throwable e) {
            resumeWith(zx.m(e));
            throw e;
        }
    }
}
