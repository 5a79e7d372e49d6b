/*
 * Shows voice translation history as a list of left and right bubbles. Each bean's isLeft picks
 * view type 1 or 2, which selects the inflated layout and holder class. Binding fills the source
 * and target texts and shows one of three overlapping Lottie icons by alpha, according to the
 * downloading and playing flags. It also attaches click and long-click listeners built from the
 * bean. itemListener is copied into each holder at bind time, and every bound holder is recorded
 * in boundHolders.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;
import com.raltevo.simple.database.bean.VoiceTransBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class VoiceTransAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public VoiceItemListener itemListener;
    /**
     * The adapter only reads this list; changes made by callers need the matching RecyclerView
     * notify call before they appear.
     */
    public final List<VoiceTransBean> items;
    /**
     * A set, so a holder rebound to new positions is kept once; entries are added on bind and
     * never removed in this class.
     */
    public final HashSet<RecyclerView.ViewHolder> boundHolders;

    public VoiceTransAdapter(Context context) {
        this.context = context;
        this.boundHolders = new HashSet<>();
        this.items = new ArrayList<>();
    }

    public interface VoiceItemListener {
        void onItemClick(View playEndIcon, VoiceTransBean bean, int itemType);

        void onItemLongClick(int position, VoiceTransBean bean);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        VoiceTransBean voiceBean = this.items.get(position);
        // onCreateViewHolder treats any value other than 1 as the right layout.
        return voiceBean.isLeft() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.boundHolders.add(holder);
        // The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        VoiceTransBean data = this.items.get(position);
        baseViewHolder.srcText.setText(data.getSrcContent());
        baseViewHolder.dstText.setText(data.getDstContent());
        // Downloading outranks playing: with both flags set, only the loading icon is visible.
        if (data.isDowning()) {
            // 下载中只显示加载动画
            baseViewHolder.loadingIcon.setAlpha(1.0F);
            baseViewHolder.playIcon.setAlpha(0.0F);
            baseViewHolder.playEndIcon.setAlpha(0.0F);
        } else {
            baseViewHolder.loadingIcon.setAlpha(0.0F);
            if (data.isPlaying()) {
                baseViewHolder.playIcon.setAlpha(1.0F);
                baseViewHolder.playEndIcon.setAlpha(0.0F);
                // A repeat count of -1 makes Lottie loop until the animation is cancelled.
                baseViewHolder.playIcon.setRepeatCount(-1);
                baseViewHolder.playIcon.playAnimation();
            } else {
                baseViewHolder.playIcon.setRepeatCount(0);
                baseViewHolder.playIcon.cancelAnimation();
                // Stopped on its last frame but hidden, so the still end icon shows in its place.
                baseViewHolder.playIcon.setProgress(1.0F);
                baseViewHolder.playIcon.setAlpha(0.0F);
                baseViewHolder.playEndIcon.setAlpha(1.0F);
            }
        }
        // New listeners are built on each bind, so a recycled holder acts on its current bean, not
        // the one it showed before.
        baseViewHolder.clickArea.setOnClickListener(new VoicePlayClickListener(data, baseViewHolder));
        baseViewHolder.itemView.setOnLongClickListener(new HistoryLongClickListener(baseViewHolder, data));
        // Setting itemListener later only reaches holders bound after the change.
        baseViewHolder.listener = this.itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_voice_left_layout, parent, false);
            baseViewHolder = new LeftViewHolder(view);
        } else {
            View view2 = LayoutInflater.from(this.context).inflate(R.layout.item_voice_right_layout, parent, false);
            baseViewHolder = new RightViewHolder(view2);
        }
        return baseViewHolder;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultViewType = 0;

        public VoiceItemListener listener;
        public final TextView srcText;
        public final LinearLayout rootLayout;
        public final TextView dstText;
        public final LottieAnimationView playIcon;
        public final LottieAnimationView playEndIcon;
        public final LottieAnimationView loadingIcon;
        public final View clickArea;

        /**
         * Both item layouts must contain all seven ids; a missing one leaves its field null, and
         * binding fails for those fields that onBindViewHolder uses.
         */
        public BaseViewHolder(View itemView) {
            super(itemView);
            this.srcText = (TextView) itemView.findViewById(R.id.tv_src_text);
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_adapter_root);
            this.dstText = (TextView) itemView.findViewById(R.id.tv_dst_text);
            this.playIcon = (LottieAnimationView) itemView.findViewById(R.id.tv_bubble_play_voice);
            this.playEndIcon = (LottieAnimationView) itemView.findViewById(R.id.tv_bubble_play_voice_end);
            this.loadingIcon = (LottieAnimationView) itemView.findViewById(R.id.tv_bubble_loading);
            this.clickArea = itemView.findViewById(R.id.view_click);
        }

    }


    public final class LeftViewHolder extends BaseViewHolder {
        public LeftViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class RightViewHolder extends BaseViewHolder {
        public RightViewHolder(View itemView) {
            super(itemView);
        }
    }
}
