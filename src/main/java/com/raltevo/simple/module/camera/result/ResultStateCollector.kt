/*
 * Applies each result-screen event to CameraResultActivity: language names, the first photo,
 * toasts, clipboard copy, sharing, the OCR image, opening the editor and the two language dialogs.
 * The photo event turns loading on, hides photoView and loads the photo into resultImage. The OCR
 * event then turns loading off, reveals photoView above it and wires drag, scale and click
 * handling that share one Matrix. Event types not listed are ignored.
 */
package com.raltevo.simple.module.camera.result

import android.content.Intent
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.phototranslate.photo.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.ClipboardUtils
import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.LanguageSettings
import com.raltevo.simple.OcrImageLoadListener
import com.raltevo.simple.ImageClickAction
import com.raltevo.simple.PhotoMatrixListener
import com.raltevo.simple.bean.TranslateShowBean
import com.raltevo.simple.module.EditResultActivity
import com.raltevo.simple.setClickListener
import kotlinx.coroutines.flow.FlowCollector

/**
 * 结果状态收集器
 */
class ResultStateCollector(private val activity: CameraResultActivity) :
    FlowCollector<CameraResultEvent> {
    override suspend fun emit(event: CameraResultEvent) {
        // The binding may be null, and then image events load nothing, though setLoadingVisible is
        // still called on the activity.
        val binding = activity.binding
        when (event) {
            is CameraResultEvent.ShowLanguageEvent -> {
                activity.setResultText(event.sourceLanguageName, event.targetLanguageName)
            }

            is CameraResultEvent.ShowOriginalPhotoEvent -> {
                val photoUri = event.uri
                activity.setLoadingVisible(true)
                binding?.contentBinding?.let {
                    // photoView stays in place but transparent, so only the plain photo in
                    // resultImage shows until the OCR event sets alpha back to 1.
                    it.photoView.alpha = 0f
                    it.resultImage.visibility = View.VISIBLE
                    Glide.with(it.resultImage)
                        .asBitmap()
                        .load(photoUri)
                        .listener(ResultImageLoadListener(activity))
                        .into(it.resultImage)
                }
            }

            is CameraResultEvent.ShowToastEvent -> {
                val message = event.message
                // A toast is shown only for a non-null, non-empty message, and the null check also
                // lets message pass as non-null.
                if (!TextUtils.isEmpty(message) && message != null) {
                    GsonToastUtils.showLongToast(message)
                }
            }

            is CameraResultEvent.ClearResultEvent -> {
                // Clearing shows the fixed ts_translator_failed string rather than any event text,
                // then hides the loading indicator.
                var message = AppContext
                    .getString(R.string.ts_translator_failed)
                if (!TextUtils.isEmpty(message) && message != null) {
                    GsonToastUtils.showLongToast(message)
                }
                activity.setLoadingVisible(false)
            }

            is CameraResultEvent.CopyResultEvent -> {
                GsonToastUtils.showToastRes(R.string.ts_copy_success)
                ClipboardUtils.copyText(activity, event.content)
            }

            is CameraResultEvent.ShareResultEvent -> {
                AppContext.share(activity, event.content)
            }

            is CameraResultEvent.ShowYouDaoOcrResultEvent -> {
                activity.setLoadingVisible(false)
                binding?.contentBinding?.let {
                    // The drawable in resultImage is read here, before the OCR image is loaded,
                    // and is handed to ImageClickAction.
                    val drawable = it.resultImage.drawable
                    it.photoView.alpha = 1f
                    Glide.with(it.photoView)
                        .asDrawable()
                        .load(event.ocrUrl)
                        .listener(OcrImageLoadListener(activity))
                        .into(it.photoView)
                    // One Matrix instance goes to both PhotoMatrixListener instances and to
                    // ImageClickAction, and the two listeners differ only in their last argument.
                    val matrix = Matrix()
                    it.photoView.setOnViewDragListener(PhotoMatrixListener(it.photoView, matrix, 0))
                    it.photoView
                        .setOnScaleChangeListener(PhotoMatrixListener(it.photoView, matrix, 1))
                    it.photoView
                        .setClickListener(handler = ImageClickAction(activity, drawable, it.photoView, matrix))
                }
            }

            is CameraResultEvent.StartEditedEvent -> {
                // The image text, translated text and ttsCode are packed into a TranslateShowBean,
                // which is sent to EditResultActivity under the extra key "extra_name".
                val argumentBean = TranslateShowBean(
                    event.imgContent,
                    event.tranContent,
                    event.ttsCode
                )
                val intent = Intent(activity, EditResultActivity::class.java)
                intent.putExtra("extra_name", argumentBean)
                activity.startActivity(intent)
            }

            is CameraResultEvent.ShowSourceLanguageSelectDialogEvent -> {
                val languageDialog = LanguageSelectDialog()
                languageDialog.callback = SourceLanguageSelectListener(activity)
                // Only this source dialog enables the extra option, and the target dialog below
                // keeps it off.
                languageDialog.extraOptionEnabled = true
                // The dialog is shown on the activity's supportFragmentManager with the current
                // selection and the source recent list from the LanguageSettings singleton.
                languageDialog.show(
                    activity.supportFragmentManager,
                    1900,
                    event.selectedLanguageCode,
                    LanguageSettings.getInstance().sourceRecentList
                )
            }

            is CameraResultEvent.ShowTargetLanguageSelectDialogEvent -> {
                val languageDialog2 = LanguageSelectDialog()
                languageDialog2.callback = TargetLanguageSelectListener(activity)
                languageDialog2.extraOptionEnabled = false
                languageDialog2.show(
                    activity.supportFragmentManager,
                    1901,
                    event.selectedLanguageCode,
                    LanguageSettings.getInstance().targetRecentList
                )
            }

            else -> {}
        }
    }
}
