/*
 * Runs one OCR request as the coroutine body that CameraResultViewModel launches for a
 * DoOcrAction. invokeSuspend resolves the current codes to SDK languages, JPEG-encodes the bitmap,
 * converts it to base64, and hands it to OcrTranslate.lookup with an OcrTranslateCallback carrying
 * the view model and cache key. There is no suspension point, so the body ends once the lookup is
 * started. Results then arrive only through the callback, or through a main-thread
 * CameraResultTask when the base64 text is empty.
 */
package com.raltevo.simple.module.camera.result;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltevo.simple.CameraResultTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import com.raltevo.simple.LanguageSettings;
import com.raltevo.simple.MainThreadUtils;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

// class: com.raltevo.simple.module.camera.result.CameraResultVM$doOcrNow$2
@DebugMetadata(c = "com.raltevo.simple.module.camera.result.CameraResultVM$doOcrNow$2", f = "CameraResultVM.kt", l = {}, m = "invokeSuspend")
public final class DoOcrNowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;

    public final String cacheKey;

    public final CameraResultViewModel viewModel;

    // Keeps the view model, bitmap and cache key. create and invoke each build a fresh copy with
    // the same three values.
    public DoOcrNowContinuation(CameraResultViewModel viewModel, Bitmap bitmap, String cacheKey, Continuation<? super DoOcrNowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DoOcrNowContinuation(this.viewModel, this.bitmap, this.cacheKey, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);

        Language sourceLanguage = LanguageUtils.getLangByCode(LanguageSettings.getInstance().sourceLanguageCode);
        Language targetLanguage = LanguageUtils.getLangByCode(LanguageSettings.getInstance().targetLanguageCode);

        // Unresolved codes fall back to automatic detection for the source and Chinese for the
        // target, so the request always has a language pair.
        if (sourceLanguage == null) {
            sourceLanguage = Language.AUTO;
        }
        if (targetLanguage == null) {
            targetLanguage = Language.CHINESE;
        }

        Objects.toString(sourceLanguage);
        Objects.toString(targetLanguage);

        // Uses a ten-second timeout with serverRender enabled; handleOcrResult later wraps
        // result.getRenderImage in a data URI.
        final OcrTranslateParameters parameters = new OcrTranslateParameters.Builder()
                .timeout(10000) // 超时时间 10 秒
                .from(sourceLanguage)
                .to(targetLanguage)
                .serverRender(true)
                .build();

        CameraResultViewModel cameraResultViewModel = this.viewModel;
        Objects.requireNonNull(cameraResultViewModel);

        // 将Bitmap转换为byte数组
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses at quality 80 into memory. Closing a ByteArrayOutputStream has no effect, and
        // its declared IOException is rethrown unchanged through rethrow.
        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            throw rethrow(e);
        }

        // 生成 base64
        String base64 = EncryptHelper.getBase64(imageBytes);
        Objects.requireNonNull(base64);

        // With an empty encoding no lookup is made: CameraResultTask with 0 is posted to the main
        // handler and the coroutine ends.
        if (TextUtils.isEmpty(base64)) {
            CameraResultViewModel emptyResultViewModel = this.viewModel;
            CameraResultTask task = new CameraResultTask(emptyResultViewModel, 0);
            MainThreadUtils.MAIN_HANDLER.post(task);
            return Unit.INSTANCE;
        }

        OcrTranslate ocrTranslate = OcrTranslate.getInstance(parameters);
        String extra = "YouDaoOcr";

        // cacheKey goes to the callback, which forwards it together with the result.
        ocrTranslate.lookup(base64, extra, new OcrTranslateCallback(this.viewModel, this.cacheKey));
        return Unit.INSTANCE;
    }

    @Override // com.raltevo.simple.Function2
    public Object invoke(Object scope, Object continuation) {
        return new DoOcrNowContinuation(this.viewModel, this.bitmap, this.cacheKey, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
