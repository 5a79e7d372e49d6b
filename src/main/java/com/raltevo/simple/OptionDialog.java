/*
 * Builds a consent message with two clickable spans: one opens the user agreement through
 * WebAgreementClickListener, and the other opens the privacy policy through PrivacyLinkSpan. Back
 * and outside touches cannot close the dialog, so only the agree and decline buttons do. Each
 * button dismisses first and then reports to whatever OptionListener is in callback at that
 * moment, so the callback may be set after construction.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.phototranslate.photo.R;
import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

/**
 * First-start consent: the user agreement and privacy policy, with links to both pages. Agree and
 * decline go to the callback, which is read at click time.
 */
public final class OptionDialog extends AppCompatDialog implements AgreementDialog {
    public OptionListener callback;

    public OptionDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_option);
        TextView message = findViewById(R.id.optionMessage);
        // The message is built piece by piece so that each link's span covers exactly its own
        // label.
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.ts_option_message_start));
        appendLink(text, activity.getString(R.string.ts_user_protocol_str), new WebAgreementClickListener(this));
        text.append(activity.getString(R.string.ts_option_message_and));
        appendLink(text, activity.getString(R.string.ts_privacy_policy), new PrivacyLinkSpan());
        text.append(activity.getString(R.string.ts_option_message_end));
        message.setText(text);
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.optionAgree).setOnClickListener(view -> {
            dismiss();
            if (callback != null) {
                callback.onUserAgreementAccepted();
            }
        });
        findViewById(R.id.optionDecline).setOnClickListener(view -> {
            dismiss();
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    private static void appendLink(SpannableStringBuilder text, String label, Object span) {
        // The span runs from the old end of the text to the new end, so a 10-character prefix
        // followed by a 4-character label gives a span over 10 to 14. EXCLUSIVE_EXCLUSIVE keeps
        // the joining text appended next out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OptionListener {
        void onFinish();

        void onUserAgreementAccepted();
    }

    /** Opens the privacy policy in the web page screen. */
    final class PrivacyLinkSpan extends WxLoginActivity.LinkSpan {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("url", getContext().getString(R.string.ts_privacy_policy_url));
            bundle.putString("title", getContext().getString(R.string.ts_privacy_policy));
            WebClientActivity.launch(getContext(), bundle);
        }
    }
}
