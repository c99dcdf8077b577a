/*
 * Opens the settings fragment's about dialog when its preference is clicked. It passes the
 * fragment it was built with to the static showAboutDialog helper and keeps no other state.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class AboutClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.MainSettingsFragment fragment;

    public AboutClickListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves the preference's own click handling to run as well.
        SettingsActivity.MainSettingsFragment.showAboutDialog(fragment);
        return false;
    }
}
