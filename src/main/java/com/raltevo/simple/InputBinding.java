/*
 * Keeps every view of the dialog layout in a public final field, so code can reach them without
 * findViewById. The constructor only stores the views it is given, already cast, and passes the
 * component, root and field count to ViewDataBinding. LanguageSelectDialog reads the fields to set
 * the title, wire the close and clear buttons, watch the search box and fill the list.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the language dialog: the title bar, the search box, the language list with its
 * empty hint, the network error view and the help line.
 */
public abstract class InputBinding extends ViewDataBinding {

    /**
     * Clears the search box; shown while it holds text.
     */
    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatTextView clearRecentButton;

    /**
     * Its click listener dismisses the dialog.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * The sheet's content; its height is set from the screen height.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Shown when a search finds no language.
     */
    @NonNull
    public final LinearLayout emptyHint;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Shown when the language list could not be loaded.
     */
    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final AppCompatImageView errorImage;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView helpText;

    /**
     * The dialog gives it a LinearLayoutManager and one ConcatAdapter: the recent header, the
     * all-languages header, then the language rows.
     */
    @NonNull
    public final RecyclerView languageList;

    /**
     * Holds the language list and the empty hint; hidden while the error view shows.
     */
    @NonNull
    public final FrameLayout resultContainer;

    /**
     * Each text change goes to SearchTextWatcher.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Set to the source or target title according to the dialog's mode.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * localFieldCount is the number of observable fields the binding watches; it goes straight to
     * ViewDataBinding.
     */
    public InputBinding(Object component, View root, int localFieldCount, AppCompatImageView clearIcon,
                        AppCompatTextView clearRecentButton, AppCompatImageView closeButton,
                        ConstraintLayout contentContainer, LinearLayout emptyHint, AppCompatImageView emptyImage,
                        AppCompatTextView emptyText, LinearLayout errorContainer, AppCompatImageView errorImage,
                        AppCompatTextView errorText, AppCompatTextView helpText, RecyclerView languageList,
                        FrameLayout resultContainer, AppCompatEditText searchInput, AppCompatTextView titleText) {
        super(component, root, localFieldCount);
        this.clearIcon = clearIcon;
        this.clearRecentButton = clearRecentButton;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.emptyHint = emptyHint;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.errorContainer = errorContainer;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.helpText = helpText;
        this.languageList = languageList;
        this.resultContainer = resultContainer;
        this.searchInput = searchInput;
        this.titleText = titleText;
    }
}
