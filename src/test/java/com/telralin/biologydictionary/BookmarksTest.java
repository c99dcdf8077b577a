/*
 * Checks bookmarks from both sides. The detail screen's button toggles the bookmark row for an id,
 * swapping its icon and toast. The bookmarks screen rereads the table on resume, listing the
 * newest first, and shows an empty text when there are no rows.
 */
package com.telralin.biologydictionary;

import static com.telralin.biologydictionary.TestSupport.app;
import static com.telralin.biologydictionary.TestSupport.detail;
import static com.telralin.biologydictionary.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageButton;

import app.database.DictionaryDatabase;

import com.telralin.biologydictionary.activities.BookmarkActivity;
import com.telralin.biologydictionary.activities.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @Test
    public void detailButtonAddsThenDeletesBookmark() {
        DetailActivity activity = detail("7", "Cell", "The smallest unit of life.").get();
        ImageButton button = activity.findViewById(R.id.btnBookmark);
        // The first click adds id 7, so the button must show the filled icon; the second click
        // removes it and restores the border icon.
        button.performClick();
        assertTrue(activity.databaseHelper.isBookmarked("7"));
        assertEquals(R.drawable.ic_bookmark_fill, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());

        button.performClick();
        assertFalse(activity.databaseHelper.isBookmarked("7"));
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksScreenListsNewestFirstOrShowsEmptyText() {
        ActivityController<BookmarkActivity> controller = Robolectric.buildActivity(BookmarkActivity.class).setup();
        BookmarkActivity activity = controller.get();
        // With the bookmark table still empty, the empty text is visible.
        assertEquals(View.VISIBLE, activity.emptyTextView.getVisibility());

        SQLiteDatabase db = new DictionaryDatabase(app()).getWritableDatabase();
        // Rows go in oldest first, with the fourth column holding a timestamp text; 'Chromosome'
        // is a month later, so it is expected at the top.
        db.execSQL("INSERT INTO bookmark VALUES (7, 'Cell', 'A unit', '2026-01-01 10:00:00.000')");
        db.execSQL("INSERT INTO bookmark VALUES (9, 'Chromosome', 'A thread', '2026-02-01 10:00:00.000')");
        // Resuming replaces the adapter's cursor; the old one is kept here to check that it was
        // closed.
        Cursor previous = activity.adapter.cursor;
        controller.pause().resume();
        idle();
        assertTrue(previous.isClosed());
        assertEquals(View.INVISIBLE, activity.emptyTextView.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        activity.adapter.cursor.moveToFirst();
        assertEquals("Chromosome", activity.adapter.cursor.getString(1));

        // The home (up) button finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
