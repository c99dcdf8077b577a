/*
 * Main screen of the dictionary: it lists words from DictionaryDatabase in a RecyclerView that the
 * toolbar SearchView filters, and routes the navigation drawer and options menu to bookmarks,
 * settings, sharing, store links and a remove-ads dialog. onCreate also schedules a daily alarm
 * broadcast to AlarmReceiver and uses RateDialog's static state to decide whether to show the rate
 * prompt, whose buttons are handled by the app.ratedialog listeners. refreshAds runs from onCreate
 * and on every onResume; it reads shared preferences and then either hides the banner or loads it,
 * and may show an interstitial.
 */
package com.telralin.biologydictionary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.RewardedLoadListener;
import app.RewardedShowListener;
import app.adapter.WordAdapter;
import app.database.DictionaryDatabase;
import app.ratedialog.CancelListener;
import app.ratedialog.DismissListener;
import app.ratedialog.LaterClickListener;
import app.ratedialog.MarketRateListener;
import app.ratedialog.NeverClickListener;
import app.ratedialog.RateDialog;
import app.ratedialog.ResourceIds;
import app.common.ui.util.AppUtils;

import com.telralin.biologydictionary.activities.BookmarkActivity;
import com.telralin.biologydictionary.preference.SettingsActivity;
import com.telralin.biologydictionary.receiver.AlarmReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public RecyclerView recyclerView;
    public WordAdapter adapter;
    public DictionaryDatabase dataHelper;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Reused by refreshAds, which points prefs at two different preference files in turn, so its
     * value depends on which branch ran last.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView, so its effect is in place before the
        // layout is inflated.
        AppUtils.applySettings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        /* InitializeViews */
        Toolbar toolbar = findViewById(R.id.toolbar);

        // use the toolbar as the support action bar
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        dataHelper = new DictionaryDatabase(this);

        adapter = new WordAdapter(this);
        // Starts with the empty-query result, the same list the search box shows once it is
        // cleared.
        adapter.words = dataHelper.searchWords("");

        recyclerView.setAdapter(adapter);
        adView = findViewById(R.id.adView);

        /* interstitial ad */
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad));
        // Loading starts now so the interstitial may already be ready when refreshAds checks the
        // click count.
        interstitialAd.loadAd(new AdRequest.Builder().build());

       /* Rewarded Ad */

        rewardedAd = new RewardedAd(this,getString(R.string.admob_rewarded_ad));
        // Loaded ahead of time; showRemoveAdsDialog plays it only once isLoaded() returns true.
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedLoadListener(this));

        // Must come after the adView and interstitialAd assignments above, since refreshAds uses
        // both.
        refreshAds();

           /* Notification Receiver */
        Intent alarm = new Intent(MainActivity.this, AlarmReceiver.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every launch,
        // so the repeating alarm set below replaces the earlier one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) MainActivity.this.getSystemService(ALARM_SERVICE);
        Calendar start = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // Only the hour and minute are set; seconds and milliseconds keep the values of the
        // current time.
        start.set(Calendar.HOUR_OF_DAY, 8); //Hour
        start.set(Calendar.MINUTE, 45); //Minute
        // If 08:45 has already passed today, the first run moves to tomorrow: at 09:10 it fires
        // tomorrow at 08:45, and at 07:00 it fires today.
        if (start.before(now)) {
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Inexact repeating lets the system shift delivery.
        long interval = AlarmManager.INTERVAL_DAY;
        // RTC_WAKEUP uses wall-clock time and wakes the device to deliver the broadcast.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                start.getTimeInMillis(),
                interval,
                pendingIntent);


        /* configure when the RateDialog is shown */
        RateDialog.config = new RateDialog.Config(1, 3);

        /* Rate Dialog */
        RateDialog.countLaunch(this);
        // countLaunch runs first so this launch is included. The prompt shows if never dismissed
        // and either the launch count reached maxLaunches, or both the first launch and the last
        // prompt are at least intervalDays old. E.g. with 3 days, a first launch 5 days ago and a
        // prompt 1 day ago fails the date branch.
        final boolean shouldShowRateDialog = !RateDialog.dismissedForever &&
                (RateDialog.launchCount >= RateDialog.config.maxLaunches ||
                        ((new Date().getTime() - RateDialog.firstLaunch.getTime()) >= TimeUnit.DAYS.toMillis(RateDialog.config.intervalDays) &&
                                new Date().getTime() - RateDialog.lastPrompt.getTime() >= TimeUnit.DAYS.toMillis(RateDialog.config.intervalDays)));

        if (shouldShowRateDialog) {
            // The builder is created even when a dialog is already showing; in that case it is
            // simply discarded.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // A dialog still held by the static weak reference blocks a second prompt, such as
            // when onCreate runs again while the old dialog is still referenced.
            if (RateDialog.dialogRef == null || RateDialog.dialogRef.get() == null) {   // prevent multiple dialogs
                // A resource field of 0 in the config means unset and falls back to the matching
                // ResourceIds default. For example, titleRes 0 gives rta_dialog_title, while any
                // other id is used as given.
                int titleId = RateDialog.config.titleRes == 0 ? ResourceIds.rta_dialog_title : RateDialog.config.titleRes;
                int messageId = RateDialog.config.messageRes == 0 ? ResourceIds.rta_dialog_message : RateDialog.config.messageRes;
                int cancelId = RateDialog.config.cancelRes == 0 ? ResourceIds.rta_dialog_cancel : RateDialog.config.cancelRes;
                int noId = RateDialog.config.noRes == 0 ? ResourceIds.rta_dialog_no : RateDialog.config.noRes;
                int okId = RateDialog.config.okRes == 0 ? ResourceIds.rta_dialog_ok : RateDialog.config.okRes;

                builder.setTitle(titleId);
                builder.setMessage(messageId);
                // When false, back presses and outside touches cannot close the dialog, so they
                // cannot trigger CancelListener.
                builder.setCancelable(RateDialog.config.cancelable);


                /* To Set The Buttons
                 * The positive button opens the store, the neutral button reminds later
                 * and the negative button enables the 'Never' option
                 * */

                builder.setPositiveButton(okId, new MarketRateListener(this));

                // The neutral button shows the cancel text but acts as Later, which resets the
                // launch count.
                builder.setNeutralButton(cancelId, new LaterClickListener(this));




                builder.setNegativeButton(noId, new NeverClickListener(this));

                // Cancelling with back or an outside touch has the same effect as Later.
                builder.setOnCancelListener(new CancelListener(this));

                // The dismiss listener runs on every close, including after a button click or a
                // cancel.
                builder.setOnDismissListener(new DismissListener());

                AlertDialog dialog = builder.create();

                dialog.show();
                // Stored only after show, so a later onCreate sees this dialog while it is still
                // reachable.
                RateDialog.dialogRef = new WeakReference<>(dialog);
            }
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle puts the drawer button on the toolbar and keeps its icon in step with the
        // drawer's open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);
        // sync the toggle with the drawer state
        toggle.syncState();
        // Drawer taps are handled by onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);


    }

    /* Ad Control */
    public final void refreshAds() {

        long expiryDate;
        prefs = getSharedPreferences("Ad Prefs", Context.MODE_PRIVATE);
        // -1 means no expiry is stored; like any past time, it fails the check below, so ads load.
        expiryDate=prefs.getLong("ExpiryDate",-1);

        // A stored expiry still in the future means ads are off, so the banner is destroyed and
        // hidden.
        if(expiryDate>System.currentTimeMillis())
        {
            adView.destroy();
            adView.setVisibility(View.GONE);
        }
        else {


            // prefs now points at the click counter file for the rest of this branch.
            prefs = getSharedPreferences("Click Count", Context.MODE_PRIVATE);
            int clickCount = prefs.getInt("Count", 0);
            // Count is removed only when interstitialAd.isLoaded() returned true. Otherwise it stays at 3
            // or more and the check repeats on the next refresh.
            if (clickCount >= 3) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                    editor = prefs.edit();
                    editor.remove("Count");
                    editor.apply();
                }
                // Requested again whether or not an interstitial was shown, so a later refresh can
                // find one loaded.
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
            // The banner loads on every refresh outside the expiry window.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            editor = prefs.edit();
            editor.remove("ExpiryDate");
            editor.apply();
        }
    }

    /**
     * Offers a rewarded video; choosing Watch Ads plays it only if it has already loaded, and
     * otherwise the dialog just closes.
     */
    public final void showRemoveAdsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setMessage("Thanks for using this app, do you want to support the developers ? \nYou can choose to watch a video which will remove ads for a day.");

        DialogInterface.OnClickListener onOkClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                MainActivity activity = MainActivity.this;
                if(activity.rewardedAd.isLoaded())
                {
                    RewardedShowListener rewardedAdCallBack = new RewardedShowListener(activity,activity);
                    activity.rewardedAd.show(activity, rewardedAdCallBack);
                }

            }
        };
        builder.setPositiveButton("Watch Ads", onOkClick);

        DialogInterface.OnClickListener onNoClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("No", onNoClick);


        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        AppUtils.applySettings(this);
        // Redraws the rows on each return to this screen, after settings are reapplied.
        adapter.notifyDataSetChanged();
        super.onResume();
       /* Calculation for Removing Ads */
        refreshAds();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Retrieve the SearchView
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The keyboard shows a Done action instead of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryRefinementEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; the list is
                // already filtered on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change narrows the list; an empty query shows every word again.
                adapter.words = dataHelper.searchWords(newText);
                adapter.notifyDataSetChanged();
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Remove ads opens the rewarded dialog; every item, handled or not, is still passed to
        // super, whose result is returned.
        if (id == R.id.action_remove_ads) {
            showRemoveAdsDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Bookmark, remove ads and settings fall through to close the drawer; share, rate and more
        // return early and leave it open.
        if (id == R.id.nav_bookmark) {
            Intent myIntent = new Intent(MainActivity.this, BookmarkActivity.class);
            startActivity(myIntent);

        }
        else if (id == R.id.nav_remove_ads) {
            showRemoveAdsDialog();

        }
        else if (id == R.id.nav_settings) {
            Intent myIntent = new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(myIntent);

        } else if (id == R.id.nav_share) {
            // Shares the app name together with a web store link for this package.
            AppUtils.shareText(this, getString(R.string.app_name)+", Great App For  Students as well as Teachers Checkout At  http://play.google.com/store/apps/details?id=" + getPackageName());
            return  true;
        } else if (id == R.id.nav_rate) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
            return true;
        } else if (id == R.id.nav_more) {
            Intent moreIntent = new Intent(Intent.ACTION_VIEW);
            // Searches the store for the publisher's listed apps.
            moreIntent.setData(Uri.parse("market://search?q=pub:Example Studio"));
            startActivity(moreIntent);
            return true;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
