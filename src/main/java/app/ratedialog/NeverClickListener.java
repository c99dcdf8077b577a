package app.ratedialog;

import android.content.Context;
import android.content.DialogInterface;

/** Listener for the negative never ask again button, which hides this dialog forever */
public final class NeverClickListener implements DialogInterface.OnClickListener {

  public final Context context;

  public NeverClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (RateDialog.listener != null) {
      RateDialog.listener.onNeverAsk();
    }
    // Sets the same persisted flag as the rate button, so both outcomes stop further prompts.
    RateDialog.setNeverAskAgain(context, true);
  }
}
