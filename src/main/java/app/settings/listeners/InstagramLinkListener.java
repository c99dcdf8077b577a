/*
 * Opens a fixed Instagram profile when a view is clicked. It first tries the Instagram app, then
 * falls back to a plain view intent with no package set if no activity accepts the app-targeted
 * one.
 */
package app.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class InstagramLinkListener implements View.OnClickListener{

    public final SettingsActivity.MainSettingsFragment fragment;

    public InstagramLinkListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("http://instagram.com/_u/sampleaccount");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to this package makes startActivity throw
        // ActivityNotFoundException when no matching activity exists, which sends control to the
        // fallback below.
        instagramIntent.setPackage("com.instagram.android");

        try {
            fragment.startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            // Instagram app not installed, open the profile in a browser
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/sampleaccount")));
        }
    }
}
