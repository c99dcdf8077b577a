/*
 * Click handler for the rate dialog's neutral Later button: it notifies the optional RateDialog
 * listener, then resets the stored launch count and saves the last prompt date, so counting toward
 * the next prompt starts over.
 */
package app.ratedialog;

import android.content.Context;
import android.content.DialogInterface;

/** Listener for the neutral later button, which asks again later */
public final class LaterClickListener implements DialogInterface.OnClickListener {

  public final Context context;

  public LaterClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (RateDialog.listener != null) {
      RateDialog.listener.onRemindLater();
    }
    RateDialog.resetLaunchCount(context);
    RateDialog.saveLastPromptDate(context);
  }
}
