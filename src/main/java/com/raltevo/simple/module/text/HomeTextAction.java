/*
 * Defines the set of action values that screen listeners pass to the view model's handleEvent.
 * Most actions that carry data compare by field values through their equals and hashCode. The
 * field-free actions and LanguagePairChangeAction keep identity equality. Every subclass calls the
 * single base constructor and passes null for its marker argument.
 */
package com.raltevo.simple.module.text;

import com.raltevo.simple.bean.Language;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * User actions sent from the home text translation screen to its view model.
 */
public abstract class HomeTextAction {

    /**
     * TranslatorCallback.onTextSubmit sends this with the submitted text, after it has written
     * that text into the input field.
     */
    public static final class ButtonTranslatorClickAction extends HomeTextAction {
        public final String content;

        public ButtonTranslatorClickAction(String content) {
            super(null);
            this.content = content;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ButtonTranslatorClickAction)) {
                return false;
            }
            ButtonTranslatorClickAction other = (ButtonTranslatorClickAction) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so
            // a null content equals only another null content.
            if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            }
            return true;
        }

        /**
         * Calls content.hashCode() directly, so hashing needs a non-null content even though
         * equals accepts null.
         */
        @Override
        public int hashCode() {
            return this.content.hashCode();
        }

        @Override
        public String toString() {
            // Output is the class label followed by its field in parentheses; for example, content
            // "hi" prints ButtonTranslatorClickAction(content=hi).
            StringBuilder sb = new StringBuilder("ButtonTranslatorClickAction(content=");
            sb.append(this.content);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * SourceLanguageSelectCallback builds this. inputContent is the input field's text at
     * selection time, or null when the binding, the field or its text is missing.
     */
    public static final class SourceLanguageSelectAction extends HomeTextAction {
        public final boolean isRecentList;
        public final Language language;
        public final String inputContent;

        public SourceLanguageSelectAction(boolean isRecentList, Language language, String inputContent) {
            super(null);
            this.isRecentList = isRecentList;
            this.language = language;
            this.inputContent = inputContent;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SourceLanguageSelectAction)) {
                return false;
            }
            SourceLanguageSelectAction other = (SourceLanguageSelectAction) obj;
            if (this.isRecentList != other.isRecentList) {
                return false;
            }
            if (!Intrinsics.areEqual(this.language, other.language)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.inputContent, other.inputContent)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields with multiplier 31 and requires a non-null language; a null
         * inputContent adds 0. For example, language hash 5, isRecentList true and null
         * inputContent give (5 + 31) * 31 + 0 = 1116.
         */
        @Override
        public int hashCode() {
            int recentHash = this.isRecentList ? 1 : 0;
            int hashCode = (this.language.hashCode() + (recentHash * 31)) * 31;
            String content = this.inputContent;
            return hashCode + (content == null ? 0 : content.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("SourceLanguageAfterSelectAction(isRecentList=");
            sb.append(this.isRecentList);
            sb.append(", language=");
            sb.append(this.language);
            sb.append(", inputContent=");
            sb.append(this.inputContent);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * TargetLanguageSelectCallback builds this from the dialog's selection; unlike the source
     * variant it carries no input text.
     */
    public static final class TargetLanguageSelectAction extends HomeTextAction {
        public final boolean isRecentList;
        public final Language language;

        public TargetLanguageSelectAction(boolean isRecentList, Language language) {
            super(null);
            this.isRecentList = isRecentList;
            this.language = language;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TargetLanguageSelectAction)) {
                return false;
            }
            TargetLanguageSelectAction other = (TargetLanguageSelectAction) obj;
            if (this.isRecentList != other.isRecentList) {
                return false;
            }
            if (!Intrinsics.areEqual(this.language, other.language)) {
                return false;
            }
            return true;
        }

        /**
         * For example, language hash 5 gives 5 + 31 = 36 with isRecentList true and 5 with false;
         * language must be non-null.
         */
        @Override
        public int hashCode() {
            int recentHash = this.isRecentList ? 1 : 0;
            return this.language.hashCode() + (recentHash * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("TargetLanguageAfterSelectAction(isRecentList=");
            sb.append(this.isRecentList);
            sb.append(", language=");
            sb.append(this.language);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries a single editing flag, and equality compares only that flag.
     */
    public static final class EdInputAfterTextChangeAction extends HomeTextAction {
        public final boolean isEditing;

        public EdInputAfterTextChangeAction(boolean isEditing) {
            super(null);
            this.isEditing = isEditing;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EdInputAfterTextChangeAction)) {
                return false;
            }
            EdInputAfterTextChangeAction other = (EdInputAfterTextChangeAction) obj;
            if (this.isEditing != other.isEditing) {
                return false;
            }
            return true;
        }

        /**
         * Yields 1 when editing and 0 otherwise; the branch only rewrites the 1 to 0 in the false
         * case.
         */
        @Override
        public int hashCode() {
            boolean editing = this.isEditing;
            int result = 1;
            if (!editing) {
                result = editing ? 1 : 0;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("EdInputAfterTextChangeAction(isEditing=");
            sb.append(this.isEditing);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries a single text value, and equality is by that text.
     */
    public static final class EdInputClickAction extends HomeTextAction {
        public final String content;

        public EdInputClickAction(String content) {
            super(null);
            this.content = content;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EdInputClickAction)) {
                return false;
            }
            EdInputClickAction other = (EdInputClickAction) obj;
            if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            }
            return true;
        }

        /**
         * Like the button action, this needs a non-null content to hash.
         */
        @Override
        public int hashCode() {
            return this.content.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("EdInputClickAction(content=");
            sb.append(this.content);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Unlike the other actions, its fields are mutable and are set after construction. The
     * protected constructor on a final class limits creation to this package. Because equals and
     * hashCode read these fields, changing one after the action is stored in a hashed collection
     * leaves it under a stale hash.
     */
    public static final class EdInputFocusChangeAction extends HomeTextAction {
        public String content;
        public boolean isFocus;
        public boolean isHadSourceContent;

        protected EdInputFocusChangeAction() {
            super(null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EdInputFocusChangeAction)) {
                return false;
            }
            EdInputFocusChangeAction other = (EdInputFocusChangeAction) obj;
            if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            }
            if (this.isFocus != other.isFocus) {
                return false;
            }
            return this.isHadSourceContent == other.isHadSourceContent;
        }

        /**
         * For example, content "a" (hash 97), isFocus true and isHadSourceContent false give 97 *
         * 31 = 3007, then (3007 + 1) * 31 = 93248, plus 0 = 93248. content must be non-null here.
         */
        @Override
        public int hashCode() {
            int result = this.content.hashCode() * 31;
            int focusHash = this.isFocus ? 1 : 0;
            int result2 = (result + focusHash) * 31;
            int sourceHash = this.isHadSourceContent ? 1 : 0;
            return result2 + sourceHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("EdInputFocusChangeAction(content=");
            sb.append(this.content);
            sb.append(", isFocus=");
            sb.append(this.isFocus);
            sb.append(", isHadSourceContent=");
            sb.append(this.isHadSourceContent);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Both equals and hashCode tolerate a null inputContent, which hashes to 0.
     */
    public static final class InputAreaPurgeClickAction extends HomeTextAction {
        public final String inputContent;

        public InputAreaPurgeClickAction(String inputContent) {
            super(null);
            this.inputContent = inputContent;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InputAreaPurgeClickAction)) {
                return false;
            }
            InputAreaPurgeClickAction other = (InputAreaPurgeClickAction) obj;
            if (!Intrinsics.areEqual(this.inputContent, other.inputContent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String content = this.inputContent;
            return content == null ? 0 : content.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("InputAreaPurgeClickAction(inputContent=");
            sb.append(this.inputContent);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * InputTtsPlayClickListener builds this from the input field's text, or with null when the
     * field's text is missing; null hashes to 0.
     */
    public static final class InputAreaTtsPlayAction extends HomeTextAction {
        public final String content;

        public InputAreaTtsPlayAction(String content) {
            super(null);
            this.content = content;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InputAreaTtsPlayAction)) {
                return false;
            }
            InputAreaTtsPlayAction other = (InputAreaTtsPlayAction) obj;
            if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String text = this.content;
            return text == null ? 0 : text.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("InputAreaTtsPlayAction(content=");
            sb.append(this.content);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * ResultTtsPlayClickListener builds this from the result view's text, or with null when that
     * text is missing; null hashes to 0.
     */
    public static final class ResultAreaTtsPlayAction extends HomeTextAction {
        public final String content;

        public ResultAreaTtsPlayAction(String content) {
            super(null);
            this.content = content;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultAreaTtsPlayAction)) {
                return false;
            }
            ResultAreaTtsPlayAction other = (ResultAreaTtsPlayAction) obj;
            if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String text = this.content;
            return text == null ? 0 : text.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ResultAreaTtsPlayAction(content=");
            sb.append(this.content);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Carries the current text as of a back press; hashCode requires a non-null currentContent.
     */
    public static final class BackPressedAction extends HomeTextAction {
        public final String currentContent;

        public BackPressedAction(String currentContent) {
            super(null);
            this.currentContent = currentContent;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BackPressedAction)) {
                return false;
            }
            BackPressedAction other = (BackPressedAction) obj;
            if (!Intrinsics.areEqual(this.currentContent, other.currentContent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.currentContent.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("OnBackPressedAction(currentContent=");
            sb.append(this.currentContent);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * The field-free actions from here on have no equals override, so they compare by identity.
     * The callers shown pass the shared INSTANCE, as DialogBackCallback does with
     * DismissDialogAction.INSTANCE. Their constructors are public, so a newly built object is not
     * equal to INSTANCE.
     */
    public static final class ClearAllAction extends HomeTextAction {
        public static final ClearAllAction INSTANCE = new ClearAllAction();

        public ClearAllAction() {
            super(null);
        }
    }

    public static final class CopyAction extends HomeTextAction {
        public static final CopyAction INSTANCE = new CopyAction();

        public CopyAction() {
            super(null);
        }
    }

    /**
     * DialogBackCallback sends this after dismissing the loading dialog on a back press.
     */
    public static final class DismissDialogAction extends HomeTextAction {
        public static final DismissDialogAction INSTANCE = new DismissDialogAction();

        public DismissDialogAction() {
            super(null);
        }
    }

    /**
     * Equality is by currentContent, but hashCode needs it to be non-null.
     */
    public static final class InputCloseClickAction extends HomeTextAction {
        public final String currentContent;

        public InputCloseClickAction(String currentContent) {
            super(null);
            this.currentContent = currentContent;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InputCloseClickAction)) {
                return false;
            }
            InputCloseClickAction other = (InputCloseClickAction) obj;
            if (!Intrinsics.areEqual(this.currentContent, other.currentContent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.currentContent.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("InputCloseClickAction(currentContent=");
            sb.append(this.currentContent);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * TranslatorCallback.onTranslateRequest sends this with its four strings in the same order.
     * There is no equals or hashCode override, so two instances holding equal strings are still
     * unequal.
     */
    public static final class LanguagePairChangeAction extends HomeTextAction {
        public final String sourceLanguage;
        public final String targetLanguage;
        public final String sourCode;
        public final String targetCode;

        public LanguagePairChangeAction(String sourceLanguage, String targetLanguage, String sourCode, String targetCode) {
            super(null);
            this.sourceLanguage = sourceLanguage;
            this.targetLanguage = targetLanguage;
            this.sourCode = sourCode;
            this.targetCode = targetCode;
        }
    }

    public static final class InputCutAction extends HomeTextAction {
        public static final InputCutAction INSTANCE = new InputCutAction();

        public InputCutAction() {
            super(null);
        }
    }

    public static final class ShowSourceLanguageDialogAction extends HomeTextAction {
        public static final ShowSourceLanguageDialogAction INSTANCE =
                new ShowSourceLanguageDialogAction();

        public ShowSourceLanguageDialogAction() {
            super(null);
        }
    }

    public static final class LoadLanguageAction extends HomeTextAction {
        public static final LoadLanguageAction INSTANCE = new LoadLanguageAction();

        public LoadLanguageAction() {
            super(null);
        }
    }

    public static final class ShowTargetLanguageDialogAction extends HomeTextAction {
        public static final ShowTargetLanguageDialogAction INSTANCE =
                new ShowTargetLanguageDialogAction();

        public ShowTargetLanguageDialogAction() {
            super(null);
        }
    }

    public static final class PauseAction extends HomeTextAction {
        public static final PauseAction INSTANCE = new PauseAction();

        public PauseAction() {
            super(null);
        }
    }

    public static final class ResumeAction extends HomeTextAction {
        public static final ResumeAction INSTANCE = new ResumeAction();

        public ResumeAction() {
            super(null);
        }
    }

    public static final class SwapLanguageAction extends HomeTextAction {
        public static final SwapLanguageAction INSTANCE = new SwapLanguageAction();

        public SwapLanguageAction() {
            super(null);
        }
    }

    /**
     * Accepts and ignores a marker argument; each subclass here passes null.
     */
    public HomeTextAction(DefaultConstructorMarker marker) {
    }
}
