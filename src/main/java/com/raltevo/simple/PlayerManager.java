/*
 * Holder.INSTANCE gives the shared PlayerManager. Its AudioPlayer holds the live MediaPlayer, the
 * current listener and a prepared flag, which stop() resets.
 */
package com.raltevo.simple;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one audio file at a time through a MediaPlayer; AudioPlayer relays its events to the
 * listener of the current file.
 */
public final class PlayerManager {
    public final AudioPlayer player = new AudioPlayer();

    public static final class Holder {
        public static final PlayerManager INSTANCE = new PlayerManager();
    }

    /**
     * Stops what is playing, then prepares the file and plays it once prepared.
     */
    public void play(Context context, String path, AudioPlayer.PlaybackListener listener) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The player and listener are stored before preparing, so callbacks that arrive later
        // reach this file's listener.
        player.player = mediaPlayer;
        player.listener = listener;
        mediaPlayer.setOnPreparedListener(player);
        mediaPlayer.setOnErrorListener(player);
        mediaPlayer.setOnCompletionListener(player);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad path or a bad player state fails through the same onError route as playback
            // errors, so the listener hears only one kind of failure.
            player.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void stop() {
        MediaPlayer mediaPlayer = player.player;
        // The field is cleared before release, so nothing goes on using a released player.
        player.player = null;
        player.prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
