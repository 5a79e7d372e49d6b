/*
 * Captures the generic type List of Language subtypes so Gson can deserialize it.
 */
package com.raltevo.simple;

import com.google.gson.reflect.TypeToken;
import com.raltevo.simple.bean.Language;

import java.util.List;

public final class LanguageListType extends TypeToken<List<? extends Language>> {
}
