/*
 * Turns the recognition parameters into a signed, encrypted websocket address, then relays the
 * socket's traffic. buildUrl must run first so that mUrl holds the address. sendData pushes raw
 * audio as binary frames, but only while the shared connection reports CONNECTED. socketListener
 * parses each JSON reply into an AsrResult: success replies with text restart the manager's
 * silence and sentence timers and reach the app listener, an end-message code counts as a
 * disconnect, and other codes count as errors. Every close, failure and non-success reply first
 * detaches the listener and reports only if this engine is still the manager's current one.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.AsrParams;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;
import com.youdao.ydasr.asrengine.model.NewResult;
import com.youdao.ydasr.asrengine.utils.EncryptionKt$md5$2;
import com.youdao.ydasr.asrengine.utils.EncryptionKt$sha256$1;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import okio.ByteString;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * asr引擎实现类
 */
public final class AsrWebSocketEngine extends AsrEngine {

    
    public final Context context;
    public final AsrParams params;
    
    /**
     * Null until buildUrl succeeds; each call puts a fresh nonce and time into the signature, so
     * each call yields a different address.
     */
    public String mUrl;
    
    /**
     * Shared by sendData and the listener callbacks; while it is null, audio is dropped and
     * detaching is skipped.
     */
    public AsrConnection connection;

    public AsrWebSocketEngine(Context context, AsrEngineListener asrEngineListener, AsrParams params) {
        super(asrEngineListener, params);
        this.context = context;
        this.params = params;
    }
    
    
    
    /**
     * Builds the signed, DES-encrypted websocket url and stores it in mUrl.
     */
    public final void buildUrl() {
        try {
            String urlStr;
            String nonce;
            String curtime;

            String appKey = this.params.getAppKey$ydasr_release();
            String from = this.params.getFrom$ydasr_release();
            String to = this.params.getTo$ydasr_release();
            String channel = this.params.getChannel$ydasr_release();
            String format = this.params.getFormat$ydasr_release();
            String transPattern = this.params.getTransPattern$ydasr_release();
            int rate = this.params.getRecordRate$ydasr_release();

            // Seconds since the epoch, e.g. 12345678 ms becomes 12345; the same string is both
            // signed and sent as curtime.
            long curTime = System.currentTimeMillis() / 1000;
            curtime = String.valueOf(curTime);
            // A random UUID that enters the signed string and is also sent as salt, so two
            // addresses never share a sign input.
            nonce = UUID.randomUUID().toString();

            String packageName = context.getPackageName();
            // Flag 64 is PackageManager.GET_SIGNATURES; the first signing certificate is hashed
            // into the signed string.
            Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            String signatureDigest;
            if (signatures != null && signatures.length != 0) {
                // The digest algorithm name comes from a system property, and the SDK's joining
                // transform formats each digest byte with no separators.
                byte[] signatureDigested = MessageDigest.getInstance(System.getProperty("app.asr.digest", "")).digest(signatures[0].toByteArray());
                signatureDigest = ArraysKt.joinToString(signatureDigested, "", "", "", -1, "...",
                        EncryptionKt$md5$2.INSTANCE);
            } else {
                signatureDigest = "";
            }
            // Concatenation order is part of the signature: swapping any two parts gives a
            // different SHA-256 and so a different sign.
            String signOri = appKey + nonce + curtime + packageName + signatureDigest;


            String rateParam = "rate=" + rate;
            String channelParam = "&channel=" + channel;
            String appKeyParam = "&appKey=" + appKey;
            String fromParam = "&from=" + from;
            String toParam = "&to=" + to;

            Charset charset = Charsets.UTF_8;
            // SHA-256 over the UTF-8 bytes gives 32 bytes, joined the same way into the sign
            // value.
            byte[] signDigested = MessageDigest.getInstance("SHA-256").digest(signOri.getBytes(charset));
            String signEncoded = ArraysKt.joinToString(signDigested, "", "", "", -1, "...",
                    EncryptionKt$sha256$1.INSTANCE);
            String signSignParam = "&sign=" + signEncoded;
            String signSaltParam = "&salt=" + nonce;
            String signCurTimeParam = "&curtime=" + curtime;
            String signFormatParam = "&format=" + format;
            String signTransPatternParam = "&transPattern=" + transPattern;

            // Only the first parameter lacks a leading '&'; values are joined raw, and the whole
            // query travels only inside the encrypted s parameter.
            String signUri = rateParam + channelParam + appKeyParam + fromParam + toParam + "&version=v1" + "&sdkVersion=v1"
                    + signSignParam + "&signType=v4" + signSaltParam + signCurTimeParam + signFormatParam + signTransPatternParam + "&osType=Android";

            // DES with CBC and PKCS5 padding, with key and IV bytes taken from system properties;
            // DESKeySpec uses the first 8 key bytes and throws if there are fewer, and init throws
            // unless the IV is exactly 8 bytes.
            DESKeySpec keySpec = new DESKeySpec(System.getProperty("app.asr.key", "").getBytes(charset));
            SecretKey desKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, desKey, new IvParameterSpec(System.getProperty("app.asr.iv", "").getBytes(charset)));
            // NO_WRAP keeps the Base64 text on one line, so no newline ends up in the query.
            String Sign = Base64.encodeToString(cipher.doFinal(signUri.getBytes(charset)), Base64.NO_WRAP);
            String uriEncoded;

            // Base64 can contain '+', '/' and '=', which become %2B, %2F and %3D so that they
            // survive as query text.
            uriEncoded=URLEncoder.encode(Sign,  "UTF-8");

            // The host can be replaced through a system property; the encrypted query is the
            // single s parameter of stream_speech_trans.
            String urlReal = System.getProperty("app.asr.base", "wss://openapi.youdao.com") + "/stream_speech_trans?s=" + uriEncoded;

            // Appending an empty string leaves urlReal as it is.
            urlStr = Intrinsics.stringPlus(urlReal, "");
            mUrl = urlStr;
        } catch (Throwable thrown) {
            // Checked failures such as an unknown package, algorithm or bad key reach the caller
            // as the same Throwable, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void sendData(byte[] data) {
        // The field is read once, so the null check, state check and send all use the same
        // connection.
        AsrConnection webSocket = this.connection;
        if (webSocket != null) {
            // Frames offered before the socket connects or after it leaves CONNECTED are dropped
            // without notice.
            if (webSocket.mState == AsrConnection.State.CONNECTED) {
                byte[] copyOf = Arrays.copyOf(data, data.length);
                byte[] bytes = Arrays.copyOf(copyOf, copyOf.length);
                webSocket.send(ByteString.of(bytes));
            }
        }
    }
    
    
    
    /**
     * Each engine has one listener; every callback checks the manager's current engine, because a
     * socket can report after a newer session has started.
     */
    public final SocketEventListener socketListener = new SocketEventListener(this) {

        @Override
        public void onClosed(final int i, String str) {
            AsrConnection webSocket = AsrWebSocketEngine.this.connection;
            if (webSocket != null) {
                webSocket.removeListener(this);
            }
            if (isCurrent()) {
                AsrWebSocketEngine.super.engineListener.onAsrDisconnect();
            }
        }

        @Override
        public void onFailure(String str) {
            AsrConnection webSocket = AsrWebSocketEngine.this.connection;
            if (webSocket != null) {
                webSocket.removeListener(this);
            }
            if (isCurrent()) {
                // Any socket failure is reported as INTERNAL_CONNECT_FAILED; the failure text str
                // is not passed on.
                AsrWebSocketEngine.super.engineListener.onAsrError(AsrResultCode.INTERNAL_CONNECT_FAILED);
            }
        }

        @Override
        public void onMessage(String str) {
            // Null or empty frames carry no result and are ignored without touching timers.
            if (str == null || str.length() == 0) {
                return;
            }
            Gson httpFactory = new Gson();
            Class cls = AsrResult.class;
            // Text that Gson cannot parse throws JsonSyntaxException out of this callback.
            Object fromJson = httpFactory.fromJson(str, cls);
            AsrResult asrResult = (AsrResult) fromJson;
            // The result is tagged with the configured source language before any listener sees
            // it.
            asrResult.setLang(AsrWebSocketEngine.this.params.getFrom$ydasr_release());
            String errorCode = asrResult.getErrorCode();
            if (Intrinsics.areEqual(errorCode, AsrResultCode.SUCCESS.getCode())) {
                // The manager that runs this engine; a late message of an earlier engine is dropped.
                AsrManager asrEngineListener = AsrManager.INSTANCE;
                if (!isCurrent()) {
                    return;
                }
                NewResult result = asrResult.getResult();
                // A success reply with no result object throws a NullPointerException here.
                if (result == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String context2 = result.getContext();

                // Recognised text means speech is still going on: the silent-start timer is
                // cancelled and the silent-end and sentence timers restart from now. For example,
                // with timeoutEnd 2000 the silence-end runnable fires only after 2000 ms without
                // new text.
                if (!TextUtils.isEmpty(context2)) {
                    Runnable runnable = asrEngineListener.silentStartRunnable;

                    Handler handler = MainHandler.handler;
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacks(asrEngineListener.silentEndRunnable);
                    MainHandler.postDelayed(asrEngineListener.silentEndRunnable,
                            asrEngineListener.mAsrParams.getTimeoutEnd$ydasr_release());

                    handler.removeCallbacks(asrEngineListener.sentenceRunnable);
                    MainHandler.postDelayed(asrEngineListener.sentenceRunnable,
                            asrEngineListener.mAsrParams.getSentenceTimeout$ydasr_release());
                }
                if (!TextUtils.isEmpty(context2)) {
                    AsrListener asrListener = asrEngineListener.mAsrListener;
                    Boolean partial = asrResult.getResult().getPartial();
                    if (partial == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The second argument is the finished flag: partial true gives false, and
                    // partial false gives true.
                    asrListener.onAsrNext(asrResult, !partial);
                    return;
                }
                // Success replies with empty text are dropped without any listener call.
                return;
            }

            // This code ends the session like a normal close and is reported as a disconnect, not
            // as an error.
            if (Intrinsics.areEqual(errorCode, AsrResultCode.END_MSG_MISSING.getCode())) {
                AsrConnection webSocket = AsrWebSocketEngine.this.connection;
                if (webSocket != null) {
                    webSocket.removeListener(this);
                }
                if (isCurrent()) {
                    AsrWebSocketEngine.super.engineListener.onAsrDisconnect();
                }
                return;
            }

            AsrConnection webSocket2 = AsrWebSocketEngine.this.connection;
            if (webSocket2 != null) {
                webSocket2.removeListener(this);
            }
            if (isCurrent()) {
                // Other codes are mapped back to their AsrResultCode by code string and reported
                // as errors.
                AsrWebSocketEngine.super.engineListener
                        .onAsrError(AsrResultCode.Companion.getEnumByCode(asrResult.getErrorCode()));
            }
        }
    };

    /**
     * This engine is the one the manager runs: the close or error of an earlier engine, coming in
     * after the next session began, changes nothing.
     */
    private boolean isCurrent() {
        return AsrManager.INSTANCE != null && AsrManager.INSTANCE.mAsrEngine == this;
    }

    /**
     * T is inferred at the call site and the cast is erased, so the original Throwable is thrown
     * unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
