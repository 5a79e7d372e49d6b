/*
 * Builds its own content in onCreateDialog: it inflates the layout, binds it to InputBinding,
 * expands the bottom sheet to screen height and fills one RecyclerView from a ConcatAdapter of a
 * recent-languages header, an all-languages header and the full list. show keeps the mode in
 * arguments and the selection and history in fields; onCreateDialog reads them, sets the view
 * model's mode, collects its uiState into render and calls init. Row taps go to
 * LanguageClickListener, and dismissal reaches callback.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

/**
 * The language picker of the translation screens: a bottom sheet with a search box, the recent
 * languages and the full list. Source mode (1900) lists "-1" auto-detect first; target mode
 * (1901) does not.
 */
class LanguageSelectDialog : BottomSheetDialogFragment() {

    /**
     * onDismiss has an empty default and runs from this fragment's onDismiss, so implementers may
     * override only onLanguageSelected.
     */
    interface LanguageSelectCallback {
        fun onLanguageSelected(isRecent: Boolean, language: Language)
        fun onDismiss() {}
    }

    @JvmField
    var callback: LanguageSelectCallback? = null

    /**
     * Null until onCreateDialog binds the view, hence the safe calls.
     */
    @JvmField
    var binding: InputBinding? = null

    /** Whether the source list offers "-1" auto-detect. */
    @JvmField
    var extraOptionEnabled = true

    private var viewModel: LanguageDialogViewModel? = null
    /**
     * Stays "-1" until show sets it; it is passed to init as the selected language.
     */
    private var selectedCode = "-1"
    /**
     * Filled from history by show, then given to the recent adapter and to init.
     */
    private val recent: MutableList<Language> = mutableListOf()
    private val languageAdapter = LanguageAdapter(0)
    private val recentAdapter = LanguageAdapter(1)

    fun showSourceLanguage(manager: FragmentManager, httpCode: String, selectedCode: String, history: List<Language>?) {
        show(manager, MODE_SOURCE, selectedCode, history)
    }

    fun showTargetLanguage(manager: FragmentManager, httpCode: String, selectedCode: String, history: List<Language>?) {
        show(manager, MODE_TARGET, selectedCode, history)
    }

    /** Shows the dialog in [MODE_SOURCE] or [MODE_TARGET] with the language now chosen and the recent ones. */
    fun show(manager: FragmentManager, mode: Int, selectedCode: String, history: List<Language>?) {
        // The mode goes in arguments so onCreateDialog can read it back; selectedCode and recent
        // are only fields.
        arguments = Bundle().apply { putInt("lang_mode", mode) }
        this.selectedCode = selectedCode
        // Cleared first so showing the same instance again does not repeat entries; a null history
        // leaves it empty.
        recent.clear()
        history?.let { recent.addAll(it) }
        show(manager, "LanguageSelectDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LanguageDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val mode = arguments?.getInt("lang_mode") ?: MODE_SOURCE
        dialogMode = mode
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)
        if (dialog is BottomSheetDialog) {
            // A peek height of the whole screen plus STATE_EXPANDED opens the sheet fully rather
            // than half way.
            dialog.behavior.peekHeight = ScreenUtils.getScreenHeight(dialog.context)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding?.titleText?.setText(
            if (mode == MODE_SOURCE) R.string.ts_translator_source_language else R.string.ts_translator_target_language
        )
        binding?.closeButton?.setClickListener { dismiss() }
        binding?.searchInput?.addTextChangedListener(SearchTextWatcher(this))
        binding?.clearIcon?.setClickListener(handler = ClearInputClickListener(this))
        binding?.languageList?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            // Inflated against the list for its layout params but not attached; it becomes the
            // first ConcatAdapter row, with the recent RecyclerView nested inside it.
            val recentHeader = LayoutInflater.from(list.context)
                .inflate(R.layout.layout_header_view_recent_list_container, list, false) as FrameLayout
            val recentView = LayoutInflater.from(list.context).inflate(R.layout.dialog_recent_history, recentHeader, false)
            recentView.findViewById<RecyclerView>(R.id.dialog_recent_history_rv)!!.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = recentAdapter
            }
            recentHeader.addView(recentView)
            val allHeader = LayoutInflater.from(list.context).inflate(R.layout.layout_header_view_all_language, list, false)
            // The order fixes positions: 0 is the recent header, 1 the all-languages header, and
            // the language rows start at 2.
            list.adapter = ConcatAdapter(HeaderAdapter(recentHeader), HeaderAdapter(allHeader), languageAdapter)
        }
        // Scoped to this fragment, so it outlives a rotation and is cleared when the fragment is
        // destroyed.
        val model = ViewModelProvider(this)[LanguageDialogViewModel::class.java]
        viewModel = model
        // Set before init, since needsCheckItem reads mode.
        model.mode = mode
        // Started before init, and stopped with the fragment's lifecycle.
        lifecycleScope.launch {
            model.uiState.collect { render(it) }
        }
        // extraOptionEnabled goes in as includeCheck; needsCheckItem is true only when it is true
        // and mode is MODE_SOURCE.
        model.init(extraOptionEnabled, selectedCode, recent)
        recentAdapter.setItems(recent)
        return dialog
    }

    /** Filters the list by name; called 300 ms after typing stops. */
    fun search(query: String) {
        // Does nothing before onCreateDialog has created the view model.
        viewModel?.search(query)
    }

    private fun render(state: LanguageUiState) {
        // Languages and Results both replace the full list's rows, Loading only toggles emptyHint,
        // and Searching changes nothing.
        when (state) {
            is LanguageUiState.Languages -> languageAdapter.setItems(state.languages)
            is LanguageUiState.Results -> languageAdapter.setItems(state.results)
            is LanguageUiState.Loading -> binding?.emptyHint?.visibility = if (state.loading) View.VISIBLE else View.GONE
            is LanguageUiState.Searching -> {}
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // The callback runs after the fragment's own dismiss handling.
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /** Rows bound by LanguageItemBinder; a tap goes to LanguageClickListener (0: full list, 1: recent). */
    private inner class LanguageAdapter(private val clickMode: Int) : RecyclerView.Adapter<ItemViewHolder>() {
        private val items: MutableList<Language> = mutableListOf()
        private val binder = LanguageItemBinder()

        /**
         * Copies the given list and redraws every row, so later edits to the caller's list show
         * only after another setItems.
         */
        fun setItems(languages: List<Language>) {
            items.clear()
            items.addAll(languages)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(binder.layoutId, parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Every holder gets the last index, e.g. 9 for ten items, for code that reads
            // getLastPosition.
            holder.lastPosition = items.size - 1
            binder.bind(holder, items[position], position)
            // A new listener is set on each bind; it captures that bind's position and reads the
            // item at that position when tapped.
            holder.itemView.setOnClickListener {
                LanguageClickListener(this@LanguageSelectDialog, clickMode).onItemClick(it, holder, items[position], position)
            }
        }

        override fun getItemCount() = items.size
    }

    private class HeaderAdapter(private val header: View) : RecyclerView.Adapter<ItemViewHolder>() {
        /**
         * Each holder wraps the same header view, and there is nothing to bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(header)
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}
        override fun getItemCount() = 1
    }

    companion object {
        const val MODE_SOURCE = 1900
        const val MODE_TARGET = 1901

        /** The mode of the dialog shown last. */
        @JvmField
        var dialogMode = MODE_SOURCE
    }
}
