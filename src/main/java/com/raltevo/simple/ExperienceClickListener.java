/*
 * A Kotlin one-argument function object used as a click callback. invoke ignores the clicked view,
 * finishes the experience plan activity and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.setting.ExperiencePlanActivity;

/**
 * Back button of the experience plan page: closes it.
 */
public final class ExperienceClickListener extends Lambda implements Function1 {
    public final ExperiencePlanActivity activity;

    public ExperienceClickListener(ExperiencePlanActivity activity) {
        // Declares arity 1 to Lambda, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
