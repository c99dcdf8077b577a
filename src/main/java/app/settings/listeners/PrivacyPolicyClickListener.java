/*
 * Shows the privacy policy through the settings fragment's static showPrivacyPolicy helper when
 * its preference is clicked, without consuming the click.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {

    /**
     * Held only to be passed to the helper on each click.
     */
    public final SettingsActivity.MainSettingsFragment fragment;

    public PrivacyPolicyClickListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves the preference's own click handling to run as well.
        SettingsActivity.MainSettingsFragment.showPrivacyPolicy(fragment);
        return false;
    }
}
