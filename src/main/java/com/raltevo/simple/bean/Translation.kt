/*
 * Holds one translatedText string, used as an item of TranslatorResultBean's translations list.
 */
package com.raltevo.simple.bean

data class Translation(
    val translatedText: String
)
