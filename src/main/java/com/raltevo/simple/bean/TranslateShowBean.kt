/*
 * Parcelize generates the Parcelable code, so source, target and code can travel in a Bundle or
 * Intent.
 */
package com.raltevo.simple.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslateShowBean(val source: String, val target: String, val code: String) : Parcelable
