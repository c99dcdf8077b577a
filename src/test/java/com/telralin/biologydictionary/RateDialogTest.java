/*
 * Tests when the rate prompt appears and what its buttons do. RateDialog's static state and the
 * "Rate Dialog" preferences carry launches from one launchMain() call to the next. The third
 * launch in a test prompts, and stored dates can also make a prompt due.
 */
package com.telralin.biologydictionary;

import static com.telralin.biologydictionary.TestSupport.app;
import static com.telralin.biologydictionary.TestSupport.idle;
import static com.telralin.biologydictionary.TestSupport.launchMain;
import static com.telralin.biologydictionary.TestSupport.onlyBrowserFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ratedialog.RateDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Static fields outlive a test, so the config and the dialog reference are reset before each
     * one.
     */
    @Before
    public void freshProcess() {
        RateDialog.config = new RateDialog.Config(7, 10);
        RateDialog.dialogRef = null;
    }

    /** Launches the main screen and returns the rate dialog it shows, or null. */
    private static AlertDialog launch() {
        launchMain();
        // dialogRef is weak and is cleared on dismiss, so a null reference and a dialog that is
        // not showing both count as no prompt.
        AlertDialog dialog = RateDialog.dialogRef == null ? null : RateDialog.dialogRef.get();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static AlertDialog thirdLaunch() {
        assertNull(launch());
        assertNull(launch());
        return launch();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void thirdLaunchPromptsAndLaterResetsTheCount() {
        AlertDialog dialog = thirdLaunch();
        assertEquals("Rate this app", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("If you enjoy"));
        assertEquals("Rate now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Later closes the prompt, clearing dialogRef, and the following launch must not prompt.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertNull(RateDialog.dialogRef);
        assertNull(launch());
    }

    @Test
    public void neverStopsPrompts() {
        // No, thanks stores never-ask, so two more launches stay silent.
        click(thirdLaunch(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(launch());
        assertNull(launch());
    }

    @Test
    public void rateOpensStoreOrWebPageAndStopsPrompts() {
        click(thirdLaunch(), DialogInterface.BUTTON_POSITIVE);
        // Rate opens the store details URI and also stops further prompts.
        assertEquals("market://details?id=com.telralin.biologydictionary", shadowOf(app()).getNextStartedActivity().getDataString());
        assertTrue(RateDialog.dismissedForever);
        assertNull(launch());

        // Clearing never-ask brings the prompt back; after onlyBrowserFor(webPage), rate opens the
        // web page instead of the store URI.
        RateDialog.setNeverAskAgain(app(), false);
        String webPage = "http://play.google.com/store/apps/details?id=com.telralin.biologydictionary";
        onlyBrowserFor(webPage);
        click(launch(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(webPage, shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void promptsAgainOnceTheIntervalHasPassed() {
        // First-launch and last-prompt dates two days back are enough for the very first launch of
        // this test to prompt.
        long twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        app().getSharedPreferences("Rate Dialog", 0).edit()
                .putLong("firstLaunch", twoDaysAgo).putLong("lastPrompt", twoDaysAgo).commit();
        AlertDialog dialog = launch();
        // Cancelling instead of pressing a button still counts as a prompt, so the next launch
        // stays silent.
        dialog.cancel();
        idle();
        assertNull(launch());
    }
}
