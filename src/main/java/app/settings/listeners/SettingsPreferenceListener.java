package app.settings.listeners;

import androidx.preference.Preference;

import com.telralin.biologydictionary.preference.SettingsActivity;

/**
 * Keeps the fragment, but declares no methods of its own.
 */
public class SettingsPreferenceListener implements Preference.d_2 {

    public final SettingsActivity.MainSettingsFragment fragment;

    public SettingsPreferenceListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
