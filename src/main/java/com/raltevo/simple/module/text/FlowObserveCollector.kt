/*
 * Turns each UiEvent from the fragment's view model into work on HomeTextTranslationFragment: view
 * visibility and text, dialogs, text-to-speech, opening other screens and finishing the activity.
 * FlowObserveCollector.observe opens a repeatOnLifecycle block at CREATED, which builds a
 * StateCollector. That collects viewModel.uiState through flowWithLifecycle and passes each value
 * to UiEventCollector.emit, which picks a branch by event type. The branches share state only
 * through fragment fields: binding, textWatcher, loadingDialog, helper, dialog and lastTime. That
 * is why a dialog created by one event can be reused or checked by a later one.
 */
package com.raltevo.simple.module.text

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.phototranslate.photo.R
import com.raltevo.simple.DialogCallback
import com.raltevo.simple.ExitDialogState
import com.raltevo.simple.FragmentRunnable
import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.LanguageHistory
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.MainThreadUtils
import com.raltevo.simple.TipDialog
import com.raltevo.simple.HomeTextTtsCallback
import com.raltevo.simple.TtsLoader
import com.raltevo.simple.module.bind.BindAccountActivity
import com.raltevo.simple.module.text.HomeTextTranslationFragment.Companion.setTitleAndSubtitle
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity
import kotlinx.coroutines.flow.FlowCollector

class FlowObserveCollector(private val fragment: HomeTextTranslationFragment) {

    /**
     * Must be called from a coroutine. repeatOnLifecycle suspends until the fragment lifecycle is
     * destroyed. It cancels the inner collection when the state drops below CREATED and starts a
     * new StateCollector when the state comes back.
     */
    suspend fun observe() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            StateCollector(fragment).observe()
        }
    }

    class StateCollector(private val fragment: HomeTextTranslationFragment) {
        suspend fun observe() {
            // If viewModel is null, nothing is collected and observe returns at once. It is not
            // retried until the lifecycle re-enters CREATED. flowWithLifecycle uses its default
            // minimum state of STARTED, so upstream collection is cancelled while the fragment is
            // below STARTED and restarted when it returns.
            fragment.viewModel?.uiState
                ?.flowWithLifecycle(fragment.lifecycle)
                ?.collect(UiEventCollector(fragment))
        }

        /**
         * emit is called once per collected value, in order, on the collecting coroutine. Each
         * event is handled fully before the next one is taken.
         */
        class UiEventCollector(private val fragment: HomeTextTranslationFragment) :
            FlowCollector<UiEvent> {

            /**
             * The two bare return statements below leave emit, so they drop only the current
             * event, not the collection.
             */
            override suspend fun emit(value: UiEvent) {
                when (value) {
                    is UiEvent.ShowToastEvent -> {
                        GsonToastUtils.showLongToast(value.msg)
                    }

                    is UiEvent.ShowLanguageEvent -> {
                        fragment.setTitleAndSubtitle(value.targetLanguage, value.sourceLanguage)
                    }

                    is UiEvent.ShowTopTitleEvent -> {
                        fragment.setContainerVisible(value.isShow)
                    }

                    is UiEvent.ShowButtonTranslatorEvent -> {
                        fragment.setActionVisible(value.isShow, value.isSelected)
                    }

                    is UiEvent.ShowTranslatorResultEvent -> {
                        fragment.setResultVisible(
                            value.isShow,
                            value.targetLanguage,
                            value.content
                        )
                    }

                    is UiEvent.ChangeInputFocusEvent -> {
                        fragment.setInputFocus(value.isFocus)
                    }

                    is UiEvent.UpdateInputAreaStatusUIEvent -> {
                        fragment.setStatusVisible(
                            value.isSuccess,
                            value.sourceLanguage,
                            value.isNeedShowInputClose
                        )
                    }

                    is UiEvent.SetInputContentEvent -> {
                        // As for ResetEvent: the text set here is no edit, so the watcher is kept
                        // out of it.
                        fragment.binding?.inputEditText?.removeTextChangedListener(fragment.textWatcher)
                        fragment.setInputText(value.content)
                        fragment.binding?.inputEditText?.addTextChangedListener(fragment.textWatcher)
                    }

                    is UiEvent.ShowInputPurgeContentEvent -> {
                        fragment.binding?.purgeContentText?.text = value.content
                    }

                    is UiEvent.UpdateLanguageEvent -> {
                        fragment.setTitleAndSubtitle(value.targetLanguageName, value.sourceLanguageName)
                    }

                    is UiEvent.ShowSourceLanguageSelectDialogEvent -> {
                        // A new dialog is built for each event, and its callback is set before
                        // showing so the chosen language is routed back to the fragment. The
                        // source-side history list from the shared LanguageHistory instance is
                        // passed along.
                        LanguageSelectDialog().apply {
                            callback = SourceLanguageSelectCallback(fragment)
                        }.showSourceLanguage(
                            fragment.childFragmentManager,
                            value.httpLanguageCode,
                            value.selectedLanguageCode,
                            LanguageHistory.getInstance().sourceHistory
                        )
                    }

                    is UiEvent.ShowTargetLanguageSelectDialogEvent -> {
                        LanguageSelectDialog().apply {
                            callback = TargetLanguageSelectCallback(fragment)
                        }.showTargetLanguage(
                            fragment.childFragmentManager,
                            value.httpLanguageCode,
                            value.selectedLanguageCode,
                            LanguageHistory.getInstance().targetHistory
                        )
                    }

                    is UiEvent.InputAreaTtsPlay -> {
                        // When the fragment has no context, the event is dropped with no feedback.
                        // Input-area playback reports to DialogCallback, while result-area
                        // playback below reports to HomeTextTtsCallback.
                        fragment.context?.let {
                            TtsLoader.loadAsync(
                                it,
                                value.languageCode,
                                value.content,
                                DialogCallback(fragment)
                            )
                        }
                    }

                    is UiEvent.ResultAreaTtsPlay -> {
                        fragment.context?.let {
                            TtsLoader.loadAsync(
                                it,
                                value.languageCode,
                                value.content,
                                HomeTextTtsCallback(fragment)
                            )
                        }
                    }

                    is UiEvent.StartResultFullScreenEvent -> {
                        // The text shown full screen is read from the result view, not from the
                        // event; only the language code comes from the event. Without a binding,
                        // nothing starts.
                        fragment.binding?.resultText?.let {
                            LandscapeScreenShowActivity.start(
                                it.context,
                                it.text.toString(),
                                value.languageCode
                            )
                        }
                    }

                    is UiEvent.ShowLoadingEvent -> {
                        // The loading dialog is created lazily on the first ShowLoadingEvent and
                        // then reused by later show and hide events. It is built as cancelable,
                        // with DialogBackCallback as its listener.
                        if (fragment.loadingDialog == null) {
                            val bundle = Bundle()
                            bundle.putBoolean("isCancelable", true)
                            val dialog = LoadingDialogFragment()
                            dialog.arguments = bundle
                            fragment.loadingDialog = dialog
                            dialog.listener = DialogBackCallback(fragment)
                        }
                        if (value.isShow) {
                            fragment.loadingDialog?.let {
                                // The isDismissed flag is cleared before every show, so the dialog
                                // is marked as visible again after an earlier dismiss.
                                it.isDismissed = false
                                it.show(fragment.childFragmentManager, "Loading")
                            }
                        } else {
                            fragment.loadingDialog?.dismiss()
                        }
                    }

                    is UiEvent.ResetEvent -> {
                        // The watcher is detached for all the rewrites below and reattached before
                        // the icon update. In this way re-setting the trimmed text, for example "
                        // hi " becoming "hi", is not treated as a user edit.
                        fragment.binding?.inputEditText?.removeTextChangedListener(fragment.textWatcher)

                        fragment.setContainerVisible(true)
                        fragment.setInputText(fragment.binding?.inputEditText?.text?.toString()?.trim() ?: "")
                        fragment.setInputFocus(false)
                        fragment.setActionVisible(false, false)
                        fragment.binding?.statusTextView?.visibility = View.GONE
                        fragment.binding?.inputTtsView?.visibility = View.GONE
                        fragment.binding?.clearInputButton?.visibility = View.GONE
                        fragment.binding?.purgeContentText?.visibility = View.GONE
                        fragment.binding?.statusIcon?.visibility = View.GONE

                        fragment.binding?.inputEditText?.addTextChangedListener(fragment.textWatcher)

                        // Both the banner and the crown flag take the same
                        // ExitDialogState.shouldShow() result, so after a reset they are either
                        // both shown or both hidden.
                        fragment.setIconsVisible(
                            ExitDialogState.shouldShow(),
                            ExitDialogState.shouldShow()
                        )
                    }

                    is UiEvent.CloseEvent -> {
                        // Back pressed twice to exit. Suppose lastTime is 10000. A press at 12500
                        // gives a gap of 2500, which is over 2000, so it shows the toast and
                        // stores 12500. A press at 13500 then gives 1000, so the activity
                        // finishes.
                        if (System.currentTimeMillis() - fragment.lastTime > 2000) {
                            GsonToastUtils.showLongToastRes(R.string.ts_one_more_back)
                            fragment.lastTime = System.currentTimeMillis()
                        } else {
                            fragment.activity?.finish()
                        }
                    }

                    is UiEvent.ShowLastSuccessTranslatorUiEvent -> {
                        // Restores the last successful translation. The input status is shown as a
                        // success with its close button, and the result area gets the saved target
                        // text. The banner is always hidden, and the crown follows
                        // ExitDialogState.
                        fragment.setContainerVisible(true)
                        fragment.setActionVisible(false, false)
                        fragment.setInputFocus(false)
                        fragment.setStatusVisible(
                            true,
                            value.sourceLanguageName,
                            true
                        )
                        fragment.setResultVisible(
                            true,
                            value.targetLanguageName,
                            value.lastSuccessTargetContent
                        )
                        fragment.setIconsVisible(false, ExitDialogState.shouldShow())
                    }

                    is UiEvent.ShowVipEntryEvent -> {
                        fragment.setIconsVisible(value.isBannerShow, value.isCrownShow)
                    }

                    is UiEvent.ShowVipTimingAreaEvent -> {
                        fragment.binding?.vipTimingBinding?.container?.visibility =
                            if (value.isShow) View.VISIBLE else View.GONE
                    }

                    is UiEvent.UpdateVipCountDownTimeEvent -> {
                        val times = value.timeList
                        // At least four strings are needed. A list of three updates nothing and
                        // leaves the previous digits on screen, and any strings past the fourth
                        // are ignored.
                        if (times.size >= 4) {
                            fragment.binding?.vipTimingBinding?.firstTimeText?.text = times[0]
                            fragment.binding?.vipTimingBinding?.secondTimeText?.text = times[1]
                            fragment.binding?.vipTimingBinding?.thirdTimeText?.text = times[2]
                            fragment.binding?.vipTimingBinding?.fourthTimeText?.text = times[3]
                        }
                    }

                    is UiEvent.ShowVipTimeEndAreaEvent -> {
                        fragment.binding?.vipCountTimeEndBinding?.container?.visibility =
                            if (value.isShow) View.VISIBLE else View.GONE
                    }

                    is UiEvent.VipEntryClickEvent -> {
                        // The fixed key "text_translator" is passed to openProductPage for this
                        // screen.
                        fragment.openProductPage("text_translator")
                    }

                    is UiEvent.ShowInitTipEvent -> {
                        fragment.activity?.let {
                            // A tip that is already on screen is not shown a second time. The
                            // event is dropped instead.
                            if (fragment.helper?.isShowing == true) {
                                return
                            }
                            // The LoadingDialog is built once, with the host activity, and kept on
                            // the fragment for later events.
                            if (fragment.helper == null) {
                                fragment.helper = LoadingDialog(it)
                            }
                            // skipNextTip is one-shot: it suppresses exactly one tip and is
                            // cleared at once, so the next ShowInitTipEvent shows the tip again.
                            if (BindAccountActivity.skipNextTip) {
                                BindAccountActivity.skipNextTip = false
                            } else {
                                fragment.helper?.show()
                            }
                        }
                    }

                    is UiEvent.InitEvent -> {
                        // Posts FragmentRunnable with the argument 2 to the main handler, to run
                        // 600 ms later rather than inside this emit.
                        MainThreadUtils.MAIN_HANDLER.postDelayed(FragmentRunnable(fragment, 2), 600L)
                    }

                    is UiEvent.ShowInputOverflowTipEvent -> {
                        // Only one overflow tip is shown at a time. When none is showing, a new
                        // TipDialog replaces the fragment's reference, and its content is set
                        // right after show.
                        if (fragment.dialog?.isShowing == true) {
                            return
                        }
                        fragment.context?.let {
                            fragment.dialog = TipDialog(it)
                            fragment.dialog?.show()
                            fragment.dialog?.setContent(
                                fragment.getString(R.string.ts_input_overflow_text),
                                fragment.getString(R.string.ts_know_text)
                            )
                        }
                    }

                    is UiEvent.TranslateRequestEvent -> {
                        // The event values are packed into arguments under the keys content,
                        // sourceLanguage, targetLanguage, sourceLanguageCode and
                        // targetLanguageCode. showNow commits the fragment transaction right away,
                        // using the class simple name as the tag, and TranslatorCallback receives
                        // the input fragment's results.
                        Bundle().run {
                            putString("content", value.content)
                            putString("sourceLanguage", value.sourceLanguage)
                            putString("targetLanguage", value.targetLanguage)
                            putString("sourceLanguageCode", value.sourceCode)
                            putString("targetLanguageCode", value.targetCode)
                            TextTransInputFragment().apply {
                                arguments = this@run
                                listener = TranslatorCallback(fragment)
                            }.showNow(
                                fragment.childFragmentManager,
                                TextTransInputFragment::class.java.simpleName
                            )
                        }
                    }
                }
            }
        }
    }

}
