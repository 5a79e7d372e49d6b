/*
 * A fixed table of ten rows, each a display name, a language code and a country code. The two
 * Chinese rows share "zh" and differ only by "CN" and "TW".
 */
package com.raltevo.simple;

/**
 * App display languages: name, language code, country code (empty when none). The API's "lang"
 * parameter is built from the row matching the current language resource.
 */
public final class LanguageTable {
    public static final String[][] LANGUAGES = {
            {"English", "en", ""},
            {"简体中文", "zh", "CN"},
            {"繁體中文", "zh", "TW"},
            {"日本語", "ja", ""},
            {"한국어", "ko", ""},
            {"Français", "fr", ""},
            {"Deutsch", "de", ""},
            {"Español", "es", ""},
            {"Português", "pt", "BR"},
            {"Русский", "ru", ""},
    };
}
