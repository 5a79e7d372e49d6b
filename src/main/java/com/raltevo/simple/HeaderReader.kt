/*
 * Reads header lines from a source until it reaches an empty line, and returns them as one flat
 * list of alternating names and values, wrapped in an xs with a null second argument. Every line
 * read subtracts its length from one byte budget, and the remaining budget is passed to source.P
 * on the next read.
 */
package com.raltevo.simple

import java.io.EOFException

internal class HeaderReader(
    private val source: d7
) {

    // remaining number of bytes allowed for the header lines
    private var limit: Long = 262144L

    @Throws(EOFException::class)
    fun readHeaders(): xs {
        val result = mutableListOf<String>()
        var line = readLine()
        while (line.isNotEmpty()) {
            // The search starts at index 1, so a leading colon is never the separator; for ":x: y"
            // the name is ":x" and the value is "y".
            val index = line.indexOf(':', startIndex = 1)
            if (index != -1) {
                // Only the value is trimmed; the name keeps any surrounding spaces.
                val name = line.substring(0, index)
                val value = line.substring(index + 1)
                result.add(name)
                result.add(value.trim())
            } else if (line[0] == ':') {
                val value = line.substring(1)
                result.add("")
                result.add(value.trim())
            } else {
                // A line with no colon at all gets an empty name, and the whole trimmed line is
                // its value.
                result.add("")
                result.add(line.trim())
            }
            line = readLine()
        }

        return xs(result.toTypedArray(), null)
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val result = source.P(limit)
        // The budget is shared by all lines of one header block, so each later line is read with a
        // smaller limit.
        limit -= result.length
        return result
    }
}
