/*
 * Debounces the language search. Each edit cancels any pending search, and afterTextChanged posts
 * a SearchRunnable with the current text 300 ms later on the main handler, tagged with a shared
 * token. While text is present it also shows the clear icon and emptyHint, and it hides the clear
 * icon when the text is empty.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.os.HandlerCompat;

/**
 * 搜索文本监听
 */
public final class SearchTextWatcher implements TextWatcher {
    public final LanguageSelectDialog presenter;

    public SearchTextWatcher(LanguageSelectDialog languageSelectDialog) {
        this.presenter = languageSelectDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Unused inheritance
    }

    @Override
    public void afterTextChanged(Editable s) {
        //控制view的显示
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            InputBinding inputBinding = presenter.binding;
            if (inputBinding != null && inputBinding.clearIcon != null) {
                inputBinding.clearIcon.setVisibility(View.VISIBLE);
            }
            InputBinding inputBinding1 = presenter.binding;
            if (inputBinding1 != null && inputBinding1.emptyHint != null) {
                inputBinding1.emptyHint.setVisibility(View.VISIBLE);
            }
        } else {
            InputBinding inputBinding = presenter.binding;
            if (inputBinding != null && inputBinding.clearIcon != null) {
                inputBinding.clearIcon.setVisibility(View.GONE);
            }
        }
        Handler mainHandler = MainThreadUtils.MAIN_HANDLER;

        // Removing by token drops only callbacks posted with that token. A burst of keystrokes,
        // for example three within 300 ms, leaves just the last search queued.
        mainHandler.removeCallbacksAndMessages("search_delayed_token");
        //延迟300ms后再搜索
        if (s != null) {
            String masterShot = s.toString();
            HandlerCompat.postDelayed(mainHandler, new SearchRunnable(presenter, masterShot),
                    "search_delayed_token", 300);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancels here as well; afterTextChanged cancels again before posting, so at most one
        // tagged search stays queued.
        MainThreadUtils.MAIN_HANDLER.removeCallbacksAndMessages("search_delayed_token");
    }
}
