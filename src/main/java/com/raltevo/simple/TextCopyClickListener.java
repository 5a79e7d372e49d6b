/*
 * Click handler for the text translation screen. It copies the result text to the clipboard and
 * shows a success toast. The fragment's binding is read at click time, so a null binding, a
 * missing text view or null text makes the click do nothing.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.text.HomeTextTranslationFragment;

public final class TextCopyClickListener extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public TextCopyClickListener(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "v");
        HomeTextTranslationFragment fragment = this.fragment;

        // The fragment's binding field is cast here; a null binding skips the copy.
        FragmentTextBinding binding = (FragmentTextBinding) fragment.binding;
        AppCompatTextView textView = binding == null ? null : binding.resultText;
        if (textView != null) {
            CharSequence text = textView.getText();
            if (text != null) {
                // The context comes from the clicked view, not from the fragment.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                ClipboardUtils.copyText(context, text.toString());
                // The toast shows only after copyText returns without throwing.
                GsonToastUtils.showLongToastRes(R.string.ts_copy_success);
            }
        }
        return Unit.INSTANCE;
    }
}
