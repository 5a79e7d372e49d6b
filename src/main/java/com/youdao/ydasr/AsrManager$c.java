package com.youdao.ydasr;

/**
 * The manager's own recorder listener. Recording is done by the caller's recorder, which hands
 * frames to AsrManager.insertAudioBytes, so it has nothing to do.
 */
public final class AsrManager$c {
}
