/*
 * One adapter class implements many single-method callback interfaces and forwards each call to a
 * wrapped target. Each secondary constructor pairs one kind of target with an integer type code.
 * Each interface method casts the target to the kind it expects, so an instance must be used only
 * through the interface that matches how it was built. Only attachCompleter and onFailure switch
 * on the code; the other methods assume a single kind of target.
 */
package com.raltevo.simple

import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener

import com.phototranslate.photo.R
import com.raltevo.simple.module.text.HomeTextTranslationFragment
import com.raltevo.simple.module.text.TextTransInputFragment
import com.raltevo.simple.module.text.TextTranslationUiState
import com.raltevo.simple.module.text.TextTranslationViewModel
import com.raltevo.simple.module.text.TextTranslationViewModel2
import com.raltevo.simple.module.text.UiEvent

import java.util.concurrent.TimeUnit

/**
 * The type code and the target are fixed at construction and together decide which interface
 * method can be called safely.
 */
class DispatchingCallback private constructor(val type: Int, val target: Any):
    CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any?>,
    Interpolator,
    Predicate<Any?>,
    FragmentResultListener,
    RomAdapter.Callback,
    OnApplyWindowInsetsListener,
    KeyboardUtils.Callback,
    FailureListener,
    EventSource.Listener,
    ResultNotifier.Listener {

    /**
     * Code 6 is read by apply, which casts the target back to Context.
     */
    constructor(context: Context) : this(6, context)

    constructor(waitForRepeatingRequestStart: WaitForRepeatingRequestStart) : this(0, waitForRepeatingRequestStart)

    constructor(cameraRepository: CameraRepository) : this(1, cameraRepository)

    constructor(deferrableSurface: DeferrableSurface) : this(2, deferrableSurface)

    constructor(liveDataObservable: LiveDataObservable<*>) : this(3, liveDataObservable)

    constructor(yuvToJpegProcessor: YuvToJpegProcessor) : this(5, yuvToJpegProcessor)

    constructor(listener: Function2<String, Bundle, Unit>) : this(9, listener)

    constructor(eventSource: EventSource) : this(18, eventSource)

    constructor(fragment: HomeTextTranslationFragment) : this(13, fragment)

    constructor(model: TextTranslationViewModel) : this(16, model)

    constructor(model: TextTranslationViewModel2) : this(14, model)

    constructor(fragment: TextTransInputFragment) : this(15, fragment)

    /**
     * Code 4 is only handled by the attachCompleter branch that calls Futures.a.
     */
    constructor(future: p10) : this(4, future)

    constructor(helper: OaidHelper) : this(10, helper)

    constructor(handler: ActionHandler) : this(11, handler)

    /**
     * Code 7 is used by getInterpolation, which passes this string with the input to Transition.f.
     */
    constructor(spec: String) : this(7, spec)

    constructor(predicate: java.util.function.Predicate<ClipData.Item>) : this(8, predicate)

    override fun getInterpolation(input: Float): Float {
        // Suits code 7 only, because any other target fails the String cast.
        return Transition.f(target as String, input)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Suits code 9 only, and forwards the stored Function2 with the key and bundle.
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Codes 0 to 4 each have their own branch. Any other code falls to the else branch, which
        // casts to YuvToJpegProcessor, so this method suits codes 0 to 5.
        return when (type) {
            1 -> CameraRepository.a(target as CameraRepository, completer)
            2 -> DeferrableSurface.b(target as DeferrableSurface, completer)
            3 -> LiveDataObservable.d(target as LiveDataObservable<*>, completer)
            4 -> Futures.a(target as p10, completer)
            0 -> WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
            else -> {
                YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)
            }
        }
    }

    override fun apply(arg: Any?): Any? {
        // Suits code 6 only; the argument must be a CameraX.
        return ProcessCameraProvider.d(target as Context, arg as CameraX)
    }

    override fun test(arg: Any?): Boolean {
        // Suits code 8 only, and delegates to the wrapped java.util.function predicate.
        return ((target) as java.util.function.Predicate<ClipData.Item>).test(arg as ClipData.Item)
    }

    override fun onFailure(param: Exception) {
        // Code 14 posts to the second view model's uiState. Every other code is treated as code
        // 16. Both branches send the same language-check error toast.
        when (type) {
            14->{
                val model = target as TextTranslationViewModel2
                model.uiState.send(UiEvent.ShowToastEvent(AppContext.getString(R.string.ts_language_check_error)))
            }
            else->{
                (target as TextTranslationViewModel).uiEvents.send(TextTranslationUiState.ShowToastEvent(AppContext.getString(R.string.ts_language_check_error)))
            }
        }
    }

    /**
     * Retries an empty id with waits of 2, 4 and 6 seconds. The attempt count is kept in shared
     * preferences, so it persists between calls. After three retries, or after an interruption, it
     * reports null.
     */
    fun onGetOaid(success: Boolean, oaid: String?) {
        val helper = target as OaidHelper
        // Only an empty id on a success report is retried. A failure, or a non-empty id, goes
        // straight to the callback.
        if (TextUtils.isEmpty(oaid) && success) {
            var delay = 0
            var currentRetryCount = helper.context.getSharedPreferences(
                "openid_sdk_oaid_spf",
                Context.MODE_PRIVATE
            ).getInt("key_retry_count", 0) // Get current retry count
            // Counts 0, 1 and 2 map to 2, 4 and 6 seconds. A count of 3 or more leaves delay at 0
            // and skips the retry.
            when (currentRetryCount) {
                0 -> delay = 2
                1 -> delay = 4
                2 -> delay = 6
            }
            if (currentRetryCount < 3) { // Retry
                try {
                    // This blocks the calling thread for the whole delay.
                    TimeUnit.SECONDS.sleep(delay.toLong())
                    helper.context.getSharedPreferences("openid_sdk_oaid_spf", Context.MODE_PRIVATE)
                        .edit().putInt("key_retry_count", ++currentRetryCount).apply() // Increase retry count and save
                    helper.retry()
                    // Returning here keeps null from being reported while a retry is pending.
                    return
                } catch (e: InterruptedException) {
                    // After an interruption the count is not increased, and the method falls
                    // through to report null.
                    e.printStackTrace()
                }
            }
            // If no callback is set, the result is dropped.
            helper.callback?.onGetOaid(null)
        } else {
            helper.callback?.onGetOaid(oaid)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as HomeTextTranslationFragment
        // statusBarMarginApplied makes the margin run once. It is set even when binding is
        // null, so a later call never applies the margin.
        if (!fragment.statusBarMarginApplied) {
            val container = fragment.binding?.contentContainer
            if (container != null) {
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin equals the status-bar inset, so a 72 px inset pushes the content
                // down 72 px.
                layoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // Reassigning the params makes the view lay out again with the new margin.
                container.layoutParams = layoutParams
            }
            fragment.statusBarMarginApplied = true
        }
        // The insets are returned unchanged, so none are consumed here.
        return insets
    }
}
