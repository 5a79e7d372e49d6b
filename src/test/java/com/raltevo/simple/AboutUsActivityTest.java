/*
 * Robolectric tests of the about page and of the web page it opens. Each test builds the activity
 * with setup(), clicks bound views and reads the next started intent from the activity's shadow.
 * The first test follows the agreement link into a WebClientActivity built from that same intent.
 * The second shows that the web page finishes without a URL, and the third that the deletion entry
 * appears only when a user is stored.
 */
package com.raltevo.simple;

import static com.raltevo.simple.SettingsTestSupport.nextStarted;
import static com.raltevo.simple.SettingsTestSupport.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.ExperiencePlanActivity;
import com.raltevo.simple.module.setting.LogoutActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void showsTheVersionAndOpensTheAgreementPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 3.0.0", about.binding.versionText.getText().toString());

        about.binding.userAgreementText.performClick();
        // getNextStartedActivity removes the intent it returns, so the later check at the privacy
        // link sees only starts made after this point.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), page.getComponent().getClassName());
        // Built from the captured intent, so the web page gets exactly the extras the about page
        // sent.
        WebClientActivity web = Robolectric.buildActivity(WebClientActivity.class, page).setup().get();
        assertEquals("User Agreement", web.binding.titleText.getText().toString());
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web.getWebView()).getLastLoadedUrl());
        web.binding.backButton.performClick();
        assertTrue(web.isFinishing());

        about.binding.privacyText.performClick();
        // Only the url extra is checked here, not the target class.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void webPageWithoutUrlCloses() {
        WebClientActivity web = Robolectric.buildActivity(WebClientActivity.class).setup().get();
        assertTrue(web.isFinishing());
    }

    @Test
    public void deletionEntryShowsOnlyWithAUserAndOpensItsPage() {
        AboutUsActivity visitor = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Runs the tasks posted to the main looper before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, visitor.binding.vipLabel.getVisibility());

        // Stored before the second build, so only that instance runs with a user present.
        storeUser("Ann");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, about.binding.vipLabel.getVisibility());
        about.binding.vipLabel.performClick();
        // nextStarted is compared with a class name, so it yields the class name of the next
        // started activity.
        assertEquals(LogoutActivity.class.getName(), nextStarted(about));
        about.binding.experiencePlanText.performClick();
        assertEquals(ExperiencePlanActivity.class.getName(), nextStarted(about));
    }
}
