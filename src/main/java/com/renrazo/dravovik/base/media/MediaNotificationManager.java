/*
 * Builds and shows a media-style foreground notification for the audio service, and turns taps on
 * its buttons back into playback commands. The constructor connects a controller to the service's
 * session token and attaches controllerCallback, whose playback-state changes start or stop the
 * foreground notification. Button taps arrive as package-scoped broadcasts that onReceive maps
 * onto transportControls, but only between register() and unregister(). metadata and playbackState
 * are shared state: the callback and startForegroundNotification write them, and
 * buildNotification, onReceive and the art fetch read them. Cover art comes from the ImageLoader
 * cache when present; otherwise a default image is shown and the notification is posted again once
 * the fetched bitmap arrives.
 */
package com.renrazo.dravovik.base.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bytedance.common.utility.Logger;
import com.renrazo.base.utility.thread.HandlerProvider;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.lesson.LessonDetailActivity;
import com.renrazo.dravovik.music.config.MusicFeatureConfig;
import com.renrazo.dravovik.utility.ImageLoader;

public class MediaNotificationManager extends BroadcastReceiver {
    private static final String TAG = "MediaNotificationManager";
    /**
     * The same id is used by startForeground, cancel and the later notify in fetchArtBitmap, so
     * each call replaces or removes one single notification.
     */
    private static final int NOTIFICATION_ID = 412;
    /**
     * Shared by every PendingIntent here; they stay apart because each broadcast Intent carries a
     * different action and the content intent is an activity intent.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * These actions must match the IntentFilter built in register() and the cases in onReceive.
     */
    private static final String ACTION_PAUSE = "com.renrazo.dravovik.pause";
    private static final String ACTION_PLAY = "com.renrazo.dravovik.play";
    private static final String ACTION_PREV = "com.renrazo.dravovik.prev";
    private static final String ACTION_NEXT = "com.renrazo.dravovik.next";
    private static final String ACTION_STOP = "com.renrazo.dravovik.stop";

    /**
     * Supplies the session token and serves as the Context for system services, intents, receiver
     * registration and foreground start and stop.
     */
    private final com.renrazo.dravovik.base.media.audio.AudioService service;

    /**
     * Last token seen; updateSessionToken compares it with the service's current token to decide
     * whether to rebuild the controller.
     */
    private MediaSessionCompat.Token sessionToken;
    /**
     * Stays null if the service has no session token when the constructor runs, since a controller
     * is only built from a non-null token.
     */
    private MediaControllerCompat mediaController;
    private MediaControllerCompat.TransportControls transportControls;

    /**
     * Written by controllerCallback and refreshed in startForegroundNotification;
     * buildNotification and the async art callback read it.
     */
    private PlaybackStateCompat playbackState;
    private MediaMetadataCompat metadata;
    /**
     * Fixed to 0 in the constructor and passed to the builder on every build.
     */
    private final int number;

    private final NotificationManager notificationManager;

    private final PendingIntent pausePendingIntent;
    private final PendingIntent playPendingIntent;
    private final PendingIntent previousPendingIntent;
    private final PendingIntent nextPendingIntent;
    private final PendingIntent stopPendingIntent;

    /**
     * Looks up the session token first so the controller and transportControls exist before any
     * notification is built; a RemoteException from that lookup aborts construction.
     */
    public MediaNotificationManager(com.renrazo.dravovik.base.media.audio.AudioService service) throws RemoteException {
        this.service = service;
        updateSessionToken();
        this.number = 0;

        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        String pkg = service.getPackageName();
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same action and request
        // code, and setPackage keeps the broadcast inside this app's package.
        pausePendingIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PAUSE).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT);
        playPendingIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PLAY).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT);
        previousPendingIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PREV).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT);
        nextPendingIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_NEXT).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT);
        stopPendingIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_STOP).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT);

        // Clears any notification this app still has posted, including one left under
        // NOTIFICATION_ID.
        notificationManager.cancelAll();
    }

    /**
     * Rereads metadata and playback state before building, because buildNotification reads both
     * fields. A null result, when the feature is off or the device is excluded, means the service
     * is not moved to the foreground.
     */
    public void startForegroundNotification() {
        // These values replace whatever controllerCallback cached last.
        metadata = mediaController.c();
        playbackState = mediaController.b();
        Notification notification = buildNotification();
        if (null != notification)
            service.startForeground(NOTIFICATION_ID, notification);
    }

    public void stopForegroundNotification() {
        try {
            // An IllegalArgumentException from cancel is ignored so stopForeground below still
            // runs.
            notificationManager.cancel(NOTIFICATION_ID);
        } catch (IllegalArgumentException ignored) {
        }
        // Passing true also removes the foreground notification.
        service.stopForeground(true);
    }

    /**
     * Button taps reach onReceive only after this call; pair it with unregister().
     */
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_PREV);
        filter.addAction(ACTION_STOP);
        service.registerReceiver(this, filter);
    }

    public void unregister() {
        service.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Logger.debug(TAG, "Received intent with action " + action);
        // Each action maps to one transport command; the play action needs metadata, so a tap
        // before any metadata has arrived does nothing.
        switch (action) {
            case ACTION_PAUSE:
                transportControls.b();
                break;
            case ACTION_PLAY:
                if (metadata != null) {
                    MediaDescriptionCompat description = metadata.getDescription();
                    // The queue key is read from the metadata bundle and forwarded under
                    // "queue_key" with fixed "play_type" and "play_position" values, together with
                    // the current media id.
                    String queueKey = metadata.getBundle().getString("com.renrazo.dravovik.queueKey");
                    String lessonId = description.getMediaId();
                    Bundle bundle = new Bundle();
                    bundle.putString("queue_key", queueKey);
                    bundle.putString("play_type", "auto");
                    bundle.putString("play_position", "out_app_play");
                    transportControls.a(lessonId, bundle);
                }
                break;
            case ACTION_NEXT:
                transportControls.c();
                break;
            case ACTION_PREV:
                transportControls.d();
                break;
            case ACTION_STOP:
                transportControls.stop();
                break;
            // Actions outside the five known ones are logged and dropped.
            default:
                Logger.warn(TAG, "Unknown intent ignored. Action= " + action);
        }
    }

    /**
     * Rebuilds the controller only when the token changed. For example, null then T rebuilds; T
     * then T does nothing; T then null clears sessionToken but leaves mediaController and
     * transportControls holding their old objects.
     */
    private void updateSessionToken() throws RemoteException {
        MediaSessionCompat.Token freshToken = service.getSessionToken();
        if ((sessionToken == null && freshToken != null) ||
                (sessionToken != null && !sessionToken.equals(freshToken))) {
            if (mediaController != null) {
                // The old controller is given controllerCallback through b(...) before its
                // reference is replaced.
                mediaController.b(controllerCallback);
            }
            sessionToken = freshToken;
            if (sessionToken != null) {
                mediaController = new MediaControllerCompat(service, sessionToken);
                transportControls = mediaController.a();
                // Attaches the same callback object to each new controller, so state updates keep
                // flowing after a token change.
                mediaController.a(controllerCallback);
            }
        }
    }

    /**
     * Builds the tap target that opens LessonDetailActivity for the current lesson. It returns
     * null when there is no metadata, and the builder then gets a null content intent.
     */
    private PendingIntent createContentIntent(MediaMetadataCompat metadata) {
        if (metadata == null)
            return null;
        MediaDescriptionCompat description = metadata.getDescription();
        Intent openUI = new Intent(service, LessonDetailActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of
        // stacking a new one.
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (description != null)
            openUI.putExtra("lesson_id", description.getMediaId());
        // The queue key is added even when the description is null, in which case no lesson id is
        // set.
        openUI.putExtra("queue_key", metadata.getBundle().getString("com.renrazo.dravovik.queueKey"));
        return PendingIntent.getActivity(service, REQUEST_CODE, openUI,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private final MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    // Only caches the metadata; the notification shows it the next time
                    // startForegroundNotification runs.
                    MediaNotificationManager.this.metadata = metadata;
                    Logger.debug(TAG, "Received new metadata " + metadata);
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    playbackState = state;
                    Logger.debug(TAG, "Received new playback state " + state);
                    if (state == null)
                        return;
                    // Playing, buffering, paused and connecting rebuild and repost the
                    // notification, while stopped and error remove it. Any other state, such as
                    // none, leaves the notification as it is.
                    if (state.getState() == PlaybackStateCompat.STATE_PLAYING
                            || state.getState() == PlaybackStateCompat.STATE_BUFFERING
                            || state.getState() == PlaybackStateCompat.STATE_PAUSED
                            || state.getState() == PlaybackStateCompat.STATE_CONNECTING) {
                        startForegroundNotification();
                    } else if (state.getState() == PlaybackStateCompat.STATE_STOPPED
                            || state.getState() == PlaybackStateCompat.STATE_ERROR) {
                        stopForegroundNotification();
                    }
                }

                @Override
                public void b() {
                    super.b();
                    Logger.debug(TAG, "Session was destroyed, resetting to the new session token");
                    try {
                        updateSessionToken();
                    } catch (RemoteException e) {
                        Logger.error(TAG, e + "could not connect media controller");
                    }
                }
            };

    /**
     * Returns null when the music notification feature is off or the device is excluded. Otherwise
     * it creates the channel on API 26+, adds the actions and style, and may start an async art
     * fetch that reuses this builder.
     */
    private Notification buildNotification() {
        Logger.debug(TAG, "updateNotificationMetadata. mMetadata=" + metadata);
        if (!MusicFeatureConfig.isNotificationEnabled()) {
            return null;
        }
        // API level 22 combined with one of the three listed boards yields no notification.
        if (isLollipopMr1() && isSpecialDevice()) {
            return null;
        }

        // Both lookups query the ImageLoader cache for the same icon URI. When it is cached, that
        // bitmap is used and iconUrl is null; when it is not, default art shows now and iconUrl
        // triggers a fetch.
        Bitmap playIcon = loadArtBitmap();
        String iconUrl = getIconUrlToFetch();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(service, COM_OPENLANGUAGE_DRAVOVIK_MUSIC_MUSIC_CHANNEL_ID);
        // Actions must be added before the style so the returned index points at the play/pause
        // button in the compact view.
        int playPauseButtonPosition = addPlayPauseAction(notificationBuilder);
        notificationBuilder
                .setStyle(
                        new androidx.media.app.NotificationCompat.MediaStyle()
                                // show only play/pause in compact view
                                .setShowActionsInCompactView(playPauseButtonPosition)
                                .setShowCancelButton(true)
                                .setCancelButtonIntent(stopPendingIntent)
                                .setMediaSession(sessionToken))
                .b(stopPendingIntent)
                .c(number)
                .a(service.getApplicationInfo().icon)
                .d(1)
                .c(true)
                .a(createContentIntent(metadata))
                .a(getTitle())
                .b(getSubtitle())
                .setLargeIcon(playIcon);

        // Marked ongoing only while playing, so paused notifications can be swiped away.
        updateOngoing(notificationBuilder);

        if (iconUrl != null) {
            // no bitmap available yet, fetch it asynchronously
            fetchArtBitmap(iconUrl, notificationBuilder);
        }

        return notificationBuilder.a();
    }

    /**
     * Returns the cached bitmap for the description's icon URI, or the default art drawable when
     * there is no URI or no cached bitmap.
     */
    private Bitmap loadArtBitmap() {
        MediaDescriptionCompat description = metadata == null ? null : metadata.getDescription();
        Bitmap iconBitmap = null;
        if (description != null && description.getIconUri() != null) {
            String iconUri = description.getIconUri().toString();
            iconBitmap = com.renrazo.dravovik.utility.ImageLoader.getInstance().getBitmap(iconUri);
        }
        if (iconBitmap == null) {
            // always have a bitmap
            iconBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.ic_default_art);
        }
        return iconBitmap;
    }

    /**
     * Returns the icon URI only when it is not cached yet, so a fetch is needed. It returns null
     * when there is no description, no URI, or the bitmap is already cached.
     */
    private String getIconUrlToFetch() {
        MediaDescriptionCompat description = metadata == null ? null : metadata.getDescription();
        if (description != null && description.getIconUri() != null) {
            String iconUri = description.getIconUri().toString();
            Bitmap localBitmap = com.renrazo.dravovik.utility.ImageLoader.getInstance().getBitmap(iconUri);
            return null == localBitmap ? iconUri : null;
        }
        return null;
    }

    private static final String COM_OPENLANGUAGE_DRAVOVIK_MUSIC_MUSIC_CHANNEL_ID = "com.renrazo.dravovik.MUSIC_CHANNEL_ID";


    /**
     * With no description a fixed placeholder string is used; if a description exists but has no
     * title, the null title is returned as is.
     */
    private CharSequence getTitle() {
        MediaDescriptionCompat description = metadata == null ? null : metadata.getDescription();
        return description == null ? "未知音频" : description.getTitle();
    }

    private CharSequence getSubtitle() {
        MediaDescriptionCompat description = metadata == null ? null : metadata.getDescription();
        return description == null ? "未知音频" : description.getSubtitle();
    }

    /**
     * Adds the actions in the order previous (if allowed), play or pause, then next (if allowed).
     * It returns the play/pause index: with both skips allowed the order is prev 0, pause 1, next
     * 2, so it returns 1; without previous it returns 0.
     */
    private int addPlayPauseAction(NotificationCompat.Builder builder) {
        Logger.debug(TAG, "updatePlayPauseAction");
        String label;
        int icon;
        PendingIntent intent;
        int playPauseButtonPosition = 0;
        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
            builder.a(
                    R.drawable.ic_skip_previous_white_24dp,
                    service.getString(R.string.label_previous),
                    previousPendingIntent);
            playPauseButtonPosition = 1;
        }
        // Only playing and buffering show pause. Any other state, including paused and connecting,
        // shows play, whose broadcast takes the media-id path in onReceive.
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING
                || playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            label = service.getString(R.string.label_pause);
            icon = R.drawable.ic_pause_white_24dp;
            intent = pausePendingIntent;
        } else {
            label = service.getString(R.string.label_play);
            icon = R.drawable.ic_play_arrow_white_24dp;
            intent = playPendingIntent;
        }
        builder.a(new NotificationCompat.Action(icon, label, intent));
        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            builder.a(
                    R.drawable.ic_skip_next_white_24dp,
                    service.getString(R.string.label_next),
                    nextPendingIntent);
        }
        return playPauseButtonPosition;
    }

    private void updateOngoing(NotificationCompat.Builder builder) {
        builder.b(playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    /**
     * The loader may answer after the media changed, so the bitmap is used only if the current
     * metadata still has the same icon URI. The post then checks again that playback is not
     * stopped or in error, so a removed notification is not posted again.
     */
    private void fetchArtBitmap(final String iconUrl, final NotificationCompat.Builder builder) {
        com.renrazo.dravovik.utility.ImageLoader.getInstance().loadBitmap(iconUrl, new ImageLoader.ImageLoadListener() {
            @Override
            public void onBitmapLoaded(String url, Bitmap originBmp, Bitmap scaledBmp) {
                if (metadata != null
                        && metadata.getDescription().getIconUri() != null
                        && metadata.getDescription().getIconUri().toString().equals(url)) {
                    // If the media is still the same, update the notification:
                    Logger.debug(TAG, "fetchBitmapFromURLAsync: set bitmap to " + url);
                    // The rebuild and notify run on the handler from HandlerProvider; any
                    // Throwable there is printed and not propagated.
                    HandlerProvider.getHandler().post( () -> {
                        try {
                            if (playbackState == null
                                    || playbackState.getState() == PlaybackStateCompat.STATE_STOPPED
                                    || playbackState.getState() == PlaybackStateCompat.STATE_ERROR) {
                                return;
                            }
                            builder.setLargeIcon(scaledBmp);
                            notificationManager.notify(NOTIFICATION_ID, builder.a());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Called only on API 26+ from buildNotification. An existing channel with this id is left
     * untouched, so changed names or importance here do not apply to it.
     */
    @RequiresApi
    private void createNotificationChannel() {
        // NotificationChannel exists only on API 26+
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(COM_OPENLANGUAGE_DRAVOVIK_MUSIC_MUSIC_CHANNEL_ID);
        if (notificationChannel == null) {
            // IMPORTANCE_LOW shows the notification without sound.
            notificationChannel = new NotificationChannel(COM_OPENLANGUAGE_DRAVOVIK_MUSIC_MUSIC_CHANNEL_ID, service.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(service.getString(R.string.notification_channel_description));
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private boolean isLollipopMr1() {
        // Exact match, so only API 22 counts, not later levels.
        return Build.VERSION_CODES.LOLLIPOP_MR1 == Build.VERSION.SDK_INT;
    }

    private boolean isSpecialDevice() {
        // Compares Build.BOARD, ignoring case, with three fixed board names.
        return Build.BOARD.equalsIgnoreCase("HUAWEI TAG-AL00")
                || Build.BOARD.equalsIgnoreCase("CUN-AL00")
                || Build.BOARD.equalsIgnoreCase("ALE-UL00");
    }


}
