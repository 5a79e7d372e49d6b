/*
 * Describes one supported translation language and its selected flag; equality and hashing use
 * only the lowercased language code, so name and selected are ignored.
 */
package com.raltevo.simple.bean

import java.util.Objects

/**
 * 支持翻译的语言
 */
data class Language(
    val language: String,
    val name: String,
    var selected: Int = 0
) {

    /**
     * 比较两个语言对象时,忽略大小写
     */
    override fun equals(other: Any?): Boolean {
        if (this.language == other) return true

        return other is Language
                && this.language.lowercase() == other.language.lowercase()
    }

    override fun hashCode(): Int {
        return Objects.hash(language.lowercase())
    }

    fun isSelected(): Boolean {
        // Only the value 1 counts as selected.
        return selected == 1
    }
}
