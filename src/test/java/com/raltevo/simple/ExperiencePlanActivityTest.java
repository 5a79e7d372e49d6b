/*
 * Checks that the experience plan toggle starts unselected and flips on a tap. The choice is
 * written to the key_experience_plan preference, and a new activity reads the stored value back.
 */
package com.raltevo.simple;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltevo.simple.module.setting.ExperiencePlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExperiencePlanActivityTest {
    @Test
    public void togglesAndKeepsTheChoice() {
        ExperiencePlanActivity plan = Robolectric.buildActivity(ExperiencePlanActivity.class).setup().get();
        assertFalse(plan.binding.toggleImage.isSelected());
        plan.binding.toggleImage.performClick();
        assertTrue(plan.binding.toggleImage.isSelected());
        assertTrue(AppSettings.INSTANCE.getPrefs().getBoolean("key_experience_plan", false));
        plan.binding.backButton.performClick();
        assertTrue(plan.isFinishing());

        // A fresh activity must take the choice from preferences, not from the closed instance.
        // The last check reads with a default of true, so it passes only if false was really
        // written.
        ExperiencePlanActivity reopened = Robolectric.buildActivity(ExperiencePlanActivity.class).setup().get();
        assertTrue(reopened.binding.toggleImage.isSelected());
        reopened.binding.toggleImage.performClick();
        assertFalse(AppSettings.INSTANCE.getPrefs().getBoolean("key_experience_plan", true));
    }
}
