/*
 * Holds a numeric code, message text and server time as a long.
 */
package com.raltevo.simple.bean

data class Message(
    val code: Int,
    val messageInfo: String,
    val serverTime: Long
)
