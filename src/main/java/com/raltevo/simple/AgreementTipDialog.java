/*
 * Shows the agreement notice before login. onCreate inflates the layout, builds the message with
 * the agreement name formatted in, and attaches a WebAgreementClickListener span over that name.
 * The confirm button dismisses the dialog first and then runs listener, which the caller sets
 * before showing.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.phototranslate.photo.R;

/**
 * Asks the user to accept the user agreement before logging in. The agreement name in the message
 * opens the agreement page; confirming closes the dialog and runs {@link #listener}.
 */
public final class AgreementTipDialog extends Dialog implements AgreementDialog {
    /**
     * A caller-set callback; if it stays null, confirming only closes the dialog.
     */
    public Function0 listener;

    public AgreementTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, then made the content view in the next line.
        DialogWxLoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_wx_login_layout, null, false);
        setContentView(binding.getRoot());
        String link = getContext().getString(R.string.ts_user_protocol_str);
        String message = getContext().getString(R.string.ts_agreement_tip, link);
        SpannableString text = new SpannableString(message);
        // The template must contain the link text, since the span's start comes from indexOf on
        // it. For example, a 4-character link found at index 10 spans 10 to 14.
        int start = message.indexOf(link);
        text.setSpan(new WebAgreementClickListener(this), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(text);
        // Without a link movement method, the TextView does not deliver taps to the span.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.confirmButton.setOnClickListener(view -> {
            // Dismissing first means the listener runs with the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.invoke();
            }
        });
    }
}
