/*
 * Shows a random dictionary entry as a notification whenever this broadcast arrives. onReceive
 * first registers the notification channel on Android 8.0 and newer. It then picks one row from
 * the dictionary table at random and builds a notification whose tap opens DetailActivity, with
 * its parent stack, carrying that row's id, word and definition. If no row comes back, it shows a
 * toast and writes a Crashlytics log line instead.
 */
package com.telralin.biologydictionary.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import app.database.DictionaryDatabase;

import com.telralin.biologydictionary.R;
import com.telralin.biologydictionary.activities.DetailActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SQLiteOpenHelper databaseHelper = new DictionaryDatabase(context);


        // set notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "1" must match the id passed to the builder below, and creating a
            // channel that already exists again does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel("1", "Channel 1", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Word of Day");
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // get random word
        SQLiteDatabase database=databaseHelper.getWritableDatabase();

        // Ordering by SQLite's random() with a limit of "1" returns one row chosen at random, and
        // an empty table gives a cursor with no rows, so the check below fails.
        Cursor cursor = database.query("dictionary", null, null,
                null, null, null,
                "random()", "1");

        if(cursor.moveToFirst()){

            Intent resultIntent=new Intent(context, DetailActivity.class);
            // These extras are read by column positions 0, 1 and 2, while the title and text below
            // look columns up by name, so both agree only while the table keeps that column order.
            resultIntent.putExtra("ID",cursor.getString(0));
            resultIntent.putExtra("WORD",cursor.getString(1));
            resultIntent.putExtra("DEFINITION",cursor.getString(2));


            TaskStackBuilder stackBuilder= TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new word
            // overwrites the extras of an earlier one that is still pending.
            PendingIntent resultPendingIntent=stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notificationCompat=new NotificationCompat.Builder(context,"1");
            notificationCompat.setSmallIcon(R.drawable.ic_notification);
            notificationCompat.setColor(context.getResources().getColor(R.color.colorPrimary));
            notificationCompat.setContentTitle(cursor.getString(cursor.getColumnIndex("word")));
            // The definition is stored with HTML markup, which fromHtml turns into styled text.
            notificationCompat.setContentText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("definition"))));
            notificationCompat.setSubText("Word of Day");
            notificationCompat.setContentIntent(resultPendingIntent);
            notificationCompat.setDefaults(Notification.DEFAULT_ALL);

            notificationCompat.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            notificationCompat.setAutoCancel(true);

            NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(context);
            // The fixed id 1 makes each new word replace the previous notification instead of
            // stacking beside it.
            notificationManagerCompat.notify(1,notificationCompat.build());

        }else{
            Toast.makeText(context, "Unable To Generate Notification", Toast.LENGTH_LONG).show();

            FirebaseCrashlytics.getInstance().log("Unable To Generate Notification");

        }
        // This runs on both branches, so the cursor and the database are closed even when no row
        // was found.
        cursor.close();
        databaseHelper.close();
    }

}
