/*
 * One Runnable carries four jobs for a text-translation fragment, chosen by the action code given
 * at construction. Action 0 reads the first clipboard item and, when it differs from the text
 * stored under "lastClipboard", shows it in the fragment's result card and stores it. Action 1
 * posts a new action-3 runnable to the main handler after 600 ms, action 2 runs a pulsing scale
 * animation, and any other code opens the product page with "splash". Each branch returns right
 * after its work.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltevo.simple.module.text.HomeTextTranslationFragment;

import java.util.Objects;

public final class FragmentRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 and 2 have their own cases and every other value, such as
     * 3, falls to the default.
     */
    public final int action;
    public final HomeTextTranslationFragment fragment;

    public FragmentRunnable(HomeTextTranslationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ClipboardManager clipboardManager;
        ClipData clip;
        switch (action) {
            case 0: {
                // Shows the clipboard text when it differs from the last one seen
                HomeTextTranslationFragment fragment = this.fragment;
                int zero = HomeTextTranslationFragment.ZERO;
                // Throws if the fragment given to the constructor was null, before any of it is
                // used.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                // A fragment with no context gets no clipboard read, so nothing happens.
                if (context != null) {

                    TextView textView = null;
                    Object systemService = context.getSystemService("clipboard");
                    // Any service that is not a ClipboardManager is treated as no clipboard at
                    // all.
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    } else {
                        clipboardManager = null;
                    }
                    // Continues only with a primary clip holding at least one item; the clip is
                    // assigned inside the test so the null check covers it.
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip() && (clip = clipboardManager.getPrimaryClip()) != null && clip.getItemCount() > 0) {
                        CharSequence text = clip.getItemAt(0).getText();
                        String string = ClipboardSettings.getInstance().getPreferences().getString("lastClipboard", "");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(KEY_LAST_CLIPBOARD, \"\")");
                        // Text equal to the stored last value is skipped, so the same clip is
                        // shown only once across runs; an item with no text gives null and is
                        // skipped too.
                        if (text != null && !TextUtils.equals(text, string)) {
                            FragmentTextBinding binding = fragment.binding;
                            // lastSource is set first because both the text view and the saved
                            // preference read it back.
                            fragment.lastSource = text.toString();
                            FrameLayout frameLayout = binding != null ? binding.useResultCard : null;
                            if (frameLayout != null) {
                                // Reveals the result area before its text is set.
                                frameLayout.setVisibility(View.VISIBLE);
                            }
                            if (binding != null) {
                                textView = binding.clipboardText;
                            }
                            if (textView != null) {
                                textView.setText(fragment.lastSource);
                            }
                            PreferenceHolder settings = ClipboardSettings.getInstance();
                            String lastSource = fragment.lastSource;
                            Objects.requireNonNull(settings);
                            Intrinsics.checkNotNullParameter(lastSource, "lastClipboard");
                            // Saving the shown text makes a later run with the same clipboard
                            // content do nothing.
                            settings.putString("lastClipboard", lastSource);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                HomeTextTranslationFragment fragment = this.fragment;
                int zero = HomeTextTranslationFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Action 1 only schedules: the product page opens 600 ms later through the default
                // branch, posted on MainThreadUtils.MAIN_HANDLER.
                FragmentRunnable fragmentRunnable = new FragmentRunnable(fragment, 3);
                MainThreadUtils.MAIN_HANDLER.postDelayed(fragmentRunnable, 600L);
                return;
            }
            case 2: {
                HomeTextTranslationFragment fragment = this.fragment;
                int zero = HomeTextTranslationFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Scale goes 1.0 to 1.2 and back within each one-second run, and
                // HomeFragmentScaleListener receives each animated value.
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
                animator.addUpdateListener(new HomeFragmentScaleListener(fragment));
                animator.setDuration(1000L);
                animator.setInterpolator(new AccelerateInterpolator());
                // Three repeats after the first run, reversing each time, give four passes lasting
                // about four seconds in all.
                animator.setRepeatCount(3);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                return;
            }
            default: {
                HomeTextTranslationFragment fragment = this.fragment;
                int zero = HomeTextTranslationFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reached for action 3, as posted by action 1, and for any other unknown code.
                fragment.openProductPage("splash");
                return;
            }
        }
    }
}
