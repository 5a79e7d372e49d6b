/*
 * Request data holding source code, target code and content; format defaults to "text" and can be
 * reassigned.
 */
package com.raltevo.simple.bean

data class TextTranslatorRequestParams(
    val sourceCode: String,
    val targetCode: String,
    val content: String,
    var format: String = "text"
)
