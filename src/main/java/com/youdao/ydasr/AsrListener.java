/*
 * Receives every event of a session through one object, so an implementation must define all
 * eleven methods, even those it ignores. Results come with an isFinished flag, the volume as a
 * float in db, and failures as an AsrResultCode.
 */
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

/**
 * Events of a recognition session run by AsrManager, on the main thread.
 */
public interface AsrListener {
    void onAsrNext(AsrResult asrResult, boolean isFinished);

    void onAsrStop();

    void onAsrVolumeChange(float db);

    void onAsrSilentStart();

    void onAsrSilentEnd();

    void onAsrStart();

    void onAsrError(AsrResultCode asrResultCode);

    void onAsrReconnecting();

    void onAsrRestart();

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();
}
