/*
 * A text line with its bounding box as a raw string, plus its words.
 */
package com.raltevo.simple.bean

data class Line(
    val boundingBox: String,
    val words: List<Word>
)
