/*
 * Holds one process-wide camera-translation language state, reached through getInstance. The
 * pair's codes and names sit in public fields that callers set directly or through the setters.
 * The save methods only write preferences and never touch those fields, so a caller that wants
 * both must do both. All four recent-list methods go through putFirst, which edits the in-memory
 * list and then rewrites that side's whole preference entry as JSON. Nothing here reads the
 * preferences back.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import com.raltevo.simple.bean.Language;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The camera translation's language pair, shared by the preview, the result screen and its
 * language dialog: the two codes and names, the recently picked languages of each side, and the
 * OCR results already fetched, keyed "path-source-target". The pair and the recents are kept in
 * the app's preferences under "camera_*_language" and "camera_*_recent_history_list".
 */
public final class LanguageSettings {
    public static final LanguageSettings Companion = null;
    /**
     * Created eagerly when the class loads, so every caller shares the same pair, lists and cache.
     */
    private static final LanguageSettings INSTANCE = new LanguageSettings();
    /**
     * At most this many recent languages are kept on each side; the oldest drops off.
     */
    private static final int MAX_RECENT = 5;

    /**
     * These start as empty strings rather than null, but the setters accept null, which is why
     * isChineseSource still checks for it.
     */
    public String sourceLanguageCode = "";
    public String sourceLanguageName = "";
    public String targetLanguageCode = "";
    public String targetLanguageName = "";
    public final List<Language> sourceRecentList = new ArrayList<>();
    public final List<Language> targetRecentList = new ArrayList<>();
    /**
     * The targets the language dialog offers, rebuilt each time it opens.
     */
    public final List<Language> languageList = new ArrayList<>();
    /**
     * Entries are only added by callers and never removed here, so the map grows with every image
     * and pair fetched.
     */
    public final Map<String, OCRTranslateResult> ocrResultCache = new HashMap<>();

    public static LanguageSettings getInstance() {
        return INSTANCE;
    }

    public void setSourceLanguageCode(String code) {
        sourceLanguageCode = code;
    }

    public void setSourceLanguageName(String name) {
        sourceLanguageName = name;
    }

    public void setTargetLanguageCode(String code) {
        targetLanguageCode = code;
    }

    public void setTargetLanguageName(String name) {
        targetLanguageName = name;
    }

    /**
     * True for a Chinese source ("zh-CHS", "zh-TWN", ...). Any other source can only be translated
     * into Chinese.
     */
    public boolean isChineseSource() {
        // For example, "zh-CHS" gives true, while "en", an empty code or a null code gives false.
        return sourceLanguageCode != null && sourceLanguageCode.startsWith("zh");
    }

    public void saveSourceLanguageByCode(String code, String name) {
        // Stores a one-element JSON Language with 0 as its third argument; sourceLanguageCode and
        // sourceLanguageName are left unchanged.
        AppPreferences.getInstance().putString("camera_source_language", GsonToastUtils.toJson2(new Language(code, name, 0)));
    }

    public void saveTargetLanguageByCode(String code, String name) {
        AppPreferences.getInstance().putString("camera_target_language", GsonToastUtils.toJson2(new Language(code, name, 0)));
    }

    /**
     * Writes two separate preference entries, source first, then target.
     */
    public void saveLanguagePair(String sourceCode, String sourceName, String targetCode, String targetName) {
        saveSourceLanguageByCode(sourceCode, sourceName);
        saveTargetLanguageByCode(targetCode, targetName);
    }

    /**
     * Puts the language first in the source recents (once) and stores them.
     */
    public void addSourceByCode(String code, String name) {
        putFirst(sourceRecentList, code, name, "camera_source_recent_history_list");
    }

    public void addTargetByCode(String code, String name) {
        putFirst(targetRecentList, code, name, "camera_target_recent_history_list");
    }

    /**
     * Has the same effect as addSourceByCode, because putFirst both inserts and moves: a language
     * already listed just comes to the front.
     */
    public void moveSourceToTopByCode(String code, String name) {
        putFirst(sourceRecentList, code, name, "camera_source_recent_history_list");
    }

    public void moveTargetToTopByCode(String code, String name) {
        putFirst(targetRecentList, code, name, "camera_target_recent_history_list");
    }

    /**
     * An empty or null code leaves both the list and the preferences untouched. Codes match
     * without regard to case, so "EN" removes an earlier "en" entry, and the new entry carries the
     * name given now.
     */
    private static void putFirst(List<Language> recents, String code, String name, String key) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Iterator.remove is used because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException. Every duplicate is removed, not just the first.
        Iterator<Language> iterator = recents.iterator();
        while (iterator.hasNext()) {
            if (code.equalsIgnoreCase(iterator.next().getLanguage())) {
                iterator.remove();
            }
        }
        recents.add(0, new Language(code, name, 0));
        // Example: with five entries A B C D E and a new F, F goes to index 0 and the list grows
        // to six. E at index 5 is then dropped, leaving F A B C D.
        while (recents.size() > MAX_RECENT) {
            recents.remove(recents.size() - 1);
        }
        // The whole list is rewritten after each change, so the stored order matches the in-memory
        // one.
        AppPreferences.getInstance().putString(key, GsonToastUtils.toJson2(recents));
    }
}
