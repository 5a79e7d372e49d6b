/*
 * Coroutine body that restores the fragment's saved source-language history. invokeSuspend reads
 * the JSON string under "voice_source_recent_history" from VoiceLanguageSp's preferences. When
 * that string is non-empty, it parses it with Gson using SourceLanguageListToken's type and
 * replaces the contents of leftHistoryLists. create and invoke build a fresh instance per start,
 * and invoke runs the body immediately and returns Unit. An empty or absent string leaves the list
 * as it was.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the saved recent source-language list from preferences into the fragment's
 * leftHistoryLists.
 */
@DebugMetadata(c = "com.raltevo.simple.module.voice.VoiceTranslationFragment$getHistoryLists$1$1", f = "VoiceTranslationFragment.kt", l = {}, m = "invokeSuspend")
public final class SourceHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceTranslationFragment fragment;

    // The first argument is ignored; the second must be a Continuation or the cast fails.
    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        SourceHistoryLoader sourceHistoryLoader = new SourceHistoryLoader(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        sourceHistoryLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DeviceUtils.throwOnFailure(obj);
        VoiceLanguageSp companion = VoiceLanguageSp.DEFAULT;
        String eventType = VoiceLanguageSp.getInstance().getPreferences().getString("voice_source_recent_history", "");
        Intrinsics.checkNotNullExpressionValue(eventType, "getString(KEY_VOICE_SOUR\u2026_RECENT_HISTORY_LIST, \"\")");
        // Skipping "" matters because Gson returns null for empty input, which the null check
        // below would reject.
        if (eventType.length() > 0) {
            Type objectType = new SourceLanguageListToken().getType();
            // Parsing happens before clear, so malformed JSON throws while the existing list is
            // still intact.
            Object fromJson = new Gson().fromJson(eventType, objectType);
            Intrinsics.checkNotNullExpressionValue(fromJson, "json2Bean(srcValue, obje\u2026ken<List<Language>>() {})");
            List list = (List) fromJson;
            // Clear plus addAll replaces the contents in place, so anything holding the same list
            // object sees the new entries.
            this.fragment.leftHistoryLists.clear();
            this.fragment.leftHistoryLists.addAll(list);
        }
        return Unit.INSTANCE;
    }

    public SourceHistoryLoader(VoiceTranslationFragment voiceTranslationFragment, Continuation<? super SourceHistoryLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = voiceTranslationFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SourceHistoryLoader(this.fragment, (Continuation) continuation);
    }
}
