/*
 * Shows the saved bookmarks in a vertical list backed by a database cursor, and decides whether to
 * show banner and interstitial ads. onCreate wires the views, creates the database helper and
 * adapter and starts loading an interstitial. Then it and onResume run the same three steps in
 * order: load bookmarks into the adapter, set up ads, and show or hide the empty-state text from
 * the adapter's item count. Ad behaviour is driven by two preference files, one holding an ad-free
 * expiry time and one holding a click count.
 */
package com.telralin.biologydictionary.activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.core.adapter.BookmarkAdapter;
import app.database.DictionaryDatabase;

import com.telralin.biologydictionary.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BookmarkActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public BookmarkAdapter adapter;
    public DictionaryDatabase databaseHelper;
    public TextView emptyTextView;
    //Ads
    public AdView adView;
    public InterstitialAd interstitialAd;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerviewBookmark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        databaseHelper = new DictionaryDatabase(this);

        adapter = new BookmarkAdapter(BookmarkActivity.this);
        emptyTextView = findViewById(R.id.emptyTextView);

        //Ads
        adView = findViewById(R.id.adViewBookmark);

        // The interstitial is requested once here so that setupAds may find it loaded later;
        // setupAds requests a fresh one only when the click count has reached the threshold.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Android calls onResume right after onCreate, so on first start these three steps run
        // twice.
        loadBookmarks();
        setupAds();
        updateEmptyView();
    }

    /**
     * Queries all bookmarks, newest first,
     * and binds the cursor to the recyclerview
     */
    public final void loadBookmarks() {
        Cursor cursor = null;
        try {
            // The writable database is stored on the helper's public field and the query then runs
            // through that field.
            databaseHelper.database = databaseHelper.getWritableDatabase();
            // The pattern %% matches every word that is not null, so this lists the whole bookmark
            // table sorted by its Date column, latest first.
            cursor = databaseHelper.database.rawQuery("SELECT * FROM bookmark Where word Like ? ORDER BY Date DESC", new String[]{"%%"});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the query throws, the adapter receives a null cursor. The cursor bound on the last
        // visit is closed before it is replaced.
        if (adapter.cursor != null) adapter.cursor.close();
        adapter.cursor = cursor;
        // Setting the same adapter again makes the RecyclerView drop its current item views and
        // bind them again from the new cursor.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBookmarks();
        setupAds();
        updateEmptyView();
    }

    /**
     * When there is no data in the database,
     * it shows an empty view as textView
     */
    public final void updateEmptyView() {
        // Must run after loadBookmarks so the count is read after the new cursor is bound;
        // INVISIBLE hides the text but keeps its space in the layout.
        if (adapter.getItemCount() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);

        } else {
            emptyTextView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Displays ads according to the
     * count of how many times the user goes to other activities
     */
    public final void setupAds() {

        //Ads Settings
        prefs = getSharedPreferences("Ad Prefs", MODE_PRIVATE);
        // A missing key yields -1, which is never in the future, so ads run unless a later expiry
        // time was stored. Example: an expiry one hour ahead destroys and hides the banner and
        // skips the interstitial logic entirely.
        long ExpiryDate = prefs.getLong("ExpiryDate", -1);

        if (ExpiryDate > System.currentTimeMillis()) {
            adView.destroy();
            adView.setVisibility(View.GONE);

        } else {

            prefs = getSharedPreferences("Click Count", MODE_PRIVATE);
            int countClick = prefs.getInt("Count", 0);

            // At three or more counts an interstitial is shown only if one has finished loading,
            // and the count is cleared only in that case, so an unloaded ad leaves the count in
            // place for the next call.
            if (countClick >= 3) {
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();

                    editor = prefs.edit();
                    editor.remove("Count");
                    editor.apply();
                }

                // A new interstitial is requested whether or not one was just shown, so one can be
                // ready the next time the threshold is reached.
                AdRequest adRequestInters = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequestInters);
            }

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            editor = prefs.edit();
            editor.remove("ExpiryDate");
            editor.apply();

        }
    }

}
