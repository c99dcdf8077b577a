package app.settings.listeners;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.telralin.biologydictionary.preference.SettingsActivity;

/**
 * Applies the dark-mode switch as soon as it changes.
 */
public class DarkModeChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsActivity.MainSettingsFragment fragment;

    public DarkModeChangeListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the switch store the new value.
        AppCompatDelegate.setDefaultNightMode((Boolean) newValue ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        return true;
    }
}
