/*
 * Robolectric tests for the settings screen. Each test builds a fresh SettingsActivity, clicks one
 * preference by its key, drains the main looper, and then checks what the click produced: the
 * night mode, started intents, toasts or the latest dialog. The default night mode is static
 * AppCompat state that outlives a test. So a @Before hook empties AppCompat's list of live
 * activity delegates, and an @After hook puts the default back to MODE_NIGHT_NO. open() must run
 * before fragment(), because fragment() reads the activity that open() stores.
 */
package com.telralin.biologydictionary;

import static com.telralin.biologydictionary.TestSupport.app;
import static com.telralin.biologydictionary.TestSupport.chosen;
import static com.telralin.biologydictionary.TestSupport.idle;
import static com.telralin.biologydictionary.TestSupport.launchMain;
import static com.telralin.biologydictionary.TestSupport.onlyBrowserFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.telralin.biologydictionary.preference.SettingsActivity;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity activity;

    /** Forgets the activities of earlier tests in this sandbox, which a night mode change would recreate. */
    @Before
    public void forgetEarlierActivities() throws Exception {
        // The list is a private static field, so it is reached by reflection. getDeclaredField
        // throws NoSuchFieldException if the AppCompat in use has no field by this name, and every
        // test here would then fail in setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /**
     * The default night mode is static, so a test that switches to night would otherwise start the
     * next test in night mode.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Looks the fragment up by the content container's id. The cast throws ClassCastException if a
     * different fragment sits there.
     */
    private SettingsActivity.MainSettingsFragment fragment() {
        return (SettingsActivity.MainSettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Each call builds a new activity and replaces the field. idle() runs pending fragment work so
     * that findPreference can see the screen. The result is null for an unknown key.
     */
    private Preference open(String key) {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return fragment().findPreference(key);
    }

    /**
     * The idle() after the click lets posted work, such as dialogs and intent starts, happen
     * before the caller asserts.
     */
    private void click(String key) {
        open(key).performClick();
        idle();
    }

    @Test
    public void screenListsFivePreferencesAndDarkModeSwitchesNightMode() {
        Preference darkMode = open("dark_mode");
        // Counts only the screen's top-level preferences.
        assertEquals(5, fragment().getPreferenceScreen().getPreferenceCount());
        darkMode.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A MainActivity launched after the switch must come up with the night bit set in its
        // configuration. The mask keeps only the night bits of uiMode.
        int uiMode = launchMain().getResources().getConfiguration().uiMode;
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // This click is made on a freshly built screen, yet it switches back to MODE_NIGHT_NO. So
        // the toggle depends on state that outlives the activity.
        click("dark_mode");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        uiMode = launchMain().getResources().getConfiguration().uiMode;
        assertEquals(Configuration.UI_MODE_NIGHT_NO, uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void feedbackStartsMailChooserOrToastsWithoutMailApp() {
        click("feedback");
        // The click starts a chooser, and chosen() unwraps the mail intent inside it.
        Intent mail = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Once activity checks are on, starting an intent that nothing resolves fails. With no
        // mail app registered, the click must start nothing and show the toast instead.
        shadowOf(app()).checkActivities(true);
        fragment().findPreference("feedback").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyLoadsAssetAndCloses() {
        click("privacy_policy");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The WebView is found by walking the dialog's view tree rather than by id.
        WebView webView = findWebView(dialog.getWindow().getDecorView());
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // The negative button dismisses the dialog. idle() lets the dismissal run before isShowing
        // is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aboutShowsVersionAndItsLinksStartTheirIntents() {
        click("about");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        dialog.findViewById(R.id.fb).performClick();
        // getNextStartedActivity consumes started intents one at a time, so each click is followed
        // by reading its own intent.
        assertEquals("http://facebook.com/sampleaccount", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.website).performClick();
        assertEquals("http://www.example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.email).performClick();
        assertEquals("mailto:", chosen(shadowOf(activity).getNextStartedActivity()).getDataString());
        dialog.findViewById(R.id.insta).performClick();
        // Activity checks are still off here, so the intent aimed at the app's package starts
        // without being resolved.
        assertEquals("com.instagram.android", shadowOf(activity).getNextStartedActivity().getPackage());

        // This registers a handler only for the plain web address and turns checks on. The
        // package-targeted intent then fails, so the second click must fall back to a web intent
        // that has no package.
        onlyBrowserFor("http://instagram.com/sampleaccount");
        dialog.findViewById(R.id.insta).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNull(browser.getPackage());
        assertEquals("http://instagram.com/sampleaccount", browser.getDataString());

        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
