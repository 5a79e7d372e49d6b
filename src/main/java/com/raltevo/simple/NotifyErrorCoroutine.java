/*
 * Reports a synthesis exception to the callback on the main dispatcher. SynthesizeCoroutine
 * launches it from its catch block after deleting the output file. invoke builds a copy bound to
 * the given scope and runs it at once, and create builds the copy without running it. The body
 * calls onFailure only while the scope is active and a callback is set.
 */
package com.raltevo.simple;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

@DebugMetadata(c = "com.raltevo.simple.lib.player.TtsUpLoadManger$loadAsync$1$1$3", f = "TtsUpLoadManger.kt", l = {}, m = "invokeSuspend")
public final class NotifyErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Assigned by invoke or create before invokeSuspend, which casts it to a CoroutineScope.
    public Object scope;
    public final TtsLoader.TtsCallback callback;
    public final String text;
    public final File file;

    @Override
    public Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // The new instance carries over the callback, text and file and takes the supplied scope
        // and continuation.
        NotifyErrorCoroutine coroutine = new NotifyErrorCoroutine(callback, text, file, continuation);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public NotifyErrorCoroutine(TtsLoader.TtsCallback callback, String text, File file, Continuation<? super NotifyErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
        this.text = text;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> completion) {
        NotifyErrorCoroutine coroutine = new NotifyErrorCoroutine(callback, text, file, (Continuation) completion);
        coroutine.scope = coroutineScope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.isScopeActive(coroutineScope);
        Intrinsics.checkNotNullParameter("TtsUpLoadManger", "tag");
        // With an inactive scope or a null callback the error is dropped without any call.
        if (CoroutineLauncher.isScopeActive(coroutineScope)) {
            if (callback != null) {
                // onFailure receives the absolute path of the deleted file; the default
                // TtsCallback forwards this to onCancel.
                callback.onFailure(text, file.getAbsolutePath());
            }
        }
        return Unit.INSTANCE;
    }
}
