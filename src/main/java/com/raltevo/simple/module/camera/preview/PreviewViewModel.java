/*
 * Turns camera-preview user actions into changes to the shared LanguageSettings object and into
 * PreviewEvent values sent on events. onAction dispatches on the action's subclass. Loading
 * restores the recent lists and the saved language pair from AppPreferences JSON, and chooses
 * defaults from the system locale when none is saved. Selections and valid swaps update code and
 * name together, send a ShowLanguageEvent, then persist the result. The view model owns only the
 * events channel, which starts with a ShowLanguageEvent of two empty names; all language state is
 * read and written through LanguageSettings.getInstance(), so it is shared beyond this view model.
 */
package com.raltevo.simple.module.camera.preview;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.phototranslate.photo.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.AppPreferences;
import com.raltevo.simple.CollectionHelper;
import com.raltevo.simple.GsonToastUtils;
import com.raltevo.simple.EventChannel;
import com.raltevo.simple.LanguageManager;
import com.raltevo.simple.LanguageRegistry;
import com.raltevo.simple.LanguageSettings;
import com.raltevo.simple.MutableStateFlowFactory;
import com.raltevo.simple.SourceLanguageListToken;
import com.raltevo.simple.SystemLocale;
import com.raltevo.simple.TargetLanguageListToken;
import com.raltevo.simple.bean.Language;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

/**
 * ViewModel for the camera preview
 */
public final class PreviewViewModel extends AndroidViewModel {

    //相机事件
    public final EventChannel<PreviewEvent> events = MutableStateFlowFactory.create(
        new PreviewEvent.ShowLanguageEvent("", ""));


    /**
     * Nothing to set up; all state is reached through LanguageSettings and AppPreferences when an
     * action arrives.
     */
    public PreviewViewModel(Application application) {
        super(application);

    }

    /**
     * 处理用户动作
     */
    public void onAction(PreviewAction action) {
        // Actions are matched by type only, so a new instance and INSTANCE behave alike; an action
        // of no listed type falls through every branch and does nothing.
        if (action instanceof PreviewAction.LoadRecentHistoryAction) {
            // 读取目标语言的最近使用记录
            LanguageSettings targetSettings = LanguageSettings.getInstance();
            String targetHistoryJson = AppPreferences.getInstance().getPreferences()
                .getString("camera_target_recent_history_list", "");
            // A missing key gives an empty string and skips parsing. A parsed list that
            // CollectionHelper reports empty also leaves the in-memory recent list as it was, so
            // only a non-empty saved list replaces it.
            if (!TextUtils.isEmpty(targetHistoryJson)) {
                Type type = new TargetLanguageListToken().getType();
                List<Language> list = new Gson().fromJson(targetHistoryJson, type);
                if (CollectionHelper.isNotEmpty(list)) {
                    // Clear then addAll replaces the contents in place without reassigning the
                    // list, so anything holding targetRecentList sees the loaded entries.
                    targetSettings.targetRecentList.clear();
                    targetSettings.targetRecentList.addAll(list);
                }
            }
            // 读取源语言的最近使用记录
            LanguageSettings sourceSettings = LanguageSettings.getInstance();
            String sourceHistoryJson = AppPreferences.getInstance().getPreferences()
                .getString("camera_source_recent_history_list", "");
            // Same restore as above for the source list, under its own key and type token.
            if (!TextUtils.isEmpty(sourceHistoryJson)) {
                Type type = new SourceLanguageListToken().getType();
                List<Language> list = new Gson().fromJson(sourceHistoryJson, type);
                if (CollectionHelper.isNotEmpty(list)) {
                    sourceSettings.sourceRecentList.clear();
                    sourceSettings.sourceRecentList.addAll(list);
                }
            }
            // The saved target is read only while the in-memory code is empty, so a pair already
            // set in LanguageSettings is kept as is.
            if (TextUtils.isEmpty(LanguageSettings.getInstance().targetLanguageCode)) {
                String targetJson = AppPreferences.getInstance().getPreferences()
                    .getString("camera_target_language", "");
                Language savedTarget;
                if (TextUtils.isEmpty(targetJson)) {
                    savedTarget = null;
                } else {
                    savedTarget = GsonToastUtils.fromJson2(targetJson, Language.class);
                }
                String systemLanguageCode = SystemLocale.getLocale().getLanguage();
                // Defaults apply when nothing usable was saved. A Chinese system locale gives
                // zh-CHS. Otherwise the registry is scanned for the system language code, and no
                // match, or an empty registry, gives en. Example: locale fr with an fr entry in
                // allLanguages selects that entry's code and name.
                if (savedTarget == null) {
                    // 没有保存过目标语言时按系统语言选择默认值
                    List<Language> languages = LanguageRegistry.allLanguages;
                    boolean isChinese = LanguageManager.getInstance().isChinese(systemLanguageCode);
                    if (languages.isEmpty()) {
                        if (isChinese) {
                            LanguageSettings.getInstance().setTargetLanguageCode("zh-CHS");
                            LanguageSettings.getInstance().setTargetLanguageName(AppContext.getString(R.string.ts_main_chinese));
                        } else {
                            LanguageSettings.getInstance().setTargetLanguageCode("en");
                            LanguageSettings.getInstance().setTargetLanguageName(AppContext.getString(R.string.ts_main_english));
                        }
                    } else if (isChinese) {
                        LanguageSettings.getInstance().setTargetLanguageCode("zh-CHS");
                        LanguageSettings.getInstance().setTargetLanguageName(AppContext.getString(R.string.ts_main_chinese));
                    } else {
                        boolean matched = false;
                        // The loop does not stop at a match, so if several entries share the
                        // system code the last one wins.
                        for (Language item : languages) {
                            if (TextUtils.equals(SystemLocale.getLocale().getLanguage(), item.getLanguage())) {
                                LanguageSettings.getInstance().setTargetLanguageCode(item.getLanguage());
                                LanguageSettings.getInstance().setTargetLanguageName(item.getName());
                                matched = true;
                            }
                        }
                        // 系统语言不在列表中时默认英语
                        if (!matched) {
                            LanguageSettings.getInstance().setTargetLanguageCode("en");
                            LanguageSettings.getInstance().setTargetLanguageName(AppContext.getString(R.string.ts_main_english));
                        }
                    }
                    // The chosen default is persisted with saveTargetLanguageByCode and registered
                    // with addTargetByCode, the same pair of calls that a new pick from the full
                    // list gets.
                    LanguageSettings.getInstance().saveTargetLanguageByCode(
                        LanguageSettings.getInstance().targetLanguageCode,
                        LanguageSettings.getInstance().targetLanguageName);
                    LanguageSettings.getInstance().addTargetByCode(
                        LanguageSettings.getInstance().targetLanguageCode,
                        LanguageSettings.getInstance().targetLanguageName);
                } else {
                    // A saved target is only copied into memory; it is not re-saved or added to
                    // the recent list.
                    LanguageSettings.getInstance().setTargetLanguageCode(savedTarget.getLanguage());
                    LanguageSettings.getInstance().setTargetLanguageName(savedTarget.getName());
                }
            }
            if (TextUtils.isEmpty(LanguageSettings.getInstance().sourceLanguageCode)) {
                String sourceJson = AppPreferences.getInstance().getPreferences()
                    .getString("camera_source_language", "");
                Language savedSource = null;
                if (!TextUtils.isEmpty(sourceJson)) {
                    savedSource = GsonToastUtils.fromJson2(sourceJson, Language.class);
                }
                // A Chinese locale gets English as source, which pairs with the zh-CHS target
                // chosen above when no target was saved; any other locale starts on automatic
                // detection.
                if (savedSource == null) {
                    Locale systemLanguage = SystemLocale.getLocale();
                    if (LanguageManager.getInstance().isChinese(systemLanguage.getLanguage())) {
                        LanguageSettings.getInstance().setSourceLanguageCode("en");
                        LanguageSettings.getInstance().setSourceLanguageName(AppContext.getString(R.string.ts_main_english));
                    } else {
                        // "-1" 表示自动检测语言
                        LanguageSettings.getInstance().setSourceLanguageCode("-1");
                        LanguageSettings.getInstance().setSourceLanguageName(AppContext.getString(R.string.ts_main_text_check_language));
                    }
                    // The default source is persisted and recorded the same way as the default
                    // target.
                    LanguageSettings.getInstance().saveSourceLanguageByCode(
                        LanguageSettings.getInstance().sourceLanguageCode,
                        LanguageSettings.getInstance().sourceLanguageName);
                    LanguageSettings.getInstance().addSourceByCode(
                        LanguageSettings.getInstance().sourceLanguageCode,
                        LanguageSettings.getInstance().sourceLanguageName);
                } else {
                    LanguageSettings.getInstance().setSourceLanguageCode(savedSource.getLanguage());
                    LanguageSettings.getInstance().setSourceLanguageName(savedSource.getName());
                }
            }
            // Sent on every load, even when nothing changed, so the view shows the current names;
            // the target name comes first, per the event's constructor.
            events.send(new PreviewEvent.ShowLanguageEvent(
                LanguageSettings.getInstance().targetLanguageName,
                LanguageSettings.getInstance().sourceLanguageName
            ));
        } else if (action instanceof PreviewAction.SwapLanguagesAction) {
            // Swap only when both codes pass isValidCode. Otherwise nothing changes and no
            // event is sent.
            if (LanguageManager.getInstance().isValidCode(LanguageSettings.getInstance().sourceLanguageCode)
                && LanguageManager.getInstance().isValidCode(LanguageSettings.getInstance().targetLanguageCode)) {
                // Code and name are each swapped through a temporary, since setting the target
                // first overwrites it. Example: source en/English and target fr/French become
                // source fr/French and target en/English.
                String targetCode = LanguageSettings.getInstance().targetLanguageCode;
                LanguageSettings.getInstance().setTargetLanguageCode(LanguageSettings.getInstance().sourceLanguageCode);
                LanguageSettings.getInstance().setSourceLanguageCode(targetCode);
                String targetName = LanguageSettings.getInstance().targetLanguageName;
                LanguageSettings.getInstance().setTargetLanguageName(LanguageSettings.getInstance().sourceLanguageName);
                LanguageSettings.getInstance().setSourceLanguageName(targetName);

                // The view is updated before the pair is saved; saveLanguagePair takes the source
                // code and name first, then the target.
                events.send(new PreviewEvent.ShowLanguageEvent(
                    LanguageSettings.getInstance().targetLanguageName,
                    LanguageSettings.getInstance().sourceLanguageName
                ));
                LanguageSettings.getInstance().saveLanguagePair(
                    LanguageSettings.getInstance().sourceLanguageCode,
                    LanguageSettings.getInstance().sourceLanguageName,
                    LanguageSettings.getInstance().targetLanguageCode,
                    LanguageSettings.getInstance().targetLanguageName
                );
            }
        } else if (action instanceof PreviewAction.RequestSourceLanguageSelectAction) {
            // Nothing changes here; the event carries the current source code.
            events.send(new PreviewEvent.ShowSourceLanguageSelectDialogEvent(LanguageSettings.getInstance().sourceLanguageCode));
        } else if (action instanceof PreviewAction.RequestTargetLanguageSelectAction) {
            // Same for the target picker, carrying the current target code.
            events.send(new PreviewEvent.ShowTargetLanguageSelectDialogEvent(LanguageSettings.getInstance().targetLanguageCode));
        } else if (action instanceof PreviewAction.SourceLanguageSelectedAction) {
            PreviewAction.SourceLanguageSelectedAction sourceLanguageSelectedAction = (PreviewAction.SourceLanguageSelectedAction) action;
            final boolean isRecentList = sourceLanguageSelectedAction.isRecentList;
            final Language language = sourceLanguageSelectedAction.language;
            // Code and name are set together from the picked Language so that the pair stays
            // matched.
            LanguageSettings.getInstance().setSourceLanguageCode(language.getLanguage());
            LanguageSettings.getInstance().setSourceLanguageName(language.getName());
            // When isChineseSource is false, the target is forced to zh-CHS, so picking fr as
            // source yields fr to zh-CHS; a source it judges Chinese leaves the target untouched.
            if (!LanguageSettings.getInstance().isChineseSource()) {
                LanguageSettings.getInstance().setTargetLanguageCode("zh-CHS");
                LanguageSettings.getInstance().setTargetLanguageName(AppContext.getString(R.string.ts_yd_zh_chs));
                LanguageSettings.getInstance().addTargetByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
                // Kept, or the next start brings the old target back beside this source.
                LanguageSettings.getInstance().saveTargetLanguageByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
            }
            // The event is built after the possible target reset, so it also shows the forced
            // zh-CHS name.
            events.send(new PreviewEvent.ShowLanguageEvent(
                LanguageSettings.getInstance().targetLanguageName,
                LanguageSettings.getInstance().sourceLanguageName
            ));
            LanguageSettings.getInstance().saveSourceLanguageByCode(
                LanguageSettings.getInstance().sourceLanguageCode,
                LanguageSettings.getInstance().sourceLanguageName);

            // A pick from the recent list only moves it to the top. A pick from the full list is
            // added, except when isAutoDetect accepts its code, so auto-detect is never added by
            // this branch.
            if (isRecentList) {
                LanguageSettings.getInstance().moveSourceToTopByCode(
                    LanguageSettings.getInstance().sourceLanguageCode,
                    LanguageSettings.getInstance().sourceLanguageName);
            } else {
                if (!LanguageManager.getInstance().isAutoDetect(language.getLanguage())) {
                    LanguageSettings.getInstance().addSourceByCode(
                        LanguageSettings.getInstance().sourceLanguageCode,
                        LanguageSettings.getInstance().sourceLanguageName);
                }
            }
        } else if (action instanceof PreviewAction.TargetLanguageSelectedAction) {
            PreviewAction.TargetLanguageSelectedAction targetLanguageSelectedAction = (PreviewAction.TargetLanguageSelectedAction) action;
            final boolean isRecentList = targetLanguageSelectedAction.isRecentList;
            final Language language = targetLanguageSelectedAction.language;
            // Unlike a source pick, a target pick applies no rule to the other side; only the
            // target changes.
            LanguageSettings.getInstance().setTargetLanguageCode(language.getLanguage());
            LanguageSettings.getInstance().setTargetLanguageName(language.getName());
            events.send(new PreviewEvent.ShowLanguageEvent(
                LanguageSettings.getInstance().targetLanguageName,
                LanguageSettings.getInstance().sourceLanguageName
            ));
            LanguageSettings.getInstance().saveTargetLanguageByCode(
                LanguageSettings.getInstance().targetLanguageCode,
                LanguageSettings.getInstance().targetLanguageName);
            // The branch order is the inverse of the source branch, but the rule is the same:
            // full-list picks are added and recent picks are moved to the top. There is no
            // auto-detect exception for targets.
            if (!isRecentList) {
                LanguageSettings.getInstance().addTargetByCode(
                    LanguageSettings.getInstance().targetLanguageCode,
                    LanguageSettings.getInstance().targetLanguageName);
            } else {
                LanguageSettings.getInstance().moveTargetToTopByCode(
                    LanguageSettings.getInstance().targetLanguageCode,
                    LanguageSettings.getInstance().targetLanguageName);
            }
        }
    }


    @Override
    public void onCleared() {
        // Only the base cleanup runs; the view model holds nothing else to release.
        super.onCleared();
    }
}
