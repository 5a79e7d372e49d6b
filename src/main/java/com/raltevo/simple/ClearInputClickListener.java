/*
 * Handles a click on the clear control of a LanguageSelectDialog. It hides the keyboard, empties
 * the search input and removes its focus, then hides the clicked view. The dialog's binding is
 * read at click time.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.EditText;

public final class ClearInputClickListener extends Lambda implements Function1 {
  public final LanguageSelectDialog dialog;

  @Override
  public Object invoke(Object arg) {
    View view = (View) arg;
    KeyboardUtils.hideKeyboard(view);
    // The binding and its searchInput are each checked for null, so a click with no bound input
    // skips that step without an error.
    InputBinding binding = this.dialog.binding;
    if (binding != null) {
      EditText editText = binding.searchInput;
      if (editText != null) {
        editText.setText("");
      }
    }

    InputBinding currentBinding = this.dialog.binding;
    if (currentBinding != null) {
      EditText editText = currentBinding.searchInput;
      if (editText != null) {
        editText.clearFocus();
      }
    }

    // The clicked view is hidden and takes no layout space.
    view.setVisibility(View.GONE);
    return Unit.INSTANCE;
  }

  public ClearInputClickListener(LanguageSelectDialog dialog) {
    // Arity 1, matching the single argument (the clicked View) that invoke receives.
    super(1);
    this.dialog = dialog;
  }
}
