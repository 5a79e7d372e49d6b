// Stand-in for the Youdao SDK (com.youdao.sdk, not served): finds a language by its Youdao code.
package com.youdao.sdk.app;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** The language with this code, or null for a code the SDK does not know (as "-1"). */
    public static Language getLangByCode(String code) {
        for (Language language : Language.values()) {
            if (language != Language.AUTO && language.getCode().equals(code)) {
                return language;
            }
        }
        return null;
    }
}
