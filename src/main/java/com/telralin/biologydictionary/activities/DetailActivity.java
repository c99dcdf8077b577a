/*
 * Shows one dictionary entry passed in through the intent extras ID, WORD and DEFINITION, with the
 * definition rendered from HTML in the user's typeface and font size. A bookmark button toggles
 * the entry in the database's bookmark table and updates its icon, a speech button reads the word
 * and definition aloud through a TextToSpeech engine, and the menu shares the entry as text. A
 * banner ad loads unless the stored ad-free expiry time is still in the future. The speech engine
 * is the one piece of state shared across callbacks: each click replaces it, and onPause stops and
 * shuts it down.
 */
package com.telralin.biologydictionary.activities;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ui.util.AppUtils;
import app.dictionary.core.adapter.BookmarkAdapter;
import app.database.DictionaryDatabase;
import app.dictionary.core.speech.SpeechInitListener;

import com.telralin.biologydictionary.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DetailActivity extends AppCompatActivity {

    public DictionaryDatabase databaseHelper;

    public TextToSpeech tts;


    public TextView wordView;
    public TextView definitionView;
    //ADS
    public AdView adView;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.applySettings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView = findViewById(R.id.adViewDetail);

        //Ads
        prefs = getSharedPreferences("Ad Prefs", MODE_PRIVATE);
        // Same rule as the bookmark list: the value is -1 when unset, so the banner loads unless
        // an expiry later than now was saved.
        long ExpiryDate =  prefs.getLong("ExpiryDate", -1);

        if (ExpiryDate > System.currentTimeMillis()){
            adView.destroy();
            adView.setVisibility(View.GONE);

        } else {

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        databaseHelper = new DictionaryDatabase(this);

        final BookmarkAdapter adapter = new BookmarkAdapter(this);

        final String id = getIntent().getStringExtra("ID");
        final String word = getIntent().getStringExtra("WORD");
        final String definition = getIntent().getStringExtra("DEFINITION");
        wordView = findViewById(R.id.tvWordDetail);
        definitionView = findViewById(R.id.tvWordDefinition);
        final ImageButton bookmarkButton = findViewById(R.id.btnBookmark);
        ImageButton textToSpeech = findViewById(R.id.textToSpeech);


        // The icon is changed here only for an entry that is already bookmarked; otherwise the
        // layout's default icon stays.
        if (databaseHelper.isBookmarked(id)) {
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_fill);
        }

        Typeface typeface = AppUtils.loadTypeface(this);
        //getting Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The font size is stored as a string with a default of 18; Float.valueOf throws
        // NumberFormatException for a non-numeric value. The result is applied in scaled pixels to
        // both texts, so "22" gives 22sp.
        String fontSize = sharedPreferences.getString(getString(R.string.key_font_size), "18");

        float size = Float.valueOf(fontSize);

        wordView.setText(word);
        wordView.setTypeface(typeface);
        wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        // The definition is parsed as HTML so its markup is rendered rather than shown as tags.
        definitionView.setText(Html.fromHtml(definition));
        definitionView.setTypeface(typeface);
        definitionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        //For When bookmark icon is Clicked

        bookmarkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String msg;

                // The state is read from the database on every click rather than kept in a field,
                // so repeated taps alternate between delete and insert and the icon follows the
                // stored state.
                if (databaseHelper.isBookmarked(id)) {
                    databaseHelper.deleteBookmark(id);
                    bookmarkButton.setImageResource(R.drawable.ic_bookmark_border);
                    msg = "Bookmark Deleted";

                } else {
                    // The row holds the id, word and raw HTML definition exactly as received from
                    // the intent.
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("id", id);
                    values.put("word", word);
                    values.put("definition", definition);
                    writableDatabase.insert("bookmark", null, values);
                    bookmarkButton.setImageResource(R.drawable.ic_bookmark_fill);
                    msg = "Bookmark Added";
                }

                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });

        // Text To Speech (TTS)

        textToSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text comes from the views, so the definition is spoken as displayed, without
                // HTML tags, and a blank line separates it from the word.
                String wordTitle = wordView.getText().toString();
                String wordDefinition = definitionView.getText().toString();

                String speak = wordTitle + " \n\n" + wordDefinition;
                // Each click creates a new engine after stopping and shutting down the previous
                // one; onPause does the same for the latest.
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }
                // The engine is built with the application context; the init listener is handed
                // the activity together with the text to speak.
                tts = new TextToSpeech(getApplicationContext(), new SpeechInitListener(DetailActivity.this, speak));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_share) {
            // The shared text is the word, then a line naming the app with a store link built from
            // the package name, then the definition as displayed.
            String shareString = wordView.getText().toString() + "\n\n" +
                    "Definition From " + getString(R.string.app_name) + " http://play.google.com/store/apps/details?id=" +
                    getPackageName() + "\n\n" + definitionView.getText().toString();
            AppUtils.shareText(this, shareString);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {super.onBackPressed();}

    @Override
    public void onPause() {
        // Leaving the screen stops any speech in progress and releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onPause();
    }
}
