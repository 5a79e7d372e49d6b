/*
 * Defines the events PreviewViewModel sends on its events channel for the preview screen to
 * render. One event carries the current language pair as display names. The other two ask to open
 * the source or target picker and carry the currently selected code. The label event compares by
 * value, while the two dialog events compare by identity.
 */
package com.raltevo.simple.module.camera.preview;

import kotlin.jvm.internal.Intrinsics;


/**
 * 相机预览的事件
 */
public abstract class PreviewEvent {
    private PreviewEvent() {
    }

    /**
     * The view model builds it with the target name first, matching this constructor's order; the
     * channel's first value holds two empty strings.
     */
    public static final class ShowLanguageEvent extends PreviewEvent {
        public final String targetLanguageName;
        public final String sourceLanguageName;

        public ShowLanguageEvent(String targetLanguageName, String sourceLanguageName) {
            super();
            this.targetLanguageName = targetLanguageName;
            this.sourceLanguageName = sourceLanguageName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowLanguageEvent)) return false;
            ShowLanguageEvent otherEvent = (ShowLanguageEvent) other;
            if (!Intrinsics.areEqual(this.targetLanguageName, otherEvent.targetLanguageName)) return false;
            if (!Intrinsics.areEqual(this.sourceLanguageName, otherEvent.sourceLanguageName)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes both names with the 31 multiplier: a target hash of 2 and a source hash of 5
            // give 2*31+5=67.
            int result = this.targetLanguageName.hashCode() * 31 + this.sourceLanguageName.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ShowLanguageEvent(targetLanguageName=" + this.targetLanguageName + ", sourceLanguageName=" + this.sourceLanguageName + ')';
        }
    }

    public static final class ShowSourceLanguageSelectDialogEvent extends PreviewEvent {
        /**
         * Code of the language currently selected, read from LanguageSettings at the moment the
         * request is handled.
         */
        public final String selectedLanguageCode;

        public ShowSourceLanguageSelectDialogEvent(String selectedLanguageCode) {
            super();
            this.selectedLanguageCode = selectedLanguageCode;
        }

        @Override
        public boolean equals(Object other) {
            // Inherited identity check: two requests with the same code are still unequal unless
            // they are the same object.
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            long result = this.selectedLanguageCode.hashCode();
            return (int) (result + System.currentTimeMillis());
        }

        @Override
        public String toString() {
            return "ShowSourceLanguageSelectDialogEvent(selectedLanguageCode=" + this.selectedLanguageCode + ')';
        }
    }

    public static final class ShowTargetLanguageSelectDialogEvent extends PreviewEvent {
        /**
         * Current target code at request time, taken from LanguageSettings.targetLanguageCode.
         */
        public final String selectedLanguageCode;

        public ShowTargetLanguageSelectDialogEvent(String selectedLanguageCode) {
            super();
            this.selectedLanguageCode = selectedLanguageCode;
        }

        @Override
        public boolean equals(Object other) {
            // Identity only, as in the source request.
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            long result = this.selectedLanguageCode.hashCode();
            return (int) (result + System.currentTimeMillis());
        }

        @Override
        public String toString() {
            return "ShowTargetLanguageSelectDialogEvent(selectedLanguageCode=" + this.selectedLanguageCode + ')';
        }
    }
}
