/*
 * Defines the closed set of user actions that the camera preview hands to
 * PreviewViewModel.onAction, which tells them apart with instanceof. Four actions carry no data
 * and each exposes a shared INSTANCE. The two selection actions carry the picked Language and
 * whether it was picked from the recent list, and they compare by value.
 */
package com.raltevo.simple.module.camera.preview;

import kotlin.jvm.internal.Intrinsics;

import com.raltevo.simple.bean.Language;

/**
 * 相机预览的动作
 */
public abstract class PreviewAction {
    /**
     * Being private, this constructor can be called only from the nested classes below, so no
     * other subclass can exist.
     */
    private PreviewAction() {
    }

    /**
     * There is no equals override, so a new instance is not equal to INSTANCE; onAction checks the
     * type with instanceof, so either works there.
     */
    public static final class LoadRecentHistoryAction extends PreviewAction {
        public static final LoadRecentHistoryAction INSTANCE = new LoadRecentHistoryAction();
        public LoadRecentHistoryAction() {
        }
    }

    public static final class RequestSourceLanguageSelectAction extends PreviewAction {
        public static final RequestSourceLanguageSelectAction INSTANCE = new RequestSourceLanguageSelectAction();
        public RequestSourceLanguageSelectAction() {
        }
    }

    public static final class RequestTargetLanguageSelectAction extends PreviewAction {
        public static final RequestTargetLanguageSelectAction INSTANCE = new RequestTargetLanguageSelectAction();
        public RequestTargetLanguageSelectAction() {
        }
    }

    public static final class SwapLanguagesAction extends PreviewAction {
        public static final SwapLanguagesAction INSTANCE = new SwapLanguagesAction();
        public SwapLanguagesAction() {
        }
    }

    public static final class SourceLanguageSelectedAction extends PreviewAction {
        /**
         * True when the pick came from the recent list; the view model then moves the language to
         * the top instead of adding it.
         */
        public final boolean isRecentList;
        public final Language language;

        public SourceLanguageSelectedAction(boolean isRecentList, Language language) {
            this.isRecentList = isRecentList;
            this.language = language;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SourceLanguageSelectedAction)) return false;
            SourceLanguageSelectedAction otherAction = (SourceLanguageSelectedAction) other;
            if (this.isRecentList != otherAction.isRecentList) return false;
            if (!Intrinsics.areEqual(this.language, otherAction.language)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the flag, as 0 or 1, with the language hash by the usual 31 multiplier:
            // flag true and a language hash of 7 give 1*31+7=38.
            int result = this.isRecentList ? 1 : 0;
            result = result * 31 + this.language.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "SourceLanguageAfterSelectAction(isRecentList=" + this.isRecentList + ", language=" + this.language + ')';
        }
    }

    public static final class TargetLanguageSelectedAction extends PreviewAction {
        /**
         * Same meaning as in the source action; onAction reads it to choose between moving the
         * target to the top and adding it.
         */
        public final boolean isRecentList;
        public final Language language;

        public TargetLanguageSelectedAction(boolean isRecentList, Language language) {
            this.isRecentList = isRecentList;
            this.language = language;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TargetLanguageSelectedAction)) return false;
            TargetLanguageSelectedAction otherAction = (TargetLanguageSelectedAction) other;
            if (this.isRecentList != otherAction.isRecentList) return false;
            if (!Intrinsics.areEqual(this.language, otherAction.language)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.isRecentList ? 1 : 0;
            result = result * 31 + this.language.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "TargetLanguageAfterSelectAction(isRecentList=" + this.isRecentList + ", language=" + this.language + ')';
        }
    }
}
