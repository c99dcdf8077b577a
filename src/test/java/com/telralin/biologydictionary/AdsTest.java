/*
 * Drives the main, bookmark and detail screens under Robolectric to check the ad rules. The
 * remove-ads dialog's positive button only has an effect when a rewarded ad is loaded. A reward
 * writes an ExpiryDate one day ahead into "Ad Prefs", which hides the banners until it passes. The
 * interstitial is used only when one is loaded. The drawer's items and back button are checked as
 * well. Each test reads preferences through TestSupport's app() and runs queued main-looper work
 * with idle().
 */
package com.telralin.biologydictionary;

import static com.telralin.biologydictionary.TestSupport.app;
import static com.telralin.biologydictionary.TestSupport.chosen;
import static com.telralin.biologydictionary.TestSupport.detail;
import static com.telralin.biologydictionary.TestSupport.idle;
import static com.telralin.biologydictionary.TestSupport.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.navigation.NavigationView;
import com.telralin.biologydictionary.activities.BookmarkActivity;
import com.telralin.biologydictionary.preference.SettingsActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static SharedPreferences adPrefs() {
        return app().getSharedPreferences("Ad Prefs", 0);
    }

    /**
     * Clicks the remove-ads menu item and returns the dialog it opened; idle() lets the dialog
     * appear before ShadowDialog is read.
     */
    private static AlertDialog removeAdsDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void watchAdsDoesNothingWithoutAnAdAndNoDismisses() {
        MainActivity activity = launchMain();
        RewardedAd ad = activity.rewardedAd;
        // With no loaded ad the positive button changes nothing: no expiry is stored, the same
        // RewardedAd stays and the banner is still visible.
        removeAdsDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(adPrefs().contains("ExpiryDate"));
        assertSame(ad, activity.rewardedAd);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        AlertDialog dialog = removeAdsDialog(activity);
        // The negative button only has to close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watchingALoadedAdRemovesAdsForADay() {
        MainActivity activity = launchMain();
        RewardedAd ad = activity.rewardedAd;
        // fill() puts the ad into the loaded state, so Watch Ads has an ad to show.
        ad.fill();
        removeAdsDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The expiry is set one day after the reward, so by the time it is read it lies between 23
        // hours and one day ahead; e.g. 86,399,950 ms passes both bounds.
        long ahead = adPrefs().getLong("ExpiryDate", 0) - System.currentTimeMillis();
        assertTrue(ahead > TimeUnit.HOURS.toMillis(23) && ahead <= TimeUnit.DAYS.toMillis(1));
        assertEquals(View.GONE, activity.adView.getVisibility());
        // Closing the ad requests a fresh one, so the field now holds a new RewardedAd that has
        // not loaded yet.
        assertNotSame(ad, activity.rewardedAd);
        assertFalse(activity.rewardedAd.isLoaded());
    }

    @Test
    public void bannerHiddenOnOtherScreensUntilExpiryPasses() {
        // An expiry a minute ahead must hide the banner on screens created after it; commit()
        // writes synchronously so the new activities read it.
        adPrefs().edit().putLong("ExpiryDate", System.currentTimeMillis() + 60000).commit();
        assertEquals(View.GONE, Robolectric.buildActivity(BookmarkActivity.class).setup().get().adView.getVisibility());
        assertEquals(View.GONE, detail("7", "Cell", "A unit").get().adView.getVisibility());

        // An expiry one millisecond in the past counts as passed, so both banners show again.
        adPrefs().edit().putLong("ExpiryDate", System.currentTimeMillis() - 1).commit();
        assertEquals(View.VISIBLE, Robolectric.buildActivity(BookmarkActivity.class).setup().get().adView.getVisibility());
        assertEquals(View.VISIBLE, detail("7", "Cell", "A unit").get().adView.getVisibility());
    }

    @Test
    public void thirdVisitShowsLoadedInterstitialOnly() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences clicks = app().getSharedPreferences("Click Count", 0);
        // At count 3 with no loaded interstitial, resuming leaves the count untouched, so the
        // visit is not lost.
        clicks.edit().putInt("Count", 3).commit();
        controller.pause().resume();
        assertEquals(3, clicks.getInt("Count", 0));

        // Once an interstitial is loaded, the next resume uses it: Count is removed and the ad is
        // no longer loaded.
        controller.get().interstitialAd.fill();
        controller.pause().resume();
        assertFalse(clicks.contains("Count"));
        assertFalse(controller.get().interstitialAd.isLoaded());
    }

    @Test
    public void drawerItemsStartTheirScreensAndBackClosesTheDrawer() {
        MainActivity activity = launchMain();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Expected results in menu order: class names for in-app screens, data strings for store
        // links.
        String[] expected = {
                SettingsActivity.class.getName(), BookmarkActivity.class.getName(),
                "market://details?id=com.telralin.biologydictionary", "market://search?q=pub:Example Studio"};
        int[] items = {R.id.nav_settings, R.id.nav_bookmark, R.id.nav_rate, R.id.nav_more};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // An intent with a component is checked by class name, otherwise by its data URI.
            assertEquals(expected[i], started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString());
        }
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share goes through a chooser; chosen() unwraps the intent inside it, whose text must end
        // with the store web page.
        String shared = chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.endsWith("http://play.google.com/store/apps/details?id=com.telralin.biologydictionary"));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        activity.onBackPressed();
        // Advancing the looper by a second lets the drawer's close animation run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the closing slide, which a drawn frame would run
        idle();
        // The first back press only closes the open drawer; the second, with the drawer shut,
        // finishes the activity.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
