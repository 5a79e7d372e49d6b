/*
 * Turns the sheet behavior's draggable flag off and on once per gesture. On down it is turned off
 * only when the text can scroll up or down; on up or cancel it is always turned back on. Each
 * event then goes on to the normal EditText handling.
 */
package com.raltevo.simple.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The input box of the text input sheet. While a finger scrolls text that does not fit, the sheet
 * holding the box is kept from being dragged, so the drag scrolls the text instead.
 */
public class TransEditText extends AppCompatEditText {

    /**
     * Null until setMBehavior is called; while null, touches pass straight through.
     */
    private BottomSheetBehavior<?> mBehavior;

    public TransEditText(Context context) {
        super(context);
    }

    public TransEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The behavior of the sheet that holds this box; null lets the sheet drag as usual.
     */
    public void setMBehavior(BottomSheetBehavior<?> behavior) {
        this.mBehavior = behavior;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBehavior != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Only text that can scroll takes the drag from the sheet.
                boolean scrollable = canScrollVertically(1) || canScrollVertically(-1);
                // Text that fits the box makes both checks false, so the sheet stays draggable.
                mBehavior.setDraggable(!scrollable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Turned back on even if it was never turned off, so no gesture leaves the sheet
                // locked.
                mBehavior.setDraggable(true);
            }
        }
        // Always passed on, so the box still places the cursor and scrolls its own text.
        return super.onTouchEvent(event);
    }
}
