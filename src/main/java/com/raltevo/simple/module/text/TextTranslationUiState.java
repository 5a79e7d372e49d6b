/*
 * An abstract base of nested message classes that pass between the input sheet and its view model.
 * InitArgs through TargetLanguageSelected are actions from the view. ShowError through
 * CopyResultText are events that InputStateCollector renders. Every field is final and set in the
 * constructor. The actions without data are single INSTANCE objects, so they can be matched by
 * identity or by type.
 */
package com.raltevo.simple.module.text;

import android.os.Bundle;

import com.raltevo.simple.bean.Language;

/**
 * Actions of the input sheet and the events its view model answers with.
 */
public abstract class TextTranslationUiState {

    /** The sheet's arguments: content, language names and codes. */
    public static final class InitArgs extends TextTranslationUiState {
        /**
         * The Bundle is stored as given, not copied.
         */
        public final Bundle bundle;

        public InitArgs(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    /** Clear/restore tapped, with the text in the field. */
    public static final class InputChanged extends TextTranslationUiState {
        /**
         * Holds the field's text at the moment of the tap.
         */
        public final String inputContent;

        public InputChanged(String inputContent) {
            this.inputContent = inputContent;
        }
    }

    /**
     * Carries no data; one shared INSTANCE serves every swap request.
     */
    public static final class SwapLanguages extends TextTranslationUiState {
        public static final SwapLanguages INSTANCE = new SwapLanguages();
    }

    /** The source language label tapped. */
    public static final class SpeakSource extends TextTranslationUiState {
        public static final SpeakSource INSTANCE = new SpeakSource();
    }

    /** The target language label tapped. */
    public static final class CopyResult extends TextTranslationUiState {
        public static final CopyResult INSTANCE = new CopyResult();
    }

    /** A source language chosen, with the text in the field. */
    public static final class LanguageSelected extends TextTranslationUiState {
        public final boolean isRecentlyFeatured;
        public final Language language;
        /**
         * May be null when SourceSelectListener finds the sheet's binding gone.
         */
        public final String text;

        public LanguageSelected(boolean isRecentlyFeatured, Language language, String text) {
            this.isRecentlyFeatured = isRecentlyFeatured;
            this.language = language;
            this.text = text;
        }
    }

    /**
     * The target counterpart of LanguageSelected, without the field text.
     */
    public static final class TargetLanguageSelected extends TextTranslationUiState {
        public final boolean isRecentlyFeatured;
        public final Language language;

        public TargetLanguageSelected(boolean isRecentlyFeatured, Language language) {
            this.isRecentlyFeatured = isRecentlyFeatured;
            this.language = language;
        }
    }

    /** A message to toast; an empty one shows nothing. */
    public static final class ShowError extends TextTranslationUiState {
        /**
         * Must not be null: InputStateCollector calls isNotEmpty on it.
         */
        public final String msg;

        public ShowError(String msg) {
            this.msg = msg;
        }
    }

    /** The pair to show and hand back to the home screen. */
    public static final class LanguagesUpdated extends TextTranslationUiState {
        /**
         * The constructor takes the target first. Example: new LanguagesUpdated("French",
         * "English", "fr", "en") shows English as the source and French as the target.
         */
        public final String targetName;
        public final String sourceName;
        public final String targetCode;
        public final String sourceCode;

        public LanguagesUpdated(String targetName, String sourceName, String targetCode, String sourceCode) {
            this.targetName = targetName;
            this.sourceName = sourceName;
            this.targetCode = targetCode;
            this.sourceCode = sourceCode;
        }
    }

    /** The field is cleared; its text is kept for InputRevoke. */
    public static final class InputSet extends TextTranslationUiState {
        /**
         * content is kept so that a later InputRevoke can carry it back; the collector itself only
         * clears the field.
         */
        public final String content;

        public InputSet(String content) {
            this.content = content;
        }
    }

    /** The cleared text is put back. */
    public static final class InputRevoke extends TextTranslationUiState {
        /**
         * The collector sets this text and places the cursor after its last character.
         */
        public final String content;

        public InputRevoke(String content) {
            this.content = content;
        }
    }

    /** Open the source language dialog. */
    public static final class SpeakResult extends TextTranslationUiState {
        /**
         * Target comes first here too; the collector passes targetCode before sourceCode to
         * showSourceLanguage.
         */
        public final String targetCode;
        public final String sourceCode;

        public SpeakResult(String targetCode, String sourceCode) {
            this.targetCode = targetCode;
            this.sourceCode = sourceCode;
        }
    }

    /** Open the target language dialog. */
    public static final class CopyResultText extends TextTranslationUiState {
        /**
         * The collector passes httpCode as the first code and selectedCode as the second to
         * showTargetLanguage.
         */
        public final String httpCode;
        public final String selectedCode;

        public CopyResultText(String httpCode, String selectedCode) {
            this.httpCode = httpCode;
            this.selectedCode = selectedCode;
        }
    }
}
