package app.settings.listeners;

import android.view.View;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class FragmentActionClickListener implements View.OnClickListener {

    public final SettingsActivity.MainSettingsFragment fragment;

    public FragmentActionClickListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Sends the same feedback email as the first preference's click.
        SettingsActivity.MainSettingsFragment.sendFeedbackEmail(fragment);
    }
}
