// Stand-in for the Azure Speech SDK's SpeechSynthesizer (its service can't be had here): speaks through
// Debian's espeak-ng into the WAV file the AudioConfig names, the voice's language picking the espeak voice.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SpeechSynthesizer implements AutoCloseable {
    private final SpeechConfig config;
    private final AudioConfig audio;

    public SpeechSynthesizer(SpeechConfig config, AudioConfig audio) {
        this.config = config;
        this.audio = audio;
    }

    public SpeechSynthesisResult SpeakText(String text) {
        // "en-US-JennyNeural" -> "en"; espeak-ng names Chinese "cmn".
        String language = config.voiceName.split("-")[0].toLowerCase(Locale.ROOT);
        // Only the language part of the voice name picks the espeak-ng voice, so all voices of one
        // language sound alike, whereas the SDK speaks with the exact named voice.
        String voice = language.equals("zh") ? "cmn" : language.isEmpty() ? "en" : language;
        File out = new File(audio.path);
        try {
            Process process = new ProcessBuilder("espeak-ng", "-v", voice, "-w", out.getAbsolutePath(), text == null ? "" : text)
                    .redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0 && out.length() > 0) {
                return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, null);
            }
            process.destroy();
            return new SpeechSynthesisResult(ResultReason.Canceled, "espeak-ng failed for voice " + voice);
        } catch (Exception e) {
            return new SpeechSynthesisResult(ResultReason.Canceled, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void close() {
    }
}
