/*
 * Observer that forwards every changed value to a Kotlin Function1. sourceId only chooses which
 * fragment's static flag is read into a local. Every branch then checks that the function is
 * non-null and invokes it with the value, so behaviour is the same for any id.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

/**
 * Observer with function of onChanged
 */
public final class FunctionObserver implements Observer {

    public final Function1 function;

    public final int sourceId;

    @Override
    public final void onChanged(Object object) {
        Object p0;
        // Ids 0 and 1 read SimultaneousTranslationFragment.UNUSED_FLAG; 2 and any other value,
        // such as -1 or 7, read VoiceTranslationFragment.INITIAL_FLAG.
        switch (sourceId) {
            case 0: {
                p0 = object;
                Function1 tmp0 = function;
                int i2 = SimultaneousTranslationFragment.UNUSED_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 1: {
                p0 = object;
                Function1 tmp0 = function;
                int i2 = SimultaneousTranslationFragment.UNUSED_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 2: {
                p0 = object;
                Function1 tmp0 = function;
                int i2 = VoiceTranslationFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            default: {
                p0 = object;
                Function1 tmp0 = function;
                int i2 = VoiceTranslationFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
        }
    }

    /**
     * Arguments are stored as given; a null function is reported on the first change, not here.
     */
    public FunctionObserver(Function1 function, int sourceId) {
        this.sourceId = sourceId;
        this.function = function;
    }
}
