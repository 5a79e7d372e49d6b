/*
 * Defines the actions the VIP screen's click handlers send to its view model. Each subclass passes
 * null to the base constructor, whose marker argument is ignored. Only PayWaysSelectedAction
 * compares by value; the back and pay-click actions keep identity equality, so each dispatch is a
 * distinct object.
 */
package com.raltevo.simple.module.vip;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.raltevo.simple.StringBuilderFactory;

public abstract class VipAction {
    public VipAction(DefaultConstructorMarker marker) {}

    public static final class EmptyAction extends VipAction {
        /**
         * Shared instance with no fields.
         */
        public static final EmptyAction INSTANCE = new EmptyAction();

        public EmptyAction() {
            super(null);
        }
    }

    public static final class PayWaysSelectedAction extends VipAction {
        /**
         * Pay way index; the listeners send 0 or 1.
         */
        public final int ways;

        public PayWaysSelectedAction(int ways) {
            super(null);
            this.ways = ways;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PayWaysSelectedAction)) {
                return false;
            }
            PayWaysSelectedAction other = (PayWaysSelectedAction) o;
            return ways == other.ways;
        }

        @Override
        public int hashCode() {
            // The int itself is the hash, which matches equals comparing ways alone.
            return ways;
        }

        @Override
        public String toString() {
            // Builds the text from the prefix, the ways value and a closing parenthesis.
            return StringBuilderFactory.create("PayWaysSelectedAction(ways=").append(ways).append(')').toString();
        }
    }

    public static final class BackAction extends VipAction {
        public BackAction() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            // Object identity: two BackAction instances are never equal.
            return super.equals(o);
        }

        // Uses the current time, so repeated actions hash differently.
        @Override
        public int hashCode() {
            return (int) System.currentTimeMillis();
        }
    }

    public static final class PayClickAction extends VipAction {
        public PayClickAction() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            // Identity equality, as for BackAction.
            return super.equals(o);
        }

        // Uses the current time, so repeated actions hash differently.
        @Override
        public int hashCode() {
            return (int) System.currentTimeMillis();
        }
    }
}//接收UI交互的（主要是点击事件）
