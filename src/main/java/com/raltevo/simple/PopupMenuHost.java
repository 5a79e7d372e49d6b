/*
 * Focusable popup with copy and delete entries. Each entry's click is handled by a
 * DialogClickListener that holds this popup and an index: 0 for copy, 1 for delete.
 * setOutsideTouchable lets touches outside the popup reach it.
 */
package com.raltevo.simple;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.phototranslate.photo.R;

/**
 * The copy/delete menu shown over a long-pressed bubble. Its size is measured once, so callers
 * can place it before it shows.
 */
public final class PopupMenuHost extends PopupWindow {
    public PopupMenuListener listener;
    public int popupWidth;
    public int popupHeight;

    public interface PopupMenuListener {
        void onCopy();

        void onDelete();
    }

    public PopupMenuHost(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_voice_popup_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent drawable, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View content = getContentView();
        // Measured with UNSPECIFIED so the content reports its natural size; popupWidth and
        // popupHeight are then known before the popup is first shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = content.getMeasuredWidth();
        popupHeight = content.getMeasuredHeight();
        content.findViewById(R.id.tv_popup_copy).setOnClickListener(new DialogClickListener(this, 0));
        content.findViewById(R.id.tv_popup_delete).setOnClickListener(new DialogClickListener(this, 1));
    }
}
