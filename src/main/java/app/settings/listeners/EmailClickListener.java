/*
 * Starts the feedback email from a plain view click. It hands the stored settings fragment to the
 * static sendFeedbackEmail helper, so a view and a preference share one email path.
 */
package app.settings.listeners;

import android.view.View;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class EmailClickListener implements View.OnClickListener {

    public final SettingsActivity.MainSettingsFragment fragment;

    public EmailClickListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Sends the same feedback email as the feedback preference's click.
        SettingsActivity.MainSettingsFragment.sendFeedbackEmail(fragment);
    }
}
