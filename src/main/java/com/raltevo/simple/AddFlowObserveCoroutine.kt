/*
 * Collects the language dialog's UI state flow and renders each state into the dialog's views.
 * Each LanguageUiState variant drives one area: the main language list, loading header views, the
 * empty placeholder, the content container on network errors, and a recent-languages list that is
 * built on first use. Views, binding and adapters are read from the dialog as nullable fields, so
 * a missing one makes that branch skip its update rather than fail.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language

private suspend fun addFlowObserve(dialog: CameraLanguageSelectedDialog) {
    val lifecycle = dialog.getLifecycle()
    // The block starts once the lifecycle reaches CREATED and is cancelled when it falls below
    // CREATED, so collection lasts until the dialog is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // If the view model is null when the block starts, nothing is collected until the block is
        // started again.
        val viewModel = dialog.viewModel ?: return@repeatOnLifecycle
        // flowWithLifecycle with its default STARTED state lets the inner flow emit only while the
        // dialog is at least STARTED.
        prepareFlow(viewModel.uiState.flowWithLifecycle(dialog.getLifecycle()))
            .collect { state ->
                when (state) {
                    is LanguageUiState.Languages -> {
                        val languages = state.languages
                        val languageSize = languages.size
                        dialog.languageAdapter?.setItems(languages)
                    }
                    is LanguageUiState.LoadingState -> {
                        // Both views are added only when both exist. A loading=false state clears
                        // every header of loadingStateView, including any added here.
                        if (state.loading) {
                            val footerView: View? = dialog.footerView
                            val headerView: View? = dialog.headerView
                            if (footerView != null && headerView != null) {
                                dialog.loadingStateView?.addHeaderView(headerView)
                                dialog.loadingStateView?.addHeaderView(footerView)
                            }
                        } else {
                            dialog.loadingStateView?.clearHeaders()
                        }
                    }
                    is LanguageUiState.Empty -> {
                        val binding = dialog.binding
                        if (binding != null) {
                            val emptyContainer = binding.emptyContainer
                            if (emptyContainer != null) {
                                // The empty image is loaded only when the container is shown.
                                // Hiding sets GONE without touching the image.
                                if (state.visible) {
                                    ViewVisibilityHelper.show(emptyContainer)
                                    emptyContainer.setVisibility(View.VISIBLE)
                                    val emptyImageRef = binding.emptyImage
                                    if (emptyImageRef != null) {
                                        ImageLoader.instance.load(emptyImageRef, R.drawable.ic_search_empty)
                                    }
                                } else {
                                    emptyContainer.setVisibility(View.GONE)
                                }
                            }
                        }
                    }
                    is LanguageUiState.NetworkError -> {
                        val binding = dialog.binding
                        if (binding != null) {
                            val contentContainer = binding.contentContainer
                            // Defaults to GONE. For example, visible=false gives GONE and hides
                            // the content container, and the error image is then left unchanged.
                            var visibility = View.GONE
                            if (state.visible) {
                                visibility = View.VISIBLE
                            }
                            contentContainer?.setVisibility(visibility)
                            if (state.visible) {
                                val netImageView = binding.errorImage
                                if (netImageView != null) {
                                    ImageLoader.instance.load(netImageView, R.drawable.ic_search_net_error)
                                }
                            }
                        }
                    }
                    is LanguageUiState.RecentLanguages -> {
                        val language = state.recentLanguages
                        language.toString()
                        val recentContainer = dialog.recentContainer
                        // Inflation runs only while the container has no children. Later
                        // RecentLanguages states skip this block and only refresh the stored
                        // adapter's items.
                        if (recentContainer != null && recentContainer.getChildCount() == 0) {
                            val inflate = LayoutInflater.from(recentContainer.getContext())
                                .inflate(
                                    R.layout.dialog_recent_history,
                                    recentContainer,
                                    false
                                )
                            val typedArray = inflate.findViewById<RecyclerView>(
                                R.id.dialog_recent_history_rv
                            )
                            val recyclerViewAdapter = RecyclerViewHelper.bindLayoutManager(
                                typedArray,
                                LinearLayoutManager(typedArray.context)
                            )
                            // The adapter is kept on the dialog so that later emissions, which
                            // skip this setup, can still update it.
                            dialog.recentAdapter = recyclerViewAdapter
                            recyclerViewAdapter.registerItemType(Language::class.java)
                            val recentAdapter = dialog.recentAdapter
                            if (recentAdapter != null) {
                                recentAdapter.viewHolderListener = LanguageItemListener(dialog, 1)
                            }
                            typedArray.setAdapter(recentAdapter)
                            // The layout was inflated with attachToRoot false, so it is added to
                            // the container explicitly here.
                            recentContainer.addView(inflate)
                        }
                        // Runs on every RecentLanguages state, including the first. If
                        // recentAdapter was never created, the items are dropped.
                        dialog.recentAdapter?.setItems(language)
                    }
                }
            }
    }
}
