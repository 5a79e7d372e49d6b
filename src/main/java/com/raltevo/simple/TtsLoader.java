/*
 * Entry point for loading speech. loadAsync resolves a voice for the language code, cancels any
 * earlier load and launches a coroutine in a shared scope. That coroutine passes the work to
 * SynthesizeCoroutine on the IO dispatcher. The latest Job is kept in a static field so that
 * cancelLoad and the next loadAsync can cancel it, which means one load is tracked at a time.
 * TtsCallback is the listener base; onStart fires before any check, and a missing voice yields
 * onFailure with a null path.
 */
package com.raltevo.simple;

import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.text.TextUtils;

public final class TtsLoader {
    /**
     * Holds the most recent load; it is replaced by each loadAsync that gets past the voice check
     * and is never reset to null here.
     */
    public static Job job;
    public static final TtsLoader INSTANCE = null;
    /**
     * Shared scope for all loads; each load's job is launched into it.
     */
    public static final CoroutineScope scope = CoroutineLauncher.createScope();

    /**
     * 取消所有已执行和将要执行下载
     */
    public static final void cancelLoad() {
        Job currentJob = job;
        if (currentJob != null) {
            // Cancelling this parent job also cancels the synthesis and notifier coroutines
            // launched beneath it in child scopes.
            currentJob.cancel(null);
        }
    }

    /**
     * 异步加载语音
     *
     * @param languageCode 目标语言代码
     */
    public static final void loadAsync(Context context, String languageCode, String text, TtsCallback callback) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        if (callback != null) {
            callback.onStart();
        }
        String voice = VoiceRegistry.Holder.INSTANCE.voiceMap.get(languageCode.toLowerCase());
        if (voice == null) {
            voice = "";
        }
        String defaultVoice = voice;
        // With no voice, onFailure gets a null path and nothing is launched; any earlier job keeps
        // running because the return comes before the cancel below.
        if (TextUtils.isEmpty(defaultVoice)) {
            if (callback != null) {
                callback.onFailure(text, null);
            }
            return;
        }
        Job job2 = TtsLoader.job;
        if (job2 != null) {
            // Cancelling before the new launch leaves only the newest request's job active.
            job2.cancel(null);
        }
        // The local class below captures this, together with context, callback and defaultVoice,
        // all effectively final.
        final String capturedText = text;
        // Moves the synthesis onto the IO dispatcher
        @DebugMetadata(c = "com.raltevo.simple.lib.player.TtsUpLoadManger$loadAsync$1", f = "TtsUpLoadManger.kt", l = {}, m = "invokeSuspend")
        final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object scope;

            @Override
            public Object invoke(Object o, Object o1) {
                CoroutineScope coroutineScope = (CoroutineScope) o;
                Continuation continuation = (Continuation) o1;
                LoadCoroutine coroutine = new LoadCoroutine(continuation);
                coroutine.scope = coroutineScope;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Launching in this coroutine's own scope makes the synthesis a child of the
                // tracked job, so cancelling that job reaches it as well.
                CoroutineLauncher.launch((CoroutineScope) this.scope, Dispatchers.getIO(), 0, new SynthesizeCoroutine(capturedText, context, callback, defaultVoice, null), 2, null);
                return Unit.INSTANCE;
            }

            LoadCoroutine(Continuation<? super LoadCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object coroutineScope, Continuation<?> completion) {
                LoadCoroutine coroutine = new LoadCoroutine((Continuation) completion);
                coroutine.scope = coroutineScope;
                return (Continuation<Unit>) (Continuation) coroutine;
            }
        }
        // No dispatcher is given here; the switch to IO happens inside LoadCoroutine.
        TtsLoader.job = CoroutineLauncher.launch(scope, null, 0, new LoadCoroutine(null), 3, null);
    }

    public static class TtsCallback {
        public void onStart() {
        }

        public void onSuccess(String text, String url) {
            throw null;
        }

        /**
         * A subclass that overrides only onCancel still receives failures through this default.
         */
        public void onFailure(String text, String url) {
            onCancel();
        }

        public void onCancel() {
        }
    }
}
