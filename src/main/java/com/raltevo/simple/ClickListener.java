/*
 * Handles clicks for several screens through one listener. Each constructor records its target and
 * a kind code from 0 to 7, and onClick switches on that code, casting target back to the matching
 * type. Kinds 0, 3 and 7 finish their activity, and kind 1 dismisses its dialog. The others flip a
 * view's selected state or count taps, and kinds 5 and 6 then copy the new state into a preference
 * or a button. Because each cast follows kind, the pairing set in each constructor must stay as it
 * is.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fun.report.sdk.AppUpgradeActivity;
import com.phototranslate.photo.R;
import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.multiple.MultipleProductActivity;
import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.ExperiencePlanActivity;
import com.raltevo.simple.module.setting.LogoutActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

public final class ClickListener implements View.OnClickListener {
    /**
     * Holds either an activity or a TipDialog; its real type is fixed by kind.
     */
    public final Object target;
    /**
     * Set only by the constructor that ran. onClick casts target according to this value, so a
     * mismatched pair would throw ClassCastException.
     */
    public final int kind;

    public ClickListener(AppUpgradeActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickListener(TipDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public ClickListener(WxLoginActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ClickListener(MultipleProductActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ClickListener(AboutUsActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ClickListener(ExperiencePlanActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ClickListener(LogoutActivity activity) {
        this.kind = 6;
        this.target = activity;
    }

    public ClickListener(WebClientActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        // There is no default branch, so an unknown kind does nothing.
        switch (this.kind) {
            case 0: {
                AppUpgradeActivity activity = (AppUpgradeActivity) this.target;
                activity.finish();
                break;
            }
            case 1: {
                TipDialog dialog = (TipDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 2: {
                WxLoginActivity activity = (WxLoginActivity) this.target;
                // binding may be null, and every access below checks for it.
                WxLoginBinding activityLoginBinding = (WxLoginBinding) activity.binding;
                AppCompatTextView textView = activityLoginBinding != null ? activityLoginBinding.agreementText : null;
                if (textView != null) {
                    // agreementText is read twice. Once the outer null check has passed, the inner
                    // read returns the same view, so this simply inverts its selected flag.
                    boolean isSelected = false;
                    AppCompatTextView agreeView;
                    if (activityLoginBinding != null && (agreeView = activityLoginBinding.agreementText) != null) {
                        isSelected = agreeView.isSelected();
                    }
                    textView.setSelected(!isSelected);
                }
                break;
            }
            case 3: {
                MultipleProductActivity activity = (MultipleProductActivity) this.target;
                activity.finish();
                break;
            }
            case 4: {
                AboutUsActivity activity = (AboutUsActivity) this.target;
                // clickCount lives on the activity, so taps add up across calls. The sixth tap is
                // the first to pass the check, for example going from 5 to 6.
                activity.clickCount++;
                if (activity.clickCount > 5) {
                    BackDoorPrefs backDoorPrefs = BackDoorPrefs.NONE;
                    // Only when the stored value is -1 does it show the toast, record the current
                    // time under KEY_BACK_DOOR and finish. Every tap from the sixth on repeats
                    // this check.
                    if (BackDoorPrefs.getInstance().getBackDoorValue() == -1) {
                        GsonToastUtils.showLongToastRes(R.string.ts_already_vip);
                        BackDoorPrefs.getInstance().putLong("KEY_BACK_DOOR", System.currentTimeMillis());
                        activity.finish();
                    }
                }
                break;
            }
            case 5: {
                ExperiencePlanActivity activity = (ExperiencePlanActivity) this.target;
                ActivityExperiencePlanBinding activityExperiencePlanBinding = (ActivityExperiencePlanBinding) activity.binding;
                AppCompatImageView imageView = activityExperiencePlanBinding != null ? activityExperiencePlanBinding.toggleImage : null;
                if (imageView != null) {
                    AppCompatImageView currentView;
                    boolean isSelected;
                    if (activityExperiencePlanBinding != null && (currentView = activityExperiencePlanBinding.toggleImage) != null) {
                        isSelected = currentView.isSelected();
                    } else {
                        // If the view cannot be read, it counts as selected, so the toggle would
                        // clear it.
                        isSelected = true;
                    }
                    imageView.setSelected(!isSelected);
                }
                AppSettings appSettings = AppSettings.INSTANCE;
                PreferenceHolder preferences = AppSettings.INSTANCE;
                ActivityExperiencePlanBinding activityExperiencePlanBinding2 = (ActivityExperiencePlanBinding) activity.binding;
                boolean z = false;
                AppCompatImageView imageView2;
                // The flag is read back from the view after the toggle above, so
                // key_experience_plan stores the state now shown. It stays false if the binding or
                // view is null.
                if (activityExperiencePlanBinding2 != null && (imageView2 = activityExperiencePlanBinding2.toggleImage) != null) {
                    z = imageView2.isSelected();
                }
                preferences.putBoolean("key_experience_plan", z);
                break;
            }
            case 6: {
                LogoutActivity activity = (LogoutActivity) this.target;
                ActivityLogoutLayoutBinding activityLogoutLayoutBinding = (ActivityLogoutLayoutBinding) activity.binding;
                TextView textView = activityLogoutLayoutBinding != null ? activityLogoutLayoutBinding.toggleText : null;
                if (textView != null) {
                    TextView textView2;
                    boolean isSelected;
                    if (activityLogoutLayoutBinding != null && (textView2 = activityLogoutLayoutBinding.toggleText) != null) {
                        isSelected = textView2.isSelected();
                    } else {
                        isSelected = false;
                    }
                    textView.setSelected(!isSelected);
                }
                // logoutButton is enabled only while toggleText is selected, and it reads that
                // state after the toggle above, so the two blocks must stay in this order.
                ActivityLogoutLayoutBinding activityLogoutLayoutBinding2 = (ActivityLogoutLayoutBinding) activity.binding;
                AppCompatTextView textView3 = activityLogoutLayoutBinding2 != null ? activityLogoutLayoutBinding2.logoutButton : null;
                if (textView3 != null) {
                    boolean z = false;
                    TextView textView4;
                    if (activityLogoutLayoutBinding2 != null && (textView4 = activityLogoutLayoutBinding2.toggleText) != null) {
                        z = textView4.isSelected();
                    }
                    textView3.setEnabled(z);
                }
                break;
            }
            case 7: {
                WebClientActivity activity = (WebClientActivity) this.target;
                activity.finish();
                break;
            }
        }
    }
}
