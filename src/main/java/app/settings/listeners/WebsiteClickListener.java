/*
 * Opens a fixed web address with an ACTION_VIEW intent started from the stored settings fragment,
 * so the system picks the app that shows it.
 */
package app.settings.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class WebsiteClickListener implements View.OnClickListener {

    public final SettingsActivity.MainSettingsFragment fragment;

    public WebsiteClickListener(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")));
    }
}
