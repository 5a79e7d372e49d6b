/*
 * Wraps a mutable map of recognition settings, keyed by the companion's string constants, and
 * exposes typed views of it that are read lazily. Required entries are cast directly, so they must
 * be present with the right type before they are first read. Timeout and disconnect entries fall
 * back to the companion defaults when absent. Each property caches its value on first access, so
 * an addParam change to a key only takes effect if it is made before that key's property is read.
 */
package com.youdao.ydasr

import androidx.annotation.Keep

internal class AsrParams(val mParas: MutableMap<String, Any>) {

    @Keep
    companion object {

        /**
         * 应用的APP_KEY
         */
        const val APP_KEY = "APP_KEY"


        /**
         * 转换语言方式
         */
        const val TRANSPATTERN = "transPattern"


        /**
         * 源语言编码
         */
        const val FROM = "from"


        /**
         * 目标语言编码
         */
        const val TO = "to"


        /***
         * 录音采样率
         */
        const val RECORD_SIMPLE_RATE = "RECORD_SIMPLE_RATE"


        /***
         * 录音format
         */
        const val FORMAT = "format"


        /***
         * channel
         */
        const val CHANNEL = "channel"


        /***
         * Timeout，静音多久开始截止
         * 默认2000 ms
         */
        const val SILENT_TIMEOUT_START = "SILENT_TIMEOUT_START"
        const val DEFAULT_SILENT_TIMEOUT_START = 2000L

        /***
         * Timeout，静音多久结束截止录音
         * 默认120000 ms即120s
         */
        const val SILENT_TIMEOUT_END = "SILENT_TIMEOUT_END"
        const val DEFAULT_SILENT_TIMEOUT_END = 120000L

        /***
         * Timeout，断句的静音多久截止
         * 默认3000 ms
         */
        const val SENTENCE_TIMEOUT = "SENTENCE_TIMEOUT"
        const val DEFAULT_SENTENCE_TIMEOUT = 3000L

        /***
         * 网络请求mTimeout 默认10000 ms
         */
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val DEFAULT_CONNECT_TIMEOUT = 10000L

        const val WAIT_SERVER_DISCONNECT = "WAIT_SERVER_DISCONNECT"

        const val DEFAULT_WAIT_SERVER_DISCONNECT = false
    }

    /**
     * A missing key yields null, which fails the non-null String cast on first read.
     */
    internal val appKey by lazy { mParas[APP_KEY] as String }
    internal val transPattern by lazy { mParas[TRANSPATTERN] as String }
    internal val from by lazy { mParas[FROM] as String }
    internal val to by lazy { mParas[TO] as String }

    /**
     * Must be stored as an Int; a Long or any other type fails the cast.
     */
    internal val recordRate by lazy { mParas[RECORD_SIMPLE_RATE] as Int }
    internal val format by lazy { mParas[FORMAT] as String }
    internal val channel by lazy { mParas[CHANNEL] as String }
    /**
     * The value must be a boxed Long: an Int such as 3000 stored under this key fails the cast,
     * while a missing key yields null and so the 2000 default.
     */
    internal val timeoutStart by lazy {
        (mParas[SILENT_TIMEOUT_START] as Long?) ?: DEFAULT_SILENT_TIMEOUT_START
    }
    internal val timeoutEnd by lazy {
        (mParas[SILENT_TIMEOUT_END] as Long?) ?: DEFAULT_SILENT_TIMEOUT_END
    }
    internal val sentenceTimeout by lazy {
        (mParas[SENTENCE_TIMEOUT] as Long?) ?: DEFAULT_SENTENCE_TIMEOUT
    }
    internal val connectTimeout by lazy {
        (mParas[CONNECT_TIMEOUT] as Long?) ?: DEFAULT_CONNECT_TIMEOUT
    }
    internal val isWaitServerDisconnect by lazy {
        (mParas[WAIT_SERVER_DISCONNECT] as Boolean?) ?: DEFAULT_WAIT_SERVER_DISCONNECT
    }

    /**
     * True only when FROM, TO and TRANSPATTERN are all keys of the map; it checks presence, not
     * value types.
     */
    private fun checkNecessaryParam(): Boolean {
        return mParas.containsKey(FROM) && mParas.containsKey(TO) &&
                mParas.containsKey(TRANSPATTERN)
    }

    internal fun addParam(key: String, value: Any) {
        mParas[key] = value
    }
}
