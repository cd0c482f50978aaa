package com.renrazo.dravovik.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import android.app.Notification;

/**
 * Builds a push message's notification: its title and text, and its image as the large icon and
 * a big picture when it has one (big text otherwise).
 */
public class NotificationFactory {
    public static Notification build(NotificationCompat.Builder builder, Context context, PushMessage message, Bitmap bitmap) {
        builder.setContentTitle(message.title);
        if (!TextUtils.isEmpty(message.text)) {
            builder.setContentText(message.text);
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message.text));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message.text));
        }
        return builder.build();
    }
}
