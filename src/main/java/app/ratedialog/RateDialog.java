package app.ratedialog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * State of the rate prompt, kept in SharedPreferences so that it lasts across launches. MainActivity
 * reads it to decide whether to show the prompt; the button listeners update it.
 */
public final class RateDialog {

  /** Callbacks for the prompt's outcomes; optional. */
  public interface Listener {
    void onRate();

    void onRemindLater();

    void onNeverAsk();
  }

  /** When to prompt: after maxLaunches launches, or intervalDays after the first launch and the last prompt. */
  public static final class Config {
    public final int intervalDays;
    public final int maxLaunches;
    /** A zero id means the built-in string. */
    public int titleRes;
    public int messageRes;
    public int cancelRes;
    public int noRes;
    public int okRes;
    public boolean cancelable = true;
    /** Null or empty means the store page of this package. */
    public String marketUrl;

    public Config(int intervalDays, int maxLaunches) {
      this.intervalDays = intervalDays;
      this.maxLaunches = maxLaunches;
    }
  }

  private static final String PREFS = "Rate Dialog";

  public static Config config = new Config(7, 10);
  public static boolean dismissedForever;
  public static int launchCount;
  public static Date firstLaunch;
  public static Date lastPrompt;
  public static WeakReference<AlertDialog> dialogRef;
  public static Listener listener;

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** Loads the stored state, records the first launch once and counts this launch. */
  public static void countLaunch(Context context) {
    SharedPreferences prefs = prefs(context);
    long now = System.currentTimeMillis();
    dismissedForever = prefs.getBoolean("dismissedForever", false);
    launchCount = prefs.getInt("launchCount", 0) + 1;
    firstLaunch = new Date(prefs.getLong("firstLaunch", now));
    lastPrompt = new Date(prefs.getLong("lastPrompt", 0));
    prefs.edit()
        .putInt("launchCount", launchCount)
        .putLong("firstLaunch", firstLaunch.getTime())
        .apply();
  }

  public static void resetLaunchCount(Context context) {
    launchCount = 0;
    prefs(context).edit().putInt("launchCount", 0).apply();
  }

  public static void saveLastPromptDate(Context context) {
    lastPrompt = new Date();
    prefs(context).edit().putLong("lastPrompt", lastPrompt.getTime()).apply();
  }

  public static void setNeverAskAgain(Context context, boolean neverAsk) {
    dismissedForever = neverAsk;
    prefs(context).edit().putBoolean("dismissedForever", neverAsk).apply();
  }
}
