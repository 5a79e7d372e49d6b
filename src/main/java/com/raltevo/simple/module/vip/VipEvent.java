/*
 * Defines the events the VIP view model sends back to the screen: toasts, a pay request, an exit
 * dialog, loading state, dismissal and the loaded item's texts. Only OnRequestItemSuccessEvent
 * compares its fields; the others keep identity equality. Three of them mix the current time into
 * their hash, so events with equal fields still hash apart. Subclasses call the marker constructor
 * with null, except ShowExitDialogEvent, which relies on the implicit no-argument one.
 */
package com.raltevo.simple.module.vip;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.raltevo.simple.BooleanFieldAppender;
import com.raltevo.simple.CharJoinedString;
import com.raltevo.simple.HashCombiner;
import com.raltevo.simple.StringBuilderFactory;

public abstract class VipEvent {
    /**
     * Used implicitly by ShowExitDialogEvent, which declares no constructor.
     */
    public VipEvent() {}

    /**
     * The marker is ignored; callers pass null.
     */
    public VipEvent(DefaultConstructorMarker marker) {}

    public static final class ShowToastEvent extends VipEvent {
        /**
         * Must be non-null, because hashCode calls msg.hashCode() directly.
         */
        public final String msg;

        public ShowToastEvent(String msg) {
            super(null);
            this.msg = msg;
        }

        @Override
        public boolean equals(Object o) {
            // Identity equality: two toasts with the same msg are not equal.
            return super.equals(o);
        }

        // Mixes in the current time, so equal events hash differently.
        @Override
        public int hashCode() {
            // Example: if msg hashes to 5 and the time is 1000, the long sum 1005 is narrowed to
            // int; with a real timestamp, the narrowing keeps only the low 32 bits.
            long hash = msg.hashCode();
            return (int) (System.currentTimeMillis() + hash);
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(StringBuilderFactory.create("ShowToastEvent(msg="), msg, ')');
        }
    }

    public static final class DoPayEvent extends VipEvent {
        /**
         * payWay must be non-null for hashCode; within this class, itemId and price are read only
         * by toString.
         */
        public final String payWay;
        public final String itemId;
        public final String price;

        public DoPayEvent(String payWay, String itemId, String price) {
            super(null);
            this.payWay = payWay;
            this.itemId = itemId;
            this.price = price;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        // Mixes in the current time, so equal events hash differently.
        @Override
        public int hashCode() {
            long hash = payWay.hashCode();
            return (int) (System.currentTimeMillis() + hash);
        }

        @Override
        public String toString() {
            return CharJoinedString.joinWithChar(StringBuilderFactory.create("DoPayEvent(payWay=").append(payWay)
                    .append(", itemId=").append(itemId).append(", price="), price, ')');
        }
    }

    /**
     * No fields, and equals and hashCode keep Object behaviour, so every instance is distinct.
     */
    public static final class ShowExitDialogEvent extends VipEvent {
        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String toString() {
            // Fixed text; the bean it names is not a field of this class.
            return "ShowExitDialogEvent(bean=null)";
        }
    }

    public static final class ShowLoading extends VipEvent {
        public final boolean isShow;

        public ShowLoading(boolean isShow) {
            super(null);
            this.isShow = isShow;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        // Mixes in the current time, so equal events hash differently.
        @Override
        public int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so two
            // events created in the same millisecond hash 6 apart.
            long hash = isShow ? 1231 : 1237;
            return (int) (System.currentTimeMillis() + hash);
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(StringBuilderFactory.create("ShowLoading(isShow="), isShow, ')');
        }
    }

    public static final class DismissEvent extends VipEvent {
        /**
         * Stateless shared instance; equality is identity.
         */
        public static final DismissEvent INSTANCE = new DismissEvent();

        public DismissEvent() {
            super(null);
        }
    }

    public static final class OnRequestItemSuccessEvent extends VipEvent {
        public final String title;
        public final String content;
        public final String buttonText;
        public final String buttonRightHint;
        public final boolean isShowPayWays;

        public OnRequestItemSuccessEvent(String title, String content, String buttonText, String buttonRightHint,
                boolean isShowPayWays) {
            super(null);
            this.title = title;
            this.content = content;
            this.buttonText = buttonText;
            this.buttonRightHint = buttonRightHint;
            this.isShowPayWays = isShowPayWays;
        }

        @Override
        public boolean equals(Object o) {
            // Value equality over all five fields; Intrinsics.areEqual treats two nulls as equal
            // and a single null as unequal.
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnRequestItemSuccessEvent)) {
                return false;
            }
            OnRequestItemSuccessEvent other = (OnRequestItemSuccessEvent) o;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(content, other.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(buttonText, other.buttonText)) {
                return false;
            }
            if (!Intrinsics.areEqual(buttonRightHint, other.buttonRightHint)) {
                return false;
            }
            return isShowPayWays == other.isShowPayWays;
        }

        @Override
        public int hashCode() {
            // title is dereferenced directly, so it must be non-null for hashing; the other three
            // strings are passed to HashCombiner.combine with the running result and 31.
            int result = title.hashCode() * 31;
            result = HashCombiner.combine(content, result, 31);
            result = HashCombiner.combine(buttonText, result, 31);
            result = HashCombiner.combine(buttonRightHint, result, 31);
            // The flag adds 1 when true and 0 when false, so two events that differ only in it
            // hash one apart.
            return result + (isShowPayWays ? 1 : 0);
        }

        @Override
        public String toString() {
            return BooleanFieldAppender.append(StringBuilderFactory.create("OnRequestItemSuccessEvent(title=")
                    .append(title).append(", content=").append(content)
                    .append(", buttonText=").append(buttonText).append(", buttonRightHint=").append(buttonRightHint)
                    .append(", isShowPayWays="), isShowPayWays, ')');
        }
    }
}
