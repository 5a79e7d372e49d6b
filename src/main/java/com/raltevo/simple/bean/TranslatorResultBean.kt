/*
 * Result payload holding an ordered list of Translation items, each carrying translatedText.
 */
package com.raltevo.simple.bean

data class TranslatorResultBean(
    val translations: List<Translation>
)
