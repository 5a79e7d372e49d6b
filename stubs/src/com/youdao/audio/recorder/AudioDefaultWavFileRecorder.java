// Stand-in for the Youdao recorder SDK (not served): records from android.media.AudioRecord on its
// own thread into a WAV file and hands each chunk to the listener on the main thread until stop().
package com.youdao.audio.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioDefaultWavFileRecorder {
    private final AudioRecordConfig config;
    private final File wavFile;
    private final OnAudioRecordListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private Thread thread;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File wavFile, SilenceDetectorConfig silenceConfig,
                                       SilenceMode silenceMode, File dir, OnAudioRecordListener listener) {
        this.config = config;
        this.wavFile = wavFile;
        this.listener = listener;
        main.post(listener::onReady);
    }

    public synchronized void start() {
        if (recording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        AudioRecord record = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                config.audioFormat, Math.max(minBuffer, config.chunkBytes * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            main.post(() -> listener.onError(-1));
            return;
        }
        recording = true;
        thread = new Thread(() -> record(record), "wav-recorder");
        thread.start();
    }

    private void record(AudioRecord record) {
        try (RandomAccessFile out = new RandomAccessFile(wavFile, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            record.startRecording();
            main.post(listener::onStart);
            int total = 0;
            while (recording) {
                byte[] chunk = new byte[config.chunkBytes];
                int filled = 0;
                while (recording && filled < chunk.length) {
                    int read = record.read(chunk, filled, chunk.length - filled);
                    if (read < 0) {
                        throw new IOException("read " + read);
                    }
                    filled += read;
                }
                if (filled < chunk.length) {
                    break;
                }
                out.write(chunk);
                total += chunk.length;
                // A frame still queued when stop() returns is not handed on.
                main.post(() -> {
                    if (recording) {
                        listener.onAudioFrameRecorded(new AudioChunkWrapper(chunk));
                    }
                });
            }
            out.seek(0);
            out.write(header(total));
        } catch (IOException | RuntimeException e) {
            main.post(() -> listener.onError(-2));
        } finally {
            record.stop();
            record.release();
        }
    }

    private byte[] header(int dataBytes) {
        int channels = config.channelConfig == 12 ? 2 : 1;
        int bits = config.audioFormat == 3 ? 8 : 16;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) channels).putInt(config.sampleRate).putInt(config.sampleRate * channels * bits / 8)
                .putShort((short) (channels * bits / 8)).putShort((short) bits).put("data".getBytes()).putInt(dataBytes);
        return b.array();
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
        main.post(listener::onStop);
    }

    public void release() {
        stop();
        main.post(listener::onRelease);
    }
}
