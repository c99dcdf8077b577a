package app.ratedialog;

import android.content.DialogInterface;

/** Forgets the closed dialog, so that a later launch may prompt again */
public final class DismissListener implements DialogInterface.OnDismissListener {

  @Override
  public void onDismiss(DialogInterface dialog) {
    RateDialog.dialogRef = null;
  }
}
