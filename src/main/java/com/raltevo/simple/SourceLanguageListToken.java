/*
 * Captures the generic type List<? extends Language> at runtime so Gson can build a typed list.
 */
package com.raltevo.simple;

import com.google.gson.reflect.TypeToken;
import com.raltevo.simple.bean.Language;

import java.util.List;

public final class SourceLanguageListToken extends TypeToken<List<? extends Language>> {
}
