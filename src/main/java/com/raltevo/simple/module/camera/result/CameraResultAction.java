/*
 * Defines the fixed set of inputs that CameraResultViewModel.dispatchAction branches on with
 * instanceof. Inputs without data are stateless nested classes that expose a shared INSTANCE.
 * Inputs that carry data (a bitmap, a photo path, or a chosen Language plus whether it came from
 * the recent list) hold it in final fields and compare by value over those fields. No state is
 * shared here, and every subclass passes null to the base constructor.
 */
package com.raltevo.simple.module.camera.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.raltevo.simple.bean.Language;

public abstract class CameraResultAction {

    /**
     * The marker parameter is never read. It only gives subclasses a constructor to chain to, and
     * each passes null.
     */
    public CameraResultAction(DefaultConstructorMarker constructorMarker) {}

    public static final class CopyResultAction extends CameraResultAction {
        /**
         * Shared instance for callers. equals is not overridden, so a separately constructed
         * CopyResultAction is a different object, but dispatchAction matches by type and treats
         * both the same.
         */
        public static final CopyResultAction INSTANCE = new CopyResultAction();

        public CopyResultAction() {
            super(null);
        }
    }

    public static final class DoOcrAction extends CameraResultAction {
        /**
         * May be null. dispatchAction answers a null bitmap with a ClearResultEvent instead of
         * starting recognition.
         */
        public final Bitmap bitmap;

        public DoOcrAction(Bitmap bitmap) {
            super(null);
            this.bitmap = bitmap;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        /**
         * A null bitmap hashes to 0, which agrees with equals, where Intrinsics.areEqual treats
         * two nulls as equal.
         */
        public int hashCode() {
            Bitmap bitmap = this.bitmap;
            if (bitmap == null) {
                return 0;
            }
            return bitmap.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoOcrAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.bitmap, ((DoOcrAction) obj).bitmap);
        }

        public String toString() {
            return "DoOcrAction(bitmap=" + this.bitmap + ')';
        }
    }

    public static final class ShareResultAction extends CameraResultAction {
        public static final ShareResultAction INSTANCE = new ShareResultAction();

        public ShareResultAction() {
            super(null);
        }
    }

    public static final class ShowOriginalPhotoAction extends CameraResultAction {
        /**
         * Path of the photo to show. dispatchAction ignores the action when this is empty;
         * otherwise it stores the path as photoPath, the prefix of later OCR cache keys.
         */
        public final String path;

        public ShowOriginalPhotoAction(String path) {
            super(null);
            this.path = path;
        }

        public final String getPath() {
            return this.path;
        }

        public int hashCode() {
            return this.path.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowOriginalPhotoAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.path, ((ShowOriginalPhotoAction) obj).path);
        }

        public String toString() {
            return "ShowOriginalPhotoAction(path=" + this.path + ')';
        }
    }

    public static final class ShowSourceLanguageSelectAction extends CameraResultAction {
        public static final ShowSourceLanguageSelectAction INSTANCE = new ShowSourceLanguageSelectAction();

        public ShowSourceLanguageSelectAction() {
            super(null);
        }
    }

    public static final class ShowTargetLanguageSelectAction extends CameraResultAction {
        public static final ShowTargetLanguageSelectAction INSTANCE = new ShowTargetLanguageSelectAction();

        public ShowTargetLanguageSelectAction() {
            super(null);
        }
    }

    /**
     * Carries a source language picked in the selector. In dispatchAction, isRecentList decides
     * whether the entry is moved to the top of the recent list or added to it.
     */
    public static final class SourceLanguageSelectedAction extends CameraResultAction {
        public final Language language;
        public final boolean isRecentList;

        public SourceLanguageSelectedAction(boolean isRecentList, Language language) {
            super(null);
            this.isRecentList = isRecentList;
            this.language = language;
        }

        public final boolean isRecentList() {
            return this.isRecentList;
        }

        public final Language getLanguage() {
            return this.language;
        }

        @Override
        public int hashCode() {
            boolean z = this.isRecentList;
            // Adds 31 to the language hash for a recent-list pick and 0 otherwise. For example, a
            // language hashing to 100 gives 131 when isRecentList is true and 100 when false.
            return this.language.hashCode() + ((z ? 1 : 0) * 31);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SourceLanguageSelectedAction)) {
                return false;
            }
            SourceLanguageSelectedAction sourceLanguageSelectedAction = (SourceLanguageSelectedAction) obj;
            // Equal only when both the flag and the language match, so the same language picked
            // from the recent list and from the full list compare unequal.
            if (this.isRecentList == sourceLanguageSelectedAction.isRecentList && Intrinsics.areEqual(this.language, sourceLanguageSelectedAction.language)) {
                return true;
            }
            return false;
        }

        public String toString() {
            return "SourceLanguageAfterSelectAction(isRecentList=" + this.isRecentList + ", language=" + this.language + ')';
        }
    }

    public static final class SwapLanguagesAction extends CameraResultAction {
        public static final SwapLanguagesAction INSTANCE = new SwapLanguagesAction();

        public SwapLanguagesAction() {
            super(null);
        }
    }

    /**
     * Target counterpart of SourceLanguageSelectedAction, with the same fields and equality.
     * dispatchAction handles it without the Chinese-source check it applies to source picks.
     */
    public static final class TargetLanguageSelectedAction extends CameraResultAction {
        public final Language language;
        public final boolean isRecentList;

        public TargetLanguageSelectedAction(boolean isRecentList, Language language) {
            super(null);
            this.isRecentList = isRecentList;
            this.language = language;
        }

        public final boolean isRecentList() {
            return this.isRecentList;
        }

        public final Language getLanguage() {
            return this.language;
        }

        @Override
        public int hashCode() {
            boolean z = this.isRecentList;
            return this.language.hashCode() + ((z ? 1 : 0) * 31);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TargetLanguageSelectedAction)) {
                return false;
            }
            TargetLanguageSelectedAction targetLanguageSelectedAction = (TargetLanguageSelectedAction) obj;
            if (this.isRecentList == targetLanguageSelectedAction.isRecentList && Intrinsics.areEqual(this.language, targetLanguageSelectedAction.language)) {
                return true;
            }
            return false;
        }

        public String toString() {
            return "TargetLanguageAfterSelectAction(isRecentList=" + this.isRecentList + ", language=" + this.language + ')';
        }
    }

    /**
     * Requests the edit screen. dispatchAction acts on it only when both the recognized and the
     * translated text are non-empty.
     */
    public static final class StartEditedAction extends CameraResultAction {
        public static final StartEditedAction INSTANCE = new StartEditedAction();

        public StartEditedAction() {
            super(null);
        }
    }
}
