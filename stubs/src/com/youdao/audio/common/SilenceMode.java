// Stand-in for the Youdao recorder SDK (not served): whether silent frames are handed on.
package com.youdao.audio.common;

public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}
