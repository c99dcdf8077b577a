/*
 * Hands a preference click to the settings fragment's static sendFeedbackEmail helper, passing
 * along the fragment this listener was built with.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class FeedbackClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.MainSettingsFragment fragment;

    public FeedbackClickListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.MainSettingsFragment.sendFeedbackEmail(fragment);
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
