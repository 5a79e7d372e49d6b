/*
 * Top-level helpers for files and databases, an 8-byte encoding of Int values, collection and
 * progression arithmetic, and coroutine plumbing built on CoroutineJob and continuation types.
 * toByteArrays and bytesToInt are a pair: bytesToInt accepts only arrays shaped the way
 * toByteArrays writes them. getProgressionLastElement depends on mod returning a non-negative
 * remainder. cancel and ensureActive both find the job in a context under CoroutineJob.JobKey.KEY,
 * and none of the helpers keeps state of its own.
 */
package com.raltevo.simple

import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun emptyResult(
    cancellationException: CoroutineJob?,
    mode: Int
): CompletableCoroutineJob = EmptyCoroutineResult(null)

/**
 * Returns available() of a stream opened on the database path, used as the file size. Any
 * Exception yields 0, including the NullPointerException from a null db. Other Throwables are
 * rethrown after the stream is closed.
 */
fun getDatabaseFileSize(db: SQLiteDatabase?): Int {
    var `is`: FileInputStream? = null
    try {
        `is` = FileInputStream(File(db!!.path))
        val size = `is`.available()
        try {
            `is`.close()
        } catch (ignored: IOException) {
        }
        return size

    } catch (e: Exception) {
        if (`is` != null) try {
            `is`.close()
        } catch (ignored: IOException) {
        }
        return 0 // 获取不到则返回0
    } catch (e: Throwable) {
        if (`is` != null) try {
            `is`.close()
        } catch (ignored: IOException) {
        }
        throw e
    }
}

fun ByteArray?.bytesToInt(): Int {
    if (this == null) throw RuntimeException("Bytes is empty!!!")
    val src = this
    // Accepts only 8-byte arrays whose last byte is 1, as toByteArrays writes them. The first four
    // bytes are read big-endian, so [1,2,3,4,0,0,0,1] gives 0x01020304.
    if (src[src.size - 1] != 1.toByte() || src.size != 8) throw RuntimeException("Type cast exception, unknown type to int")
    var value = 0
    for (i in 0..3) {
        // Masking with 0xFF prevents sign extension, so byte -1 adds 255 rather than -1.
        value = value shl 8 or (src[i].toInt() and 0xFF)
    }
    return value
}

/**
 * Picks between two embedded strings by BuildConfig.env: prod and any unrecognised env share one
 * string, and test and dev share the other.
 */
val publicKey: String
    get() {
        val env = BuildConfig.env
        return if ("prod" == env) {
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5Bag4i5DK7n1XFIRycPZTdP/08fvvMOO+PcYjiYJh93L2vDgCt2WTLspqIyemsXthStXR+XmIMXKV6vxspa2V3q9W2YToBDonugGubh4dH8hua9/wWGYXhWaq//Uo3UqqGDw6YF+jXV6Mnd8FE0p+zdkJWg/JKNBq0d3Quwo+9wIDAQAB"
        } else if ("test" == env) {
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM06/HZo8AZcawmgSfL0GHUkI7omj2SmGUQ7dsKtz9uk+howHx2O6cCkTxHKojstTIdXT2pJeYAHCpT7xZOAEY6LgvXN7XjAB4eW+yX0MfC/l/AUbLs+Ns6k/J+57hrtjaZHzlx6W61PkMACGDQ8z5BU54MMOD+cmgfbFOSn/ISQIDAQAB"
        } else if ("dev" == env) {
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM06/HZo8AZcawmgSfL0GHUkI7omj2SmGUQ7dsKtz9uk+howHx2O6cCkTxHKojstTIdXT2pJeYAHCpT7xZOAEY6LgvXN7XjAB4eW+yX0MfC/l/AUbLs+Ns6k/J+57hrtjaZHzlx6W61PkMACGDQ8z5BU54MMOD+cmgfbFOSn/ISQIDAQAB"
        } else {
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5Bag4i5DK7n1XFIRycPZTdP/08fvvMOO+PcYjiYJh93L2vDgCt2WTLspqIyemsXthStXR+XmIMXKV6vxspa2V3q9W2YToBDonugGubh4dH8hua9/wWGYXhWaq//Uo3UqqGDw6YF+jXV6Mnd8FE0p+zdkJWg/JKNBq0d3Quwo+9wIDAQAB"
        }
    }

/**
 * The event is reported before any lookup, so it is sent even when no record or task exists for
 * path. The return inside run ends reportDownload early in those cases.
 */
fun reportDownload(path: String?) {
    (AppConfig.instance as EventReporter).report(path, EventReporter.eventName, EventReporter.eventType)

    run {
        val record = TranslationRepository.instance().findRecord(path) ?: return
        val task: BaseTask = record.task ?: return
        // The task's completion flag goes both to markReported and to getCacheFile.
        var tag = task.isCompleted()
        val cachePath = record.fileName
        NETLock.markReported(tag, NETLock.reportCode)
        CoroutineLauncher.launch(getCacheFile("download", cachePath, tag, true))
    }
}

/**
 * A transform takes priority over the type checks. The CharSequence? branch also catches null,
 * which Appendable.append writes as "null". A Char is appended as a character, not as its code.
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * A null receiver does nothing, and any Exception thrown by close is swallowed.
 */
fun SQLiteDatabase?.closeQuietly() {
    try {
        this?.close()
    } catch (ignored: Exception) {
    }
}

/**
 * Cancels the job stored under CoroutineJob.JobKey.KEY with the given cause; a context without a
 * job is left untouched.
 */
fun CoroutineContext.cancel(cause: CancellationException? = null) {
    CoroutineJob.defaultValue
    val job = this[CoroutineJob.JobKey.KEY]
    job?.cancelWith(cause)
}

/**
 * A BaseContinuationImpl block builds its continuation through create. Any other block is wrapped
 * in a one-shot state machine, which is the restricted variant when the completion's context is
 * EmptyCoroutineContext.
 */
fun <R, T> ((R, Continuation<T>) -> Any?).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    when (this) {
        is BaseContinuationImpl ->
            create(receiver, completion)

        else -> {
            val cc = completion.context
            if (cc === EmptyCoroutineContext)
                object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                    private var label = 0

                    // Label 0 runs the block with this wrapper as its continuation. If the block
                    // suspends, the next resume lands in label 1 and returns that result, and a
                    // third resume is an error.
                    override fun invokeSuspend(result: Any?): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.throwOnFailure()
                                invoke(receiver, this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                result.throwOnFailure()
                                result
                            }
                            else -> error("This coroutine had already completed")
                        }
                }
            else
                object : ContinuationImpl(completion as Continuation<Any?>, cc) {
                    private var label = 0

                    /**
                     * The same two-step machine, but it carries the completion's context cc.
                     */
                    override fun invokeSuspend(result: Any?): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.throwOnFailure()
                                invoke(receiver, this as Continuation<T>)
                            }
                            1 -> {
                                label = 2
                                result.throwOnFailure()
                                result
                            }
                            else -> error("This coroutine had already completed")
                        }
                }
        }
    } as Continuation<Unit>

/**
 * Throws only when a job is present and inactive; with no job, the check always passes.
 */
fun CoroutineContext.ensureActive() {
    CoroutineJob.defaultValue
    val job = this[CoroutineJob.JobKey.KEY]
    if (job != null && !job.isActive()) {
        throw job.getCancellationException()
    }
}

/**
 * Gives the last value reached stepping from start towards end. For (0, 10, 3): mod(10,3)=1 and
 * mod(0,3)=0, so 10 - mod(1,3) = 9, matching 0,3,6,9. For (10, 0, -3) it gives 0 + 1 = 1. An empty
 * range returns end.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int =
    when {
        step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
        step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

/**
 * Only a ContinuationImpl is intercepted; any other continuation is returned as is.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

/**
 * Alternates characters, starting with this string, which must be the same length or one longer:
 * "abc" with "de" gives "adbec".
 */
fun String.interleave(other: String): String {
    val diff = length - other.length
    require(diff in 0..1) { "Invalid input received" }
    val sb = StringBuilder(length + other.length)
    for (i in indices) {
        sb.append(this[i])
        if (other.length > i)
            sb.append(other[i])
    }
    return sb.toString()
}

/**
 * Gives a non-negative remainder for positive b: mod(-7, 3) takes -1 from %, then -1 + 3 = 2.
 */
fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// Holds a single element as is and switches to a list once a second element is added.
@Suppress("UNCHECKED_CAST")
fun addToList(list: Any?, element: Any?): Any? {
    if (list == null) return element
    if (list is ArrayList<*>) {
        (list as ArrayList<Any?>).add(element)
        return list
    }
    val newList = ArrayList<Any?>(4)
    newList.add(list)
    newList.add(element)
    return newList
}

/**
 * A CoroutineResult becomes a failure built from its cause; any other value is returned through an
 * unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.recoverResult(exception: Continuation<T>): Any? =
    if (this is CoroutineResult) ObjectsUtil.createFailure(this.cause)
    else this as T


/**
 * Keeps only the first entry the iterator yields; an empty map makes next() throw
 * NoSuchElementException.
 */
fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
    with(entries.iterator().next()) { Collections.singletonMap(key, value) }

/**
 * With no exception from exceptionOrNull, the value is returned as is, or paired with transform in
 * ResultWithCancellation. Otherwise the exception is wrapped in CoroutineResult.
 */
fun <T> Any?.toResult(transform: ((Throwable) -> Unit)?): Any? =
    when (val exception = exceptionOrNull()) {
        null -> if (transform != null) ResultWithCancellation(this, transform) else this
        else -> CoroutineResult(exception)
    }

/**
 * The sum does not depend on iteration order, null counts as 0, and Int overflow wraps around.
 */
fun Set<*>.hashCodeSum(): Int {
    var result = 0
    for (key in this) {
        result += (key?.hashCode() ?: 0)
    }
    return result
}

/**
 * Writes the Int big-endian into bytes 0..3, leaves bytes 4..6 zero and sets byte 7 to 1:
 * 0x01020304 becomes [1,2,3,4,0,0,0,1].
 */
fun Int.toByteArrays(): ByteArray {
    val src = ByteArray(8)
    src[0] = (this shr 24 and 0xFF).toByte()
    src[1] = (this shr 16 and 0xFF).toByte()
    src[2] = (this shr 8 and 0xFF).toByte()
    src[3] = (this shr 0 and 0xFF).toByte()
    // 这里取了字节数组的倒数第一个元素来做类型转换,所以为 1
    src[src.size - 1] = 1
    return src
}

/**
 * Derives a capacity with a 0.75 factor: 10 gives 10/0.75 + 1 = 14.33, truncated to 14. Negatives
 * pass through unchanged, counts below 3 get 1 added, and from 1073741824 up the result is
 * Integer.MAX_VALUE.
 */
fun Int.calculateCapacity() = when {
    this < 0 -> this
    this < 3 -> this + 1
    this < 1073741824 -> ((this / 0.75F) + 1.0F).toInt()
    else -> Integer.MAX_VALUE
}
