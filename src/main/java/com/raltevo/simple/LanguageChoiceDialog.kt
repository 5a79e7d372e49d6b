/*
 * Shows a bottom-sheet list of languages for picking a source or target language, driven by
 * SimLangChoiceViewModel. The caller first hands over the current code and recent picks through
 * showLanguageDialog. onCreateDialog then reads the mode and page from the fragment arguments,
 * sizes the sheet, wires the search box and buttons, and wraps the language adapter in a
 * HeaderFooterAdapter with a recent-list header and an "All Language" header. Coroutines on
 * lifecycleScope collect the view model's effects and language state. Each non-transient state
 * refills the main list and adds or removes the recent header at index 0.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

class LanguageChoiceDialog : BottomSheetDialogFragment() {
    private var binding: InputBinding? = null
    private var listener: OnLanguageSelectedListener? = null
    private var languageAdapter: MultiTypeAdapter<Language>? = null

    // RecyclerView 相关属性
    private var concatAdapter: HeaderFooterAdapter? = null
    private var allLanguageHeader: View? = null
    private var recentContainer: ViewGroup? = null
    private var recentAdapter: MultiTypeAdapter<Language>? = null

    // 语言模式
    private var languageMode = 1900
    /**
     * Only "from_page_voice" makes onCreateDialog build and fill the recent-list view. The value
     * is also passed to loadLanguages.
     */
    private var fromPage = "from_page_sim_voice"
    private val viewModel: SimLangChoiceViewModel by viewModels()
    private var textWatcher: TextWatcher? = null

    // 传递过来的参数
    private var selectedLanguageCode: String = "-1"
    /**
     * Private copy of the caller's list, cleared and refilled on every showLanguageDialog call so
     * earlier picks never carry over.
     */
    private val recentLanguages: MutableList<Language> = mutableListOf()

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Must run before onCreateDialog, since the code and recent list are kept in fields that
     * onCreateDialog and renderLanguageState read. A null or empty list leaves the copy empty,
     * which later hides the recent header.
     */
    fun showLanguageDialog(
        manager: FragmentManager,
        selectedLanguageCode: String,
        recentLanguages: List<Language>?
    ) {
        this.selectedLanguageCode = selectedLanguageCode
        this.recentLanguages.clear()
        if (!recentLanguages.isNullOrEmpty()) {
            this.recentLanguages.addAll(recentLanguages)
        }
        show(manager, "SimLangChoiceDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LanguageDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 获取语言模式参数和fromPage参数
        languageMode = arguments?.getInt("lang_mode") ?: 1900
        fromPage = arguments?.getString("from_page", "from_page_sim_voice") ?: "from_page_sim_voice"

        // 设置外部点击取消
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // 使用 DataBinding 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)
        context?.let { context ->
            val screenHeight = ScreenUtils.getScreenHeight(context)
            // Leaves a 40dp strip above the sheet. For example, if the screen is 2000 px tall and
            // dpToPx(40f) gives 110, the content is 1890 px high.
            val contentHeight = screenHeight - ScreenUtils.dpToPx(40f)
            val constraintLayoutParams = binding?.contentContainer?.layoutParams
            constraintLayoutParams?.height = contentHeight
        }

        // 配置 BottomSheetBehavior
        if (dialog is BottomSheetDialog) {
            val sheet = dialog.behavior
            val dialogHeight = ScreenUtils.getScreenHeight(dialog.context) - ScreenUtils.dpToPx(40f)
            // Peek height equals the full content height, so even the collapsed state shows the
            // whole sheet, and the expanded state makes it open fully.
            sheet.peekHeight = dialogHeight
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
            sheet.isDraggable = true
        }

        // 设置弹窗背景遮罩层透明度为60%
        dialog.window?.setDimAmount(0.6f)

        // 根据模式设置标题
        val titleRes = if (languageMode == 1900) {
            R.string.ts_translator_source_language
        } else {
            R.string.ts_translator_target_language
        }
        binding?.titleText?.text = title(titleRes)

        // 设置关闭按钮
        binding?.closeButton?.setDebouncedClickListener(handler = CloseClickAction(this))
        // 设置文本变化监听器
        if (textWatcher == null) {
            textWatcher = SearchTextWatcher(this)
        }
        binding?.searchInput?.addTextChangedListener(textWatcher)
        // 设置清空按钮
        binding?.clearIcon?.setDebouncedClickListener(handler = ClearSearchClickAction(this))
        // 设置清空最近列表按钮
        binding?.clearRecentButton?.setDebouncedClickListener(handler = ClearRecentClickAction(this))
        // 设置RecyclerView适配器
        binding?.languageList?.run {
            // 设置语言列表适配器
            languageAdapter = bindLayoutManager(LinearLayoutManager(context)).apply {
                register<Language>()
            }
            // The 0 here and the 1 passed for the recent list are the only difference between the
            // two click handlers.
            languageAdapter?.onViewHolderClickListener = LanguageSelectAction(this@LanguageChoiceDialog, 0)

            languageAdapter?.let { listAdapter ->
                // 创建支持头部的适配器
                concatAdapter = HeaderFooterAdapter(listAdapter)

                // 创建recent列表的容器
                val recentHeader = LayoutInflater.from(context).inflate(
                    R.layout.layout_header_view_recent_list_container, this, false
                ) as FrameLayout
                recentContainer = recentHeader
                if (fromPage == "from_page_voice") {
                    // 在容器中设置内容
                    recentContainer?.let { container ->
                        if (container.childCount == 0) {
                            val recentView =
                                LayoutInflater.from(container.context).inflate(R.layout.dialog_recent_history, container, false)
                            val recyclerView = recentView.findViewById<RecyclerView>(R.id.dialog_recent_history_rv)
                            recentAdapter = recyclerView.bindLayoutManager(LinearLayoutManager(recyclerView.context)).apply {
                                register<Language>()
                            }
                            recentAdapter?.onViewHolderClickListener = LanguageSelectAction(this@LanguageChoiceDialog, 1)
                            recyclerView.adapter = recentAdapter
                            container.addView(recentView)
                        }
                    }

                    // 设置最近选择列表数据
                    recentAdapter?.setItems(recentLanguages)
                }
                // 添加recent header
                concatAdapter?.addHeaderView(recentHeader)

                // 添加"All Language" header
                allLanguageHeader = LayoutInflater.from(context).inflate(
                    R.layout.layout_header_view_all_language, this, false
                )
                allLanguageHeader?.let { header ->
                    concatAdapter?.addHeaderView(header)
                }

                // 设置adapter
                adapter = concatAdapter
            }
        }
        // 设置帮助文本点击事件
        binding?.helpText?.setDebouncedClickListener(handler = HelpClickAction(this))
        lifecycleScope.launch {
            // Only ShowTip and Finish do anything in handleEffect; every other effect is ignored.
            viewModel.effect.collect(::handleEffect)
        }
        lifecycleScope.launch {
        }
        lifecycleScope.launch {
            viewModel.languageState.collect { state ->
                renderLanguageState(state)
            }
        }
        // Starts loading for the current page. The result reaches the UI only through the
        // languageState collector above.
        viewModel.loadLanguages(fromPage)
        return dialog
    }

    /**
     * 处理副作用。
     * 这个方法只负责更新UI的纯粹操作，不改变状态。
     */
    private fun handleEffect(effect: Effect) {
        when (effect) {
            is SimLangChoiceMvi.Effect.LanguageSelected -> {}

            is SimLangChoiceMvi.Effect.ShowTip -> {
                TT.showTip(effect.tip, requireContext())
            }

            is Effect.Finish -> {
                // 关闭弹窗
                dismiss()
            }

            is Effect.Loading -> {}
            is Effect.Error -> {}
            is Effect.TapTooFast -> {}
            is SimLangChoiceMvi.Effect.DataCached -> {}
        }
    }

    /**
     * 渲染语言列表状态。
     * 这个方法只负责更新UI。
     */
    private fun renderLanguageState(state: LanguageState) {
        Loge.v("renderLanguageState called with:$state")
        // 只有在非瞬时状态下才更新UI
        if (state.isTransient) {
            Loge.v("renderLanguageState isTransient:$state")
            return
        }
        Loge.v("renderLanguageState not Transient:$state")
        val allLanguages = state.currentList

        // 统一数据源
        languageAdapter?.setItems(allLanguages)
        // 根据是否有最近选择数据，显示/隐藏整个“最近选择”部分
        val shouldShowRecent = selectedLanguageCode.isNotEmpty() && recentLanguages.isNotEmpty()
        if (shouldShowRecent) {
            // 需要显示，确保它已被添加
            if (concatAdapter?.getHeaderView(0) !== recentContainer) {
                concatAdapter?.addHeaderView(recentContainer!!, 0)
            }
        } else {
            // 需要隐藏，确保它已被移除
            concatAdapter?.let { adapter ->
                if (recentContainer != null && adapter.getHeaderView(0) === recentContainer) {
                    adapter.removeHeaderAt(0)
                }
            }
        }
    }

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(isRecent: Boolean, languageState: Language)
    }
}
