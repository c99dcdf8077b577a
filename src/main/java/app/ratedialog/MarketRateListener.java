/*
 * Click handler for the rate dialog's positive button: it notifies the optional RateDialog
 * listener, opens the app's store page, and then sets the flag that stops the prompt for good.
 */
package app.ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Listener for the positive rate button, which launches the Play Store and disables the dialog
 * forever
 */
public final class MarketRateListener implements DialogInterface.OnClickListener {

  public final Context context;

  public MarketRateListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (RateDialog.listener != null) {
      RateDialog.listener.onRate();
    }

    String packageName = context.getPackageName();
    String marketUrl = "market://details?id=" + packageName;
    if (!TextUtils.isEmpty(RateDialog.config.marketUrl)) {
      marketUrl = RateDialog.config.marketUrl;
    }
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
    } catch (ActivityNotFoundException anf) {
      context.startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }

    RateDialog.setNeverAskAgain(context, true);
  }
}
