/*
 * Turns a text into a WAV file with the Speech SDK and reports the outcome on the main dispatcher
 * through one of four notifier coroutines. The file is named by the MD5 hex of the text, so an
 * existing file is reused and NotifySuccessCoroutine fires without synthesis. Otherwise the
 * synthesizer writes straight into that file. Completion launches NotifyCompletedCoroutine.
 * Cancellation deletes the file and launches NotifyCanceledCoroutine. An exception deletes it and
 * launches NotifyErrorCoroutine. Every notifier is launched in the scope this coroutine runs in.
 */
package com.raltevo.simple;

import kotlin.ResultKt;
import kotlin.ExceptionsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.io.File;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * com.raltevo.simple.lib.player.TtsUpLoadManger$loadAsync$1$1
 */
@DebugMetadata(c = "com.raltevo.simple.lib.player.TtsUpLoadManger$loadAsync$1$1", f = "TtsUpLoadManger.kt", l = {}, m = "invokeSuspend")
public final class SynthesizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by invoke or create; the body uses it as the parent scope for the notifier launches.
    public Object scope;
    public final TtsLoader.TtsCallback callback;
    public final Context context;
    public final String text;
    // Voice name for the synthesizer config; TtsLoader returns before launching when the voice it
    // found is empty.
    public final String voice;

    @Override
    public Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        SynthesizeCoroutine coroutine = new SynthesizeCoroutine(text, context, callback, voice, continuation);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SynthesizeCoroutine(String text, Context context, TtsLoader.TtsCallback callback, String voice, Continuation<? super SynthesizeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.text = text;
        this.context = context;
        this.callback = callback;
        this.voice = voice;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> completion) {
        SynthesizeCoroutine coroutine = new SynthesizeCoroutine(text, context, callback, voice, (Continuation) completion);
        coroutine.scope = coroutineScope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String md5;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The cached audio file is named by the MD5 of the text
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"MD5\")");
            byte[] bytes = null;
            // A null text leaves bytes null, and that null is passed to digest as it is.
            if (text != null) {
                bytes = text.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            }
            byte[] digest = instance.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "instance.digest(str?.toByteArray())");
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0 to 255. For example, byte -1 becomes
                // 255, giving "ff", and byte 10 gives "a", which is padded to "0a". Each of the 16
                // digest bytes therefore adds two characters, for 32 in all.
                int i = b & 255;
                String hexString = Integer.toHexString(i);
                if (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                stringBuffer.append(hexString);
            }
            md5 = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(md5, "sb.toString()");
        } catch (Exception e) {
            // On any failure the name falls back to an empty string, so the file lookup below
            // still runs.
            e.printStackTrace();
            md5 = "";
        }
        // The name depends only on the text, so the same text gives the same md5 name on every
        // call.
        File f = WavFileUtils.getWavFile(context, md5);
        f.exists();
        if (f.exists()) {
            // Notifiers run on the main dispatcher, so the callback is invoked there rather than
            // on this IO thread.
            CoroutineLauncher.launch(coroutineScope, Dispatchers.getMain(), 0, new NotifySuccessCoroutine(callback, text, f, null), 2, null);
        } else {
            try {
                SpeechConfig config = SpeechConfig.fromSubscription("YOUR_SPEECH_SUBSCRIPTION_KEY", "eastasia");
                try {
                    config.setSpeechSynthesisVoiceName(voice);
                    // The synthesizer writes directly into f, which is why the canceled and error
                    // paths must delete it.
                    AudioConfig stream = AudioConfig.fromWavFileOutput(f.getAbsolutePath());
                    SpeechSynthesizer synth = new SpeechSynthesizer(config, stream);
                    // SpeakText blocks until synthesis ends, which is why TtsLoader runs this
                    // coroutine on the IO dispatcher.
                    SpeechSynthesisResult speechSynthesisResult = synth.SpeakText(text);
                    if (speechSynthesisResult.getReason() == ResultReason.SynthesizingAudioCompleted) {
                        CoroutineLauncher.launch(coroutineScope, Dispatchers.getMain(), 0, new NotifyCompletedCoroutine(callback, text, f, null), 2, null);
                    } else if (speechSynthesisResult.getReason() == ResultReason.Canceled) {
                        SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult);
                        Objects.toString(cancellation.getReason());
                        if (cancellation.getReason() == CancellationReason.Error) {
                            Objects.toString(cancellation.getReason());
                            Objects.toString(cancellation.getErrorCode());
                            cancellation.getErrorDetails();
                        }
                        // Deleting before notifying keeps a canceled run from leaving a file that
                        // the exists check above would later take as a cached result.
                        f.delete();
                        CoroutineLauncher.launch(coroutineScope, Dispatchers.getMain(), 0, new NotifyCanceledCoroutine(callback, text, f, null), 2, null);
                    }
                    stream.close();
                    synth.close();
                } catch (Throwable th) {
                    // Close the config on failure, keeping a close failure as suppressed
                    if (config != null) {
                        try {
                            config.close();
                        } catch (Throwable th2) {
                            ExceptionsKt.addSuppressed(th, th2);
                        }
                    }
                    // Rethrowing sends an Exception on to the outer catch, which deletes the file
                    // and reports the error; an Error is not caught there.
                    throw th;
                }
                // Reached only when the body did not throw, so the config is closed once on each
                // path.
                config.close();
            } catch (Exception e) {
                // Removing the partly written file stops the next call for this text from treating
                // it as a cache hit.
                f.delete();
                CoroutineLauncher.launch(coroutineScope, Dispatchers.getMain(), 0, new NotifyErrorCoroutine(callback, text, f, null), 2, null);
            }
        }
        return Unit.INSTANCE;
    }
}
