// TEMPORARY (not committed)
package com.raltevo.simple;
import com.raltevo.simple.bean.Language;
import java.util.ArrayList;
import java.util.Arrays;
public final class LanguageRegistry {
    public static final ArrayList<Language> allLanguages = new ArrayList<>(Arrays.asList(new Language("zh-CHS", "Chinese", 0), new Language("en", "English", 0), new Language("fr", "French", 0), new Language("ja", "Japanese", 0)));
}
