/*
 * Dismisses the dialog whose button was clicked, taken from the callback's argument, so any button
 * index closes it.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener{

    public DismissDialogListener(SettingsActivity.MainSettingsFragment fragment){}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
