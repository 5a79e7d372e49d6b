// Stand-in for the Youdao recorder SDK (not served): recorder events, told on the main thread.
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioRecordListener {
    void onReady();

    void onStart();

    void onSilence(long silenceTimeInMs);

    void onRelease();

    void onAudioFrameRecorded(AudioChunkWrapper wrapper);

    void onStop();

    void onError(int errorCode);
}
