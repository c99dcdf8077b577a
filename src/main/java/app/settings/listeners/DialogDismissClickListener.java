/*
 * Dismisses the dialog it was constructed with whenever the view this listener is attached to is
 * clicked.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.View;

import com.telralin.biologydictionary.preference.SettingsActivity;

public class DialogDismissClickListener implements View.OnClickListener{

    public final Dialog dialog;

    public DialogDismissClickListener(SettingsActivity.MainSettingsFragment fragment, Dialog aboutDialog) {
        this.dialog = aboutDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
