/*
 * Checks that SportActivity loads the URL from its launching intent into its web view, and that
 * back first walks the web view's history, finishing the activity only once nothing is left to go
 * back to.
 */
package ib.player.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {

    @Test
    public void showsThePageOfItsIntentAndBackGoesBackInThePageBeforeClosing() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sport.test/page"));
        ActivityController<SportActivity> controller = Robolectric.buildActivity(SportActivity.class, intent).setup();
        SportActivity sport = controller.get();
        assertEquals("http://sport.test/page", shadowOf(sport.webView).getLastLoadedUrl());

        // The shadow's canGoBack flag picks the branch of onBackPressed: with history, the press
        // is spent on exactly one goBack call and the activity stays open.
        shadowOf(sport.webView).setCanGoBack(true);
        sport.onBackPressed();
        assertEquals(1, shadowOf(sport.webView).getGoBackInvocations());
        assertFalse(sport.isFinishing());

        // With no history left, the same press falls through to the normal back behaviour and
        // finishes the activity.
        shadowOf(sport.webView).setCanGoBack(false);
        sport.onBackPressed();
        assertTrue(sport.isFinishing());
    }
}
