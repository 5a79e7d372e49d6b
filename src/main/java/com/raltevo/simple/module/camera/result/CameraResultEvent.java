/*
 * Defines the outputs CameraResultViewModel sends through its event channel: language labels, the
 * photo to show, toasts, copy and share payloads, the rendered OCR image, the edit hand-off, and
 * the two language selector dialogs. Most events hold only final strings and compare by value
 * through Intrinsics.areEqual, so two instances with the same text are equal. ClearResultEvent,
 * StartEditedEvent and the two dialog events keep Object's identity equality instead, so each
 * instance differs from every other even when its fields match.
 */
package com.raltevo.simple.module.camera.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import java.util.Objects;

public abstract class CameraResultEvent {

    public CameraResultEvent() {}

    /**
     * Unused marker argument, passed as null by every subclass. The no-argument constructor is the
     * other chain target.
     */
    public CameraResultEvent(DefaultConstructorMarker constructorMarker) {}

    public static final class ShowLanguageEvent extends CameraResultEvent {

        /**
         * Display names, not codes. In each send the view model reads both from LanguageSettings
         * after the new pair has been written.
         */
        public final String targetLanguageName;

        public final String sourceLanguageName;

        public ShowLanguageEvent(String targetLanguageName, String sourceLanguageName) {
            super(null);
            this.targetLanguageName = targetLanguageName;
            this.sourceLanguageName = sourceLanguageName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowLanguageEvent)) {
                return false;
            }
            ShowLanguageEvent showLanguageEvent = (ShowLanguageEvent) other;
            return Intrinsics.areEqual(this.targetLanguageName, showLanguageEvent.targetLanguageName) && Intrinsics.areEqual(this.sourceLanguageName, showLanguageEvent.sourceLanguageName);
        }

        @Override
        public int hashCode() {
            // Weights the target hash by 31 and adds the source hash. For example, target "a" (97)
            // and source "b" (98) give 98 + 97 * 31 = 3105, while the swapped pair gives 97 + 98 *
            // 31 = 3135.
            return this.sourceLanguageName.hashCode() + (this.targetLanguageName.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "ShowLanguageEvent(targetLanguageName=" + this.targetLanguageName + ", sourceLanguageName=" + this.sourceLanguageName + ')';
        }
    }

    public static final class ShowOriginalPhotoEvent extends CameraResultEvent {

        /**
         * Holds the view model's photoPath string as passed in; nothing here converts it.
         */
        public final String uri;

        public ShowOriginalPhotoEvent(String uri) {
            super(null);
            this.uri = uri;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowOriginalPhotoEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.uri, ((ShowOriginalPhotoEvent) other).uri);
        }

        @Override
        public int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public String toString() {
            return "ShowOriginalPhotoEvent(uri=" + this.uri + ')';
        }
    }

    public static final class ShowToastEvent extends CameraResultEvent {

        /**
         * Either empty, as in the channel's initial value, or the translation-failure string sent
         * when copy or share has no translated text.
         */
        public final String message;

        public ShowToastEvent(String message) {
            super(null);
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowToastEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((ShowToastEvent) other).message);
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "ShowToastEvent(msg=" + this.message + ')';
        }
    }

    public static final class ClearResultEvent extends CameraResultEvent {

        public ClearResultEvent() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            // Falls back to identity, so a ClearResultEvent equals only itself, and two clears
            // sent in a row never compare equal.
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            return (int) System.currentTimeMillis();
        }
    }

    public static final class CopyResultEvent extends CameraResultEvent {

        /**
         * The translated text as joined by handleOcrResult: one region per line, ending with a
         * line separator.
         */
        public final String content;

        public CopyResultEvent(String content) {
            super(null);
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CopyResultEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.content, ((CopyResultEvent) other).content);
        }

        @Override
        public int hashCode() {
            return this.content.hashCode();
        }

        @Override
        public String toString() {
            return "CopyResultEvent(content=" + this.content + ')';
        }
    }

    public static final class ShareResultEvent extends CameraResultEvent {

        public final String content;

        public ShareResultEvent(String content) {
            super(null);
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareResultEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.content, ((ShareResultEvent) other).content);
        }

        @Override
        public int hashCode() {
            return this.content.hashCode();
        }

        @Override
        public String toString() {
            return "ShareResultEvent(content=" + this.content + ')';
        }
    }

    public static final class ShowYouDaoOcrResultEvent extends CameraResultEvent {

        /**
         * A data URI, data:image/jpg;base64 followed by the result's render image, built in
         * handleOcrResult.
         */
        public final String ocrUrl;

        public ShowYouDaoOcrResultEvent(String ocrUrl) {
            super(null);
            this.ocrUrl = ocrUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowYouDaoOcrResultEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.ocrUrl, ((ShowYouDaoOcrResultEvent) other).ocrUrl);
        }

        @Override
        public int hashCode() {
            return this.ocrUrl.hashCode();
        }

        @Override
        public String toString() {
            return "ShowYouDaoOcrResultEvent(ocrUrl=" + this.ocrUrl + ')';
        }
    }

    public static final class StartEditedEvent extends CameraResultEvent {

        /**
         * Holds the recognized text, its translation, and the target language code cut at the
         * first hyphen, for example zh for zh-CHS.
         */
        public final String imgContent;

        public final String tranContent;

        public final String ttsCode;

        public StartEditedEvent(String imgContent, String tranContent, String ttsCode) {
            super(null);
            this.imgContent = imgContent;
            this.tranContent = tranContent;
            this.ttsCode = ttsCode;
        }

        @Override
        public boolean equals(Object other) {
            // Identity equality, as in ClearResultEvent, so each edit request is a distinct event.
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + Objects.hash(this.imgContent, this.tranContent, this.ttsCode));
        }

        @Override
        public String toString() {
            return "StartEditedEvent(imgContent=" + this.imgContent + ", tranContent=" + this.tranContent + ", ttsCode=" + this.ttsCode + ')';
        }
    }

    public static final class ShowSourceLanguageSelectDialogEvent extends CameraResultEvent {

        /**
         * The source language code read from LanguageSettings when the show-selector action
         * arrived.
         */
        public final String selectedLanguageCode;

        public ShowSourceLanguageSelectDialogEvent(String selectedLanguageCode) {
            super(null);
            this.selectedLanguageCode = selectedLanguageCode;
        }

        @Override
        public boolean equals(Object other) {
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + this.selectedLanguageCode.hashCode());
        }

        @Override
        public String toString() {
            return "ShowSourceLanguageSelectDialogEvent(selectedLanguageCode=" + this.selectedLanguageCode + ')';
        }
    }

    public static final class ShowTargetLanguageSelectDialogEvent extends CameraResultEvent {

        /**
         * The target language code read from LanguageSettings when the show-selector action
         * arrived.
         */
        public final String selectedLanguageCode;

        public ShowTargetLanguageSelectDialogEvent(String selectedLanguageCode) {
            super(null);
            this.selectedLanguageCode = selectedLanguageCode;
        }

        @Override
        public boolean equals(Object other) {
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + this.selectedLanguageCode.hashCode());
        }

        @Override
        public String toString() {
            return "ShowTargetLanguageSelectDialogEvent(selectedLanguageCode=" + this.selectedLanguageCode + ')';
        }
    }
}
