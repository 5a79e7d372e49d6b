/*
 * Pairs a text string with its boundingBox, which is stored as a plain String.
 */
package com.raltevo.simple.bean

data class Word(
    val boundingBox: String,
    val text: String
)
