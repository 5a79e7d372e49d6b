/*
 * Wraps a streaming speech-recognition manager and a WAV file recorder behind SpeechController.
 * start(activity) builds both once: each recorded frame is fed into the manager, and the manager's
 * results, stop and errors reach the AsrCallback through asrListener. Callers then set a two-entry
 * language array and call startRecognition, which starts recording and connects. stopRecognition
 * halts both, and release tears them down. startRecognition and stopRecognition use the fields
 * without null checks, so start must have run since the last release.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder;
import com.youdao.audio.recorder.AudioRecordConfig;
import com.youdao.audio.recorder.OnAudioRecordListener;
import com.youdao.audio.recorder.SilenceDetectorConfig;
import com.youdao.ydasr.ASRParams;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;
import com.youdao.ydasr.asrengine.model.NewResult;

import java.io.File;

/**
 * 有道语音转写
 **/
public class YoudaoSpeechHandler implements SpeechController {
    /**
     * May be null; every use of it is null-checked.
     */
    public final AsrCallback callback;
    public AsrManager asrManager;
    public AudioDefaultWavFileRecorder audioRecorder;
    /**
     * Entry 0 is the source language and entry 1 the target; both are read by startRecognition.
     */
    public String[] languages;
    public YoudaoSpeechHandler(AsrCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setLanguages(String[] languages) {
        this.languages = languages;
    }

    @Override
    public void stopRecognition() {
        // The recorder is stopped before the manager, so no new frames are produced while the
        // manager stops.
        audioRecorder.stop();
        asrManager.stop();
    }

    @Override
    public void release() {
        // Each field is nulled after teardown, so a second call does nothing and a later start
        // builds fresh instances.
        // The recorder goes first, so no frame reaches a released manager.
        if (null != audioRecorder) {
            audioRecorder.stop();
            audioRecorder.release();
            audioRecorder = null;
        }
        if (null != asrManager) {
            asrManager.stop();
            asrManager.destroy();
            asrManager = null;
        }

    }

    @Override
    public void startRecognition() {
        asrManager.addWavHead = true;
        audioRecorder.start();
        // Fewer than two entries throws ArrayIndexOutOfBoundsException, and a null array throws
        // NullPointerException.
        String source = toAsrLanguage(languages[0]);
        String target = toAsrLanguage(languages[1]);
        asrManager.setASRLanguage(source, target);
        asrManager.startConnect();
    }

    /**
     * Maps app language codes to the recognizer's codes: null or empty becomes "en", "zh" becomes
     * "zh-CHS", "en-US" becomes "en", and any other value such as "ja" passes through unchanged.
     */
    public final String toAsrLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return "en";
        } else if (language.equals("zh")) {
            return "zh-CHS";
        } else if (language.equals("en-US")) {
            return "en";
        }
        return language;
    }

    @Override
    public void start(@NonNull Activity activity) {
        // Repeated start calls reuse the existing manager and recorder instead of building new
        // ones.
        if (null == asrManager) {
            asrManager = AsrManager.getInstance(activity,
                    "YOUR_YOUDAO_APP_KEY",
                    new ASRParams.Builder()
                            .transPattern("stream")
                            .timeoutStart(5000L)
                            .timeoutEnd(10000L)
                            .sentenceTimeout(1500L)
                            .connectTimeout(10000L)
                            .isWaitServerDisconnect(true)
                            .build(),
                    asrListener);
            AudioRecordConfig config = new AudioRecordConfig(6, 16, 16000, 2, 6400);
            // Any leftover temp file from an earlier session is deleted, so no earlier recording
            // remains at that path.
            File tempFile = new File(activity.getCacheDir(), "ydspeech/audio_temp.wav");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // Creates the cache subdirectory for the temp file. speechDir below is that same
            // directory, so its mkdirs does nothing once it exists.
            tempFile.getParentFile().mkdirs();
            File speechDir = new File(activity.getCacheDir(), "ydspeech");
            speechDir.mkdirs();
            // Of the recorder callbacks, only onAudioFrameRecorded acts; the rest are empty.
            audioRecorder = new AudioDefaultWavFileRecorder(config,
                    tempFile, SilenceDetectorConfig.NO_SILENCE_CONFIG,
                    SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
                    speechDir, new OnAudioRecordListener() {

                @Override
                public void onReady() {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSilence(long silenceTimeInMs) {

                }

                @Override
                public void onRelease() {

                }

                @Override
                public void onAudioFrameRecorded(AudioChunkWrapper wrapper) {
                    // clone() gives the manager an array separate from the one toBytes() returned.
                    // callback.onAsrStart then fires for every recorded frame, not only the first.
                    asrManager.insertAudioBytes(wrapper.toBytes().clone());
                    if (null != callback)
                        callback.onAsrStart();
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onError(int errorCode) {

                }
            });
        }
    }

    /**
     * Field initializers run during construction, before any start call, so the listener passed to
     * getInstance is non-null even though it is declared later in the class.
     */
    public final AsrListener asrListener = new AsrListener() {

        @Override
        public void onAsrNext(AsrResult asrResult, boolean isFinished) {
            if (null == callback)
                return;
            // Forwards the result's context and tranContent fields along with the finished flag.
            NewResult result = asrResult.result;
            callback.onAsrResult(result.context, result.tranContent, isFinished);
        }

        @Override
        public void onAsrStop() {
            if (null != callback)
                callback.onAsrStop();
        }

        // Volume, silence, start, reconnect, restart and Bluetooth events are ignored; only
        // results, stop and errors reach the callback.
        @Override
        public void onAsrVolumeChange(float db) {
        }

        @Override
        public void onAsrSilentStart() {

        }

        @Override
        public void onAsrSilentEnd() {

        }

        @Override
        public void onAsrStart() {
        }

        @Override
        public void onAsrError(AsrResultCode asrResultCode) {
            // Passes the error's numeric code and its description string.
            if (null != callback)
                callback.onAsrError(asrResultCode.code, asrResultCode.des);
        }

        @Override
        public void onAsrReconnecting() {
        }

        @Override
        public void onAsrRestart() {

        }

        @Override
        public void onBluetoothAudioConnected() {
        }

        @Override
        public void onBluetoothAudioDisconnected() {
        }

    };
}
