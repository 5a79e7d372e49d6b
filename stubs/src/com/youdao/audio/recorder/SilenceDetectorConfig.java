// Stand-in for the Youdao recorder SDK (not served): silence detection settings; NO_SILENCE_CONFIG
// turns detection off, so every frame is handed on.
package com.youdao.audio.recorder;

public final class SilenceDetectorConfig {
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();
}
