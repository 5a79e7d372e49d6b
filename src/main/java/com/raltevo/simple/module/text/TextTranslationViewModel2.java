/*
 * Runs the text translation screen. The UI passes each user action to handleEvent, which updates
 * the language codes, names and cached-result fields held here and replies by sending UiEvent
 * objects through uiState. Loading languages reads the recent-history lists and the saved language
 * pair from preferences, then hands them to TargetLanguageCheckCoroutine in viewModelScope.
 * initLanguageSelection and saveDefaultLanguages are static helpers that take the view model as a
 * parameter and write its language fields. The translation, initial check and VIP coroutines are
 * each held as a Job, and onCleared cancels them; non-premium resumes also start a countdown timer
 * that reports back through uiState.
 */
package com.raltevo.simple.module.text;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.phototranslate.photo.R;
import com.raltevo.simple.LanguageNetAdapter;
import com.raltevo.simple.bean.Language;
import com.raltevo.simple.CountDownNetAdapter;
import com.raltevo.simple.TranslatorNetAdapter;
import com.raltevo.simple.TimeFormatter;
import com.raltevo.simple.AmountUtils;
import com.raltevo.simple.LanguageHistory;
import com.raltevo.simple.SourceLanguageListToken;
import com.raltevo.simple.LanguageListTypeToken;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.NetworkUtils;
import com.raltevo.simple.MlTask;
import com.raltevo.simple.GsonToastUtils;
import kotlinx.coroutines.Job;
import com.raltevo.simple.MutableStateFlowFactory;
import com.raltevo.simple.TextTranslatorLanguageStore;
import com.raltevo.simple.SystemLocale;
import com.raltevo.simple.TaskCompleteListener;
import com.raltevo.simple.TargetLanguageCheckCoroutine;
import com.raltevo.simple.VipEntryCoroutine;
import com.raltevo.simple.UserInfoStore;
import com.raltevo.simple.AppSettings2;
import com.raltevo.simple.ExecutorsHolder;
import com.raltevo.simple.EventChannel;
import com.raltevo.simple.ListenerWrapper;
import com.raltevo.simple.MlKitProvider;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.CountDownTimer;
import com.raltevo.simple.LanguageManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;


/**
 * ViewModel for text translation screen.
 * Handles language detection, translation, and UI state management.
 */
public final class TextTranslationViewModel2 extends AndroidViewModel {

    /**
     * Every reply to the screen goes through this one channel; it is created holding a
     * ShowToastEvent with an empty message as its initial value.
     */
    public final EventChannel<UiEvent> uiState = MutableStateFlowFactory.create(new UiEvent.ShowToastEvent(""));

    public final LanguageNetAdapter eventGate = new LanguageNetAdapter();
    /**
     * Both codes start as "-1" until a load, selection, swap or pair change writes them.
     * areLanguagesSupported checks the codes before any translation or swap, and each name is sent
     * to the UI together with its code's side.
     */
    public String sourceLanguageName = "";
    public String sourceLanguageCode = "-1";
    public String targetLanguageName = "";
    public String targetLanguageCode = "-1";
    public final TranslatorNetAdapter textBuffer = new TranslatorNetAdapter();
    /**
     * Holds the input that a purge click removed, so that the next click in quash mode can write
     * it back into the field.
     */
    public String pendingText = "";
    /**
     * Together with lastResult, this forms a one-entry cache: a translate click whose text equals
     * lastTranslatedText reuses lastResult when it is non-empty. Selecting or swapping languages
     * clears lastResult, and a pair change clears this field, so either change forces a fresh
     * translation.
     */
    public String lastTranslatedText = "";
    public String lastResult = "";
    /**
     * While true, BackPressedAction restores or resets the result instead of closing the screen,
     * and the VIP entry stays hidden. InputCloseClickAction clears it, and so does
     * BackPressedAction whenever it is set.
     */
    public boolean resumeFlag;
    public boolean errorShown;

    /**
     * handleEvent cancels initJob and translateJob before relaunching them, and onCleared cancels
     * all three jobs.
     */
    public Job initJob;
    public Job translateJob;
    public Job retryJob;

    public CountDownNetAdapter cacheHolder = new CountDownNetAdapter();
    /**
     * Starts true so that the first ResumeAction can be told apart from later ones; both
     * ResumeAction branches set it to false.
     */
    public boolean firstLaunch = true;
    /**
     * Stays null until startCountDown creates it. PauseAction cancels it and sets it back to null,
     * and premium ResumeAction cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * 0 means the clear button purges the input, and 1 means the button restores pendingText. The
     * purge click toggles it with 1 - mode, and resetPurgeState forces it back to 0.
     */
    public int quashMode;

    public TextTranslationViewModel2(Application app) {
        super(app);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Any of the jobs may still be null if its action never ran, hence the separate checks
        // before each cancel.
        if (initJob != null) initJob.cancel(null);
        if (translateJob != null) translateJob.cancel(null);
        if (retryJob != null) retryJob.cancel(null);
    }

    /**
     * Handle user actions from the UI.
     */
    public final void handleEvent(HomeTextAction action) {
        // Dispatch is a chain of instanceof checks, one per action type. An action matching no
        // branch is ignored, and each branch answers only by changing fields or sending events.
        if (action instanceof HomeTextAction.LoadLanguageAction) {
            // The singleton's sourceHistory is replaced only when the saved JSON parses to a
            // non-empty list; missing, empty or malformed JSON leaves the in-memory list as it
            // was. A copy of that list is then taken for the coroutine.
            List<Language> sourceHistory = new ArrayList<>();
            LanguageHistory sourceStore = LanguageHistory.getInstance();
            Objects.requireNonNull(sourceStore);
            String sourceHistoryJson = TextTranslatorLanguageStore.getInstance().getPreferences().getString("text_source_recent_history_list", "");
            if (!TextUtils.isEmpty(sourceHistoryJson)) {
                try {
                    Type type = new SourceLanguageListToken().getType();
                    List<Language> loaded = new Gson().fromJson(sourceHistoryJson, type);
                    if (AmountUtils.isNotEmpty(loaded)) {
                        sourceStore.sourceHistory.clear();
                        sourceStore.sourceHistory.addAll(loaded);
                    }
                } catch (JsonParseException e) {
                    e.getMessage();
                }
            }
            sourceHistory.addAll(sourceStore.sourceHistory);
            sourceHistory.toString();
            // Same load for the target list, using its own preference key and type token.
            List<Language> targetHistory = new ArrayList<>();
            LanguageHistory targetStore = LanguageHistory.getInstance();
            Objects.requireNonNull(targetStore);
            String targetHistoryJson = TextTranslatorLanguageStore.getInstance().getPreferences().getString("TEXT_TARGET_RECENT_HISTORY_LIST", "");
            if (!TextUtils.isEmpty(targetHistoryJson)) {
                try {
                    Type type = new LanguageListTypeToken().getType();
                    List<Language> loaded = new Gson().fromJson(targetHistoryJson, type);
                    if (AmountUtils.isNotEmpty(loaded)) {
                        targetStore.targetHistory.clear();
                        targetStore.targetHistory.addAll(loaded);
                    }
                } catch (JsonParseException e) {
                    e.getMessage();
                }
            }
            targetHistory.addAll(targetStore.targetHistory);
            targetHistory.toString();
            Objects.requireNonNull(LanguageHistory.getInstance());
            // The current source and target are each saved as one JSON object. An empty preference
            // becomes null, which initLanguageSelection and saveDefaultLanguages treat as "nothing
            // saved" for that side.
            String sourceJson = TextTranslatorLanguageStore.getInstance().getPreferences().getString("text_source_language", "");
            Language currentSource = TextUtils.isEmpty(sourceJson) ? null : GsonToastUtils.fromJson2(sourceJson, Language.class);
            Objects.requireNonNull(LanguageHistory.getInstance());
            String targetJson = TextTranslatorLanguageStore.getInstance().getPreferences().getString("text_target_language", "");
            Language currentTarget = TextUtils.isEmpty(targetJson) ? null : GsonToastUtils.fromJson2(targetJson, Language.class);
            Locale keyLanguages = SystemLocale.getLocale();
            keyLanguages.getLanguage();
            keyLanguages.getDisplayLanguage();
            keyLanguages.getDisplayName();
            // The coroutine receives both the Locale and its lowercased language code, e.g. "EN"
            // becomes "en".
            String systemLanguage = keyLanguages.getLanguage().toLowerCase(Locale.ROOT);

            // Cancelling the previous init job first means a repeated LoadLanguageAction replaces
            // the earlier check instead of running next to it.
            if (initJob != null) initJob.cancel(null);
            initJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                    null, 0, new TargetLanguageCheckCoroutine(this, keyLanguages, currentTarget,
                            currentSource, systemLanguage, targetHistory, sourceHistory),
                    3, null);
        } else if (action instanceof HomeTextAction.EdInputAfterTextChangeAction) {
            boolean isEditing = ((HomeTextAction.EdInputAfterTextChangeAction) action).isEditing;
            // Any edit first leaves quash mode, so the clear button purges again. The translate
            // button is shown in both cases, and its second flag follows isEditing.
            resetPurgeState();
            if (isEditing) {
                uiState.send(new UiEvent.ShowTopTitleEvent(false));
                uiState.send(new UiEvent.ShowButtonTranslatorEvent(true, true));
            } else {
                uiState.send(new UiEvent.ShowTopTitleEvent(false));
                uiState.send(new UiEvent.ShowButtonTranslatorEvent(true, false));
            }
            EventChannel<UiEvent> uiState2 = uiState;
            // The VIP entry shows only when banners are enabled, the input did not come from the
            // recent list, and editing has stopped. For example, banner on, resumeFlag false and
            // isEditing false gives true.
            boolean showVipEntry = !resumeFlag && !isEditing && AppSettings2.instance.isBannerEnabled();
            uiState2.send(new UiEvent.ShowVipEntryEvent(showVipEntry, AppSettings2.instance.isBannerEnabled()));
        } else if (action instanceof HomeTextAction.ButtonTranslatorClickAction) {
            String c = ((HomeTextAction.ButtonTranslatorClickAction) action).content;
            LanguageHistory history = LanguageHistory.getInstance();
            // -1 marks the count as not yet loaded. The stored count is read once from preferences
            // and then kept on the singleton.
            if (history.freeUsedCount == -1) {
                history.freeUsedCount = TextTranslatorLanguageStore.getInstance().getPreferences().getInt("free_used_count", 0);
            }
            // Free users pass while the count is 0, 1 or 2; at 3 they get VipEntryClickEvent
            // instead. Premium users skip the limit. Empty content returns without any event.
            if (history.freeUsedCount < 3 || isPremium()) {
                if (!TextUtils.isEmpty(c)) {
                    if (NetworkUtils.isNetworkAvailable(AppContext.instance)) {
                        if (areLanguagesSupported()) {
                            this.uiState.send(new UiEvent.ShowLoadingEvent(true));
                            // Loading is shown first. If the same text already has a kept result,
                            // that result is shown again without starting a coroutine; for
                            // example, clicking twice on "hello" reuses lastResult.
                            if (TextUtils.equals(lastTranslatedText, c) && !TextUtils.isEmpty(lastResult)) {
                                this.uiState.send(new UiEvent.ShowLoadingEvent(false));
                                this.uiState.send(new UiEvent.ShowLastSuccessTranslatorUiEvent(sourceLanguageName, targetLanguageName, lastResult));
                            } else {
                                // Otherwise any running translation is cancelled first, so that
                                // only one TranslateTextContentCoroutine is working on the result.
                                if (translateJob != null) translateJob.cancel(null);
                                translateJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                                        null, 0, new TranslateTextContentCoroutine(this, c), 3, null);
                            }
                        } else {
                            // Language pairs that fail isValidCode end here with a
                            // translation-failed toast, even though the network is available.
                            String str = AppContext.getString(R.string.ts_translator_failed);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.ts_translator_failed)");
                            this.uiState.send(new UiEvent.ShowToastEvent(str));
                        }
                    } else {
                        String str2 = AppContext.getString(R.string.ts_main_net_error);
                        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.ts_main_net_error)");
                        this.uiState.send(new UiEvent.ShowToastEvent(str2));
                    }
                }
            } else {
                this.uiState.send(new UiEvent.VipEntryClickEvent());
            }
        } else if (action instanceof HomeTextAction.EdInputFocusChangeAction) {
            HomeTextAction.EdInputFocusChangeAction sourceLanguageAction = (HomeTextAction.EdInputFocusChangeAction) action;
            String content = sourceLanguageAction.content;
            boolean isRecentHistory = sourceLanguageAction.isFocus;
            // resumeFlag records that the selection came from the recent list. Back press, input
            // close, ResumeAction and input changes read it.
            resumeFlag = isRecentHistory;
            // Without focus, the VIP entry follows the banner setting. With focus, the current
            // text and the full language pair go out as a translate request.
            if (!isRecentHistory) {
                uiState.send(new UiEvent.ShowVipEntryEvent(AppSettings2.instance.isBannerEnabled(), AppSettings2.instance.isBannerEnabled()));
            } else {
                uiState.send(new UiEvent.TranslateRequestEvent(content, sourceLanguageName, targetLanguageName, sourceLanguageCode, targetLanguageCode));
            }
        } else if (action instanceof HomeTextAction.InputAreaPurgeClickAction) {
            String content = ((HomeTextAction.InputAreaPurgeClickAction) action).inputContent;
            // Nothing happens when both the stash and the input are empty, or in mode 0 with empty
            // input. Example: the input "abc" is clicked once, so it is stashed, the field empties
            // and the button reads quash. A second click writes "abc" back, and the button reads
            // purge again.
            if (!TextUtils.isEmpty(pendingText) || !TextUtils.isEmpty(content)) {
                int mode = this.quashMode;
                if (mode != 0 || !TextUtils.isEmpty(content)) {
                    if (mode == 1) {
                        uiState.send(new UiEvent.SetInputContentEvent(pendingText));
                    } else {
                        if (content != null) {
                            pendingText = content;
                        }
                        uiState.send(new UiEvent.SetInputContentEvent(""));
                    }
                    // toggles between purge (0) and quash (1)
                    if ((this.quashMode = 1 - mode) == 1) {
                        String str = AppContext.getString(R.string.ts_main_quash);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.ts_main_quash)");
                        uiState.send(new UiEvent.ShowInputPurgeContentEvent(str));
                        uiState.send(new UiEvent.ShowButtonTranslatorEvent(true, false));
                        uiState.send(new UiEvent.ShowVipEntryEvent(false, AppSettings2.instance.isBannerEnabled()));
                    } else {
                        String str = AppContext.getString(R.string.ts_main_purge);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.ts_main_purge)");
                        uiState.send(new UiEvent.ShowInputPurgeContentEvent(str));
                        uiState.send(new UiEvent.ShowButtonTranslatorEvent(true, true));
                        uiState.send(new UiEvent.ShowVipEntryEvent(false, AppSettings2.instance.isBannerEnabled()));
                    }
                }
            }
        } else if (action instanceof HomeTextAction.ClearAllAction) {
            // Returns the screen to its idle layout. The title is shown, the result is hidden, the
            // input is emptied and unfocused, and the translate button is hidden. lastResult,
            // lastTranslatedText and pendingText are not touched.
            uiState.send(new UiEvent.ShowTopTitleEvent(true));
            uiState.send(new UiEvent.ShowTranslatorResultEvent(false, "", ""));
            uiState.send(new UiEvent.SetInputContentEvent(""));
            uiState.send(new UiEvent.ChangeInputFocusEvent(false));
            uiState.send(new UiEvent.UpdateInputAreaStatusUIEvent(false, "", false));
            uiState.send(new UiEvent.ShowButtonTranslatorEvent(false, false));
            uiState.send(new UiEvent.ShowVipEntryEvent(AppSettings2.instance.isBannerEnabled(), AppSettings2.instance.isBannerEnabled()));
        } else if (action instanceof HomeTextAction.SwapLanguageAction) {
            // Swapping is skipped unless both codes are valid. Clearing lastResult makes the next
            // click on the same text translate again in the new direction, and the swapped pair is
            // then saved.
            if (areLanguagesSupported()) {
                lastResult = "";
                String tempLanguage = sourceLanguageCode;
                sourceLanguageCode = targetLanguageCode;
                targetLanguageCode = tempLanguage;

                String tempLanguageName = sourceLanguageName;
                sourceLanguageName = targetLanguageName;
                targetLanguageName = tempLanguageName;
                uiState.send(new UiEvent.UpdateLanguageEvent(sourceLanguageName, targetLanguageName));
                LanguageHistory.getInstance().saveLanguagePair(sourceLanguageCode, sourceLanguageName, targetLanguageCode, targetLanguageName);
            }
        } else if (action instanceof HomeTextAction.ShowSourceLanguageDialogAction) {
            String str = targetLanguageCode;
            // The source dialog receives the target code first and the current source code second.
            uiState.send(new UiEvent.ShowSourceLanguageSelectDialogEvent(str, sourceLanguageCode));
        } else if (action instanceof HomeTextAction.ShowTargetLanguageDialogAction) {
            String str = targetLanguageCode;
            uiState.send(new UiEvent.ShowTargetLanguageSelectDialogEvent(str, str));
        } else if (action instanceof HomeTextAction.SourceLanguageSelectAction) {
            HomeTextAction.SourceLanguageSelectAction sourceAction = (HomeTextAction.SourceLanguageSelectAction) action;
            boolean isRecent = sourceAction.isRecentList;
            Language language = sourceAction.language;
            String inputContent = sourceAction.inputContent;
            // Picking a source clears the cached result, shows the new pair and saves it as the
            // current source. A pick from the recent list is moved up in that list. Otherwise an
            // auto-detect entry starts identification of the current input, and any other language
            // is added to the source history.
            lastResult = "";
            sourceLanguageCode = language.getLanguage();
            String sourceName = sourceLanguageName = language.getName();
            uiState.send(new UiEvent.ShowLanguageEvent(targetLanguageName, sourceName));
            LanguageHistory.getInstance().saveSourceLanguageByCode(sourceLanguageCode, sourceLanguageName);
            if (isRecent) {
                LanguageHistory.getInstance().promoteSourceByCode(sourceLanguageCode, sourceLanguageName);
            } else {
                if (LanguageManager.getInstance().isAutoDetect(language.getLanguage())) {
                    // identify the language of the current input
                    if (inputContent != null && !TextUtils.isEmpty(inputContent)) {
                        // A LanguageCodeHandler bound to this view model is registered on the
                        // returned task with ExecutorsHolder.MAIN_THREAD. The task is not stored
                        // in a field, so onCleared does not cancel it.
                        MlTask task = ((LanguageIdentifierImpl) MlKitProvider.getLanguageIdentifier()).a(inputContent);
                        LanguageCodeHandler callback = new LanguageCodeHandler(this);
                        ListenerWrapper wrapper = new ListenerWrapper(callback, 2);
                        Objects.requireNonNull(task);
                        Executor executor = ExecutorsHolder.MAIN_THREAD;
                        task.listenerQueue.add(new TaskCompleteListener<>(executor, wrapper));
                        task.flushIfComplete();
                        // A failed identification is reported as ts_language_check_error (DispatchingCallback's
                        // branch for this view model).
                        task.addOnFailureListener(e -> uiState.send(new UiEvent.ShowToastEvent(
                                AppContext.getString(R.string.ts_language_check_error))));
                    }
                } else {
                    LanguageHistory.getInstance().addSourceLanguageByCode(sourceLanguageCode, sourceLanguageName);
                }
            }
        } else if (action instanceof HomeTextAction.TargetLanguageSelectAction) {
            HomeTextAction.TargetLanguageSelectAction targetAction = (HomeTextAction.TargetLanguageSelectAction) action;
            boolean isRecent = targetAction.isRecentList;
            Language language = targetAction.language;
            // Works like the source case but without detection. The cached result is cleared, the
            // target is saved, and the language is then moved up in the recent list or added to
            // the target history.
            lastResult = "";
            targetLanguageCode = language.getLanguage();
            String str3 = targetLanguageName = language.getName();
            // ShowLanguageEvent takes the target name first and the source name second, the same
            // order the source branch uses.
            uiState.send(new UiEvent.ShowLanguageEvent(str3, sourceLanguageName));
            LanguageHistory instance2 = LanguageHistory.getInstance();
            instance2.saveTargetLanguageByCode(targetLanguageCode, targetLanguageName);
            if (!isRecent) {
                LanguageHistory.getInstance().addTargetLanguageByCode(targetLanguageCode, targetLanguageName);
            } else {
                LanguageHistory.getInstance().promoteTargetByCode(targetLanguageCode, targetLanguageName);
            }
        } else if (action instanceof HomeTextAction.InputAreaTtsPlayAction) {
            String str = ((HomeTextAction.InputAreaTtsPlayAction) action).content;
            // Each speech request carries the code of its own side: the source code for the input
            // and the target code for the result. Null or empty text sends nothing.
            if (!(str == null || TextUtils.isEmpty(str))) {
                uiState.send(new UiEvent.InputAreaTtsPlay(sourceLanguageCode, str));
            }
        } else if (action instanceof HomeTextAction.ResultAreaTtsPlayAction) {
            String str = ((HomeTextAction.ResultAreaTtsPlayAction) action).content;
            if (!(str == null || TextUtils.isEmpty(str))) {
                uiState.send(new UiEvent.ResultAreaTtsPlay(targetLanguageCode, str));
            }
        } else if (action instanceof HomeTextAction.CopyAction) {
            // Only the target code goes with this event; the result text is not passed from here.
            uiState.send(new UiEvent.StartResultFullScreenEvent(targetLanguageCode));
        } else if (action instanceof HomeTextAction.DismissDialogAction) {
            // Dismissing the dialog cancels only the running translation; the cached result fields
            // stay as they were.
            if (translateJob != null) {
                translateJob.cancel(null);
            }
        } else if (action instanceof HomeTextAction.InputCloseClickAction) {
            String str = ((HomeTextAction.InputCloseClickAction) action).currentContent;
            // The old result comes back only if the text is unchanged and a result exists; every
            // other case sends ResetEvent and empties both cache fields. Example: "hi" was
            // translated and the input still reads "hi", so the result returns; "hi!" resets.
            resetPurgeState();
            if (TextUtils.equals(lastTranslatedText, str)) {
                if (!TextUtils.isEmpty(lastResult)) {
                    uiState.send(new UiEvent.ShowLastSuccessTranslatorUiEvent(sourceLanguageName, targetLanguageName, lastResult));
                } else {
                    uiState.send(new UiEvent.ResetEvent());
                    lastResult = "";
                    lastTranslatedText = "";
                }
            } else {
                uiState.send(new UiEvent.ResetEvent());
                lastResult = "";
                lastTranslatedText = "";
            }
            resumeFlag = false;
        } else if (action instanceof HomeTextAction.BackPressedAction) {
            String str = ((HomeTextAction.BackPressedAction) action).currentContent;
            resetPurgeState();
            // With resumeFlag set, the press behaves like closing the input and is consumed by the
            // early return. Otherwise CloseEvent asks the screen to close.
            if (resumeFlag) {
                if (TextUtils.equals(lastTranslatedText, str)) {
                    if (!TextUtils.isEmpty(lastResult)) {
                        uiState.send(new UiEvent.ShowLastSuccessTranslatorUiEvent(sourceLanguageName, targetLanguageName, lastResult));
                    } else {
                        uiState.send(new UiEvent.ResetEvent());
                        lastResult = "";
                        lastTranslatedText = "";
                    }
                } else {
                    uiState.send(new UiEvent.ResetEvent());
                    lastResult = "";
                    lastTranslatedText = "";
                }
                resumeFlag = false;
                return;
            }
            uiState.send(new UiEvent.CloseEvent());
        } else if (action instanceof HomeTextAction.ResumeAction) {
            // Premium users have any running countdown cancelled and the VIP entry hidden, and
            // RefreshEvent is sent when no user info is stored.
            if (isPremium()) {
                CountDownTimer vipTiming = this.countDownTimer;
                if (vipTiming != null) {
                    vipTiming.cancel();
                }
                uiState.send(new UiEvent.ShowVipEntryEvent(false, false));

                if (UserInfoStore.getInstance().getUserInfo() == null) {
                    uiState.send(new UiEvent.RefreshEvent());
                }
                this.firstLaunch = false;
            } else {
                // For a non-premium user the first ResumeAction only clears firstLaunch. The VIP
                // entry, InitEvent and countdown logic run from the second ResumeAction on.
                // errorShown limits InitEvent to once per ViewModel.
                if (!this.firstLaunch) {
                    if (!this.errorShown) {
                        uiState.send(UiEvent.InitEvent.INSTANCE);
                        this.errorShown = true;
                    }

                    // When the input came from the recent list, the VIP entry stays hidden and no
                    // timer work starts on this resume.
                    if (this.resumeFlag) {
                        this.uiState.send(new UiEvent.ShowVipEntryEvent(false, AppSettings2.instance.isBannerEnabled()));
                    } else {
                        this.uiState.send(new UiEvent.ShowVipEntryEvent(AppSettings2.instance.isBannerEnabled(), AppSettings2.instance.isBannerEnabled()));
                        if (!isPremium()) {
                            // Settings are checked in order. With the crown enabled, the ended
                            // area is shown directly. Otherwise, with timing enabled,
                            // VipEntryCoroutine is launched as retryJob. In all remaining cases
                            // the local countdown starts with the configured duration.
                            if (AppSettings2.instance.isCrownEnabled()) {
                                this.uiState.send(new UiEvent.ShowVipTimingAreaEvent(false));
                                this.uiState.send(new UiEvent.ShowVipTimeEndAreaEvent(true));
                            } else if (AppSettings2.instance.isTimingEnabled()) {
                                this.retryJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new VipEntryCoroutine(this), 3, null);
                            } else {
                                this.startCountDown(AppSettings2.instance.getCountDownTime());
                            }
                        }
                    }
                }
                this.firstLaunch = false;
            }
        } else if (action instanceof HomeTextAction.PauseAction) {
            // The timer is dropped rather than only cancelled, so a later startCountDown builds a
            // new one with the duration current at that time.
            CountDownTimer vipTiming2 = this.countDownTimer;
            if (vipTiming2 != null) {
                vipTiming2.cancel();
            }
            this.countDownTimer = null;
        } else if (action instanceof HomeTextAction.InputCutAction) {
            // This only shows a tip; the input text is not changed here.
            uiState.send(UiEvent.ShowInputOverflowTipEvent.INSTANCE);
        } else if (action instanceof HomeTextAction.LanguagePairChangeAction) {
            // All four language fields are set at once from the action, without validation or
            // saving. Clearing lastTranslatedText means the next translate click cannot reuse the
            // cached result.
            HomeTextAction.LanguagePairChangeAction languageChangeAction = (HomeTextAction.LanguagePairChangeAction) action;
            String sourceName = languageChangeAction.sourceLanguage;
            String targetName = languageChangeAction.targetLanguage;
            String sourceCode = languageChangeAction.sourCode;
            String targetCode = languageChangeAction.targetCode;
            sourceLanguageName = sourceName;
            targetLanguageName = targetName;
            sourceLanguageCode = sourceCode;
            targetLanguageCode = targetCode;
            uiState.send(new UiEvent.UpdateLanguageEvent(sourceLanguageName, targetLanguageName));
            lastTranslatedText = "";
        } else if (action instanceof HomeTextAction.EdInputClickAction) {
            // This forwards the same request as a focused input: the clicked text plus the full
            // current pair.
            uiState.send(new UiEvent.TranslateRequestEvent(((HomeTextAction.EdInputClickAction) action).content, sourceLanguageName, targetLanguageName, sourceLanguageCode, targetLanguageCode));
        }
    }

    /**
     * Check if the current source and target languages are supported for translation.
     */
    public final boolean areLanguagesSupported() {
        // Both sides must pass isValidCode; the translate button and swap both depend on this
        // check.
        return LanguageManager.getInstance().isValidCode(sourceLanguageCode)
                && LanguageManager.getInstance().isValidCode(targetLanguageCode);
    }

    public final boolean isPremium() {
        // VIP status is read from AppSettings2 on every call rather than cached in this view
        // model.
        return AppSettings2.instance.isVip();
    }

    public final void resetPurgeState() {
        // This acts only in quash mode. It returns to purge and relabels the button but leaves
        // pendingText, which keeps the stash until the next purge overwrites it.
        if (1 == quashMode) {
            quashMode = 0;
            String str = AppContext.getString(R.string.ts_main_purge);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.ts_main_purge)");
            uiState.send(new UiEvent.ShowInputPurgeContentEvent(str));
        }
    }

    public final void startCountDown(long time) {
        Intrinsics.checkNotNullParameter("HomeTextTranslationVM", "tag");
        // An existing timer is reused and the new time is ignored. Only a null timer, as left by
        // PauseAction, picks up the current duration.
        if (this.countDownTimer == null) {
            // A new timer is built with the given duration in milliseconds-like units and a step
            // of 10, but only when none exists.
            this.countDownTimer = new CountDownTimer(time, 10L);
        }

        this.uiState.send(new UiEvent.ShowVipTimingAreaEvent(true));

        CountDownTimer vipTiming = this.countDownTimer;
        if (vipTiming != null) {
            // onStart and onTick both send the remaining time formatted by TimeFormatter, and
            // onStart also marks the countdown unfinished in settings. onFinish records completion
            // and swaps the timing area for the ended area.
            vipTiming.setListener(new CountDownTimer.CountDownListener() {
                @Override
                public void onFinish() {
                    AppSettings2.instance.setCountDownFinished(true);
                    TextTranslationViewModel2.this.uiState.send(new UiEvent.ShowVipTimingAreaEvent(false));
                    TextTranslationViewModel2.this.uiState.send(new UiEvent.ShowVipTimeEndAreaEvent(true));
                }

                @Override
                public void onStart(long startTimes) {
                    AppSettings2.instance.setCountDownFinished(false);
                    TextTranslationViewModel2.this.uiState.send(new UiEvent.UpdateVipCountDownTimeEvent(TimeFormatter.getCountDownTime(startTimes)));
                }

                @Override
                public void onTick(long time) {
                    TextTranslationViewModel2.this.uiState.send(new UiEvent.UpdateVipCountDownTimeEvent(TimeFormatter.getCountDownTime(time)));
                }
            });
        }
    }

    /**
     * Fills the four language fields from the saved pair, the target history and the system
     * locale, then sends one ShowLanguageEvent. Chinese locales default to an English source and
     * the system language as target. Other locales keep saved values and fall back to a history
     * match, then English, then a check-language label.
     */
    public static final void initLanguageSelection(TextTranslationViewModel2 viewModel2, Locale systemLanguage, List<Language> historyLanguages, Language currentTargetLanguage, Language currentSourceLanguage) {
        String language = systemLanguage.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "systemLanguage.language");
        Locale root = Locale.ROOT;

        String languageCode = language.toLowerCase(root);
        Intrinsics.checkNotNullExpressionValue(languageCode, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Each side is overridden separately by its saved language. Example: system "zh" with
        // nothing saved gives source "en" with the English label, and target "zh" with the Chinese
        // label.
        if (LanguageManager.getInstance().isChinese(languageCode)) {
            String sourceCode = currentSourceLanguage != null ? currentSourceLanguage.getLanguage() : null;
            viewModel2.sourceLanguageCode = sourceCode != null ? sourceCode : "en";
            String sourceName = currentSourceLanguage != null ? currentSourceLanguage.getName() : null;
            if (sourceName == null) {
                sourceName = AppContext.getString(R.string.ts_main_english);
                Intrinsics.checkNotNullExpressionValue(sourceName, "getString(\n             …english\n                )");
            }
            viewModel2.sourceLanguageName = sourceName;
            String targetCode = currentTargetLanguage != null ? currentTargetLanguage.getLanguage() : null;
            if (targetCode == null) {
                targetCode = systemLanguage.getLanguage();
                Intrinsics.checkNotNullExpressionValue(targetCode, "systemLanguage.language");
            }
            viewModel2.targetLanguageCode = targetCode;
            String targetName = currentTargetLanguage != null ? currentTargetLanguage.getName() : null;
            if (targetName == null) {
                targetName = AppContext.getString(R.string.ts_main_chinese);
                Intrinsics.checkNotNullExpressionValue(targetName, "getString(R.string.ts_main_chinese)");
            }
            viewModel2.targetLanguageName = targetName;
            UiEvent.ShowLanguageEvent showLanguageEvent = new UiEvent.ShowLanguageEvent(targetName, viewModel2.sourceLanguageName);
            viewModel2.uiState.send(showLanguageEvent);
        } else {
            // Other locales: a saved target is kept. Without a usable code a history entry with the
            // system language is used. Example: system "fr", saved "de" gives German as target.
            if (currentTargetLanguage != null) {
                if (!TextUtils.isEmpty(currentTargetLanguage.getLanguage())) {
                    viewModel2.targetLanguageCode = currentTargetLanguage.getLanguage();
                    viewModel2.targetLanguageName = currentTargetLanguage.getName();
                } else {
                    // The loop keeps the last matching history entry. If nothing matches, the
                    // fields keep their earlier values, and the empty-name check below decides the
                    // target.
                    for (Language language2 : historyLanguages) {
                        if (Intrinsics.areEqual(languageCode, language2.getLanguage())) {
                            viewModel2.targetLanguageCode = language2.getLanguage();
                            viewModel2.targetLanguageName = language2.getName();
                        }
                    }
                }
            } else {
                Objects.requireNonNull(LanguageManager.getInstance());
                String lowerCase = "en".toLowerCase(root);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerCase2 = languageCode.toLowerCase(root);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // With an English system locale, the target is set to English directly, without
                // looking at the history.
                if (Intrinsics.areEqual(lowerCase, lowerCase2)) {
                    viewModel2.targetLanguageCode = "en";
                    viewModel2.targetLanguageName = AppContext.getString(R.string.ts_main_english);
                    Intrinsics.checkNotNullExpressionValue(viewModel2.targetLanguageName, "getString(\n             …ish\n                    )");
                } else {
                    for (Language language2 : historyLanguages) {
                        if (Intrinsics.areEqual(languageCode, language2.getLanguage())) {
                            viewModel2.targetLanguageCode = language2.getLanguage();
                            viewModel2.targetLanguageName = language2.getName();
                        }
                    }
                    // Without a target name, both the name and the code default to English.
                    if (TextUtils.isEmpty(viewModel2.targetLanguageName)) {
                        viewModel2.targetLanguageCode = "en";
                        viewModel2.targetLanguageName = AppContext.getString(R.string.ts_main_english);
                        Intrinsics.checkNotNullExpressionValue(viewModel2.targetLanguageName, "getString(\n             …                        )");
                    }
                }
            }
            // Any path that still leaves no target name, such as a saved or history entry whose
            // name is empty, ends with an empty code and the check-language label.
            if (TextUtils.isEmpty(viewModel2.targetLanguageName)) {
                viewModel2.targetLanguageCode = "";
                viewModel2.targetLanguageName = AppContext.getString(R.string.ts_main_text_check_language);
                Intrinsics.checkNotNullExpressionValue(viewModel2.targetLanguageName, "getString(\n             …anguage\n                )");
            }
            String sourceCode = currentSourceLanguage != null ? currentSourceLanguage.getLanguage() : null;
            // Outside Chinese locales, a missing saved source becomes an empty code with the
            // check-language label rather than English.
            viewModel2.sourceLanguageCode = sourceCode != null ? sourceCode : "";
            String sourceName = currentSourceLanguage != null ? currentSourceLanguage.getName() : null;
            if (sourceName == null) {
                sourceName = AppContext.getString(R.string.ts_main_text_check_language);
                Intrinsics.checkNotNullExpressionValue(sourceName, "getString(\n             …anguage\n                )");
            }
            viewModel2.sourceLanguageName = sourceName;
            viewModel2.uiState.send(new UiEvent.ShowLanguageEvent(viewModel2.targetLanguageName, sourceName));
        }
    }

    public static final void saveDefaultLanguages(TextTranslationViewModel2 viewModel2, Language targetLanguage, Language sourceLanguage, List<Language> targetHistory, List<Language> sourceHistory) {
        // The view model's current fields are read, so the helper saves meaningful defaults only
        // after they are filled. When either saved language is missing, both current pairs are
        // saved. Each history list that was loaded empty gets the current language of its side,
        // and a null list is left alone.
        if (targetLanguage == null || sourceLanguage == null) {
            LanguageHistory history = LanguageHistory.getInstance();
            String sourceCode = viewModel2.sourceLanguageCode;
            String sourceName = viewModel2.sourceLanguageName;
            String targetCode = viewModel2.targetLanguageCode;
            String targetName = viewModel2.targetLanguageName;
            Objects.requireNonNull(history);
            Intrinsics.checkNotNullParameter(sourceCode, "sourceLanguageCode");
            Intrinsics.checkNotNullParameter(sourceName, "sourceLanguageName");
            Intrinsics.checkNotNullParameter(targetCode, "targetLanguageCode");
            Intrinsics.checkNotNullParameter(targetName, "targetLanguageName");
            Language defaultSource = LanguageManager.getInstance().createLanguage(sourceCode, sourceName);
            Language defaultTarget = LanguageManager.getInstance().createLanguage(targetCode, targetName);
            history.saveSourceLanguage(defaultSource);
            history.saveTargetLanguage(defaultTarget);
        }
        if (sourceHistory != null && sourceHistory.isEmpty()) {
            LanguageHistory.getInstance().addSourceLanguageByCode(viewModel2.sourceLanguageCode, viewModel2.sourceLanguageName);
        }
        if (targetHistory != null && targetHistory.isEmpty()) {
            LanguageHistory.getInstance().addTargetLanguageByCode(viewModel2.targetLanguageCode, viewModel2.targetLanguageName);
        }
    }
}
