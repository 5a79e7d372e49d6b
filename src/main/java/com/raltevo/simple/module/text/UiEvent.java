/*
 * Defines the event objects that a screen's logic passes to its UI layer. Each kind of event is
 * one nested final subclass of the abstract UiEvent, and any payload (text, language names or
 * codes, flags, a list of strings) sits in public final fields set only by constructors. Equality
 * comes in two kinds. Identity equality is used by the two INSTANCE singletons, by classes with no
 * overrides, and by classes whose hashCode adds the millisecond clock. Value equality compares
 * fields with Kotlin's null-safe Intrinsics.areEqual and hashes those same fields. Where toString
 * is overridden, a StringBuilder holds a fixed class-name prefix and the BooleanFieldAppender and
 * CharJoinedString helpers add the last field and closing parenthesis.
 */
package com.raltevo.simple.module.text;

import com.raltevo.simple.BooleanFieldAppender;
import com.raltevo.simple.CharJoinedString;
import com.raltevo.simple.HashCombiner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI 事件
 *
 */
public abstract class UiEvent {

    // 发起翻译请求事件
    public static final class TranslateRequestEvent extends UiEvent {
        /**
         * The five strings are stored exactly as passed, with no null or format checks. The class
         * overrides none of equals, hashCode or toString, so two requests with identical fields
         * are still different objects and print in Object's default form.
         */
        public final String content;
        public final String sourceLanguage;
        public final String targetLanguage;
        public final String sourceCode;
        public final String targetCode;

        public TranslateRequestEvent(String content , String sourceLanguage, String targetLanguage, String sourceCode, String targetCode) {
            this.content = content;
            this.sourceLanguage = sourceLanguage;
            this.targetLanguage = targetLanguage;
            this.sourceCode = sourceCode;
            this.targetCode = targetCode;
        }
    }

    /**
     * INSTANCE is created once when the class loads. With no equals override, equality is Object's
     * identity, so an equality match succeeds only against that very object and never against a
     * fresh new InitEvent().
     */
    public static final class InitEvent extends UiEvent {
        public static final InitEvent INSTANCE = new InitEvent();
    }


    /**
     * Carries no fields, so, like InitEvent, its meaning is its type alone.
     */
    public static final class  ShowInputOverflowTipEvent extends  UiEvent{
    /**
     * This is a shared instance, but the class keeps its implicit public constructor. Under
     * identity equality, a separately created ShowInputOverflowTipEvent is not equal to INSTANCE.
     */
    public static final  ShowInputOverflowTipEvent INSTANCE = new ShowInputOverflowTipEvent();
    }


    /**
     * Carries no data, and equality goes to Object.equals, so an event equals only itself.
     */
    public static final class  RefreshEvent extends  UiEvent{
        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        // 每次取值都不同，保证事件不会被去重
        @Override
        public int hashCode() {
            // The long clock is cast to int, which keeps only its low 32 bits. The result can
            // therefore be negative and repeats about every 49.7 days (2^32 ms), and two calls
            // within the same millisecond return the same number.
            return (int) System.currentTimeMillis();
        }
    }

    /**
     * Same shape as RefreshEvent: no payload, identity equality and a clock-based hash.
     */
    public static final class ResetEvent extends UiEvent {
        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) System.currentTimeMillis();
        }
    }

    // 显示加载事件
    public static final class ShowLoadingEvent extends UiEvent {
        /**
         * Read by the receiver; within this class it only shifts hashCode and appears in toString.
         */
        public final boolean isShow;

        public ShowLoadingEvent(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public boolean equals(Object o) {
            // Equality stays identity-based even though isShow exists, so two separate
            // ShowLoadingEvent(true) objects are never equal.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the two
            // states differ by 6 in the hash.
            long showHash = isShow ? 1231 : 1237;
            // The sum is formed in long before the cast, so only the low 32 bits survive. For
            // example, a clock reading of 1000 ms gives 2231 when shown and 2237 when hidden.
            return (int) (System.currentTimeMillis() + showHash);
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ShowLoadingEvent(isShow="), isShow, ')');
        }

    }

    // Close事件
    public static final class CloseEvent extends UiEvent {
        /**
         * Identity equality and a clock-derived hash, with no payload, as in RefreshEvent.
         */
        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) System.currentTimeMillis();
        }
    }

    // Dismiss事件
    public static final class DismissEvent extends UiEvent {
        /**
         * Works exactly like CloseEvent: no fields, identity equality, and a hash that follows the
         * clock.
         */
        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) System.currentTimeMillis();
        }
    }

    // 播放结果文本的TTS事件
    public static final class ResultAreaTtsPlay extends UiEvent {
        /**
         * Neither field is checked on construction, but content must be non-null, because hashCode
         * calls content.hashCode().
         */
        public final String languageCode;
        public final String content;

        public ResultAreaTtsPlay(String languageCode, String content) {
            this.languageCode = languageCode;
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            // Two plays of the same text in the same language are still unequal, since equality is
            // identity.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // The clock and the content's String hash are added in long, then truncated to int.
            // With the clock at 1000 and content "a" (hash 97), the result is 1097.
            return (int) (System.currentTimeMillis() + content.hashCode());
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ResultAreaTtsPlay(languageCode=").append(languageCode)
                    .append(", content="), content, ')');
        }

    }

    // 播放输入框文本的TTS事件
    public static final class InputAreaTtsPlay extends UiEvent {
        /**
         * Same contract as ResultAreaTtsPlay: identity equality, and content must be non-null for
         * hashCode.
         */
        public final String languageCode;
        public final String content;

        public InputAreaTtsPlay(String languageCode, String content) {
            this.languageCode = languageCode;
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + content.hashCode());
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("InputAreaTtsPlay(languageCode=").append(languageCode)
                    .append(", content="), content, ')');
        }

    }

    public static final class StartResultFullScreenEvent extends UiEvent {
        /**
         * languageCode must be non-null because hashCode dereferences it, while equality ignores
         * it entirely.
         */
        public final String languageCode;

        public StartResultFullScreenEvent(String languageCode) {
            this.languageCode = languageCode;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + languageCode.hashCode());
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("StartResultFullScreenEvent(languageCode="), languageCode, ')');
        }
    }

    // 选择目标语言
    public static final class ShowTargetLanguageSelectDialogEvent extends UiEvent {
        /**
         * Only selectedLanguageCode feeds hashCode, so it must be non-null. Within this class,
         * httpLanguageCode is read only by toString.
         */
        public final String httpLanguageCode;
        public final String selectedLanguageCode;

        public ShowTargetLanguageSelectDialogEvent(String httpLanguageCode, String selectedLanguageCode) {
            this.httpLanguageCode = httpLanguageCode;
            this.selectedLanguageCode = selectedLanguageCode;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + selectedLanguageCode.hashCode());
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowTargetLanguageSelectDialogEvent(httpLanguageCode=")
                    .append(httpLanguageCode).append(", selectedLanguageCode="), selectedLanguageCode, ')');
        }
    }

    // 选择源语言事件
    public static final class ShowSourceLanguageSelectDialogEvent extends UiEvent {
        /**
         * Mirrors ShowTargetLanguageSelectDialogEvent field for field, including the non-null need
         * on selectedLanguageCode and identity equality.
         */
        public final String httpLanguageCode;
        public final String selectedLanguageCode;

        public ShowSourceLanguageSelectDialogEvent(String httpLanguageCode, String selectedLanguageCode) {
            this.httpLanguageCode = httpLanguageCode;
            this.selectedLanguageCode = selectedLanguageCode;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return (int) (System.currentTimeMillis() + selectedLanguageCode.hashCode());
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowSourceLanguageSelectDialogEvent(httpLanguageCode=")
                    .append(httpLanguageCode).append(", selectedLanguageCode="), selectedLanguageCode, ')');
        }
    }

    //设置显示语言
    public static final class UpdateLanguageEvent extends UiEvent {
        /**
         * Both names are compared by value in equals and are both dereferenced in hashCode.
         */
        public final String sourceLanguageName;
        public final String targetLanguageName;

        public UpdateLanguageEvent(String sourceLanguageName, String targetLanguageName) {
            this.sourceLanguageName = sourceLanguageName;
            this.targetLanguageName = targetLanguageName;
        }

        @Override
        public boolean equals(Object o) {
            // Value equality: two separately built events with the same pair of names compare
            // equal, unlike the clock-hashed events above.
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateLanguageEvent)) {
                return false;
            }
            UpdateLanguageEvent other = (UpdateLanguageEvent) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so equals tolerates null names even though hashCode does not.
            return Intrinsics.areEqual(sourceLanguageName, other.sourceLanguageName)
                    && Intrinsics.areEqual(targetLanguageName, other.targetLanguageName);
        }

        @Override
        public int hashCode() {
            // Source comes first and is multiplied by 31 before target is added, so order matters.
            // Names "a" and "b" give 97*31+98 = 3105, while swapped they give 3135. A null name
            // throws NullPointerException here.
            return sourceLanguageName.hashCode() * 31 + targetLanguageName.hashCode();
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("UpdateLanguageEvent(sourceLanguageName=")
                    .append(sourceLanguageName).append(", targetLanguageName="), targetLanguageName, ')');
        }
    }

    // 显示输入框清除内容事件
    public static final class ShowInputPurgeContentEvent extends UiEvent {
        /**
         * The only field, and it decides both equality and hash.
         */
        public final String content;

        public ShowInputPurgeContentEvent(String content) {
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            // Value-based: events with the same text are equal and share a hash. Any set or
            // equality check that drops repeats therefore treats a second identical event as the
            // first.
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowInputPurgeContentEvent)) {
                return false;
            }
            ShowInputPurgeContentEvent other = (ShowInputPurgeContentEvent) o;
            return Intrinsics.areEqual(content, other.content);
        }

        @Override
        public int hashCode() {
            // The hash is exactly the String hash of content, which agrees with equals for
            // non-null text. A null content passes equals but throws here.
            return content.hashCode();
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowInputPurgeContentEvent(content="), content, ')');
        }
    }

    // 设置输入框内容事件
    public static final class SetInputContentEvent extends UiEvent {
        /**
         * Same equality contract as ShowInputPurgeContentEvent: compared and hashed by content
         * alone, and content must be non-null for hashCode.
         */
        public final String content;

        public SetInputContentEvent(String content) {
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetInputContentEvent)) {
                return false;
            }
            SetInputContentEvent other = (SetInputContentEvent) o;
            return Intrinsics.areEqual(content, other.content);
        }

        @Override
        public int hashCode() {
            return content.hashCode();
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("SetInputContentEvent(content="), content, ')');
        }
    }

    // 修改输入框焦点事件
    public static final class ChangeInputFocusEvent extends UiEvent {
        /**
         * Compared by value, so two events carrying the same flag are equal.
         */
        public final boolean isFocus;

        public ChangeInputFocusEvent(boolean isFocus) {
            this.isFocus = isFocus;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeInputFocusEvent)) {
                return false;
            }
            ChangeInputFocusEvent other = (ChangeInputFocusEvent) o;
            return isFocus == other.isFocus;
        }

        @Override
        public int hashCode() {
            // 1 for true, 0 for false, matching equals, which looks only at the flag.
            return isFocus ? 1 : 0;
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ChangeInputFocusEvent(isFocus="), isFocus, ')');
        }
    }

    // 更新输入栏信息事件
    public static final class UpdateInputAreaStatusUIEvent extends UiEvent {
        /**
         * isSuccess and sourceLanguage have no defaults; only isNeedShowInputClose can be
         * defaulted by the extra constructors.
         */
        public final boolean isSuccess;
        public final String sourceLanguage;
        public final boolean isNeedShowInputClose;

        // defaultsMask 中置位 4 时 isNeedShowInputClose 取默认值 true
        public UpdateInputAreaStatusUIEvent(boolean isSuccess, String sourceLanguage, boolean isNeedShowInputClose, int defaultsMask) {
            // Only the bit with value 4 is tested. A mask of 4 or 6 turns a passed false into
            // true, while a mask of 0, 1, 2 or 3 keeps the passed value. isSuccess and
            // sourceLanguage are always taken as given.
            this(isSuccess, sourceLanguage, (defaultsMask & 4) != 0 ? true : isNeedShowInputClose);
        }

        // isNeedShowInputClose left out takes its default, true.
        public UpdateInputAreaStatusUIEvent(boolean isSuccess, String sourceLanguage) {
            this(isSuccess, sourceLanguage, true);
        }

        /**
         * Both other constructors delegate here, so these three assignments are the only place the
         * fields get set.
         */
        public UpdateInputAreaStatusUIEvent(boolean isSuccess, String sourceLanguage, boolean isNeedShowInputClose) {
            this.isSuccess = isSuccess;
            this.sourceLanguage = sourceLanguage;
            this.isNeedShowInputClose = isNeedShowInputClose;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateInputAreaStatusUIEvent)) {
                return false;
            }
            UpdateInputAreaStatusUIEvent other = (UpdateInputAreaStatusUIEvent) o;
            // All three fields take part; sourceLanguage is compared null-safely, and any single
            // difference makes the events unequal.
            return isSuccess == other.isSuccess
                    && Intrinsics.areEqual(sourceLanguage, other.sourceLanguage)
                    && isNeedShowInputClose == other.isNeedShowInputClose;
        }

        @Override
        public int hashCode() {
            // HashCombiner.combine receives sourceLanguage, a start value of 31 when isSuccess is
            // true or 0 when false, and the multiplier 31. The close flag then adds 1 or 0 to its
            // result.
            int hash = HashCombiner.combine(sourceLanguage, (isSuccess ? 1 : 0) * 31, 31);
            return hash + (isNeedShowInputClose ? 1 : 0);
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("UpdateInputAreaStatusUIEvent(isSuccess=").append(isSuccess)
                    .append(", sourceLanguage=").append(sourceLanguage).append(", isNeedShowInputClose="), isNeedShowInputClose, ')');
        }
    }

    // 显示翻译结果事件
    public static final class ShowTranslatorResultEvent extends UiEvent {
        /**
         * Compared by all three fields; content is also dereferenced in hashCode.
         */
        public final boolean isShow;
        public final String targetLanguage;
        public final String content;

        public ShowTranslatorResultEvent(boolean isShow, String targetLanguage, String content) {
            this.isShow = isShow;
            this.targetLanguage = targetLanguage;
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowTranslatorResultEvent)) {
                return false;
            }
            ShowTranslatorResultEvent other = (ShowTranslatorResultEvent) o;
            // A shown result and a hidden one with identical text and language are unequal,
            // because isShow is compared first.
            return isShow == other.isShow
                    && Intrinsics.areEqual(targetLanguage, other.targetLanguage)
                    && Intrinsics.areEqual(content, other.content);
        }

        @Override
        public int hashCode() {
            // HashCombiner.combine gets targetLanguage, a start of 31 or 0 from isShow, and 31.
            // The content's String hash is then added, so content must be non-null here.
            int hash = HashCombiner.combine(targetLanguage, (isShow ? 1 : 0) * 31, 31);
            return content.hashCode() + hash;
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowTranslatorResultEvent(isShow=").append(isShow)
                    .append(", targetLanguage=").append(targetLanguage).append(", content="), content, ')');
        }
    }

    // 显示翻译按钮事件
    public static final class ShowButtonTranslatorEvent extends UiEvent {
        /**
         * Both flags are compared by value.
         */
        public final boolean isShow;
        public final boolean isSelected;

        public ShowButtonTranslatorEvent(boolean isShow, boolean isSelected) {
            this.isShow = isShow;
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowButtonTranslatorEvent)) {
                return false;
            }
            ShowButtonTranslatorEvent other = (ShowButtonTranslatorEvent) o;
            return isShow == other.isShow && isSelected == other.isSelected;
        }

        @Override
        public int hashCode() {
            // isShow true adds 31 and isSelected true adds 1, giving 0, 1, 31 or 32, so all four
            // combinations hash differently.
            return (isShow ? 1 : 0) * 31 + (isSelected ? 1 : 0);
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ShowButtonTranslatorEvent(isShow=").append(isShow)
                    .append(", isSelected="), isSelected, ')');
        }
    }

    // 显示顶部标题区域事件
    public static final class ShowTopTitleEvent extends UiEvent {
        /**
         * The one flag decides both equality and hash.
         */
        public final boolean isShow;

        public ShowTopTitleEvent(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowTopTitleEvent)) {
                return false;
            }
            ShowTopTitleEvent other = (ShowTopTitleEvent) o;
            return isShow == other.isShow;
        }

        @Override
        public int hashCode() {
            // 1 when shown, 0 when hidden, matching the single-field equals.
            return isShow ? 1 : 0;
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ShowTopTitleEvent(isShow="), isShow, ')');
        }
    }

    // 显示语言文本事件
    public static final class ShowLanguageEvent extends UiEvent {
        /**
         * Note the field order is target then source, the reverse of UpdateLanguageEvent, and
         * hashCode follows it.
         */
        public final String targetLanguage;
        public final String sourceLanguage;

        public ShowLanguageEvent(String targetLanguage, String sourceLanguage) {
            this.targetLanguage = targetLanguage;
            this.sourceLanguage = sourceLanguage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowLanguageEvent)) {
                return false;
            }
            ShowLanguageEvent other = (ShowLanguageEvent) o;
            return Intrinsics.areEqual(targetLanguage, other.targetLanguage)
                    && Intrinsics.areEqual(sourceLanguage, other.sourceLanguage);
        }

        @Override
        public int hashCode() {
            // Target is weighted by 31 this time: targetLanguage "a" with sourceLanguage "b" gives
            // 97*31+98 = 3105. Both must be non-null.
            return targetLanguage.hashCode() * 31 + sourceLanguage.hashCode();
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowLanguageEvent(targetLanguage=").append(targetLanguage)
                    .append(", sourceLanguage="), sourceLanguage, ')');
        }
    }

    // toast显示事件
    public static final class ShowToastEvent extends UiEvent {
        /**
         * Must be non-null, since its String hash is used in hashCode.
         */
        public final String msg;

        public ShowToastEvent(String msg) {
            this.msg = msg;
        }

        @Override
        public boolean equals(Object o) {
            // Identity equality: the same message sent twice gives two unequal events.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // The msg hash is added to the clock in long before the int cast, so the value moves
            // with time as well as text.
            return (int) (System.currentTimeMillis() + msg.hashCode());
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowToastEvent(msg="), msg, ')');
        }
    }

    // 显示最近一次翻译结果事件
    public static final class ShowLastSuccessTranslatorUiEvent extends UiEvent {
        /**
         * All three values are compared by value in equals.
         */
        public final String sourceLanguageName;
        public final String targetLanguageName;
        public final String lastSuccessTargetContent;

        public ShowLastSuccessTranslatorUiEvent(String sourceLanguageName, String targetLanguageName, String lastSuccessTargetContent) {
            this.sourceLanguageName = sourceLanguageName;
            this.targetLanguageName = targetLanguageName;
            this.lastSuccessTargetContent = lastSuccessTargetContent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowLastSuccessTranslatorUiEvent)) {
                return false;
            }
            ShowLastSuccessTranslatorUiEvent other = (ShowLastSuccessTranslatorUiEvent) o;
            // All three values are compared null-safely and in order; any difference makes the
            // events unequal.
            return Intrinsics.areEqual(sourceLanguageName, other.sourceLanguageName)
                    && Intrinsics.areEqual(targetLanguageName, other.targetLanguageName)
                    && Intrinsics.areEqual(lastSuccessTargetContent, other.lastSuccessTargetContent);
        }

        @Override
        public int hashCode() {
            // sourceLanguageName's hash times 31 is the start value passed to HashCombiner.combine
            // along with targetLanguageName and 31. The content's hash is then added, so the
            // source name and content must be non-null.
            int hash = HashCombiner.combine(targetLanguageName, sourceLanguageName.hashCode() * 31, 31);
            return lastSuccessTargetContent.hashCode() + hash;
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(new StringBuilder("ShowLastSuccessTranslatorUiEvent(sourceLanguageName=")
                    .append(sourceLanguageName).append(", targetLanguageName=").append(targetLanguageName)
                    .append(", lastSuccessTargetContent="), lastSuccessTargetContent, ')');
        }
    }

    /**
     * 显示vip入口设置
     *
     */
    public static final class ShowVipEntryEvent extends UiEvent {
        /**
         * The two flags are compared and hashed by value.
         */
        public final boolean isBannerShow;
        public final boolean isCrownShow;

        public ShowVipEntryEvent(boolean isBannerShow, boolean isCrownShow) {
            this.isBannerShow = isBannerShow;
            this.isCrownShow = isCrownShow;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowVipEntryEvent)) {
                return false;
            }
            ShowVipEntryEvent other = (ShowVipEntryEvent) o;
            return isBannerShow == other.isBannerShow && isCrownShow == other.isCrownShow;
        }

        @Override
        public int hashCode() {
            // Same 0/1/31/32 scheme as ShowButtonTranslatorEvent, with the banner flag carrying
            // the weight of 31.
            return (isBannerShow ? 1 : 0) * 31 + (isCrownShow ? 1 : 0);
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ShowVipEntryEvent(isBannerShow=").append(isBannerShow)
                    .append(", isCrownShow="), isCrownShow, ')');
        }
    }

    /**
     * 显示vip 使用区域
     *
     */
    public static final class ShowVipTimingAreaEvent extends UiEvent {
        /**
         * The single flag decides equality and hash.
         */
        public final boolean isShow;

        public ShowVipTimingAreaEvent(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowVipTimingAreaEvent)) {
                return false;
            }
            ShowVipTimingAreaEvent other = (ShowVipTimingAreaEvent) o;
            return isShow == other.isShow;
        }

        @Override
        public int hashCode() {
            // 1 when shown, 0 when hidden, consistent with equals.
            return isShow ? 1 : 0;
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ShowVipTimingAreaEvent(isShow="), isShow, ')');
        }
    }

    /**
     * 显示 vip 结束使用区域
     *
     */
    public static final class ShowVipTimeEndAreaEvent extends UiEvent {
        /**
         * Same single-flag value contract as ShowVipTimingAreaEvent.
         */
        public final boolean isShow;

        public ShowVipTimeEndAreaEvent(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowVipTimeEndAreaEvent)) {
                return false;
            }
            ShowVipTimeEndAreaEvent other = (ShowVipTimeEndAreaEvent) o;
            return isShow == other.isShow;
        }

        @Override
        public int hashCode() {
            // 1 when shown, 0 when hidden, consistent with equals.
            return isShow ? 1 : 0;
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(new StringBuilder("ShowVipTimeEndAreaEvent(isShow="), isShow, ')');
        }
    }

    /**
     * 显示 vip 剩余时间事件
     *
     */
    public static final class UpdateVipCountDownTimeEvent extends UiEvent {
        /**
         * The list is kept by reference, so later changes to the caller's list show up in timeList
         * and in toString.
         */
        public final List<String> timeList;

        public UpdateVipCountDownTimeEvent(List<String> timeList) {
            this.timeList = timeList;
        }

        @Override
        public boolean equals(Object o) {
            // Identity equality: two events built from the same list are still unequal.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // The hash ignores timeList and comes only from the clock, so it never touches the
            // list, even a null one.
            return (int) System.currentTimeMillis();
        }

        @Override
        public String toString() {
            // StringBuilder.append(Object) goes through String.valueOf, so a null list prints as
            // "null" and a non-null list prints with its own toString.
            return new StringBuilder("UpdateVipCountDownTimeEvent(timeList=").append(timeList).append(')').toString();
        }
    }

    /** Opens the product page: the free translations are used up. */
    public static final class VipEntryClickEvent extends UiEvent {
    }

    /** Shows the tip dialog once. */
    public static final class ShowInitTipEvent extends UiEvent {
    }
}
