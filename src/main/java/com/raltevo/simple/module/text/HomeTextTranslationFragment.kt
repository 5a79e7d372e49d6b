/*
 * Runs the text-translation home screen: it wires the input field, buttons and status-bar insets
 * to a TextTranslationViewModel2, forwards typing and lifecycle events to it as HomeTextAction
 * values, and exposes setters that redraw parts of the layout. initView must run first, because it
 * creates the view model and registers the listeners the other methods depend on. User input flows
 * through textWatcher, which caps the text at 2000 characters and reports whether the field has
 * any content. onPause and onResume send paired actions, and onPause also stops playback and
 * resets both speech icons.
 */
package com.raltevo.simple.module.text

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.phototranslate.photo.R
import com.raltevo.simple.AppSettings2
import com.raltevo.simple.BaseFragment2
import com.raltevo.simple.FragmentRunnable
import com.raltevo.simple.FragmentTextBinding
import com.raltevo.simple.HomeCrownClickListener
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.MainThreadUtils
import com.raltevo.simple.PayManager
import com.raltevo.simple.ProductClickHandler
import com.raltevo.simple.PlayerManager
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.TextCopyClickListener
import com.raltevo.simple.TipDialog
import com.raltevo.simple.TtsLoader
import com.raltevo.simple.BackPressService
import com.raltevo.simple.SearchRunnable
import com.raltevo.simple.setClickListener
import com.raltevo.simple.module.multiple.MultipleProductActivity
import com.raltevo.simple.module.vip.VipSingleItemActivity
import com.raltevo.simple.utils.NetChangeObserver
import kotlinx.coroutines.launch

class HomeTextTranslationFragment : BaseFragment2<FragmentTextBinding>() {
    /**
     * Null until initView creates it. Until then, every handleEvent call goes through a safe call
     * and does nothing.
     */
    @JvmField
    var viewModel: TextTranslationViewModel2? = null
    var helper: LoadingDialog? = null
    var adapter: BackPressService? = null

    /**
     * Dismissed in onDestroy before super runs.
     */
    @JvmField
    var dialog: TipDialog? = null
    /**
     * Reset to false on each initView, so every recreated view applies the status-bar margin once
     * more.
     */
    @JvmField
    var statusBarMarginApplied: Boolean = false
    @JvmField
    var loadingDialog: LoadingDialogFragment? = null
    var lastTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_text_translation_layout
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Created before any listener is registered, so text and click events already have a view
        // model to reach.
        viewModel = ViewModelProvider(this).get(TextTranslationViewModel2::class.java)
        
        StatusBarUtils.setLightStatusBar(activity, false)
        statusBarMarginApplied = false
        // DispatchingCallback's branch for this fragment (that class is not in the build: its other
        // branches need camera, voice and OAID pieces): the top bar's margin takes the status bar
        // height once.
        ViewCompat.setOnApplyWindowInsetsListener(getView() as View) { _, insets ->
            if (!statusBarMarginApplied) {
                binding?.contentContainer?.let {
                    // Assumes the container sits in a parent whose layout params are
                    // MarginLayoutParams; any other type makes this cast throw.
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    it.layoutParams = params
                }
                statusBarMarginApplied = true
            }
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
        // Added here and removed in onDestroy. Because textWatcher is a property built at
        // construction, it already exists at this point.
        binding?.inputEditText?.addTextChangedListener(textWatcher)
        binding?.inputEditText?.setClickListener(handler = LanguageBarClickHandler(this))
        binding?.translateButton?.setClickListener(handler = TranslateClickHandler(this))
        binding?.purgeContentText?.setClickListener(handler = SubmitInputClickHandler(this))
        binding?.clearInputButton?.setClickListener(handler = ClearInputClickHandler(this))
        binding?.historyButton?.setClickListener(handler = HistoryClickHandler(this))
        binding?.favoriteButton?.setClickListener(handler = FavoriteClickHandler(this))
        binding?.inputTtsView?.setClickListener(handler = InputTtsPlayClickListener(this))
        binding?.resultTtsView?.setClickListener(handler = ResultTtsPlayClickListener(this))
        binding?.copyButton?.setClickListener(handler = TextCopyClickListener(this))
        binding?.toolbarAction?.setClickListener(handler = ToolbarActionClickHandler(this))
        binding?.retryLayout?.setClickListener(handler = RetryClickHandler(this))
        binding?.speakLayout?.setClickListener(handler = SpeakClickHandler(this))
        binding?.useResultCard?.setClickListener(handler = UseResultClickHandler(this))
        binding?.productLayout?.setClickListener(handler = ProductClickHandler(this))
        binding?.crownIcon?.setClickListener(handler = HomeCrownClickListener(this))
        // The collector runs in the view's lifecycleScope, so it is cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { FlowObserveCollector(this@HomeTextTranslationFragment).observe() }

        // A LoadLanguageAction is sent on every view creation, including after the view is
        // recreated.
        viewModel?.handleEvent(HomeTextAction.LoadLanguageAction.INSTANCE)
        // Queued on every view creation.
        MainThreadUtils.postIdle2(FragmentRunnable(this, 0x0))
        if (!AppSettings2.instance.isVip()) {
            // Queued only for users who are not VIP.
            MainThreadUtils.postIdle2(FragmentRunnable(this, 0x1))
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops this callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, TextBackPressCallback(this))
        PayManager.setPending(false)
        // Watch network state changes once the view has settled
        val observer = NetChangeObserver(this@HomeTextTranslationFragment)
        val listener = object : NetChangeObserver.NetworkStateListener {

            override fun onNetworkDisconnected() {
                getTagName()
            }

            override fun onNetworkConnected(type: NetChangeObserver.NetworkType) {
                getTagName()
                type.toString()
            }

            override fun onNetworkChanged(type: NetChangeObserver.NetworkType) {
                getTagName()
                type.toString()
            }

        }

        // The observer and listener are only handed to SearchRunnable, which runs 1000 ms later on
        // the main handler.
        MainThreadUtils.MAIN_HANDLER.postDelayed((SearchRunnable(observer, listener)), 1000)
    }

    fun setInputFocus(requestFocus: Boolean) {
        if (requestFocus) {
            binding?.inputEditText?.requestFocus()
        } else {
            binding?.inputEditText?.clearFocus()
        }
    }

    /**
     * Does nothing when the fragment has no context. The product-mode setting picks one of two
     * activities, and both receive the same "fromSource" extra.
     */
    fun openProductPage(source: String) {
        val context = getContext()
        context?.let {
            if (AppSettings2.instance.isMultipleProductEnabled()) {
                val intent = Intent(it, MultipleProductActivity::class.java)
                intent.putExtra("fromSource", source)
                it.startActivity(intent)
            } else {
                val intent = Intent(it, VipSingleItemActivity::class.java)
                intent.putExtra("fromSource", source)
                it.startActivity(intent)
            }
        }
    }

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Measures the trimmed length, so the limit ignores surrounding whitespace. For example,
        // pasting 2500 characters keeps the first 2000 and puts the cursor at 2000, then sends
        // InputCutAction. The setText call re-enters this method with 2000 characters, which is
        // under the limit, so the cut happens only once.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val trim = s?.toString()?.trim()
            val currentLength = trim?.length ?: 0
            if (currentLength >= 2001) {
                try {
                    binding?.inputEditText?.setText(
                        s.toString()
                            .substring(ZERO, 2000)
                    )
                    val length = 2000
                    binding?.inputEditText?.setSelection(length)

                } catch (e: Exception) {
                    // If the cut or the cursor placement throws, the cursor falls back to the
                    // start.
                    binding?.inputEditText?.setSelection(ZERO)
                }
                viewModel?.handleEvent(HomeTextAction.InputCutAction.INSTANCE)
            }
        }

        // Sends true whenever the field holds any characters, including whitespace only. It also
        // fires after the cut in onTextChanged and after setInputText.
        override fun afterTextChanged(s: Editable?) {
            val length = !s.isNullOrEmpty() && TextUtils.isEmpty(s.toString()).not()
            viewModel?.handleEvent(HomeTextAction.EdInputAfterTextChangeAction(length))
        }
    }

    /**
     * Null or empty input clears the field. Otherwise the text is set and the cursor moves to the
     * end. Both paths pass through textWatcher, so text over the limit is cut here too.
     */
    fun setInputText(result: String?) {
        if (TextUtils.isEmpty(result)) {
            binding?.inputEditText?.text?.clear()
        } else {
            binding?.inputEditText?.setText(result)
            binding?.inputEditText?.setSelection(binding?.inputEditText?.text?.length ?: ZERO)
        }
    }

    /**
     * A single flag drives both the selected look and clickability. When the button is hidden, its
     * previous selected state is left as it was.
     */
    fun setActionVisible(actionVisible: Boolean, selected: Boolean) {
        binding?.translateButton?.visibility = if (actionVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (actionVisible) {
            binding?.translateButton?.let {
                it.isSelected = selected
                it.isClickable = selected
            }
        }
    }

    fun setContainerVisible(actionVisible: Boolean) {
        binding?.contentContainer?.visibility = if (actionVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The result and subtitle are written only when shown. Hiding keeps the old text in the views.
     */
    fun setResultVisible(displayResult: Boolean, result: String, subtitle: String) {
        if (displayResult) {
            binding?.resultContainer?.visibility = View.VISIBLE
            binding?.resultTextView?.text = result
            binding?.resultText?.text = subtitle
        } else {
            binding?.resultContainer?.visibility = View.GONE
        }
    }

    /**
     * Each flag controls its own view: the product layout follows actionVisible and the crown icon
     * follows crownVisible.
     */
    fun setIconsVisible(actionVisible: Boolean, crownVisible: Boolean) {
        val showProduct = if (actionVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val showRed = if (crownVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.productLayout?.visibility = showProduct
        binding?.crownIcon?.visibility = showRed
    }

    /**
     * The selected flag matters only when actionVisible is false. In the active state,
     * purgeContentText becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    fun setStatusVisible(actionVisible: Boolean, text: String, selected: Boolean) {
        if (actionVisible) {
            binding?.purgeContentText?.visibility = View.INVISIBLE
            binding?.clearInputButton?.visibility = View.GONE
            binding?.statusTextView?.visibility = View.VISIBLE
            binding?.statusTextView?.text = text
            binding?.inputTtsView?.visibility = View.VISIBLE
            binding?.statusIcon?.visibility = View.VISIBLE
        } else {
            binding?.statusTextView?.visibility = View.GONE
            binding?.inputTtsView?.visibility = View.GONE
            binding?.statusIcon?.visibility = View.GONE
            if (selected) {
                binding?.purgeContentText?.visibility = View.VISIBLE
                binding?.clearInputButton?.visibility = View.VISIBLE
            } else {
                binding?.purgeContentText?.visibility = View.GONE
                binding?.clearInputButton?.visibility = View.GONE
            }
        }
    }


    /**
     * Starting rewinds statusIcon to progress 0 before playing. Stopping hides it through alpha 0
     * rather than visibility, so setStatusVisible still controls whether it takes space.
     */
    fun setBLoading(bStart: Boolean) {
        val view = binding?.statusIcon
        if (bStart) {
            view?.setProgress(0.00f)
            view?.setAlpha(1.00f)
            view?.playAnimation()
        } else {
            view?.pauseAnimation()
            view?.cancelAnimation()
            view?.setAlpha(0.00f)
        }
    }

    /**
     * Same start/stop handling as setBLoading, applied to dLoadingView.
     */
    fun setDLoading(bStart: Boolean) {
        val view = binding?.dLoadingView
        if (bStart) {
            view?.setProgress(0.00f)
            view?.setAlpha(1.00f)
            view?.playAnimation()
        } else {
            view?.pauseAnimation()
            view?.cancelAnimation()
            view?.setAlpha(0.00f)
        }
    }


    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
        // Runs after super.onDestroy, so any pending speech load is cancelled even after the base
        // teardown.
        TtsLoader.cancelLoad()
        binding?.inputEditText?.removeTextChangedListener(textWatcher)
    }

    @JvmField
    var lastSource = ""

    /**
     * Stops playback and both loaders. It then leaves both speech icons fully visible on their
     * last frame, which undoes the alpha 0 that setSpeakLoading or setPlayAnimation may have left.
     */
    override fun onPause() {
        super.onPause()
        // PauseAction is sent on pause and ResumeAction on resume. The two calls are paired.
        viewModel?.handleEvent(HomeTextAction.PauseAction.INSTANCE)
        PlayerManager.Holder.INSTANCE.stop()
        setBLoading(false)
        setDLoading(false)
        binding?.inputTtsView?.cancelAnimation();
        binding?.inputTtsView?.alpha = 1.0f;
        binding?.inputTtsView?.progress = 1.0f;
        binding?.resultTtsView?.cancelAnimation();
        binding?.resultTtsView?.alpha = 1.0f;
        binding?.resultTtsView?.progress = 1.0f;
    }

    override fun onResume() {
        super.onResume()
        viewModel?.handleEvent(HomeTextAction.ResumeAction.INSTANCE)
    }

    companion object {

        const val ZERO = 0

        /**
         * Declared as extensions inside the companion, so they can be called with an implicit
         * receiver from inside the class.
         */
        fun HomeTextTranslationFragment.setTitleAndSubtitle(title: String, subtitle: String) {
            binding?.titleView?.text = title
            binding?.subtitleView?.text = subtitle
        }

        /**
         * Uses the runtime class, so a subclass instance reports the subclass's simple name.
         */
        fun HomeTextTranslationFragment.getTagName() = this::class.java.simpleName

        @JvmStatic
        fun HomeTextTranslationFragment.setSpeakLoading(arrowVisible: Boolean) {
            val view = binding?.inputTtsView
            // Showing forces the input speech icon visible. Hiding only sets alpha 0 and pauses,
            // so its visibility stays VISIBLE and it keeps its layout space.
            if (arrowVisible) {
                view?.let {
                    it.visibility = View.VISIBLE;
                    it.alpha = 1f;
                    it.playAnimation() // 开始动画
                }

            } else {
                view?.let {
                    it.alpha = 0f;
                    it.pauseAnimation() // 停止动画
                }
            }
        }

        /**
         * Unlike setSpeakLoading, this never changes the result icon's visibility; it only toggles
         * alpha and the animation.
         */
        @JvmStatic
        fun HomeTextTranslationFragment.setPlayAnimation(ttsLoading: Boolean) {
            val view = binding?.resultTtsView
            if (ttsLoading) {
                view?.let {
                    it.alpha = 1f
                    it.playAnimation() // 开始动画
                }
            } else {
                view?.let {
                    it.alpha = 0f;
                    it.pauseAnimation() // 停止动画
                }
            }
        }
    }


}
