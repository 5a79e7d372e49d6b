/*
 * Abstract data binding that holds the text input sheet's views as final fields. A concrete
 * binding finds the views in the inflated layout and passes them all to the constructor. The
 * constructor hands the component, root and field count on to ViewDataBinding, then stores each
 * view.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.simple.widget.TransEditText;

/**
 * Base binding of the text input sheet: the input box with its clear button, and the bottom bar
 * with the two language labels, the swap button and the confirm button.
 */
public abstract class DialogInputBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomArea;

    /**
     * Confirms the input; enabled while the box holds text.
     */
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Declared as TransEditText, so the layout's input view must be that class, or the concrete
     * binding's cast fails.
     */
    @NonNull
    public final TransEditText inputEditText;

    @NonNull
    public final ConstraintLayout inputArea;

    /**
     * Clears the input, or restores the cleared text.
     */
    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView swapLanguagesButton;

    /**
     * The two arrows are fields of their own, apart from the language labels, so they can be
     * changed without touching the label text.
     */
    @NonNull
    public final AppCompatImageView pullDownArrowLeft;

    @NonNull
    public final AppCompatImageView pullDownArrowRight;

    @NonNull
    public final View topLine;

    /**
     * The source language label; opens the source language dialog.
     */
    @NonNull
    public final AppCompatTextView speakButton;

    /**
     * The target language label; opens the target language dialog.
     */
    @NonNull
    public final AppCompatTextView copyButton;

    public DialogInputBinding(Object component, View root, int localFieldCount, ConstraintLayout bottomArea,
                              AppCompatButton confirmButton, TransEditText inputEditText, ConstraintLayout inputArea,
                              AppCompatImageView clearButton, AppCompatImageView swapLanguagesButton,
                              AppCompatImageView pullDownArrowLeft, AppCompatImageView pullDownArrowRight,
                              View topLine, AppCompatTextView speakButton, AppCompatTextView copyButton) {
        super(component, root, localFieldCount);
        this.bottomArea = bottomArea;
        this.confirmButton = confirmButton;
        this.inputEditText = inputEditText;
        this.inputArea = inputArea;
        this.clearButton = clearButton;
        this.swapLanguagesButton = swapLanguagesButton;
        this.pullDownArrowLeft = pullDownArrowLeft;
        this.pullDownArrowRight = pullDownArrowRight;
        this.topLine = topLine;
        this.speakButton = speakButton;
        this.copyButton = copyButton;
    }
}
