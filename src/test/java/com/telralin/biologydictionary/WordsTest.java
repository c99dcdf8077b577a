/*
 * Robolectric tests of the word list, the detail screen and the dictionary database, all run
 * against the bundled 32-word dictionary. The list tests read the adapter's cursor and the search
 * view. The detail tests launch DetailActivity with chosen extras. The database test checks that
 * the file is copied both on a fresh install and over an older file.
 */
package com.telralin.biologydictionary;

import static com.telralin.biologydictionary.TestSupport.app;
import static com.telralin.biologydictionary.TestSupport.chosen;
import static com.telralin.biologydictionary.TestSupport.detail;
import static com.telralin.biologydictionary.TestSupport.idle;
import static com.telralin.biologydictionary.TestSupport.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import app.database.DictionaryDatabase;

import com.telralin.biologydictionary.activities.DetailActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    @Test
    public void listShowsWordsInOrderAndSearchNarrowsIt() {
        MainActivity activity = launchMain();
        assertEquals("Allele", ((TextView) activity.recyclerView.getChildAt(0)).getText().toString());
        Cursor words = activity.adapter.words;
        assertEquals(32, activity.adapter.getItemCount());
        String previous = "";
        // Column 1 of the cursor holds the word. Each word must compare strictly greater than the
        // one before it, ignoring case, so this also rules out words that differ only in case. The
        // check starts from "", which sorts below any non-empty word.
        while (words.moveToNext()) {
            assertTrue(previous.compareToIgnoreCase(words.getString(1)) < 0);
            previous = words.getString(1);
        }

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false means the query is not submitted, so the adapter filters on text change
        // alone. "osis" matches 3 of the 32 words.
        search.setQuery("osis", false);
        assertEquals(3, activity.adapter.getItemCount());
        search.setQuery("nothing like it", false);
        assertEquals(0, activity.adapter.getItemCount());
        // An empty query brings back all 32 words.
        search.setQuery("", false);
        assertEquals(32, activity.adapter.getItemCount());
    }

    @Test
    public void tapOpensDetailAndCountsVisit() {
        MainActivity activity = launchMain();
        // Tapping the second row must open the detail screen for id "2", "Amino acid".
        activity.recyclerView.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("ID"));
        assertEquals("Amino acid", started.getStringExtra("WORD"));
        assertTrue(started.getStringExtra("DEFINITION").endsWith("make up <b>proteins</b>."));
        // One tap must raise the "Count" entry in the "Click Count" preferences from its default
        // of 0 to 1.
        assertEquals(1, app().getSharedPreferences("Click Count", 0).getInt("Count", 0));
    }

    @Test
    public void detailShowsWordAtFontSizeSpeaksAndShares() {
        // The font size is stored as the string "24". commit() writes it synchronously before the
        // activity is built.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(app().getString(R.string.key_font_size), "24").commit();
        DetailActivity activity = detail("11", "DNA", "<i>Deoxyribonucleic acid</i>: the molecule").get();
        assertEquals("DNA", activity.wordView.getText().toString());
        // The HTML tags in the definition are dropped from the displayed text.
        assertEquals("Deoxyribonucleic acid: the molecule", activity.definitionView.getText().toString());
        // The expected size is 24 sp converted to pixels with the activity's display metrics. It
        // is compared to within 0.01 px.
        float px24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, activity.getResources().getDisplayMetrics());
        assertEquals(px24, activity.wordView.getTextSize(), 0.01);
        assertEquals(px24, activity.definitionView.getTextSize(), 0.01);

        activity.findViewById(R.id.textToSpeech).performClick();
        // The init callback is invoked by hand. The spoken text is the word, then " \n\n", then
        // the definition.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("DNA \n\nDeoxyribonucleic acid: the molecule", shadowOf(activity.tts).getLastSpokenText());
        activity.findViewById(R.id.textToSpeech).performClick();
        // A second click whose init reports ERROR must show the toast instead of speaking.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Text to speech is not available", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        String shared = chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("DNA\n\n"));
        assertTrue(shared.endsWith("\n\nDeoxyribonucleic acid: the molecule"));
    }

    @Test
    public void databaseIsCopiedOnFreshInstallAndWhenItsVersionIsBelowOne() {
        // A fresh sandbox starts with no database file.
        File file = app().getDatabasePath("biology_dictionary.db");
        assertFalse(file.exists());
        new DictionaryDatabase(app()).close();
        assertDictionaryCopied();

        file.delete();
        // A database opened this way has user_version 0. The opening must therefore treat it as
        // below version 1 and copy the bundled file over it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE dictionary (id INTEGER, word TEXT, definition TEXT)");
        old.close();
        // A directory is created at the backup path. The copy must leave nothing behind there.
        File backup = app().getDatabasePath("biology_dictionary.db-backup");
        backup.mkdirs();
        new DictionaryDatabase(app()).close();
        assertDictionaryCopied();
        assertFalse(backup.exists());
    }

    private static void assertDictionaryCopied() {
        DictionaryDatabase database = new DictionaryDatabase(app());
        // A copied database has version 1, and an empty search returns all 32 rows.
        assertEquals(1, database.getReadableDatabase().getVersion());
        assertEquals(32, database.searchWords("").getCount());
        database.close();
    }
}
