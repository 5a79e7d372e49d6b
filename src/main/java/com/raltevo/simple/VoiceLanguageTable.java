/*
 * Builds, once at class initialisation, a static lookup from short language codes to
 * VoiceLangeData values. The 28 key–value pairs are written out as an array and copied into a
 * HashMap presized for them. The map is then published through a public static field that callers
 * read directly.
 */
package com.raltevo.simple;

import com.raltevo.simple.manager.VoiceLangeData;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class VoiceLanguageTable {
    /**
     * Keyed by codes such as "en" or "zh-TW"; HashMap.get returns null for a code not listed, so
     * callers must handle absent languages. The map is an ordinary mutable HashMap, so a change
     * made by one caller is seen by every other reader.
     */
    public static final HashMap<String, VoiceLangeData> voiceLanguages;

    static {
        // Each pair's first VoiceLangeData argument is usually the key itself, but four keys map
        // to a different code: "zh" and "zh-CN" both to "zh-CHS", "zh-TW" to "zh-TWN" and "ar" to
        // "ar-SA". The second argument is the same string in every entry, while the third differs
        // per language. All keys are distinct, so no entry overwrites another.
        Pair[] pairs = {
                new Pair("zh", new VoiceLangeData("zh-CHS", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e2d\u6587\uff08\u7b80\u4f53\uff09")),
                new Pair("zh-TW", new VoiceLangeData("zh-TWN", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e2d\u6587\uff08\u7e41\u4f53\uff09")),
                new Pair("zh-CN", new VoiceLangeData("zh-CHS", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e2d\u6587\uff08\u7b80\u4f53\uff09")),
                new Pair("en", new VoiceLangeData("en", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "English")),
                new Pair("ja", new VoiceLangeData("ja", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u65e5\u672c\u8a9e")),
                new Pair("ko", new VoiceLangeData("ko", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\ud55c\uc5b4")),
                new Pair("de", new VoiceLangeData("de", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u5fb7\u8bed")),
                new Pair("pl", new VoiceLangeData("pl", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6ce2\u5170\u8bed")),
                new Pair("ru", new VoiceLangeData("ru", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4fc4\u8bed")),
                new Pair("fr", new VoiceLangeData("fr", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6cd5\u8bed")),
                new Pair("tl", new VoiceLangeData("tl", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u83f2\u5f8b\u5bbe\u8bed")),
                new Pair("da", new VoiceLangeData("da", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e39\u9ea6\u8bed")),
                new Pair("nl", new VoiceLangeData("nl", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8377\u5170\u8bed")),
                new Pair("cs", new VoiceLangeData("cs", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6377\u514b\u8bed")),
                new Pair("hr", new VoiceLangeData("hr", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u514b\u7f57\u5730\u4e9a\u8bed")),
                new Pair("lo", new VoiceLangeData("lo", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8001\u631d\u8bed")),
                new Pair("ro", new VoiceLangeData("ro", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u7f57\u9a6c\u5c3c\u4e9a\u8bed")),
                new Pair("ms", new VoiceLangeData("ms", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u9a6c\u6765\u8bed")),
                new Pair("bn", new VoiceLangeData("bn", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u5b5f\u52a0\u62c9\u8bed")),
                new Pair("pt", new VoiceLangeData("pt", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8461\u8404\u7259\u8bed")),
                new Pair("ar", new VoiceLangeData("ar-SA", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u963f\u62c9\u4f2f\u8bed")),
                new Pair("sv", new VoiceLangeData("sv", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u745e\u5178\u8bed")),
                new Pair("th", new VoiceLangeData("th", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6cf0\u8bed")),
                new Pair("tr", new VoiceLangeData("tr", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u571f\u8033\u5176\u8bed")),
                new Pair("es", new VoiceLangeData("es", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u897f\u73ed\u7259\u8bed")),
                new Pair("it", new VoiceLangeData("it", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u610f\u5927\u5229\u8bed")),
                new Pair("hi", new VoiceLangeData("hi", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u5370\u5730\u8bed")),
                new Pair("vi", new VoiceLangeData("vi", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8d8a\u5357\u8bed"))
        };
        // mapCapacity(28) turns the expected entry count into an initial capacity large enough
        // that inserting all 28 pairs stays under HashMap's default load factor and causes no
        // resize; adding pairs without raising this number only costs a rehash.
        HashMap<String, VoiceLangeData> hashMap = new HashMap<>(MapsKt.mapCapacity(28));
        // Inserts the pairs in array order, using each first as key and second as value; a
        // repeated key would keep the later value.
        MapsKt.putAll(hashMap, pairs);
        // Assigned last, so the field holds the complete table by the time class initialisation
        // finishes.
        voiceLanguages = hashMap;
    }
}
