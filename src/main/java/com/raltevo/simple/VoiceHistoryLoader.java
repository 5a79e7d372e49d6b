/*
 * Outer coroutine that starts both history restores for the fragment. create and invoke store the
 * receiving CoroutineScope in L$0. invokeSuspend reads that scope back and launches
 * SourceHistoryLoader and TargetHistoryLoader in it through separate CoroutineLauncher.launch
 * calls, one per list. The two children are built with null continuations and receive theirs when
 * launched.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.raltevo.simple.module.voice.VoiceTranslationFragment;

@DebugMetadata(c = "com.raltevo.simple.module.voice.VoiceTranslationFragment$getHistoryLists$1", f = "VoiceTranslationFragment.kt", l = {}, m = "invokeSuspend")
public final class VoiceHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the CoroutineScope; it has to be set before invokeSuspend, which casts it back.
    public Object L$0;
    public final VoiceTranslationFragment fragment;

    @Override
    public Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        VoiceHistoryLoader voiceHistoryLoader = new VoiceHistoryLoader(this.fragment, continuation);
        // Set before invokeSuspend runs, because the body reads the scope from this field rather
        // than from a parameter.
        voiceHistoryLoader.L$0 = coroutineScope;
        Unit unit = Unit.INSTANCE;
        voiceHistoryLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DeviceUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineLauncher.launch(coroutineScope, null, 0, new SourceHistoryLoader(this.fragment, null), 3, null);
        CoroutineLauncher.launch(coroutineScope, null, 0, new TargetHistoryLoader(this.fragment, null), 3, null);
        return Unit.INSTANCE;
    }

    public VoiceHistoryLoader(VoiceTranslationFragment voiceTranslationFragment, Continuation<? super VoiceHistoryLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = voiceTranslationFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VoiceHistoryLoader voiceHistoryLoader = new VoiceHistoryLoader(this.fragment, (Continuation) continuation);
        // Stores the scope here as invoke does, so a body started through create finds it in L$0.
        voiceHistoryLoader.L$0 = obj;
        return (Continuation<Unit>) (Continuation) voiceHistoryLoader;
    }
}
