/*
 * Makes a one-time decision that all callers agree on: the first outcome stored into _consensus by
 * compare-and-set wins, and every later or losing caller gets that stored outcome.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Decider<T> extends NamedIdentity {
    /**
     * The updater finds the field by the name "_consensus" through reflection, so renaming that
     * field makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Decider.class,Object.class,"_consensus");
    private volatile Object _consensus = DecisionConstants.NO_DECISION;

    public abstract Object decide(T causalOp);

    public abstract void onDecided(T causalOp, Object outcome);

    @Override
    public final Object apply(Object obj) {
        Object choice = this._consensus;
        if (choice == DecisionConstants.NO_DECISION) {
            Object newChoice = decide((T) obj);
            choice = this._consensus;
            if (choice == DecisionConstants.NO_DECISION) {
                // Example: thread A stores X while thread B is still computing Y, so B's
                // compare-and-set fails and B returns X.
                if (!CONSENSUS_UPDATER.compareAndSet(this, DecisionConstants.NO_DECISION, newChoice)) {
                    choice = _consensus;
                } else {
                    choice = newChoice;
                }
            }
        }
        // Called on every apply with the stored outcome, even when this call's decide lost.
        onDecided((T) obj, choice);
        return choice;
    }
}
