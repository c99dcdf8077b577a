/*
 * Tests the daily word notification. Launching the main screen schedules one repeating RTC_WAKEUP
 * alarm for the next 08:45, aimed at AlarmReceiver. Firing it posts notification 1 with a random
 * dictionary word, and tapping it opens an intent stack that ends in that word's detail screen. An
 * empty dictionary posts nothing and shows a toast instead.
 */
package com.telralin.biologydictionary;

import static com.telralin.biologydictionary.TestSupport.app;
import static com.telralin.biologydictionary.TestSupport.idle;
import static com.telralin.biologydictionary.TestSupport.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;

import app.database.DictionaryDatabase;

import com.telralin.biologydictionary.activities.DetailActivity;
import com.telralin.biologydictionary.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the app and fires the alarm that it schedules. */
    private static void fireAlarm() throws Exception {
        launchMain();
        // send() on the alarm's PendingIntent delivers it to AlarmReceiver, and idle() runs the
        // work it queued on the main looper.
        alarms().getNextScheduledAlarm().operation.send();
        idle();
    }

    @Test
    public void mainScreenSchedulesDailyAlarmAtNext0845() {
        launchMain();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The interval is one day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        // The trigger is the next 08:45, so it is at most a day ahead; the 1000 ms slack allows
        // for a trigger computed a moment before the test reads the clock.
        long ahead = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(ahead > -1000 && ahead <= 24 * 60 * 60 * 1000L);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmPostsRandomWordThatOpensItsDetail() throws Exception {
        fireAlarm();
        Notification notification = shadowOf(notifications()).getNotification(1);
        // The title is the word; its row is looked up by word, and the notification text must
        // equal the definition's HTML rendered to plain text.
        String word = notification.extras.getString(Notification.EXTRA_TITLE);
        Cursor row = new DictionaryDatabase(app()).getReadableDatabase()
                .rawQuery("SELECT id, definition FROM dictionary WHERE word = ?", new String[]{word});
        assertTrue(row.moveToFirst());
        assertEquals(Html.fromHtml(row.getString(1)).toString(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The content intent holds an intent stack: the main screen first, so back returns there,
        // and the detail screen last.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        Intent detail = stack[stack.length - 1];
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail extras carry the raw row values, with the definition left unrendered.
        assertEquals(row.getString(0), detail.getStringExtra("ID"));
        assertEquals(word, detail.getStringExtra("WORD"));
        assertEquals(row.getString(1), detail.getStringExtra("DEFINITION"));
    }

    @Test
    public void emptyDictionaryPostsNothingAndToasts() throws Exception {
        SQLiteDatabase db = new DictionaryDatabase(app()).getWritableDatabase();
        // Deleting every dictionary row leaves the receiver no word to pick.
        db.delete("dictionary", null, null);
        fireAlarm();
        assertEquals(0, shadowOf(notifications()).size());
        assertEquals("Unable To Generate Notification", ShadowToast.getTextOfLatestToast());
    }
}
