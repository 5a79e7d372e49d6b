/*
 * Shows the experience plan setting as a selectable toggle image. initView reads the stored
 * key_experience_plan boolean from AppSettings preferences and sets the image's selected state
 * from it once. Taps on the image go to ClickListener, and the back button goes through
 * ExperienceClickListener, both built with this activity.
 */
package com.raltevo.simple.module.setting;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.phototranslate.photo.R;
import com.raltevo.simple.ActivityExperiencePlanBinding;
import com.raltevo.simple.AppSettings;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.ClickListener;
import com.raltevo.simple.ExperienceClickListener;
import com.raltevo.simple.TopInsetListener;
import com.raltevo.simple.ViewExtKt;

public final class ExperiencePlanActivity extends BaseActivity<ActivityExperiencePlanBinding> {

    public ExperiencePlanActivity() {
        super(R.layout.activity_experience_plan);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ConstraintLayout rootView = this.binding != null ? this.binding.rootLayout : null;
        if (rootView != null) {
            ConstraintLayout view = rootView;
            ViewCompat.setOnApplyWindowInsetsListener(view,
                    new TopInsetListener(view, 3));
        }
        // A missing key reads as false, so on first launch the toggle starts unselected.
        boolean experiencePlan = AppSettings.INSTANCE.getPreferences().getBoolean("key_experience_plan", false);
        ActivityExperiencePlanBinding activityExperiencePlanBinding = binding;
        ImageView imageView = activityExperiencePlanBinding != null
                ? activityExperiencePlanBinding.toggleImage
                : null;
        if (imageView != null) {
            imageView.setSelected(experiencePlan);
        }
        ActivityExperiencePlanBinding activityExperiencePlanBinding1 = binding;
        AppCompatImageView imageView1 = activityExperiencePlanBinding1 != null
                ? activityExperiencePlanBinding1.backButton
                : null;
        if (imageView1 != null) {
            AppCompatImageView view = imageView1;
            // The back button is attached through ViewExtKt.setDebouncedClickListener with
            // ExperienceClickListener, not with a direct finish() call.
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new ExperienceClickListener(this),
                    1);
        }
        ActivityExperiencePlanBinding activityExperiencePlanBinding2 = binding;
        // toggleImage is looked up a second time to attach the tap handler after its initial state
        // is set; both lookups read the same binding field.
        ImageView imageView2 = activityExperiencePlanBinding2 != null
                ? activityExperiencePlanBinding2.toggleImage
                : null;
        if (imageView2 != null) {
            // This is a plain View listener, so every tap reaches ClickListener with this
            // activity.
            imageView2.setOnClickListener(new ClickListener(this));
        }
    }

    static {
        int defaultIndex = 0;
        DEFAULT_INDEX = defaultIndex;
    }

    public static final int DEFAULT_INDEX;
}
