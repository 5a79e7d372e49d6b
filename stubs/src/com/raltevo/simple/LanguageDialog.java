// TEMPORARY (not committed)
package com.raltevo.simple;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.raltevo.simple.bean.Language;
import java.util.List;

public class LanguageDialog extends DialogFragment {
    public static int dialogMode;
    public LanguageSelectListener listener;
    public boolean extraOptionEnabled;
    public void show(FragmentManager fm, int mode, String code, List<Language> history) {
        dialogMode = mode;
        show(fm, "language");
    }
    public interface LanguageSelectListener { void onLanguageSelected(boolean isRecent, Language language); }
}
