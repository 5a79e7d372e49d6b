/*
 * Supplies static language lists for picking a translation language. allLanguages is built once,
 * when the class initializes, and pairs each code with a display name read through
 * AppContext.getString. getCommonLanguages lazily fills a shorter, separate list on its first
 * call. Because names are resolved into strings at those moments, loading the class requires
 * AppContext to already return resource strings, and the names reflect the locale in effect then.
 * Both lists are shared and mutable, so a change made by one caller is seen by every later caller.
 */
package com.raltevo.simple;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state; every member is reached statically.
 */
public final class LanguageRegistry {
    /**
     * 常用语言
     */
    public static final List<Language> commonLanguages = new ArrayList<>();

    /**
     * Is always null and is never assigned in this class; callers use the static members directly.
     */
    public static final LanguageRegistry instance = null;


    /**
     * Is evaluated during class initialization, so the first touch of any member of this class
     * triggers every getString call here. Codes must be matched as exact strings because the
     * suffix forms are mixed: two letters in "ar-IL" and "fr-CA", three in "pt-BRA", "es-COL" and
     * "en-GBR", plus the unsuffixed "enzh". Every entry passes 0 as the third Language argument.
     * The order of entries is the order callers receive.
     */
    public static final ArrayList<Language> allLanguages = DeviceUtils.toArrayList(new Language("zh-CHS", AppContext.getString(R.string.ts_yd_zh_chs), 0), new Language("en", AppContext.getString(R.string.ts_yd_en), 0), new Language("enzh", AppContext.getString(R.string.ts_yd_enzh), 0), new Language("ar-IL", AppContext.getString(R.string.ts_yd_aril), 0), new Language("ar-JO", AppContext.getString(R.string.ts_yd_ar_jo), 0), new Language("ar-AE", AppContext.getString(R.string.ts_yd_ar_ae), 0), new Language("ar-BH", AppContext.getString(R.string.ts_yd_ar_bh), 0), new Language("ar-DZ", AppContext.getString(R.string.ts_yd_ar_dz), 0), new Language("ar-SA", AppContext.getString(R.string.ts_yd_ar_sa), 0), new Language("ar-IQ", AppContext.getString(R.string.ts_yd_ar_iq), 0), new Language("ar-KW", AppContext.getString(R.string.ts_yd_ar_kw), 0), new Language("ar-MA", AppContext.getString(R.string.ts_yd_ar_ma), 0), new Language("ar-TN", AppContext.getString(R.string.ts_yd_ar_tn), 0), new Language("ar-OM", AppContext.getString(R.string.ts_yd_ar_om), 0), new Language("ar-PS", AppContext.getString(R.string.ts_yd_ar_ps), 0), new Language("ar-QA", AppContext.getString(R.string.ts_yd_ar_qa), 0), new Language("ar-LB", AppContext.getString(R.string.ts_yd_ar_lb), 0), new Language("ar-EG", AppContext.getString(R.string.ts_yd_ar_eg), 0), new Language("pl", AppContext.getString(R.string.ts_yd_pl), 0), new Language("da", AppContext.getString(R.string.ts_yd_da), 0), new Language("de", AppContext.getString(R.string.ts_yd_de), 0), new Language("ru", AppContext.getString(R.string.ts_yd_ru), 0), new Language("fr", AppContext.getString(R.string.ts_yd_fr), 0), new Language("fr-CA", AppContext.getString(R.string.ts_yd_fr_ca), 0), new Language("fi", AppContext.getString(R.string.ts_yd_fi), 0), new Language("ko", AppContext.getString(R.string.ts_yd_ko), 0), new Language("nl", AppContext.getString(R.string.ts_yd_nl), 0), new Language("cs", AppContext.getString(R.string.ts_yd_cs), 0), new Language("hr", AppContext.getString(R.string.ts_yd_hr), 0), new Language("lv", AppContext.getString(R.string.ts_yd_lv), 0), new Language("ro", AppContext.getString(R.string.ts_yd_ro), 0), new Language("ms", AppContext.getString(R.string.ts_yd_ms), 0), new Language("pt-BRA", AppContext.getString(R.string.ts_yd_pt_bra), 0), new Language("pt", AppContext.getString(R.string.ts_yd_pt), 0), new Language("ja", AppContext.getString(R.string.ts_yd_ja), 0), new Language("sv", AppContext.getString(R.string.ts_yd_sv), 0), new Language("te", AppContext.getString(R.string.ts_yd_te), 0), new Language("ta", AppContext.getString(R.string.ts_yd_ta), 0), new Language("ta-SG", AppContext.getString(R.string.ts_yd_ta_sg), 0), new Language("ta-LK", AppContext.getString(R.string.ts_yd_ta_lk), 0), new Language("ta-MY", AppContext.getString(R.string.ts_yd_ta_my), 0), new Language("th", AppContext.getString(R.string.ts_yd_th), 0), new Language("tr", AppContext.getString(R.string.ts_yd_tr), 0), new Language("es", AppContext.getString(R.string.ts_yd_es), 0), new Language("es-AR", AppContext.getString(R.string.ts_yd_es_ar), 0), new Language("es-BO", AppContext.getString(R.string.ts_yd_es_bo), 0), new Language("es-CL", AppContext.getString(R.string.ts_yd_es_cl), 0), new Language("es-COL", AppContext.getString(R.string.ts_yd_es_col), 0), new Language("es-CR", AppContext.getString(R.string.ts_yd_es_cr), 0), new Language("es-EC", AppContext.getString(R.string.ts_yd_es_ec), 0), new Language("es-SV", AppContext.getString(R.string.ts_yd_es_sv), 0), new Language("es-US", AppContext.getString(R.string.ts_yd_es_us), 0), new Language("es-GT", AppContext.getString(R.string.ts_yd_es_gt), 0), new Language("es-HN", AppContext.getString(R.string.ts_yd_es_hn), 0), new Language("es-MEX", AppContext.getString(R.string.ts_yd_es_mex), 0), new Language("es-NI", AppContext.getString(R.string.ts_yd_es_ni), 0), new Language("es-PA", AppContext.getString(R.string.ts_yd_es_pa), 0), new Language("es-PY", AppContext.getString(R.string.ts_yd_es_py), 0), new Language("es-PE", AppContext.getString(R.string.ts_yd_es_pe), 0), new Language("es-PR", AppContext.getString(R.string.ts_yd_es_pr), 0), new Language("es-DO", AppContext.getString(R.string.ts_yd_es_do), 0), new Language("es-UY", AppContext.getString(R.string.ts_yd_es_uy), 0), new Language("es-VE", AppContext.getString(R.string.ts_yd_es_ve), 0), new Language("it", AppContext.getString(R.string.ts_yd_it), 0), new Language("hi", AppContext.getString(R.string.ts_yd_hi), 0), new Language("en-AUS", AppContext.getString(R.string.ts_yd_en_aus), 0), new Language("en-CA", AppContext.getString(R.string.ts_yd_en_ca), 0), new Language("en-GH", AppContext.getString(R.string.ts_yd_en_gh), 0), new Language("en-GBR", AppContext.getString(R.string.ts_yd_en_gbr), 0), new Language("en-IND", AppContext.getString(R.string.ts_yd_en_ind), 0), new Language("en-IE", AppContext.getString(R.string.ts_yd_en_ie), 0), new Language("en-KE", AppContext.getString(R.string.ts_yd_en_ke), 0), new Language("en-NZ", AppContext.getString(R.string.ts_yd_en_nz), 0), new Language("en-NG", AppContext.getString(R.string.ts_yd_en_ng), 0), new Language("en-PH", AppContext.getString(R.string.ts_yd_en_ph), 0), new Language("en-SG", AppContext.getString(R.string.ts_yd_en_sg), 0), new Language("en-ZAF", AppContext.getString(R.string.ts_yd_en_zaf), 0), new Language("en-TZ", AppContext.getString(R.string.ts_yd_en_tz), 0), new Language("en-US", AppContext.getString(R.string.ts_yd_en_us), 0), new Language("vi", AppContext.getString(R.string.ts_yd_vi), 0), new Language("zh-TWN", AppContext.getString(R.string.ts_yd_zh_twn), 0), new Language("lo", AppContext.getString(R.string.ts_yd_lo), 0), new Language("bn", AppContext.getString(R.string.ts_yd_bn), 0), new Language("bn-IN", AppContext.getString(R.string.ts_yd_bn_in), 0), new Language("tl", AppContext.getString(R.string.ts_yd_tl), 0));

    /**
     * 获取常用语言列表
     *
     * @return 常用语言列表
     */
    public static final List<Language> getCommonLanguages() {
        // Fills the list only while it is empty. The first call builds it and later calls return
        // the same list; if a caller clears it, the next call refills it.
        if (commonLanguages.isEmpty()) {
            // Holds 12 entries. It uses plain "ar" and "id", neither of which appears as a code in
            // allLanguages, so looking them up there by code finds nothing. "en" takes its name
            // from ts_main_english instead of ts_yd_en, so its label can differ from the one in
            // allLanguages.
            ArrayList<Language> commonLanguagesAll = DeviceUtils.toArrayList(new Language("zh-CHS", AppContext.getString(R.string.ts_yd_zh_chs), 0), new Language("en", AppContext.getString(R.string.ts_main_english), 0), new Language("ja", AppContext.getString(R.string.ts_yd_ja), 0), new Language("ko", AppContext.getString(R.string.ts_yd_ko), 0), new Language("fr", AppContext.getString(R.string.ts_yd_fr), 0), new Language("es", AppContext.getString(R.string.ts_yd_es), 0), new Language("pt", AppContext.getString(R.string.ts_yd_pt), 0), new Language("ru", AppContext.getString(R.string.ts_yd_ru), 0), new Language("vi", AppContext.getString(R.string.ts_yd_vi), 0), new Language("de", AppContext.getString(R.string.ts_yd_de), 0), new Language("ar", AppContext.getString(R.string.ts_yd_ar), 0), new Language("id", AppContext.getString(R.string.ts_yd_id), 0));
            // Adds into the existing list instead of replacing it, since the field is final and
            // callers may already hold a reference to it.
            commonLanguages.addAll(commonLanguagesAll);
        }
        // Returns the live list, not a copy, so additions or removals by any caller show up for
        // every later caller.
        return commonLanguages;
    }

}
