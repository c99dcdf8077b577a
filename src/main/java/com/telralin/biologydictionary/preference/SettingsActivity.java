/*
 * Hosts the settings screen: the activity places a preference fragment into the window's content
 * area, and the fragment loads the preferences XML and attaches listener objects to the dark-mode,
 * feedback, privacy-policy and about entries. The static helpers take the fragment as a parameter
 * and build what those entries open: an email chooser with a prefilled device report, an about
 * dialog with contact links, and a dialog showing the bundled privacy policy page.
 */
package com.telralin.biologydictionary.preference;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.listeners.AboutClickListener;
import app.settings.listeners.DarkModeChangeListener;
import app.settings.listeners.DialogDismissClickListener;
import app.settings.listeners.DismissDialogListener;
import app.settings.listeners.EmailClickListener;
import app.settings.listeners.FacebookClickListener;
import app.settings.listeners.FeedbackClickListener;
import app.settings.listeners.InstagramLinkListener;
import app.settings.listeners.PrivacyPolicyClickListener;
import app.settings.listeners.SettingsWebViewClient;
import app.settings.listeners.WebsiteClickListener;

import com.telralin.biologydictionary.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // No layout is set for the activity; the fragment is added straight into the system
        // content container, which fills the window.
        transaction.add(android.R.id.content, new MainSettingsFragment());
        transaction.commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public static class MainSettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // Each key must exist in the preferences XML, because findPreference returns null for
            // an unknown key and the result is used without a check. The dark-mode entry gets a
            // change listener; the other three get click listeners.
            findPreference(getString(R.string.pref_key_dark_mode)).setOnPreferenceChangeListener(new DarkModeChangeListener(this));
            findPreference("feedback").setOnPreferenceClickListener(new FeedbackClickListener(this));
            findPreference("privacy_policy").setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
            findPreference("about").setOnPreferenceClickListener(new AboutClickListener(this));
        }

        public static void sendFeedbackEmail(MainSettingsFragment fragment) {
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email; the
            // recipient address comes from a string resource.
            Intent i = new Intent(Intent.ACTION_SENDTO);
            i.setData(Uri.parse("mailto:"));
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.email_address)});
            i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            // The body records the app name, a fixed version label, the device model and the
            // Android API level.
            i.putExtra(Intent.EXTRA_TEXT,
                    "-------------------------------------------------- \n "
                            + "Please keep the following information \n " +
                            "-------------------------------------------------- \n " +
                            "App" + " : " + fragment.getString(R.string.app_name) + " \n App Version : 1.1" +
                            " \n Device Model : " + Build.MODEL +
                            "\n OS Version : " + Build.VERSION.SDK_INT + "\n " +
                            "-------------------------------------------------- \n ");

            // If no app can handle the intent, startActivity throws ActivityNotFoundException,
            // which is turned into a short toast instead of a crash.
            try {
                fragment.startActivity(Intent.createChooser(i, "Send mail..."));

            } catch (ActivityNotFoundException ex) {
                Toast.makeText(fragment.getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

        public static void showAboutDialog(MainSettingsFragment fragment) {
            final Dialog dialog = new Dialog(fragment.getActivity());
            // The title bar must be removed before setContentView, since window features cannot be
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_about);
            dialog.setCancelable(true);


            // The dialog window's current attributes are copied and changed to wrap-content in
            // both directions; the copy is applied only after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView version = dialog.findViewById(R.id.tv_version);
            version.setText(fragment.getString(R.string.ver) + " 1.1");
            dialog.findViewById(R.id.fb).setOnClickListener(new FacebookClickListener(fragment)); //Facebook
            dialog.findViewById(R.id.insta).setOnClickListener(new InstagramLinkListener(fragment)); //Instagram
            dialog.findViewById(R.id.email).setOnClickListener(new EmailClickListener(fragment));
            dialog.findViewById(R.id.website).setOnClickListener(new WebsiteClickListener(fragment));

            // The close button's listener receives the dialog itself along with the fragment.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(fragment, dialog));

            dialog.show();
            // Applying the attributes after show() sizes the visible window to its content.
            dialog.getWindow().setAttributes(lp);
        }

        public static void showPrivacyPolicy(MainSettingsFragment fragment) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

            WebView webView = new WebView(fragment.getActivity());
            // The background is set from the app's colour resource before the page loads, so the
            // page area uses that colour.
            webView.setBackgroundColor(fragment.getResources().getColor(R.color.bgColor));

            // The page is read from the app's assets folder, so it displays without a network
            // connection.
            webView.loadUrl("file:///android_asset/privacy_policy.html");
            webView.setWebViewClient(new SettingsWebViewClient(fragment));
            builder.setView(webView);

            // Close is the only button; tapping outside also closes the dialog, since the builder
            // is left cancelable by default.
            builder.setNegativeButton("Close", new DismissDialogListener(fragment));
            AlertDialog privacy_policy = builder.create();
            privacy_policy.show();
        }
    }
}
