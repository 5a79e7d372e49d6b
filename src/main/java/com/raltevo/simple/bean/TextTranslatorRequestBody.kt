package com.raltevo.simple.bean

/**
 * Body of the translate request: source and target language codes and the text.
 */
data class TextTranslatorRequestBody(
    val source: String,
    val target: String,
    val q: String,
    val format: String = "text"
)
