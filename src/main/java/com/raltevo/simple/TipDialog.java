/*
 * Builds its whole layout in code: a vertical, horizontally centred column with 20 dp padding,
 * holding a text view above a button that closes the dialog. setContent fills both texts, and it
 * works before or after show because the views exist from construction.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A message with one button that closes it.
 */
public final class TipDialog extends AppCompatDialog {
    private final TextView contentView;
    private final Button button;

    public TipDialog(Context context) {
        super(context);
        int padding = ScreenUtils.dpToPx(20f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        contentView = new TextView(context);
        button = new Button(context);
        // The button only dismisses; callers get no click callback of their own.
        button.setOnClickListener(v -> dismiss());
        layout.addView(contentView);
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Until this is called, both views show no text.
     */
    public void setContent(String content, String buttonText) {
        contentView.setText(content);
        button.setText(buttonText);
    }
}
