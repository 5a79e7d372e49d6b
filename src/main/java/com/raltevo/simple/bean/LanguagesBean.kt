package com.raltevo.simple.bean

/**
 * 支持的所有语言
 */
data class LanguagesBean(
    val languages: List<Language>
)
