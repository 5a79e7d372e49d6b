package com.raltevo.simple;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.text.TextTransInputFragment;

/// 处理文本长度限制和提示
public final class TextLengthFilter implements InputFilter {
  /**
   * The limit applies to the whole field, not to a single paste.
   */
  private static final int SINGLE_MAX_TEXT_LENGTH = 2000;

  public final TextTransInputFragment fragment;

  public TextLengthFilter(TextTransInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {
    // Counts the existing text, excluding the part (dstart to dend) the incoming text would
    // replace, and only the incoming range start to end of the source.
    final int currentLength = dest != null ? dest.length() - (dend - dstart) : 0;
    final boolean keep = source == null ||
        currentLength + (end - start) <= SINGLE_MAX_TEXT_LENGTH;

    if (!keep) {
      // Shows at most one dialog at a time, so repeated overflowing input does not stack dialogs.
      final boolean showing = fragment.dialogHelper != null && fragment.dialogHelper.isShowing();
      if (!showing) {
        final Context context = fragment.getContext();
        // With no context, no dialog is shown, but the input is still cut.
        if (context != null) {
          // 显示 Dialog
          fragment.dialogHelper = new TipDialog(context);
          fragment.dialogHelper.show();
          // 设置提示内容
          if (fragment.dialogHelper != null) {
            final String string = fragment.getString(R.string.ts_input_overflow_text);
            final String buttonString = fragment.getString(R.string.ts_know_text);
            fragment.dialogHelper.setContent(string, buttonString);
          }
        }
      }
    }

    // 超出长度时截断输入，返回 null 表示保留原输入
    return keep ? null : source.subSequence(start, start + SINGLE_MAX_TEXT_LENGTH - currentLength);
  }
}
