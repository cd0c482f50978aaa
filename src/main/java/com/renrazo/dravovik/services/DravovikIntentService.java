/*
 * Turns each incoming push message into a single system notification. The message's "body" extra
 * is parsed as JSON. On Android 8 and later a notification channel is created once, and the
 * notification is then posted under a fixed id, so each push replaces the previous one. The tap
 * target is a lesson screen when "extra" has "lesson_id", a show screen when it has "show_id", and
 * the main screen otherwise. A JSONException while building the notification is logged and nothing
 * is posted.
 */
package com.renrazo.dravovik.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.screens.show.ShowActivity;
import com.umeng.message.UmengBaseIntentService;

import org.json.JSONException;
import org.json.JSONObject;

public class DravovikIntentService extends UmengBaseIntentService {

    /**
     * The pending intent uses the same request code every time with FLAG_UPDATE_CURRENT, so a new
     * push overwrites the extras of the previous pending intent.
     */
    public static final int REQUEST_CODE = 16;
    /**
     * ShowActivity cancels the notification with this same id when it opens.
     */
    public static final int NOTIFICATION_ID = 17;
    private static final String CHANNEL_ID = "com.renrazo.dravovik.PUSH_CHANNEL_ID";

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        // The extra is a JSON string whose own "body" object holds the title and ticker.
        String message = intent.getStringExtra("body");
        try {
            JSONObject jMsg = new JSONObject(message);
            NotificationManager nm = (NotificationManager) getSystemService(Context
                    .NOTIFICATION_SERVICE);
            // getNotificationChannel returns null until the channel is first created, so creation
            // happens once per install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            nm.notify(NOTIFICATION_ID, buildNotification(jMsg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Notification buildNotification(JSONObject message) throws JSONException {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext
                (), CHANNEL_ID);
        JSONObject body = message.getJSONObject("body");
        Intent intent = decidePath(message);
        builder.setContentTitle(body.getString("title"));
        builder.setTicker(body.getString("ticker"));
        builder.setContentIntent(pendingIntent(intent));
        // Only the main-screen notification clears itself when tapped; ShowActivity cancels its
        // own by id.
        builder.setAutoCancel(intent.getComponent().getClassName().equals(MainActivity.class
                .getName()));
        builder.setSmallIcon(R.drawable.ic_launcher_padding);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable
                .ic_launcher_padding));
        // Durations in milliseconds alternating wait and vibrate: 100 ms off, then 10 ms on, three
        // pulses in all.
        builder.setVibrate(new long[] {100, 10, 100, 10, 100});
        return builder.build();
    }

    private PendingIntent pendingIntent(Intent intent) {
        return PendingIntent.getActivity(getApplicationContext(), REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Intent decidePath(JSONObject message) throws JSONException {
        JSONObject extra = message.optJSONObject("extra");
        // lesson_id wins over show_id, so an extra of {"lesson_id":"5","show_id":"9"} opens the
        // lesson screen.
        return extra != null && extra.has("lesson_id") ? buildLessonIntent(extra) : extra != null && extra.has("show_id") ? buildShowIntent(extra) : buildMainActivityIntent();
    }

    private Intent buildLessonIntent(JSONObject extra) throws JSONException {
        Bundle lessonBundle = new Bundle();
        // The id is read as a string and parsed, so "42" becomes the int 42 in the "id" key of the
        // "lesson" bundle.
        lessonBundle.putInt("id", Integer.parseInt(extra.getString("lesson_id")));
        Intent lesson = new Intent(getApplicationContext(), LessonActivity.class);
        lesson.putExtra("lesson", lessonBundle);
        return lesson;
    }

    private Intent buildShowIntent(JSONObject extra) throws JSONException {
        Intent show = new Intent(getApplicationContext(), ShowActivity.class);
        // A bare int extra, which is the third launch form ShowActivity accepts.
        show.putExtra("show_id", Integer.parseInt(extra.getString("show_id")));
        return show;
    }

    private Intent buildMainActivityIntent() {
        return new Intent(getApplicationContext(), MainActivity.class);
    }

}
