/*
 * Settings screen that shows the signed-in user's avatar, nickname and membership state, a
 * playback-speed slider and an auto-play toggle, and wires taps to several click actions. onInit
 * reads the saved speed and auto-play flag from AppSettings preferences, configures the
 * BubbleSeekBar by copying its builder fields onto it, starts an init coroutine and then attaches
 * listeners. The static helpers refreshUserInfo and updateContentVisibility take the activity as a
 * parameter, read UserInfoStore and touch only its binding. Each view access is null-checked, so a
 * missing binding or view is simply skipped.
 */
package com.raltevo.simple.module.setting;

import kotlin.Unit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.phototranslate.photo.R;
import com.raltevo.simple.AppSettings;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.ClickAction;
import com.raltevo.simple.ConstraintLayoutInsetsHandler;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.DateFormatCache2;
import com.raltevo.simple.DensityUtils;
import com.raltevo.simple.LoadingDialog;
import com.raltevo.simple.LoginClickAction;
import com.raltevo.simple.PlaySpeedChangeListener;
import com.raltevo.simple.SeekBarConfigBuilder;
import com.raltevo.simple.SettingClickListener;
import com.raltevo.simple.SettingInitViewCoroutine;
import com.raltevo.simple.StringUtils;
import com.raltevo.simple.TranslateLayoutBinding;
import com.raltevo.simple.UserInfoStore;
import com.raltevo.simple.ViewExtKt;
import com.raltevo.simple.VipClickAction;
import com.raltevo.simple.bean.UserInfo;
import com.raltevo.simple.widget.BubbleSeekBar;
import com.raltevo.simple.widget.BubbleSeekBar.OnProgressChangedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Uses TranslateLayoutBinding for the activity_setting layout; every view is reached through the
 * nullable binding field of the base class.
 */
public final class SettingActivity extends BaseActivity<TranslateLayoutBinding> {

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    //刷新头像、昵称和会员状态
    public static final void refreshUserInfo(SettingActivity activity, boolean isVip) {
        // Reads the stored user and the membership expiry once. key_vip_finish_at defaults to 0,
        // which below means no known expiry, -1 means lifetime membership, and a positive value is
        // a millisecond timestamp passed to Date.
        UserInfoStore companion = UserInfoStore.Companion;
        UserInfo info = UserInfoStore.getInstance().getUserInfo();
        long vipFinishAt = UserInfoStore.getInstance().getPreferences().getLong("key_vip_finish_at", 0L);
        TranslateLayoutBinding binding = activity.binding;
        TextView loginText = null;
        if (binding != null) {
            ImageView avatarImage = binding.avatarImage;
            if (avatarImage != null) {
                Object headimgUrl;
                if (info != null) {
                    headimgUrl = info.getHeadimgUrl();
                } else {
                    headimgUrl = null;
                }
                // The avatar source is the user's head image URL when present, otherwise the
                // default drawable id, so Glide always receives a non-null model. The same
                // drawable serves as the placeholder while loading and as the error image.
                if (headimgUrl == null) {
                    headimgUrl = R.drawable.icon_ts_person;
                }
                Integer errorRes = R.drawable.icon_ts_person;
                //加载头像，失败时显示默认头像
                Glide.with(avatarImage.getContext()).asDrawable().load(headimgUrl).error(errorRes).placeholder(R.drawable.icon_ts_person).into(avatarImage);
            }
        }
        TranslateLayoutBinding binding1 = activity.binding;
        TextView nicknameText;
        if (binding1 != null) {
            nicknameText = binding1.nicknameText;
        } else {
            nicknameText = null;
        }
        if (nicknameText != null) {
            String nickname;
            // Falls back to the visitor label when there is no user or the user's nickname is
            // null.
            if (info == null || (nickname = info.getNickname()) == null) {
                nickname = activity.getString(R.string.ts_visitor);
            }
            nicknameText.setText(nickname);
        }
        Unit result;
        // result stays null only when no user is stored. That null triggers the login prompt at
        // the end, so the membership line is written by exactly one of the two branches.
        if (info != null) {
            String nickname = info.getNickname();
            // A stored user with a blank nickname gets the no-nickname label, replacing the text
            // set just above.
            if (StringUtils.isBlank(nickname)) {
                TranslateLayoutBinding binding2 = activity.binding;
                TextView nicknameText1;
                if (binding2 != null) {
                    nicknameText1 = binding2.nicknameText;
                } else {
                    nicknameText1 = null;
                }
                if (nicknameText1 != null) {
                    nicknameText1.setText(activity.getString(R.string.ts_no_nickname_str));
                }
            }
            if (isVip) {
                // For members, -1 shows lifetime membership and a positive timestamp shows the
                // expiry month. A value of 0 or any other negative number leaves the membership
                // text unchanged.
                if (vipFinishAt == -1L) {
                    TranslateLayoutBinding binding2 = activity.binding;
                    TextView vipStateText;
                    if (binding2 != null) {
                        vipStateText = binding2.vipStateText;
                    } else {
                        vipStateText = null;
                    }
                    if (vipStateText != null) {
                        vipStateText.setText(activity.getString(R.string.ts_vip_forever));
                    }
                } else if (vipFinishAt > 0L) {
                    TranslateLayoutBinding binding2 = activity.binding;
                    TextView vipStateText;
                    if (binding2 != null) {
                        vipStateText = binding2.vipStateText;
                    } else {
                        vipStateText = null;
                    }
                    if (vipStateText != null) {
                        Object[] args = new Object[1];
                        // The formatter comes from a shared map keyed by pattern, so the yyyy/MM
                        // formatter is built on first use and reused afterwards. The formatted
                        // year and month fill the single argument of the expiry string.
                        Map map = DateFormatCache2.formatCache.get();
                        DateFormat format = (SimpleDateFormat) map.get("yyyy/MM");
                        if (format == null) {
                            format = new SimpleDateFormat("yyyy/MM");
                            map.put("yyyy/MM", format);
                        }
                        args[0] = format.format(new Date(vipFinishAt));
                        vipStateText.setText(activity.getString(R.string.ts_vip_finish_time_info, args));
                    }
                }
            } else {
                // Signed-in users without membership get the upgrade prompt instead of an expiry.
                TranslateLayoutBinding binding2 = activity.binding;
                TextView vipStateText;
                if (binding2 != null) {
                    vipStateText = binding2.vipStateText;
                } else {
                    vipStateText = null;
                }
                if (vipStateText != null) {
                    vipStateText.setText(activity.getString(R.string.ts_update_vip_state));
                }
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            // In the signed-out case the membership line is reused as a click-to-login prompt.
            TranslateLayoutBinding binding2 = activity.binding;
            if (binding2 != null) {
                loginText = binding2.vipStateText;
            }
            if (loginText != null) {
                loginText.setText(activity.getString(R.string.ts_click_to_login));
            }
        }
    }

    /**
     * Hides the content area with GONE, so it takes no space, or makes it visible again. When
     * hiding with showDialog set, a new loading dialog is shown only if no user is stored yet.
     */
    public static final void updateContentVisibility(SettingActivity activity, boolean hide, boolean showDialog) {
        ViewGroup group = null;
        if (hide) {
            TranslateLayoutBinding binding = activity.binding;
            if (binding != null) {
                group = binding.contentLayout;
            }
            if (group != null) {
                group.setVisibility(View.GONE);
            }
            if (showDialog) {
                UserInfoStore companion = UserInfoStore.Companion;
                if (UserInfoStore.getInstance().getUserInfo() == null) {
                    new LoadingDialog(activity).show();
                }
            }
        } else {
            TranslateLayoutBinding binding = activity.binding;
            if (binding != null) {
                group = binding.contentLayout;
            }
            if (group != null) {
                group.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {


        // The footer responds to window insets through ConstraintLayoutInsetsHandler, which
        // receives both the footer and this activity.
        TranslateLayoutBinding settingLayoutBinding = this.binding;
        if (settingLayoutBinding != null) {
            ConstraintLayout footerLayout = settingLayoutBinding.footerLayout;
            if (footerLayout != null) {
                ViewCompat.setOnApplyWindowInsetsListener(footerLayout, new ConstraintLayoutInsetsHandler(footerLayout, this));
            }

        }


        //初始化发声速度
        AppSettings companion = AppSettings.Companion;

        // The saved speed defaults to 1.0 when never set and becomes the slider's starting
        // position.
        float playSpeed = AppSettings.getInstance().getPrefs().getFloat("key_play_speed", 1.0F);


        TranslateLayoutBinding binding = this.binding;
        if (binding != null) {
            BubbleSeekBar speedSeekBar = binding.speedSeekBar;
            if (speedSeekBar != null) {
                SeekBarConfigBuilder builder = speedSeekBar.getConfigBuilder();
                if (builder != null) {
                    // The slider spans 0.5 to 2.0 in 6 sections, so marks fall (2.0 - 0.5) / 6 =
                    // 0.25 apart: 0.5, 0.75, 1.0, and so on up to 2.0. progress ends as the saved
                    // speed from preferences.
                    builder.min = 0.5f;
                    builder.progress = 0.5f;
                    builder.max = 2.0f;
                    builder.progress = playSpeed;
                    builder.showThumbText = true;
                    // Track, thumb and shadow sizes are given in dp and converted to pixels for
                    // the current screen density.
                    builder.trackSize = DensityUtils.dpToPx(4);
                    builder.thumbRadius = DensityUtils.dpToPx(12);
                    builder.thumbShadowSize = DensityUtils.dpToPx(12);
                    builder.showSectionMark = true;
                    int color = ContextCompat.getColor(this, R.color.color_E9EAEC);
                    builder.trackColor = color;
                    builder.secondTrackColor = color;

                    int accentColor = ContextCompat.getColor(this, R.color.color_2782FF);

                    builder.thumbColor = accentColor;

                    builder.textColor = accentColor;

                    builder.thumbBorderColor = accentColor;

                    builder.shadowColor = accentColor;
                    builder.textColor = ContextCompat.getColor(this, R.color.color_white);
                    builder.sectionCount = 6;
                    builder.showSectionText = true;
                    builder.touchToSeek = true;

                    //将配置应用到进度条
                    BubbleSeekBar seekBar = builder.seekBar;
                    seekBar.min = builder.min;
                    seekBar.max = builder.max;
                    seekBar.progress = builder.progress;
                    seekBar.showThumbText = builder.showThumbText;
                    seekBar.trackSize = builder.trackSize;
                    seekBar.secondTrackSize = builder.secondTrackSize;
                    seekBar.thumbShadowSize = builder.thumbShadowSize;
                    seekBar.thumbRadius = builder.thumbRadius;
                    seekBar.trackColor = builder.trackColor;
                    seekBar.thumbColor = builder.thumbColor;
                    seekBar.textColor = builder.textColor;
                    seekBar.sectionCount = builder.sectionCount;
                    seekBar.showSectionMark = builder.showSectionMark;
                    seekBar.autoAdjustSectionMark = builder.autoAdjustSectionMark;
                    seekBar.showSectionLabels = builder.showSectionLabels;
                    seekBar.sectionTextSize = builder.sectionTextSize;
                    seekBar.secondTrackColor = builder.secondTrackColor;
                    seekBar.sectionTextPosition = builder.sectionTextPosition;
                    seekBar.sectionTextInterval = builder.sectionTextInterval;
                    seekBar.showProgressText = builder.showProgressText;
                    seekBar.progressTextSize = builder.progressTextSize;
                    seekBar.thumbBorderColor = builder.thumbBorderColor;
                    seekBar.showProgressInFloat = builder.showProgressInFloat;
                    seekBar.animDuration = builder.animDuration;
                    seekBar.touchToSeek = builder.touchToSeek;
                    seekBar.showSectionText = builder.showSectionText;
                    seekBar.seekBySection = builder.seekBySection;
                    seekBar.shadowColor = builder.shadowColor;
                    seekBar.bubbleTextSize = builder.bubbleTextSize;
                    seekBar.bubbleTextColor = builder.bubbleTextColor;
                    seekBar.alwaysShowBubble = builder.alwaysShowBubble;
                    seekBar.alwaysShowBubbleDelay = builder.alwaysShowBubbleDelay;
                    seekBar.hideBubble = builder.hideBubble;
                    seekBar.rtl = builder.rtl;
                    seekBar.initValues();
                    seekBar.calculateBubbleRadius();
                    // An already attached listener is told the new progress, both as a change and
                    // as the final value, with false as the last argument. PlaySpeedChangeListener
                    // is attached further down, after this point.
                    OnProgressChangedListener listener = seekBar.progressListener;
                    if (listener != null) {
                        listener.onProgressChanged(seekBar, seekBar.getProgress(), seekBar.getProgressFloat(), false);
                        seekBar.progressListener.getProgressOnFinally(seekBar, seekBar.getProgress(), seekBar.getProgressFloat(), false);
                    }
                    seekBar.configBuilder = null;
                    // requestLayout makes the bar remeasure and redraw with the copied settings.
                    seekBar.requestLayout();

                    // The init coroutine runs in the activity's lifecycle scope, so it is
                    // cancelled when the activity is destroyed. It is launched only when both the
                    // seek bar and its config builder exist.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new SettingInitViewCoroutine(this), 3, null);
                }
            }
        }


        //初始化自动播放
        boolean isAutoPlay = AppSettings.getInstance().getPrefs().getBoolean("key_is_auto_play", false);

        TranslateLayoutBinding binding1 = this.binding;
        if (binding1 != null) {
            ImageView swapButton = binding1.swapButton;
            if (swapButton != null) {
                swapButton.setSelected(isAutoPlay);
            }
        }


        TranslateLayoutBinding binding4 = this.binding;
        if (binding4 != null) {

            ImageView swapButton = binding4.swapButton;

            if (swapButton != null) {
                // One SettingClickListener class serves the swap button, the content area and the
                // header, told apart by the integer passed in: 0, 1 or 2.
                swapButton.setOnClickListener(new SettingClickListener(this, 0));
            }
        }

        TranslateLayoutBinding binding3 = this.binding;
        if (binding3 != null) {
            AppCompatImageView backButton = binding3.backButton;
            if (backButton != null) {
                ViewExtKt.setClickListener(backButton, 0L, new ClickAction(this), 1);
            }
        }

        TranslateLayoutBinding binding2 = this.binding;
        if (binding2 != null) {
            ViewGroup contentLayout = binding2.contentLayout;
            if (contentLayout != null) {

                contentLayout.setOnClickListener(new SettingClickListener(this, 1));
            }
        }

        TranslateLayoutBinding binding5 = this.binding;
        if (binding5 != null) {
            ViewGroup headerLayout = binding5.headerLayout;
            if (headerLayout != null) {
                headerLayout.setOnClickListener(new SettingClickListener(this, 2));
            }
        }

        TranslateLayoutBinding binding6 = this.binding;
        if (binding6 != null) {
            LinearLayout targetLayout = binding6.targetLayout;
            if (targetLayout != null) {
                ViewExtKt.setClickListener(targetLayout, 0L, new VipClickAction(this), 1);
            }
        }


        TranslateLayoutBinding binding7 = this.binding;
        if (binding7 != null) {
            LinearLayout sourceLayout = binding7.sourceLayout;
            if (sourceLayout != null) {
                ViewExtKt.setClickListener(sourceLayout, 0L, new LoginClickAction(this), 1);
            }
        }


        TranslateLayoutBinding binding8 = this.binding;


        if (binding8 != null) {
            BubbleSeekBar speedSeekBar1 = binding8.speedSeekBar;
            if(speedSeekBar1 != null){
                // Slider moves made by the user go to PlaySpeedChangeListener. The starting
                // position was already set from preferences above.
                speedSeekBar1.setOnProgressChangedListener(new PlaySpeedChangeListener());
            }
        }


        //设置版本号
        TranslateLayoutBinding binding9 = this.binding;
        if (binding9 != null) {
            TextView statusText = binding9.statusText;
            if (statusText != null) {
                // The version label is built by formatting the ts_version_code string with a fixed
                // value.
                statusText.setText(getString(R.string.ts_version_code, "3.0.0"));
            }
        }
    }

}
