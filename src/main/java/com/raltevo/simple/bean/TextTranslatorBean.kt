package com.raltevo.simple.bean

/**
 * A finished translation: the translated text and the text it came from.
 */
data class TextTranslatorBean(
    val targetContent: String,
    val sourceContent: String
)
