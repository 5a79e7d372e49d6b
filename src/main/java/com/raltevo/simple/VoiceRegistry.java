/*
 * A singleton built on first use: the Holder class creates INSTANCE only when it is first read,
 * and the JVM runs that class initialisation once. The private constructor fills the map with
 * fixed entries.
 */
package com.raltevo.simple;

import java.util.HashMap;
import java.util.Map;

/**
 * Speech voice for each language code the app translates to (lower-case code -> voice name).
 */
public final class VoiceRegistry {
    /**
     * The map is public and mutable. Looking up a code with no entry returns null.
     */
    public final Map<String, String> voiceMap = new HashMap<>();

    public static final class Holder {
        public static final VoiceRegistry INSTANCE = new VoiceRegistry();
    }

    private VoiceRegistry() {
        voiceMap.put("en", "en-US-JennyNeural");
        voiceMap.put("zh", "zh-CN-XiaoxiaoNeural");
        // zh and zh-chs map to the same voice.
        voiceMap.put("zh-chs", "zh-CN-XiaoxiaoNeural");
        voiceMap.put("ja", "ja-JP-NanamiNeural");
        voiceMap.put("ko", "ko-KR-SunHiNeural");
        voiceMap.put("fr", "fr-FR-DeniseNeural");
        voiceMap.put("de", "de-DE-KatjaNeural");
        voiceMap.put("es", "es-ES-ElviraNeural");
        voiceMap.put("ru", "ru-RU-SvetlanaNeural");
        voiceMap.put("pt", "pt-BR-FranciscaNeural");
        voiceMap.put("it", "it-IT-ElsaNeural");
        voiceMap.put("vi", "vi-VN-HoaiMyNeural");
        voiceMap.put("ar", "ar-SA-ZariyahNeural");
        voiceMap.put("id", "id-ID-GadisNeural");
    }
}
