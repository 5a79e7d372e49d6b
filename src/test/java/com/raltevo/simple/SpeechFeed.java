/*
 * Builds PCM audio once per call to speak and installs a ShadowAudioRecord source provider that
 * serves it. A WeakHashMap gives each AudioRecord its own read position, so every new recording
 * starts from silence and then the beginning of the speech. Reads sleep in proportion to the bytes
 * asked for, so the app receives audio at real-time pace.
 */
package com.raltevo.simple;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The microphone in tests: speech made by espeak-ng, resampled to 16 kHz, handed to each
 * AudioRecord from its start at the pace a real one records, after a second of silence and followed by silence.
 */
final class SpeechFeed {
    private SpeechFeed() {
    }

    /** Feeds the phrases with a second of silence between them; none feeds only silence. */
    static void speak(String... phrases) throws Exception {
        java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
        for (String phrase : phrases) {
            if (phrase != null) {
                // 32000 bytes is one second: 16000 samples of 2 bytes each. The first phrase gets
                // no silence before it, and null phrases add nothing, so a call with only null
                // leaves the speech empty.
                all.write(new byte[all.size() == 0 ? 0 : 32000]);
                all.write(espeak(phrase));
            }
        }
        byte[] speech = all.toByteArray();
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            final int lead = 32000;
            int position;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    // 32 bytes make one millisecond of audio, so a 3200-byte read waits 100 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < size; i++, position++) {
                    int at = position - lead;
                    // The first 32000 bytes, and every byte past the speech, read as zero, so a
                    // read never runs short and the tail is endless silence.
                    data[offset + i] = at >= 0 && at < speech.length ? speech[at] : 0;
                }
                return size;
            }
        }));
    }

    /** espeak-ng's 22050 Hz speech as 16 kHz 16-bit mono PCM. */
    private static byte[] espeak(String words) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        Process process = new ProcessBuilder("espeak-ng", "-s", "140", "-w", wav.getPath(), words).start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("espeak-ng failed");
        }
        ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        wav.delete();
        // In the standard 44-byte WAV header, the sample rate sits at offset 24. The samples are
        // taken to start at byte 44.
        int rate = in.getInt(24);
        int samples = (in.limit() - 44) / 2;
        int outSamples = (int) ((long) samples * 16000 / rate);
        ByteBuffer out = ByteBuffer.allocate(outSamples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < outSamples; i++) {
            // This is linear interpolation. At 22050 Hz, output sample 1 falls at x = 1.378, which
            // blends source samples 1 and 2 with weight 0.378. j + 1 is clamped to the last
            // sample.
            double x = (double) i * rate / 16000;
            int j = (int) x;
            short a = in.getShort(44 + 2 * j);
            short b = in.getShort(44 + 2 * Math.min(j + 1, samples - 1));
            out.putShort((short) (a + (b - a) * (x - j)));
        }
        return out.array();
    }
}
