/*
 * Coroutine body that fills a camera language view model's list and marks the selected entry. With
 * mode 1900 the list gets the common languages, plus an auto-detect entry at the front when
 * requested; otherwise it gets LanguageSettings' list, rebuilt first. It then flags matching
 * entries, sends a Loaded state on the event channel, flags the passed search list the same way,
 * and posts a SearchRunnable for it.
 */
package com.raltevo.simple;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.raltevo.simple.bean.Language;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@DebugMetadata(c = "com.raltevo.simple.dialog.language.CameraLanguageDialogVM$init$1", f = "CameraLanguageDialogVM.kt", l = {}, m = "invokeSuspend")
public final class LanguageListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraLanguageViewModel viewModel;
    public final boolean includeAutoDetect;
    public final String selectedLanguage;
    public final List<Language> languages;

    // The four captured values are kept so create and invoke can copy them into new instances.
    public LanguageListLoader(CameraLanguageViewModel cameraLanguageViewModel, boolean z, String selectedLanguage, List<Language> list, Continuation<? super LanguageListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cameraLanguageViewModel;
        this.includeAutoDetect = z;
        this.selectedLanguage = selectedLanguage;
        this.languages = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LanguageListLoader(viewModel, includeAutoDetect, selectedLanguage, languages, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs the body at once on a fresh instance and returns Unit whatever it produced.
        new LanguageListLoader(viewModel, includeAutoDetect, selectedLanguage, languages, continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CameraLanguageViewModel cameraLanguageViewModel = viewModel;
        boolean isTranslationMode = cameraLanguageViewModel.mode == 1900;

        if (isTranslationMode) {
            List<Language> list = cameraLanguageViewModel.languages;
            LanguageRegistry registry = LanguageRegistry.instance;
            List<Language> commonLanguages = LanguageRegistry.getCommonLanguages();
            list.addAll(commonLanguages);
        } else {
            List<Language> list = cameraLanguageViewModel.languages;
            LanguageSettings companion = LanguageSettings.Companion;
            LanguageSettings settings = LanguageSettings.getInstance();
            // Cleared first so repeat runs rebuild the settings list rather than append to it.
            settings.languageList.clear();
            // When isChineseSource is true the common languages are used; otherwise only the
            // zh-CHS entry named from the string resource.
            if (settings.isChineseSource()) {
                List<Language> languageList = settings.languageList;
                LanguageRegistry registry = LanguageRegistry.instance;
                List<Language> commonLanguages = LanguageRegistry.getCommonLanguages();
                languageList.addAll(commonLanguages);
            } else {
                List<Language> languageList = settings.languageList;
                String string = AppContext.getString(com.phototranslate.photo.R.string.ts_yd_zh_chs);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ts_yd_zh_chs)");
                languageList.add(new Language("zh-CHS", string, 0));
            }
            // Appends the rebuilt settings entries to the view model's list.
            list.addAll(settings.languageList);
        }

        CameraLanguageViewModel cameraLanguageViewModel2 = viewModel;
        boolean includeAutoDetect = this.includeAutoDetect;
        boolean isTranslationModeAuto = cameraLanguageViewModel2.mode == 1900;
        // The auto-detect entry with code -1 is added only in mode 1900 and only when
        // includeAutoDetect is set.
        if (isTranslationModeAuto && includeAutoDetect) {
            List<Language> list = cameraLanguageViewModel2.languages;
            LanguageManager manager = LanguageManager.instance;
            LanguageManager languageManager = LanguageManager.getInstance();
            String string = AppContext.getString(com.phototranslate.photo.R.string.ts_main_text_check_language);
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …                        )");
            Language language = languageManager.createLanguage("-1", string);
            list.add(0, language);
        }

        Iterable<Language> list = viewModel.languages;
        String selected = selectedLanguage;

        Iterator<Language> iterator = list.iterator();
        while (iterator.hasNext()) {
            Language item = iterator.next();
            // TextUtils.equals is true when both codes are null or equal strings, so a null
            // selected code matches only entries with a null code.
            if (TextUtils.equals(selected, item.getLanguage())) {
                item.setSelected(1);
            } else {
                // Every non-matching entry is reset to 0, so a selection left from an earlier run
                // is cleared.
                item.setSelected(0);
            }
        }

        CameraLanguageViewModel cameraLanguageViewModel3 = viewModel;
        EventChannel<LanguageUiState> eventChannel = cameraLanguageViewModel3.eventChannel;
        List<Language> languageList = cameraLanguageViewModel3.languages;
        // Built after the flags are set, so the sent list already shows the selection.
        LanguageUiState.Loaded loadedState = new LanguageUiState.Loaded(languageList);
        eventChannel.send(loadedState);

        CameraLanguageViewModel cameraLanguageViewModel4 = viewModel;
        String selectedLang = selectedLanguage;
        List<Language> searchList = languages;
        Objects.requireNonNull(cameraLanguageViewModel4);

        // Same flagging as above, applied to the list passed to the constructor.
        Iterator<Language> searchIterator = searchList.iterator();
        while (searchIterator.hasNext()) {
            Language item = searchIterator.next();
            if (TextUtils.equals(selectedLang, item.getLanguage())) {
                item.setSelected(1);
            } else {
                item.setSelected(0);
            }
        }

        Runnable searchRunnable = new SearchRunnable(cameraLanguageViewModel4, searchList);
        // The search list is handed over on the main handler after a 10 ms delay rather than at
        // once.
        MainThreadUtils.MAIN_HANDLER.postDelayed(searchRunnable, 10L);

        return Unit.INSTANCE;
    }
}
