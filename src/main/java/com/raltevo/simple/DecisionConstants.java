/*
 * Holds one shared sentinel, NO_DECISION, a coroutines Symbol meant for identity comparison.
 */
package com.raltevo.simple;

public final class DecisionConstants {
    public static final Object NO_DECISION = new kotlinx.coroutines.internal.Symbol("NO_DECISION");
}
