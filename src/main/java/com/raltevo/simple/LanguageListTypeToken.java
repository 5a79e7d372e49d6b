package com.raltevo.simple;

import com.google.gson.reflect.TypeToken;
import com.raltevo.simple.bean.Language;

import java.util.List;

/**
 * Gson 用 TypeToken 子类，用于解析语言列表。
 */
public final class LanguageListTypeToken extends TypeToken<List<? extends Language>> {
}
