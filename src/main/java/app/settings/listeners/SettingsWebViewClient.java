/*
 * Keeps link navigation inside the WebView and, when the dark-mode preference is on, turns the
 * body text of finished pages white.
 */
package app.settings.listeners;

import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telralin.biologydictionary.R;
import com.telralin.biologydictionary.preference.SettingsActivity;

public class SettingsWebViewClient extends WebViewClient {

    public final SettingsActivity.MainSettingsFragment fragment;

    public SettingsWebViewClient(SettingsActivity.MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        boolean darkMode = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getBoolean(fragment.getString(R.string.pref_key_dark_mode), false);
        if(darkMode) {
            // JavaScript is switched on here so the javascript: URL that follows can restyle the
            // page body.
            view.getSettings().setJavaScriptEnabled(true);
            view.loadUrl("javascript:document.body.style.setProperty(\"color\",\"white\");");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps navigation in this WebView rather than
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }
}
