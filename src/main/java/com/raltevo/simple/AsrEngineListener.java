/*
 * Connection events the engine reports to the manager that runs it; errors arrive as an
 * AsrResultCode.
 */
package com.raltevo.simple;

import com.youdao.ydasr.asrengine.model.AsrResultCode;

/**
 * Connection events of an ASR engine, told to the manager that runs it.
 */
public interface AsrEngineListener {
    void onAsrConnect();

    void onAsrReconnecting();

    void onAsrError(AsrResultCode resultCode);

    void onAsrDisconnect();
}
