// Stand-in for the Youdao SDK (com.youdao.sdk, not served): the languages the OCR translation
// takes, each with its Youdao code.
package com.youdao.sdk.app;

public enum Language {
    AUTO("auto"),
    CHINESE("zh-CHS"),
    ENGLISH("en"),
    JAPANESE("ja"),
    KOREAN("ko"),
    FRENCH("fr"),
    GERMAN("de"),
    SPANISH("es"),
    PORTUGUESE("pt"),
    ITALIAN("it"),
    RUSSIAN("ru"),
    VIETNAMESE("vi");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
