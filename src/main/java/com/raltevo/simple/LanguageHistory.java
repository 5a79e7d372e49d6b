/*
 * One shared instance holds the recent source and target lists in memory and writes them, along
 * with the chosen languages, as JSON through TextTranslatorLanguageStore. The by-code methods
 * build a Language through LanguageManager before saving, and the promote methods just call the
 * add methods.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import com.raltevo.simple.bean.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The text screen's chosen languages, its recent source and target lists and the count of free
 * translations used, all kept in TextTranslatorLanguageStore.
 */
public final class LanguageHistory {
    /**
     * The longest a recent list may grow; putFirst trims entries past it.
     */
    private static final int MAX_RECENT = 5;
    private static final LanguageHistory INSTANCE = new LanguageHistory();

    /**
     * Newest first. Each add saves the whole in-memory list, so entries not loaded into it are
     * overwritten in the store.
     */
    public final List<Language> sourceHistory = new ArrayList<>();
    public final List<Language> targetHistory = new ArrayList<>();
    /**
     * Free translations used; -1 until read from "free_used_count".
     */
    public int freeUsedCount = -1;

    public static LanguageHistory getInstance() {
        return INSTANCE;
    }

    public void saveSourceLanguage(Language language) {
        TextTranslatorLanguageStore.getInstance().putString("text_source_language", GsonToastUtils.toJson2(language));
    }

    public void saveTargetLanguage(Language language) {
        TextTranslatorLanguageStore.getInstance().putString("text_target_language", GsonToastUtils.toJson2(language));
    }

    public void saveSourceLanguageByCode(String code, String name) {
        saveSourceLanguage(LanguageManager.getInstance().createLanguage(code, name));
    }

    public void saveTargetLanguageByCode(String code, String name) {
        saveTargetLanguage(LanguageManager.getInstance().createLanguage(code, name));
    }

    /**
     * Two separate writes, source first.
     */
    public void saveLanguagePair(String sourceCode, String sourceName, String targetCode, String targetName) {
        saveSourceLanguageByCode(sourceCode, sourceName);
        saveTargetLanguageByCode(targetCode, targetName);
    }

    /** Puts the language first in the recent source list (once per code) and saves the list. */
    public void addSourceLanguageByCode(String code, String name) {
        putFirst(sourceHistory, code, name);
        TextTranslatorLanguageStore.getInstance().putString("text_source_recent_history_list", GsonToastUtils.toJson2(sourceHistory));
    }

    public void addTargetLanguageByCode(String code, String name) {
        putFirst(targetHistory, code, name);
        // Readers must use this exact key, which is spelled in capitals, unlike the source key.
        TextTranslatorLanguageStore.getInstance().putString("TEXT_TARGET_RECENT_HISTORY_LIST", GsonToastUtils.toJson2(targetHistory));
    }

    /** A language picked from the recent list moves to its front. */
    public void promoteSourceByCode(String code, String name) {
        addSourceLanguageByCode(code, name);
    }

    public void promoteTargetByCode(String code, String name) {
        addTargetLanguageByCode(code, name);
    }

    /**
     * Example with five entries en, fr, de, ja, ko: adding fr gives fr, en, de, ja, ko; adding es
     * then gives es, fr, en, de, ja, and ko is dropped.
     */
    private static void putFirst(List<Language> list, String code, String name) {
        if (TextUtils.isEmpty(code)) {
            // The caller still saves the unchanged list.
            return;
        }
        Iterator<Language> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Removes every entry with this code, not just the first, so earlier duplicates go
            // too.
            if (TextUtils.equals(iterator.next().getLanguage(), code)) {
                iterator.remove();
            }
        }
        list.add(0, LanguageManager.getInstance().createLanguage(code, name));
        while (list.size() > MAX_RECENT) {
            list.remove(list.size() - 1);
        }
    }
}
