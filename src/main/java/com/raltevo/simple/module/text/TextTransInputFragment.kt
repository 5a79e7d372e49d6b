/*
 * Shows the text-input dialog for translation. initView creates a view model scoped to this
 * fragment and seeds it and the edit field from the arguments. It also sets up the field's filter
 * and watcher and the button handlers, and collects the view model's uiEvents through
 * InputStateCollector. onCreateDialog opens the sheet fully expanded and adds a keyboard layout
 * listener to the activity's content view, stored under tag -8. onDismiss reads that same tag to
 * remove the listener, so both methods must keep using the same key.
 */
package com.raltevo.simple.module.text

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.phototranslate.photo.R
import com.raltevo.simple.BaseFragment
import com.raltevo.simple.DialogInputBinding
import com.raltevo.simple.KeyboardLayoutListener
import com.raltevo.simple.KeyboardUtils
import com.raltevo.simple.NetworkLostRunnable
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.SourceTextWatcher
import com.raltevo.simple.TextLengthFilter
import com.raltevo.simple.TipDialog
import com.raltevo.simple.setDebouncedClickListener
import kotlinx.coroutines.launch

/*
 * 用途:输入界面
 */
class TextTransInputFragment() : BaseFragment<DialogInputBinding>() {

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

    @JvmField
    var listener: InputCallback? = null
    @JvmField
    var inputViewModel: TextTranslationViewModel? = null
    @JvmField
    var dialogHelper: TipDialog? = null

    /**
     * Puts the cursor after the last character, or at 0 when the text is null. NetworkLostRunnable
     * is posted on the field 200 ms later only if the field accepts focus.
     */
    fun focusEditText(){
        binding?.inputEditText?.run {
            requestFocus()
            setSelection(text?.length ?: 0)
            if (requestFocus()) {
                postDelayed(NetworkLostRunnable(this), 200)
            }
        }
    }

    /** Called when a language dialog opened from the sheet closes: the field takes focus again. */
    fun onLanguageDialogDismissed() {
        focusEditText()
    }

    interface InputCallback {
        fun onTextSubmit(text: String)
        fun onTranslateRequest(sSource: String, tSource1: String, sSource2: String, tSource2: String)
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {

        val target = this
        // Scoped to this fragment, so ViewModelProvider returns the same instance for as long as
        // this fragment's ViewModelStore lives.
        inputViewModel = ViewModelProvider(target)[TextTranslationViewModel::class.java]
        arguments?.let { bundle ->
            inputViewModel?.handleEvent(TextTranslationUiState.InitArgs(bundle))
            // A missing "content" key fills the field with "".
            binding?.inputEditText?.setText(bundle.getString("content", ""))
        }
        // -1 is MATCH_PARENT, so the container that holds this view is stretched to fill its
        // parent in both directions.
        if (view.parent != null) {
            (view.parent as ViewGroup).layoutParams.width = -1
            (view.parent as ViewGroup).layoutParams.height = -1
        }
        binding?.inputEditText?.movementMethod = ScrollingMovementMethod.getInstance()
        binding?.inputEditText?.filters = arrayOf<InputFilter>(TextLengthFilter(target))
        binding?.inputEditText?.addTextChangedListener(SourceTextWatcher(target))

        focusEditText()

        binding?.confirmButton?.apply {
            // The state is set once from the text present at setup: an empty "content" argument
            // leaves the confirm button disabled.
            var isEnabled = false
            this@TextTransInputFragment.binding?.inputEditText?.text?.let { editableText ->
                if (editableText.isNotEmpty()) {
                    isEnabled = true
                }
            }
            this.isEnabled = isEnabled
        }
        // Each click builds a new handler around this fragment, so no handler state lasts between
        // clicks.
        binding?.clearButton?.setDebouncedClickListener { InputContentClickHandler(target).invoke(it) }
        binding?.confirmButton?.setDebouncedClickListener { DialogConfirmClickHandler(target).invoke(it) }
        binding?.swapLanguagesButton?.setDebouncedClickListener { SwapLanguagesClickHandler(target).invoke(it) }
        binding?.speakButton?.setDebouncedClickListener { SourceSpeakClickHandler(target).invoke(it) }
        binding?.copyButton?.setDebouncedClickListener { ResultCopyClickHandler(target).invoke(it) }
        target.lifecycleScope.launch {
            // The outer block restarts collection each time the lifecycle reaches CREATED.
            // flowWithLifecycle with its default STARTED state pauses events while the fragment is
            // below STARTED.
            target.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED){
                inputViewModel?.let { viewModel ->
                    viewModel.uiEvents.flowWithLifecycle(target.lifecycle)
                        .collect(InputStateCollector(target))
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run in onCreate, before onCreateDialog builds the dialog, or the style is not
        // applied to it.
        setStyle(DEFAULT_STYLE, R.style.InputTransDialogStyle)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_text_trans_input

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { target ->
            target.behavior.run {
                // A peek height of the full screen, together with STATE_EXPANDED, makes the sheet
                // open at full height.
                peekHeight = ScreenUtils.getScreenHeight(requireContext())
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
            }
            this.binding?.inputEditText?.setMBehavior(target.behavior)
        }
        this.dialog?.window?.run {
            setDimAmount(0.5f)
            setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.mw_transparent_10_color, null)))
        }
        activity?.window?.run {
            // DispatchingCallback has no keyboard branch for this sheet, so the callback does nothing.
            val dispatchingCallback = object : KeyboardUtils.Callback {}
            // The flag is cleared only when it is set on the activity window.
            if ((attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val content = findViewById<FrameLayout>(android.R.id.content)!!
            // The listener starts from the window's current visible height, held in a one-element
            // array.
            val listener = KeyboardLayoutListener(this, intArrayOf(KeyboardUtils.getVisibleHeight(this)),dispatchingCallback )
            content.getViewTreeObserver().addOnGlobalLayoutListener(listener)
            // Stored on the content view so onDismiss can find and remove this same listener
            // instance.
            content.setTag(-8, listener)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity?.window?.run {
            if ((attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val content = findViewById<FrameLayout>(android.R.id.content)!!
            // as? gives null when the tag is missing or holds another type, and in that case
            // nothing is removed.
            val listener = content.getTag(-8) as? ViewTreeObserver.OnGlobalLayoutListener
            listener?.let {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(it)
            }
        }
        // The listener is removed before the base class handles the dismiss.
        super.onDismiss(dialog)
    }
}
