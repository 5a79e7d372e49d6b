/*
 * Turns CameraResultAction inputs into CameraResultEvent outputs while keeping the current photo
 * path and the last recognized and translated text. dispatchAction branches by action type.
 * Language actions read and write the shared LanguageSettings singleton, persist the choice, and
 * re-emit the photo through emitPhotoState; copy, share and edit read the texts that
 * handleOcrResult last wrote. A DoOcrAction first looks up a result cached under photo path plus
 * source and target codes; on a miss it launches DoOcrNowContinuation in the view model scope, and
 * its OcrTranslateCallback posts the outcome to the main thread. ShowOriginalPhotoAction must set
 * photoPath before OCR for the cache key to include the photo.
 */
package com.raltevo.simple.module.camera.result;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.Language;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.EventChannel;
import com.raltevo.simple.LanguageManager;
import com.raltevo.simple.LanguageSettings;
import com.raltevo.simple.MutableStateFlowFactory;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.Region;

import java.util.List;

public final class CameraResultViewModel extends AndroidViewModel {
    /**
     * Single outgoing stream for every event. It starts with an empty ShowToastEvent given to
     * MutableStateFlowFactory.create.
     */
    public final EventChannel<CameraResultEvent> _uiState;

    /**
     * The latest launched OCR coroutine, if any. A new DoOcrAction cancels it before launching its
     * replacement, and onCleared cancels it with the view model.
     */
    public Job ocrJob;
    // 当前照片路径
    public String photoPath;
    // 当前OCR识别到的原文
    public String originalText;
    // 当前OCR识别到的翻译
    public String translatedText;

    /**
     * All three texts start as empty strings rather than null, so the TextUtils.isEmpty checks
     * below have no null case to meet.
     */
    public CameraResultViewModel(Application application) {
        super(application);
        this.translatedText = "";
        this.originalText = "";
        this.photoPath = "";
        this._uiState = MutableStateFlowFactory.create(new CameraResultEvent.ShowToastEvent(""));
    }

    /**
     * Handles one action per call and returns after its branch; an action type not listed below is
     * ignored. Each branch that changes languages writes LanguageSettings before sending
     * ShowLanguageEvent, because the event reads the names back from the settings.
     */
    public final void dispatchAction(CameraResultAction action) {
        if (action instanceof CameraResultAction.SwapLanguagesAction) {
            // As on the preview, auto-detect ("-1") cannot become the target: no swap then.
            if (!LanguageManager.getInstance().isValidCode(LanguageSettings.getInstance().sourceLanguageCode)
                    || !LanguageManager.getInstance().isValidCode(LanguageSettings.getInstance().targetLanguageCode)) {
                return;
            }
            // 交换原始语言、目标语言
            String originalTargetLang = LanguageSettings.getInstance().targetLanguageCode;
            LanguageSettings.getInstance().setTargetLanguageCode(LanguageSettings.getInstance().sourceLanguageCode);
            LanguageSettings.getInstance().setSourceLanguageCode(originalTargetLang);

            String originalTargetLangName = LanguageSettings.getInstance().targetLanguageName;
            LanguageSettings.getInstance().setTargetLanguageName(LanguageSettings.getInstance().sourceLanguageName);
            LanguageSettings.getInstance().setSourceLanguageName(originalTargetLangName);

            String currentTargetLang = LanguageSettings.getInstance().targetLanguageName;
            String currentSourceLang = LanguageSettings.getInstance().sourceLanguageName;
            
            // 发送更新事件
            this._uiState.send(new CameraResultEvent.ShowLanguageEvent(
                LanguageSettings.getInstance().targetLanguageName, 
                LanguageSettings.getInstance().sourceLanguageName));
            
            // 保存语言设置
            LanguageSettings.getInstance().saveLanguagePair(
                LanguageSettings.getInstance().sourceLanguageCode,
                LanguageSettings.getInstance().sourceLanguageName,
                LanguageSettings.getInstance().targetLanguageCode,
                LanguageSettings.getInstance().targetLanguageName
            );

            // Re-sends the current photo, or a clear event when there is none, after the pair has
            // been saved.
            emitPhotoState();
            return;
        }
        
        boolean isStartEdited = action instanceof CameraResultAction.StartEditedAction;
        if (isStartEdited) {
            // 编辑
            if (!TextUtils.isEmpty(this.originalText) && !TextUtils.isEmpty(this.translatedText)) {
                // 目标语言代码，含"-"时取第一段
                String targetLangCode = LanguageSettings.getInstance().targetLanguageCode;
                // Example: zh-CHS splits into zh and CHS, and zh is sent. A code without a hyphen
                // passes through unchanged.
                if (StringsKt.contains(targetLangCode, "-", false)) {
                    String[] delimiters = {"-"};
                    List parts = StringsKt.split(targetLangCode, delimiters, false, 0);
                    targetLangCode = (String) parts.get(0);
                }

                EventChannel<CameraResultEvent> eventChannel = this._uiState;
                // Sends the texts from the last result handled, whether it came fresh or from the
                // cache.
                eventChannel.send(new CameraResultEvent.StartEditedEvent(this.originalText, this.translatedText, targetLangCode));
                return;
            }
            return;
        }
        
        // 点击选择原始语言
        boolean showSourceSelect = action instanceof CameraResultAction.ShowSourceLanguageSelectAction;
        if (showSourceSelect) {
            // Carries the code as it stands now, after any earlier swap or pick.
            this._uiState.send(new CameraResultEvent.ShowSourceLanguageSelectDialogEvent(LanguageSettings.getInstance().sourceLanguageCode));
            return;
        }
        
        // 点击选择目标语言
        boolean showTargetSelect = action instanceof CameraResultAction.ShowTargetLanguageSelectAction;
        if (showTargetSelect) {
            this._uiState.send(new CameraResultEvent.ShowTargetLanguageSelectDialogEvent(LanguageSettings.getInstance().targetLanguageCode));
            return;
        }
        
        // 选择原始语言
        if (action instanceof CameraResultAction.SourceLanguageSelectedAction) {
            CameraResultAction.SourceLanguageSelectedAction sourceAction = (CameraResultAction.SourceLanguageSelectedAction) action;
            boolean isRecentList = sourceAction.isRecentList();
            Language language = sourceAction.getLanguage();
            String recentSource = language.getLanguage();
            // Picking the language already in use does nothing: no save, no event, and no photo
            // re-emit.
            if (!TextUtils.equals(recentSource, LanguageSettings.getInstance().sourceLanguageCode)) {
                // 设置新的源语言
                LanguageSettings.getInstance().setSourceLanguageCode(language.getLanguage());
                LanguageSettings.getInstance().setSourceLanguageName(language.getName());
                
                // 条件不满足时，目标语言改为中文
                if (!LanguageSettings.getInstance().isChineseSource()) {
                    LanguageSettings.getInstance().setTargetLanguageCode("zh-CHS");
                    String targetLangName = AppContext.getString(R.string.ts_yd_zh_chs);
                    LanguageSettings.getInstance().setTargetLanguageName(targetLangName);
                    // The forced Chinese target is also added to the target list, not only set.
                    LanguageSettings.getInstance().addTargetByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
                    // Kept, or the next start brings the old target back beside this source.
                    LanguageSettings.getInstance().saveTargetLanguageByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
                }

                // 发送语言更新事件
                EventChannel<CameraResultEvent> eventChannel3 = this._uiState;
                String targetLangName = LanguageSettings.getInstance().targetLanguageName;
                String sourceLangName = LanguageSettings.getInstance().sourceLanguageName;
                eventChannel3.send(new CameraResultEvent.ShowLanguageEvent(targetLangName, sourceLangName));

                // 保存语言设置
                LanguageSettings.getInstance().saveSourceLanguageByCode(LanguageSettings.getInstance().sourceLanguageCode, LanguageSettings.getInstance().sourceLanguageName);
                // A pick from the recent list is moved to its top. A pick from the full list is
                // added unless its code is the auto-detect one, which is still saved as the source
                // but not added.
                if (isRecentList) {
                    LanguageSettings.getInstance().moveSourceToTopByCode(LanguageSettings.getInstance().sourceLanguageCode, LanguageSettings.getInstance().sourceLanguageName);
                } else {
                    LanguageManager languageManager = LanguageManager.getInstance();
                    String languageCode = language.getLanguage();
                    if (!languageManager.isAutoDetect(languageCode)) {
                        LanguageSettings.getInstance().addSourceByCode(LanguageSettings.getInstance().sourceLanguageCode, LanguageSettings.getInstance().sourceLanguageName);
                    }
                }

                emitPhotoState();
                return;
            }
            return;
        }
        
        // 选择目标语言
        if (action instanceof CameraResultAction.TargetLanguageSelectedAction) {
            CameraResultAction.TargetLanguageSelectedAction targetAction = (CameraResultAction.TargetLanguageSelectedAction) action;
            boolean isRecentList = targetAction.isRecentList();
            Language language = targetAction.getLanguage();
            String recentSource = language.getLanguage();
            // As with the source, picking the current target again does nothing.
            if (!TextUtils.equals(recentSource, LanguageSettings.getInstance().targetLanguageCode)) {
                LanguageSettings.getInstance().setTargetLanguageCode(language.getLanguage());
                LanguageSettings.getInstance().setTargetLanguageName(language.getName());

                EventChannel<CameraResultEvent> eventChannel4 = this._uiState;
                String targetLangName2 = LanguageSettings.getInstance().targetLanguageName;
                String sourceLangName2 = LanguageSettings.getInstance().sourceLanguageName;
                eventChannel4.send(new CameraResultEvent.ShowLanguageEvent(targetLangName2, sourceLangName2));

                // Unlike source picks, every new target is saved and listed, with no auto-detect
                // exclusion and no change to the source.
                LanguageSettings.getInstance().saveTargetLanguageByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
                if (!isRecentList) {
                    LanguageSettings.getInstance().addTargetByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
                } else {
                    LanguageSettings.getInstance().moveTargetToTopByCode(LanguageSettings.getInstance().targetLanguageCode, LanguageSettings.getInstance().targetLanguageName);
                }

                emitPhotoState();
                return;
            }
            return;
        }
        
        // 复制结果
        if (action instanceof CameraResultAction.CopyResultAction) {
            // Without translated text the user gets the failure toast instead of an empty copy.
            // Share below applies the same check.
            if (TextUtils.isEmpty(this.translatedText)) {
                EventChannel<CameraResultEvent> eventChannel5 = this._uiState;
                String failedString = AppContext.getString(R.string.ts_translator_failed);
                eventChannel5.send(new CameraResultEvent.ShowToastEvent(failedString));
                return;
            }
            EventChannel<CameraResultEvent> eventChannel6 = this._uiState;
            String translatedText = this.translatedText;
            eventChannel6.send(new CameraResultEvent.CopyResultEvent(translatedText));
            return;
        }
        
        // 分享结果
        if (action instanceof CameraResultAction.ShareResultAction) {
            if (TextUtils.isEmpty(this.translatedText)) {
                EventChannel<CameraResultEvent> eventChannel7 = this._uiState;
                String failedString = AppContext.getString(R.string.ts_translator_failed);
                eventChannel7.send(new CameraResultEvent.ShowToastEvent(failedString));
                return;
            }
            EventChannel<CameraResultEvent> eventChannel8 = this._uiState;
            String translatedText = this.translatedText;
            eventChannel8.send(new CameraResultEvent.ShareResultEvent(translatedText));
            return;
        }
        
        // 显示原图
        if (action instanceof CameraResultAction.ShowOriginalPhotoAction) {
            String uri = ((CameraResultAction.ShowOriginalPhotoAction) action).getPath();
            // An empty path keeps the previous photoPath and sends nothing.
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            // Stored before the event, so the next DoOcrAction's cache key and emitPhotoState both
            // use this photo.
            this.photoPath = uri;
            EventChannel<CameraResultEvent> eventChannel9 = this._uiState;
            eventChannel9.send(new CameraResultEvent.ShowOriginalPhotoEvent(uri));
            return;
        }  
        
        // 进行OCR识别
        if (action instanceof CameraResultAction.DoOcrAction) {
            Bitmap bitmap = ((CameraResultAction.DoOcrAction) action).getBitmap();
            if (bitmap == null) {
                this._uiState.send(new CameraResultEvent.ClearResultEvent());
                return;
            }
            String path = this.photoPath;
            // Joins the path and both codes with hyphens. For example, /p/a.jpg with en and zh-CHS
            // gives /p/a.jpg-en-zh-CHS, so changing either language misses the cache and runs OCR
            // again.
            String cacheKey = path + '-' + LanguageSettings.getInstance().sourceLanguageCode + '-' + LanguageSettings.getInstance().targetLanguageCode;
            OCRTranslateResult cachedResult = LanguageSettings.getInstance().ocrResultCache.get(cacheKey);
            // A hit is applied at once on this thread and leaves any running job untouched.
            if (cachedResult != null) {
                handleOcrResult(cachedResult);
                return;
            }
            try {
                // Cancels the previous job before replacing the reference, so ocrJob refers to the
                // latest launch.
                Job job = this.ocrJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.ocrJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new DoOcrNowContinuation(this, bitmap, cacheKey, null), 3, null);
                return;
            } catch (Exception e) {
                e.getMessage();
                // A failure to launch reaches the view only as a ClearResultEvent.
                this._uiState.send(new CameraResultEvent.ClearResultEvent());
                return;
            }
        }
    }

    /**
     * Rebuilds both texts from scratch, appending each region's text followed by a line separator.
     * For example, regions Hi and Bye give Hi, Bye, each ending a line. Null regions leave both
     * texts empty, which then blocks copy, share and edit. The rendered image is sent even when
     * there are no regions.
     */
    public final void handleOcrResult(OCRTranslateResult result) {
        this.originalText = "";
        this.translatedText = "";
        List<Region> regions = result.getRegions();
        if (regions != null) {
            for (Region region : regions) {
                this.originalText = this.originalText + region.getContext() + System.lineSeparator();
                this.translatedText = this.translatedText + region.getTranContent() + System.lineSeparator();
            }
        }
        String imageUrl = "data:image/jpg;base64," + result.getRenderImage();
        this._uiState.send(new CameraResultEvent.ShowYouDaoOcrResultEvent(imageUrl));
    }

    /**
     * Sends ShowOriginalPhotoEvent for a non-empty photoPath and ClearResultEvent otherwise. The
     * language branches call it so the view receives the photo again under the new pair.
     */
    public final void emitPhotoState() {
        if (TextUtils.isEmpty(this.photoPath)) {
            this._uiState.send(new CameraResultEvent.ClearResultEvent());
        } else {
            String path = this.photoPath;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            this.photoPath = path;
            this._uiState.send(new CameraResultEvent.ShowOriginalPhotoEvent(path));
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        Job job = this.ocrJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
