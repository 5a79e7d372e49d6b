/*
 * Holds one line of content as a single string.
 */
package com.raltevo.simple.bean

data class DrawContentBean(
    val contentLine: String,
)
