/*
 * Lets Java code launch coroutines and create or check scopes. launch takes the arguments Kotlin's
 * default-argument bridge passes and picks an empty context when the mask says none was given or
 * the context is null. createScope and isScopeActive pass straight through to kotlinx.coroutines.
 */
package com.raltevo.simple;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * CoroutineScope.launch for Java callers, in the form Kotlin compiles a call with default
 * arguments: bit 1 of mask means no context was given.
 */
public final class CoroutineLauncher {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        // Example: mask 1 gives the empty context even if one was passed; mask 0 with a null
        // context also gives the empty context.
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Returns the Job at once; the block runs in the scope's context combined with
        // launchContext.
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }

    /** A scope on the main thread whose jobs fail independently (MainScope()). */
    public static CoroutineScope createScope() {
        // The scope runs its jobs on the main dispatcher, so a scope made here must be cancelled
        // by its owner to stop them.
        return CoroutineScopeKt.MainScope();
    }

    /** Whether the scope's job is still active (CoroutineScope.isActive). */
    public static boolean isScopeActive(CoroutineScope scope) {
        // Returns false once the scope's job has been cancelled or has finished.
        return CoroutineScopeKt.isActive(scope);
    }
}
