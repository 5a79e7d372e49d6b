/*
 * Hosts the main screen's tab bar on top of BaseActivity, using the activity_main binding.
 * setupClickListeners attaches one click action to each of the five tab containers, and initView
 * runs the tab-four action once on a fresh start. Each setTab…Selected method flips the selected
 * state of one tab's icon and label together. onResume uses these methods to mark tab four
 * selected and clear the other four. Two fragments are held in Lazy fields and are created only
 * when first read.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.phototranslate.photo.R;

/**
 * 应用主页面，包含tab队列
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    public static final int DEFAULT_TAB = 0;

    /**
     * Each invoke of HomeTextFragmentProvider.INSTANCE creates a new HomeTextTranslationFragment;
     * the field holds the result of LazyKt.lazy around that provider.
     */
    public final Lazy homeTextFragment = LazyKt.lazy(HomeTextFragmentProvider.INSTANCE);

    /**
     * lazy calls MineFragmentProvider.invoke on the first read of the value and keeps that
     * MineFragment for later reads on this activity instance.
     */
    public final Lazy mineFragment = LazyKt.lazy(MineFragmentProvider.INSTANCE);

    /**
     * Passes the activity_main layout id up to BaseActivity.
     */
    public MainActivity() {
        super(R.layout.activity_main);
    }

    /**
     * The text translator (tab four) is the first screen shown.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs only on a fresh start. After recreation, the tab-four action is not replayed, and
        // the restored state is left as it is.
        if (savedInstanceState == null) {
            new TabFourClickAction(this).invoke(binding.tabFourContainer);
        }
    }

    @Override
    public void setupClickListeners(Bundle arguments) {
        // this.binding is read again before each tab, and every container is null-checked, so a
        // missing binding or view skips that tab instead of throwing. The 0L and 1 arguments are
        // passed the same way for all five tabs.
        ActivityMainBinding binding = (this.binding);
        LinearLayout tabOneContainer;
        if (binding != null && (tabOneContainer = binding.tabOneContainer) != null) {
            ViewExtKt.setClickListener(tabOneContainer, 0L, new TabOneClickAction(this), 1);
        }

        binding = (this.binding);
        LinearLayout tabTwoContainer;
        if (binding != null && (tabTwoContainer = binding.tabTwoContainer) != null) {
            ViewExtKt.setClickListener(tabTwoContainer, 0L, new TabTwoClickAction(this), 1);
        }

        binding = (this.binding);
        AppCompatImageView tabThreeContainer;
        if (binding != null && (tabThreeContainer = binding.tabThreeContainer) != null) {
            // Tab three's container is an AppCompatImageView rather than a LinearLayout, but it is
            // wired the same way as the others.
            ViewExtKt.setClickListener(tabThreeContainer, 0L, new TabThreeClickAction(this), 1);
        }

        binding = (this.binding);
        LinearLayout tabFourContainer;
        if (binding != null && (tabFourContainer = binding.tabFourContainer) != null) {
            ViewExtKt.setClickListener(tabFourContainer, 0L, new TabFourClickAction(this), 1);
        }

        binding = (this.binding);
        LinearLayout tabFiveContainer;
        if (binding != null && (tabFiveContainer = binding.tabFiveContainer) != null) {
            ViewExtKt.setClickListener(tabFiveContainer, 0L, new TabFiveClickAction(this), 1);
        }
    }

    /**
     * Sets the selected flag on the tab-one icon and then on its label; either may be absent and
     * is then skipped. The other four setTab…Selected methods follow the same steps for their own
     * views.
     */
    public final void setTabOneSelected(boolean isSelected) {
        ActivityMainBinding binding = this.binding;
        ImageView tabOneIcon;
        if (binding != null) {
            tabOneIcon = binding.tabOneIcon;
        } else {
            tabOneIcon = null;
        }

        if (tabOneIcon != null) {
            tabOneIcon.setSelected(isSelected);
        }

        binding = this.binding;
        TextView tabOneLabel;
        if (binding != null) {
            tabOneLabel = binding.tabOneLabel;
        } else {
            tabOneLabel = null;
        }

        if (tabOneLabel != null) {
            tabOneLabel.setSelected(isSelected);
        }

    }

    public final void setTabTwoSelected(boolean isSelected) {
        ActivityMainBinding binding = this.binding;
        TextView label = null;
        ImageView tabTwoIcon;
        if (binding != null) {
            tabTwoIcon = binding.tabTwoIcon;
        } else {
            tabTwoIcon = null;
        }

        if (tabTwoIcon != null) {
            tabTwoIcon.setSelected(isSelected);
        }
        binding = this.binding;
        if (binding != null) {
            label = binding.tabTwoLabel;
        }

        if (label != null) {
            label.setSelected(isSelected);
        }

    }

    public final void setTabThreeSelected(boolean isSelected) {
        ActivityMainBinding binding = this.binding;
        ImageView tabThreeIcon;
        if (binding != null) {
            tabThreeIcon = binding.tabThreeIcon;
        } else {
            tabThreeIcon = null;
        }

        if (tabThreeIcon != null) {
            tabThreeIcon.setSelected(isSelected);
        }

        binding = this.binding;
        TextView tabThreeLabel;
        if (binding != null) {
            tabThreeLabel = binding.tabThreeLabel;
        } else {
            tabThreeLabel = null;
        }

        if (tabThreeLabel != null) {
            tabThreeLabel.setSelected(isSelected);
        }

    }

    public final void setTabFourSelected(boolean isSelected) {
        ActivityMainBinding binding = this.binding;
        ImageView tabFourIcon;
        if (binding != null) {
            tabFourIcon = binding.tabFourIcon;
        } else {
            tabFourIcon = null;
        }

        if (tabFourIcon != null) {
            tabFourIcon.setSelected(isSelected);
        }

        binding = this.binding;
        TextView tabFourLabel;
        if (binding != null) {
            tabFourLabel = binding.tabFourLabel;
        } else {
            tabFourLabel = null;
        }

        if (tabFourLabel != null) {
            tabFourLabel.setSelected(isSelected);
        }

    }

    public final void setTabFiveSelected(boolean isSelected) {
        ActivityMainBinding binding = this.binding;
        ImageView tabFiveIcon;
        if (binding != null) {
            tabFiveIcon = binding.tabFiveIcon;
        } else {
            tabFiveIcon = null;
        }

        if (tabFiveIcon != null) {
            tabFiveIcon.setSelected(isSelected);
        }
        binding = this.binding;
        TextView tabFiveLabel;
        if (binding != null) {
            tabFiveLabel = binding.tabFiveLabel;
        } else {
            tabFiveLabel = null;
        }

        if (tabFiveLabel != null) {
            tabFiveLabel.setSelected(isSelected);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so tab four is shown selected and tabs one, two, three and five
        // are cleared, whatever tab was chosen before the pause. Each call touches only its own
        // views, so the order of the five calls does not change the result.
        setTabFourSelected(true);
        this.setTabThreeSelected(false);
        this.setTabFiveSelected(false);
        this.setTabOneSelected(false);
        this.setTabTwoSelected(false);
    }
}
