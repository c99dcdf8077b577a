package app.ratedialog;

import android.content.Context;
import android.content.DialogInterface;

/** Listener for outside/back cancel events, which is same as later button */
public final class CancelListener implements DialogInterface.OnCancelListener {

  public final Context context;

  public CancelListener(Context context) {
    this.context = context;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Back or outside-tap cancel is handled exactly like Later: same callback, same reset, same
    // timestamp.
    if (RateDialog.listener != null) {
      RateDialog.listener.onRemindLater();
    }
    RateDialog.resetLaunchCount(context); // reset the count as if Later was selected
    RateDialog.saveLastPromptDate(context);
  }
}
