/*
 * Binds one row of the language dialog list built from item_layout_dialog_language. It picks the
 * row background by the row's position against the holder's last position, then shows the language
 * name in the selected or unselected color.
 */
package com.raltevo.simple;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.Language;

public final class LanguageItemBinder extends BaseItemBinder {

    public LanguageItemBinder() {
        super(R.layout.item_layout_dialog_language);
    }

    /**
     * Binds a language item: rounds the corners of the first and last rows
     * and highlights the selected language.
     *
     * @param holderView holder of the item views
     * @param data       the {@link Language} to show
     * @param position   position of the item
     */
    @Override
    public void bind(ItemViewHolder holderView, Object data, int position) {
        // Assumes every item is a Language; any other type throws ClassCastException here.
        Language item = (Language)data;
        ConstraintLayout itemDialogLanguageRoot = (ConstraintLayout)holderView.getView(R.id.item_dialog_language_root);
        if (AmountUtils.isNotNull(itemDialogLanguageRoot)) {
            ConstraintLayout root = itemDialogLanguageRoot;
            // A lone row, where the last position is also 0, gets all corners rounded; the first
            // of several rows gets only its top corners rounded.
            if (position == 0) {
                item.getName();
                if (holderView.getLastPosition() == 0) {
                    root.setBackgroundResource(R.drawable.ts_bg_write_radius_6);
                } else {
                    root.setBackgroundResource(R.drawable.ts_bg_write_top_radius_6);
                }
            } else {
                // The last of several rows gets its bottom corners rounded. Middle rows get plain
                // white, which replaces any rounded drawable set on this view before.
                if (position == holderView.getLastPosition()) {
                    item.getName();
                    root.setBackgroundResource(R.drawable.ts_bg_write_bottom_radius_6);
                } else {
                    root.setBackgroundColor(holderView.getContext().getColor(R.color.color_white));
                }

            }
        }

        AppCompatTextView nameView = (AppCompatTextView)holderView.getView(R.id.item_dialog_language_tv_name);
        if (AmountUtils.isNotNull(nameView)) {
            nameView.setText(item.getName());
            // Both branches set a color, so a view bound earlier to a selected item never keeps
            // the highlight.
            if (item.isSelected()) {
                nameView.setTextColor(holderView.getContext().getColor(R.color.color_2782FF));
            } else {
                nameView.setTextColor(holderView.getContext().getColor(R.color.color_333333));
            }

        }
    }
}
