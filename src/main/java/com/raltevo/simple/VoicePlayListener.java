/*
 * Handles taps on voice translation items in a fragment's list. A click opens a popup action menu
 * beside the item. A long click stops playback, clears the state of the previously current item
 * and starts text-to-speech for the chosen one. Both paths update state held on the fragment:
 * popupWindow and currentPlay.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.simple.database.bean.VoiceTransBean;
import com.raltevo.simple.module.voice.CurrentPlayBean;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

public final class VoicePlayListener implements VoiceTransAdapter.VoiceItemListener {
    public final VoiceTranslationFragment fragment;

    public VoicePlayListener(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, VoiceTransBean voiceMessageBean, int type) {
        PopupWindow popupWindow = fragment.popupWindow;
        // Any popup still open is dismissed first, so only one menu is shown.
        if (popupWindow != null)popupWindow.dismiss();
        final Context context = fragment.getContext();
        if(context == null) return;

        int[] tts_shadow_view = new int[2];
        if(null != fragment.binding && null != fragment.binding.shadowView){
            // The shadow view's top on screen is the lowest point the popup may reach; if the
            // binding or the shadow view is null, this limit stays 0.
            fragment.binding.shadowView.getLocationOnScreen(tts_shadow_view);
        }

        int[] locs = new int[2];
        view.getLocationOnScreen(locs);

        PopupMenuHost menu = new PopupMenuHost(context);
        fragment.popupWindow = menu;
        menu.listener = new VoiceItemActionHandler(voiceMessageBean, fragment, type);
        boolean isLeft = voiceMessageBean.isLeft();
        int x_off = ScreenUtils.dpToPx(14F);
        int y_off = ScreenUtils.dpToPx(6F);
        int popHeightMin = tts_shadow_view[1];
        // Measure the popup width lazily from its content view.
        if (menu.popupWidth == 0) {
            menu.popupWidth = menu.getContentView().getWidth();
        }
        int x;
        if (isLeft) {
            x = view.getWidth() - menu.popupWidth + x_off;
        } else {
            x = locs[0];
        }
        int y = locs[1] + view.getHeight() + y_off;
        // The popup goes below the item unless its bottom would pass the limit; in that case it
        // goes above. Example: item top 1000, height 200, y_off 18 px, popup 300, limit 1400: 1218
        // + 300 exceeds 1400, so y becomes 1000 - 300 - 18 = 682.
        if (y + menu.popupHeight > popHeightMin) {
            y = locs[1] - menu.popupHeight - y_off;
        }

        menu.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onItemLongClick(int pos, VoiceTransBean voiceTransBean) {
        voiceTransBean.toString();
        fragment.currentPlay.getPos();
        try {
            // Stopping may throw; any exception is ignored so that the new item still plays.
            PlayerManager.Holder.INSTANCE.stop();
        } catch (Exception e) {
        }

        // When a different item was current, its pending, downloading and playing flags are
        // cleared and its row is redrawn before the new item takes over.
        if (fragment.currentPlay.getPos()!= -1 && fragment.currentPlay.getPos() != pos){
            VoiceTransBean pendData = fragment.currentPlay.getData();
            if (pendData != null) {
                pendData.setPendPlay(false);
            }
            VoiceTransBean downData = fragment.currentPlay.getData();
            if (downData != null) {
                downData.setDowning(false);
            }
            VoiceTransBean playData = fragment.currentPlay.getData();
            if (playData != null) {
                playData.setPlaying(false);
            }
            RecyclerView.Adapter adapter = fragment.getTtsAdapter();
            if (adapter != null){
                adapter.notifyItemChanged(fragment.currentPlay.getPos());
            }
        }

        CurrentPlayBean playBean = new CurrentPlayBean(pos, voiceTransBean);
        fragment.currentPlay=playBean;
        fragment.playTts(voiceTransBean);
    }
}
