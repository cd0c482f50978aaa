/*
 * Turns incoming push payloads into user-visible output. showFromJson parses a JSON string into a
 * PushMessage and passes it to showMessage, which fires the optional callback, reports arrival
 * events, drops ping, filtered and repeated messages, and loads an image with Glide when one is
 * wanted. postNotification then moves to the main looper, where the message becomes either an
 * in-app dialog or, through notifyMessage and buildNotification, a system notification, with an
 * optional pop window or alert view. Static state is shared by every call: the NotificationManager
 * cached by the entry methods, the once-only load flag, and the list of recent notification ids
 * that recordAndTrimNotifications trims, cancels and writes back to SharedPreferences on a
 * background task. Most methods open with a Robust PatchProxy check that, when a patch supports
 * the method, dispatches to the patch and skips the body.
 */
package com.renrazo.dravovik.push;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.BaseApplication;
import com.renrazo.base.SchemaHandler;
import com.renrazo.doraemon.common.ActivityStack;
import com.renrazo.base.network.ResponseChecker;
import com.renrazo.base.utility.ScreenUtils;
import com.renrazo.dravovik.push.cache.MessageIdCache;
import com.renrazo.dravovik.push.cache.ShownMessageCache;
import com.renrazo.dravovik.push.dialog.PushDialogHelper;
import com.renrazo.dravovik.push.dialog.PushDialogSettings;
import com.renrazo.dravovik.push.record.NotificationRecorder;
import com.renrazo.dravovik.push.window.PushWindowManager;
import com.renrazo.dravovik.utility.IntentUtils;
import com.ss.android.common.applog.AppLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All methods are static, so callers use the class directly and never create an instance.
 */
public class MessageShowHandler {
    /**
     * Read by each PatchProxy.isSupport call in the outer class's static methods; each nested or
     * anonymous class has its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When false, both showMessage and loadImageAndNotify skip the image load and notify without a
     * bitmap.
     */
    private static boolean imageNotifyEnabled = true;
    /**
     * Reassigned on each showMessage and showFromJson call, and read later by createChannel,
     * notifyMessage, the alert-view click and recordAndTrimNotifications, so notifyMessage relies
     * on one of those entry calls having run first.
     */
    private static NotificationManager notificationManager = null;
    /**
     * Serializes the SharedPreferences read in loadNotifyList against the write in saveNotifyList,
     * which runs on an AsyncTask thread.
     */
    private static final Object prefsLock = new Object();
    /**
     * Recent notifications, newest first after each sort; filled from preferences by
     * loadNotifyList and changed by recordAndTrimNotifications on the main looper.
     */
    private static final List<NotifyRecord> notifyRecords = new ArrayList();
    /**
     * Makes the saved notify list load once per process, before the first trim needs it.
     */
    private static volatile boolean initialized;
    /**
     * Used only for post(Runnable) onto the main looper, so its message callback does nothing.
     */
    private static WeakHandler handler;
    /**
     * Orders records by receiveTime descending, so index 0 is the newest.
     */
    private static final Comparator<NotifyRecord> recordComparator;
    /**
     * Holds each PushImageView by message id from loadImageAndNotify until its setImageBitmap call
     * removes the entry.
     */
    private static Map<Integer, ImageView> pendingImageViews;

    /**
     * Messages sent to the handler are ignored; only posted runnables do work.
     */
    static class NoOpHandler implements WeakHandler.IHandler {
        NoOpHandler() {
        }

        public void handleMsg(Message message) {
        }
    }

    /**
     * Moves the blocking preference commit of the notify list off the main looper; any exception
     * is swallowed, so a failed save just leaves the previous list stored.
     */
    private static class NotifyListSaveTask extends AsyncTask<String, Integer, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        Context context;

        private NotifyListSaveTask(Context context) {
            this.context = context;
        }

        @Override
        public Void doInBackground(String... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 22735, new Class[]{String[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 22735, new Class[]{String[].class}, Void.class);
            }
            try {
                // Needs a context and at least one string; params[0] is the whole JSON array text.
                if (this.context == null || params == null || params.length < 1) {
                    return null;
                }
                String jsons = params[0];
                MessageShowHandler.saveNotifyList(this.context, jsons);
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * One shown notification: its message id and the time in milliseconds it was recorded, used
     * for the 30-minute and count limits.
     */
    private static class NotifyRecord {
        public int id;
        public long receiveTime;

        public NotifyRecord(int id, long time) {
            this.id = id;
            this.receiveTime = time;
        }
    }

    /**
     * Posts the callback body in the background. It expects exactly four params in the order
     * callbackUrl, did, id, url; with one to three params, reading params[1] throws and the catch
     * returns null.
     */
    static class CallbackTask extends AsyncTask<String, Integer, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;

        CallbackTask() {
        }

        @Override
        public Void doInBackground(String... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 22736, new Class[]{String[].class}, Void.class)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 22736, new Class[]{String[].class}, Void.class);
            }
            if (params == null || params.length <= 0) {
                return null;
            }
            try {
                String callbackUrl = params[0];
                String did = params[1];
                String id = params[2];
                String url = params[3];
                // An empty callback URL sends nothing.
                if (!TextUtils.isEmpty(callbackUrl)) {
                    if (Logger.debug()) {
                        Logger.d("MessageShowHandler", "callback_url = " + callbackUrl);
                    }
                    // Only non-empty values are added, so with an empty did the body is
                    // {"id":"42","url":"..."} for message id 42.
                    JSONObject object = new JSONObject();
                    if (!TextUtils.isEmpty(did)) {
                        object.put("did", did);
                    }
                    if (!TextUtils.isEmpty(id)) {
                        object.put("id", id);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        object.put("url", url);
                    }
                    byte[] data = object.toString().getBytes("UTF-8");
                    // The reply of j.a().a for callbackUrl and the UTF-8 body is parsed as JSON
                    // and passed to ResponseChecker; success is only logged, and a non-JSON reply
                    // or any other failure ends in the catch with no retry.
                    if (ResponseChecker.isSuccess(new JSONObject(com.bytedance.common.utility.j.a().a(callbackUrl, data, true, "application/json; charset=utf-8", true))) && Logger.debug()) {
                        Logger.d("MessageShowHandler", "send callback " + object.toString() + " Success");
                    }
                }
                return null;
            } catch (Throwable th) {
                return null;
            }
        }
    }

    /**
     * Stands in as the image target of loadImageAndNotify: when the bitmap (or null) arrives, it
     * posts the notification for the message it was created with.
     */
    public static class PushImageView extends AppCompatImageView {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        private final PushMessage pushMessage;

        public PushImageView(Context context, PushMessage pushMessage) {
            super(context);
            this.context = context;
            this.pushMessage = pushMessage;
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            if (PatchProxy.isSupport(new Object[]{bm}, this, changeQuickRedirect, false, 22733, new Class[]{Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bm}, this, changeQuickRedirect, false, 22733, new Class[]{Bitmap.class}, Void.TYPE);
                return;
            }
            if (Logger.debug()) {
                Logger.d("MessageShowHandler", "get PushImageView Bitmap imageType = " + this.pushMessage.imageType + " bm = " + (bm == null ? "null" : bm.toString()) + "locktype  = " + this.pushMessage.lockType);
            }
            // Releases the map entry that kept this view referenced while the load was pending.
            MessageShowHandler.pendingImageViews.remove(Integer.valueOf(this.pushMessage.id));
            // A null bitmap still produces a notification, just without the image.
            MessageShowHandler.notifyMessage(this.context, bm, this.pushMessage);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 22734, new Class[]{Drawable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 22734, new Class[]{Drawable.class}, Void.TYPE);
                return;
            }
            // Any drawable is treated as no image and routed to the null-bitmap path.
            setImageBitmap(null);
        }
    }

    static {
        // Bound to the main looper so posted runnables can touch windows, dialogs and views.
        handler = new WeakHandler(Looper.getMainLooper(), new NoOpHandler());
        // Example: receive times 2000 and 1000 compare as -1, so the 2000 record sorts first.
        recordComparator = new Comparator<NotifyRecord>() {
            public int compare(NotifyRecord frist, NotifyRecord second) {
                if (frist.receiveTime == second.receiveTime) {
                    return 0;
                }
                if (frist.receiveTime > second.receiveTime) {
                    return -1;
                }
                return 1;
            }
        };
        pendingImageViews = new HashMap();
    }

    /**
     * Entry point for a parsed message. Order matters: the callback and the arrival events fire
     * before any filter, so dropped messages are still reported, and the image load, when needed,
     * defers posting until Glide answers.
     */
    @TargetApi(17)
    public static void showMessage(Context context, PushMessage pushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, 22707, new Class[]{Context.class, PushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, 22707, new Class[]{Context.class, PushMessage.class}, Void.TYPE);
            return;
        }
        try {
            if (Logger.debug()) {
                Logger.d("PushService MessageShowHandler", pushMessage.json.toString());
            }
            // Refreshed on every call, so later static users see the manager from the latest
            // context.
            notificationManager = (NotificationManager) context.getSystemService("notification");
            // Loads the stored list before postNotification can trim it; otherwise the first trim
            // would start from an empty list and older notifications would never be cancelled.
            if (!initialized) {
                loadNotifyList(context);
                initialized = true;
            }
            if (!TextUtils.isEmpty(pushMessage.callbackUrl)) {
                // Any URL beginning with "http", including "https", triggers the callback.
                if (pushMessage.callbackUrl.startsWith("http")) {
                    try {
                        String http_url = pushMessage.callbackUrl;
                        try {
                            String did = AppLog.k();
                            String msgId = String.valueOf(pushMessage.id);
                            String deep = pushMessage.openUrl;
                            // CallbackTask receives the four values in the order its
                            // doInBackground reads them.
                            com.bytedance.common.utility.b.a_2.a(new CallbackTask(), new String[]{http_url, did, msgId, deep});
                        } catch (Throwable th) {
                        }
                        // The callback event is reported whether or not the callback task could be started.
                        JSONObject callbackJson = new JSONObject();
                        callbackJson.put("callback", http_url);
                        callbackJson.put("did", AppLog.k());
                        callbackJson.put("id", String.valueOf(pushMessage.id));
                        callbackJson.put("url", pushMessage.openUrl);
                        // Reports the callback with the same four fields the request body uses.
                        reportApnEvent(context, "message_callback", pushMessage.id, pushMessage.messageFrom, pushMessage.isClientApn, new JSONObject[]{callbackJson});
                    } catch (Throwable th2) {
                    }
                }
            }
            try {
                JSONObject jsonObject = null;
                try {
                    // Collects screen state for the arrival event; any exception leaves jsonObject
                    // null, and reportApnEvent then receives a one-element array holding null.
                    PowerManager pm = (PowerManager) context.getSystemService("power");
                    boolean isOn = pm.isScreenOn();
                    // -1 marks an unknown display state, so display_state is added only when a
                    // real value was read.
                    Integer displayStateInt = -1;
                    // On API 20 and up, getState of display 0 is called through the reflection
                    // helper, and its result is used only when it is an Integer.
                    if (Build.VERSION.SDK_INT >= 20) {
                        Display display = ((DisplayManager) context.getSystemService("display")).getDisplay(0);
                        if (display != null) {
                            Object displayState = com.bytedance.common.utility.reflect.b.a(Display.class, "getState", display);
                            if (displayState instanceof Integer) {
                                displayStateInt = (Integer) displayState;
                            }
                            if (Logger.debug() && displayStateInt != null) {
                                Logger.d("PushService", "displayState = " + displayStateInt);
                            }
                        }
                    }
                    jsonObject = new JSONObject();
                    jsonObject.put("interactive_state", isOn);
                    if (displayStateInt.intValue() > -1) {
                        jsonObject.put("display_state", displayStateInt);
                    }
                    if (Logger.debug()) {
                        Logger.d("PushService", "brightness = " + jsonObject.toString());
                    }
                } catch (Exception e) {
                }
                // Example: a local push with an image gives is_local_push 1 and with_image 1; a
                // server push without imageUrl gives 0 and 0.
                JSONObject loadType = new JSONObject();
                loadType.put("rule_id", pushMessage.id);
                loadType.put("post_back", pushMessage.postBack);
                loadType.put("is_local_push", !pushMessage.isLocalPush ? 0 : 1);
                loadType.put("with_image", !TextUtils.isEmpty(pushMessage.imageUrl) ? 1 : 0);
                com.ss.android.common.b.a_2.a("push_show", loadType);
                reportApnEvent(context, "news_achieve", pushMessage.id, pushMessage.messageFrom, pushMessage.isClientApn, jsonObject);
                // Pings are counted by the events above but never shown.
                if (pushMessage.ping == 1) {
                    Logger.i("MessageShowHandler", "skip notify for isPing");
                    return;
                }
                // Messages with messageFrom 6 get one more arrival event with the same
                // screen-state data.
                if (pushMessage.messageFrom == 6) {
                    reportApnEvent(context, "umeng_news_achieve", pushMessage.id, pushMessage.messageFrom, pushMessage.isClientApn, jsonObject);
                }
                // The URL rule applies only when both openMode and filterMode are non-zero; the
                // msgFrom argument of news_forbid is 1 here and 2 for duplicates below, which
                // tells the two drop reasons apart.
                if (pushMessage.openMode != 0 && pushMessage.filterMode != 0 && shouldSkipUrl(pushMessage.openUrl)) {
                    MessageStatsManager.getInstance(context).markHandled(pushMessage.id);
                    reportApnEvent(context, "news_forbid", pushMessage.id, 1, false, new JSONObject[0]);
                    Logger.i("MessageShowHandler", "skip notify " + pushMessage.openUrl);
                    com.ss.android.message.push.a.b.a(context, "skip notify " + pushMessage.openUrl);
                } else if (l.a(pushMessage.text)) {
                    if (pushMessage.openMode == 0) {
                        openApp(context);
                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    // Duplicates are checked only for server messages with both modes non-zero;
                    // isMessageExisted also records the id, so skipping the call skips that
                    // recording too.
                    if (pushMessage.openMode != 0 && pushMessage.filterMode != 0 && !pushMessage.isClientApn && isMessageExisted(pushMessage.id, currentTime)) {
                        if (Logger.debug()) {
                            Logger.d("PushService MessageShowHandler", "drop exist message ");
                        }
                        MessageStatsManager.getInstance(context).markHandled(pushMessage.id);
                        reportApnEvent(context, "news_forbid", pushMessage.id, 2, false, new JSONObject[0]);
                        com.ss.android.message.push.a.b.a(context, "MessageExisted drop exist message ");
                    } else if (!imageNotifyEnabled || l.a(pushMessage.imageUrl) || pushMessage.imageType == 0) {
                        postNotification(context, pushMessage, null);
                    } else {
                        // Uses the application context so the request does not depend on the
                        // caller's context lifecycle.
                        Glide.with(BaseApplication.getApp()).asBitmap().load(pushMessage.imageUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                if (PatchProxy.isSupport(new Object[]{bitmap, transition}, this, changeQuickRedirect, false, 22728, new Class[]{Bitmap.class, com.bumptech.glide.request.transition.Transition.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{bitmap, transition}, this, changeQuickRedirect, false, 22728, new Class[]{Bitmap.class, com.bumptech.glide.request.transition.Transition.class}, Void.TYPE);
                                    return;
                                }
                                if (Logger.debug()) {
                                    Logger.d("MessageShowHandler", "onNewResultImpl: bitmap = " + bitmap + " thrad = " + Thread.currentThread());
                                }
                                Bitmap bp = bitmap;
                                // Very large bitmaps are resized to exactly 720x540. Example: a
                                // 1920x1080 ARGB_8888 image is 8,294,400 bytes, above 4,194,304,
                                // so it becomes 720x540, or 1,555,200 bytes.
                                if (bp != null && bp.getByteCount() > 4194304) {
                                    bp = Bitmap.createScaledBitmap(bp, 720, 540, true);
                                }
                                // Clearing the image fields makes later builders and the launch
                                // intent treat the message as text-only.
                                if (bp == null) {
                                    pushMessage.imageType = 0;
                                    pushMessage.imageUrl = "";
                                }
                                Logger.d("MessageShowHandler", "onNewResultImpl: bp = " + bp);
                                MessageShowHandler.postNotification(context, pushMessage, bp);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (PatchProxy.isSupport(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 22729, new Class[]{Drawable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 22729, new Class[]{Drawable.class}, Void.TYPE);
                                    return;
                                }
                                super.onLoadFailed(errorDrawable);
                                // A failed load is handled like a null bitmap: image fields
                                // cleared, then posted without an image.
                                pushMessage.imageType = 0;
                                pushMessage.imageUrl = "";
                                MessageShowHandler.postNotification(context, pushMessage, null);
                            }
                        });
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e22) {
            e22.printStackTrace();
        }
    }

    /**
     * Parses a raw payload and forwards it; an empty string, as judged by l.a, does nothing, and
     * invalid JSON is caught after the initialization above, so nothing is shown.
     */
    @TargetApi(17)
    public static void showFromJson(Context context, String jsonStr, int msgFrom, String extra, boolean isClientApn) {
        if (PatchProxy.isSupport(new Object[]{context, jsonStr, new Integer(msgFrom), extra, new Byte(isClientApn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22708, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, jsonStr, new Integer(msgFrom), extra, new Byte(isClientApn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22708, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            if (!l.a(jsonStr)) {
                notificationManager = (NotificationManager) context.getSystemService("notification");
                if (!initialized) {
                    loadNotifyList(context);
                    initialized = true;
                }
                Logger.d("MessageShowHandler", "message received, msg is: " + jsonStr);

                // The same text goes to b.a as well as the log, under the same message.
                com.ss.android.message.push.a.b.a(context, "message received, msg is: " + jsonStr);

                PushMessage pushMessage = new PushMessage(new JSONObject(jsonStr));
                // A second parse fills json, so edits to one object do not reach the other.
                pushMessage.json = new JSONObject(jsonStr);
                pushMessage.isClientApn = isClientApn;
                pushMessage.messageFrom = msgFrom;
                pushMessage.messageExtra = extra;
                showMessage(context, pushMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defers the display choice to the main looper. Client APN messages skip the dialog; a message
     * the dialog path handles is marked handled and gets no notification.
     * recordAndTrimNotifications runs in both branches, so a dialog-shown id also enters the
     * recent list.
     */
    private static void postNotification(final Context context, final PushMessage message, final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{context, message, bitmap}, null, changeQuickRedirect, true, 22709, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, bitmap}, null, changeQuickRedirect, true, 22709, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Void.TYPE);
            return;
        }
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 22730, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 22730, new Class[0], Void.TYPE);
                    return;
                }
                if (message.isClientApn || !MessageShowHandler.tryShowInDialog(context, message)) {
                    MessageShowHandler.notifyMessage(context, bitmap, message);
                } else {
                    MessageStatsManager.getInstance(context).markHandled(message.id);
                }
                MessageShowHandler.recordAndTrimNotifications(context, message.id);
            }
        });
    }

    /**
     * A direct path that bypasses the dialog, the filters and recordAndTrimNotifications. With an
     * image it creates a PushImageView, loads into a target sized from the widget dimensions so
     * Glide scales the bitmap down, and notifies once the view receives the result.
     */
    public static void loadImageAndNotify(Context context, PushMessage message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, 22710, new Class[]{Context.class, PushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true, 22710, new Class[]{Context.class, PushMessage.class}, Void.TYPE);
        } else if (!imageNotifyEnabled || l.a(message.imageUrl) || message.imageType == 0) {
            notifyMessage(context, null, message);
        } else {
            if (Logger.debug()) {
                Logger.d("MessageShowHandler", "imageUrl = " + message.imageUrl + " imageType = " + message.imageType);
            }
            PushImageView pushImageView = new PushImageView(context, message);
            pendingImageViews.put(Integer.valueOf(message.id), pushImageView);
            new com.bytedance.frameworks.baselib.network.http.util.f();
            Resources resources = context.getResources();
            int imageHeight = resources.getDimensionPixelSize(com.renrazo.dravovik.R.dimen.widget_article_image_heigh);
            int imageWidth = resources.getDimensionPixelSize(com.renrazo.dravovik.R.dimen.widget_article_image_width);
            Glide.with(context).asBitmap().load(message.imageUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(imageWidth, imageHeight) {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    pushImageView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    pushImageView.setImageBitmap(null);
                }
            });
        }
    }

    /**
     * Starts the app's launch intent from i.a for a message that builds no notification; a null
     * context, a null intent or any exception leaves nothing started.
     */
    private static void openApp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 22711, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 22711, new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            try {
                Intent intent = com.ss.android.common.util.i.a(context, context.getPackageName());
                if (intent != null) {
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                    // non-activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("from_notification", true);
                    context.startActivity(intent);
                }
            } catch (Throwable th) {
            }
        }
    }

    private static boolean shouldSkipUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 22712, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 22712, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (l.a(url)) {
            return false;
        } else {
            // No URL is skipped.
            return false;
        }
    }

    /**
     * Sends an event under the label "client_apn" for client messages and "apn" otherwise; only
     * param[0] is forwarded, and any further objects are ignored.
     */
    public static void reportApnEvent(Context context, String category, long msgId, long msgFrom, boolean clientApn, JSONObject... param) {
        if (PatchProxy.isSupport(new Object[]{context, category, new Long(msgId), new Long(msgFrom), new Byte(clientApn ? (byte) 1 : (byte) 0), param}, null, changeQuickRedirect, true, 22713, new Class[]{Context.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, JSONObject[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, category, new Long(msgId), new Long(msgFrom), new Byte(clientApn ? (byte) 1 : (byte) 0), param}, null, changeQuickRedirect, true, 22713, new Class[]{Context.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, JSONObject[].class}, Void.TYPE);
            return;
        }
        if (clientApn) {
            if (param == null || param.length <= 0) {
                com.ss.android.common.b.b.a(context, "client_apn", category, msgId, msgFrom);
            } else {
                com.ss.android.common.b.b.a(context, "client_apn", category, msgId, msgFrom, param[0]);
            }
        } else if (param == null || param.length <= 0) {
            com.ss.android.common.b.b.a(context, "apn", category, msgId, msgFrom);
        } else {
            com.ss.android.common.b.b.a(context, "apn", category, msgId, msgFrom, param[0]);
        }
    }

    /**
     * Builds the system notification through the shared factory and adds sound, lights, vibration
     * and stick-top settings. It mutates pushMessage.title, and any exception returns null, which
     * makes notifyMessage stop quietly.
     */
    private static Notification buildNotification(Context context, PushMessage pushMessage, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{context, pushMessage, bitmap}, null, changeQuickRedirect, true, 22714, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{context, pushMessage, bitmap}, null, changeQuickRedirect, true, 22714, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Notification.class);
        }
        try {
            long when;
            NotificationCompat.Builder builder;
            Notification notification;
            String str;
            if (l.a(pushMessage.title)) {
                // The default title is written back into the message, so later readers such as the
                // recorder and pop views see it too.
                pushMessage.title = context.getString(com.renrazo.dravovik.R.string.app_notify_title);
            }
            // The channel id must match the one createChannel registers, or the notification has
            // no channel on API 26 and up.
            builder = new NotificationCompat.Builder(context, "com.renrazo.dravovik.PUSH_CHANNEL_ID");
            when = System.currentTimeMillis();
            builder.setTicker(pushMessage.title).setAutoCancel(true);
            builder.setWhen(when);

            // API 21 and up gets a separate status icon.
            if (Build.VERSION.SDK_INT > 20) {
                builder.setSmallIcon(com.renrazo.dravovik.R.drawable.status_icon_l);
            } else {
                builder.setSmallIcon(com.renrazo.dravovik.audio.R.drawable.status_icon);
            }
            // The group key is the id as text, e.g. "42", so each message forms its own group.
            if (NotificationStyleConfig.getInstance(context).isGroupEnabled()) {
                builder.setGroup("" + pushMessage.id);
            }
            // A colour of 0 leaves the builder's colour unset.
            if (NotificationStyleConfig.getInstance(context).getColor() != 0) {
                builder.setColor(NotificationStyleConfig.getInstance(context).getColor());
            }
            // LED on for 1000 ms, off for 2500 ms, skipped for silent messages.
            if (pushMessage.useLed && !pushMessage.isSilent()) {
                builder.setLights(-16711936, 1000, 2500);
            }
            // High priority applies only on API 21 and up, for alertLevel 0 or 1 and non-silent
            // messages.
            if (Build.VERSION.SDK_INT > 20 && pushMessage.alertLevel < 2 && !pushMessage.isSilent()) {
                // The vibrate pattern is empty, so it requests no
                // vibration itself.
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setVibrate(new long[0]);
            }
            // This must run after the priority block above so that its PRIORITY_MAX
            // and future "when" take precedence. It must also run before the factory builds the
            // notification.
            applyStickTopStyle(pushMessage, builder);
            notification = NotificationFactory.build(builder, context, pushMessage, bitmap);
            // extra.soundUrl, when set, overrides the top-level soundUrl.
            if (pushMessage.useSound && !pushMessage.isSilent()) {
                str = pushMessage.soundUrl;
                if (!TextUtils.isEmpty(pushMessage.extra.soundUrl)) {
                    str = pushMessage.extra.soundUrl;
                }
                boolean useCustomSound = false;
                if (!TextUtils.isEmpty(str)) {
                    Logger.d("MessageShowHandler", "buildCustomNotification: soundUrl = " + str);
                    // Only sounds bundled in the app's raw resources are used.
                    if (str.startsWith("android.resource://" + context.getPackageName() + "/raw")) {
                        try {
                            String resIdString = Uri.parse(str).getLastPathSegment();
                            int resId = context.getResources().getIdentifier(context.getPackageName() + ":raw/" + resIdString, null, null);
                            Logger.d("MessageShowHandler", "buildCustomNotification: indentify = " + resId);
                            if (resId > 0) {
                                notification.sound = Uri.parse(str);
                                useCustomSound = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.d("MessageShowHandler", "buildCustomNotification: isUseCustomSound = " + useCustomSound);
                // When no bundled sound resolves, the notification falls back to a bit in defaults
                // instead of a custom sound URI.
                if (!useCustomSound) {
                    notification.defaults |= 1;
                }
            }
            if (pushMessage.useVibrate && !pushMessage.isSilent()) {
                try {
                    AudioManager am = (AudioManager) context.getSystemService("audio");
                    if (Logger.debug()) {
                        Logger.d("MessageShowHandler", "getRingerMode = " + am.getRingerMode());
                    }
                    // Only ringer modes 1 and 2 add the vibrate default; any other mode, such as
                    // 0, leaves defaults unchanged.
                    switch (am.getRingerMode()) {
                        case 1:
                        case 2:
                            if (Logger.debug()) {
                                Logger.d("MessageShowHandler", "set DEFAULT_VIBRATE ");
                            }
                            notification.defaults |= 2;
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            return notification;
        } catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
    }

    /**
     * Turns a message into a shown notification. Order: build the launch intent, open it directly
     * for openMode 0, build the notification, ensure the channel, attach the intents, update stats
     * and the recorder, show an optional overlay, then post. A failure before the post returns
     * without notifying; a failure in the post is only logged.
     */
    private static void notifyMessage(final Context context, Bitmap bitmap, final PushMessage pushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, pushMessage}, null, changeQuickRedirect, true, 22715, new Class[]{Context.class, Bitmap.class, PushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bitmap, pushMessage}, null, changeQuickRedirect, true, 22715, new Class[]{Context.class, Bitmap.class, PushMessage.class}, Void.TYPE);
            return;
        }
        if (pushMessage == null) {
            return;
        }
        Notification notification;
        try {
            // Without an intent nothing is shown and no stats change.
            final Intent intent = buildLaunchIntent(context, pushMessage);
            if (intent == null) {
                return;
            }
            // Marks the notification path; the dialog path uses 2 for the same extra.
            intent.putExtra("msg_from", 1);
            // openMode 0 starts the target at once and skips the notification, its stats and the
            // recorder.
            if (startActivityIfDirect(pushMessage.openMode, context, intent)) {
                return;
            }
            notification = buildNotification(context, pushMessage, bitmap);
            if (notification == null) {
                return;
            }
            // On API 26 and up the channel must exist before notify, or the notification is not
            // shown.
            if (Build.VERSION.SDK_INT >= 26) {
                createChannel(context);
            }
            // A full-screen message gets priority 1 and a full-screen PendingIntent keyed by the
            // message id.
            if (pushMessage.extra.fullScreen) {
                if (Build.VERSION.SDK_INT >= 16) {
                    notification.priority = 1;
                }
                notification.fullScreenIntent = PendingIntent.getActivity(context, pushMessage.id, new Intent(), 134217728);
            }
            // The request code is the message id. Each message
            // keeps its own PendingIntent, and a repeated id replaces the extras of the earlier
            // one.
            notification.contentIntent = PendingIntent.getActivity(context, pushMessage.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The delete intent goes to MessageHandler with data NOTIFY_URI/<id>, e.g.
            // NOTIFY_URI/42, so dismissals of different messages stay distinct.
            notification.deleteIntent = PendingIntent.getService(context, pushMessage.id, new Intent("com.ss.android.newmedia.message.notify.delete.action", ContentUris.withAppendedId(MessageHandler.NOTIFY_URI, (long) pushMessage.id), context, MessageHandler.class), 134217728);
            // Stats exist only for ids MessageStatsManager already tracks; lastShowTime is in
            // seconds.
            MessageStatsManager.MessageStats state = MessageStatsManager.getInstance(context).getStats(pushMessage.id);
            if (state != null) {
                state.showCount++;
                state.lastShowTime = System.currentTimeMillis() / 1000;
            }
            try {
                // Records only when the recorder is on and recordType is non-zero, and for silent
                // messages only when the stats ask for silent recording.
                if (NotificationRecorder.getInstance(context).isEnabled(context) && isNonZero(pushMessage.extra.recordType) && (!pushMessage.isSilent() || (state != null && state.recordWhenSilent))) {
                    String sdf = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                    if (state != null) {
                        state.recordCount++;
                    }
                    // The id is cached as shown before the recorder stores the entry with the
                    // intent as a URI string.
                    ShownMessageCache.getInstance(context).add(pushMessage.id);
                    NotificationRecorder.getInstance(context).record(pushMessage.imageUrl, pushMessage.title, sdf, pushMessage.text, pushMessage.extra.recordType, intent.toUri(0), pushMessage.id);
                }
            } catch (Throwable th) {
            }
            // Stats are saved only when an entry was changed above.
            if (state != null) {
                MessageStatsManager.getInstance(context).save();
            }
            // The pop window and alert view are extra overlays; the system notification below is
            // still posted in either case, and recordAndTrimNotifications still tracks the id.
            if (PushWindowManager.getInstance(context).isPopWindowEnabled() && !pushMessage.disablePopWindow) {
                PushWindowManager.getInstance(context).showPopWindow(pushMessage, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View arg0) {
                        ClickAgent.onClick(arg0);
                        if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 22731, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 22731, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        try {
                            // Reports the click with msgFrom -1, then opens the same launch intent
                            // the notification uses.
                            MessageShowHandler.reportApnEvent(context, "pop_window_click", pushMessage.id, -1, pushMessage.isClientApn, new JSONObject[0]);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (PushWindowManager.getInstance(context).isAlertViewEnabled() && !pushMessage.disablePopWindow) {
                Logger.d("MessageShowHandler", "show alert view");
                PushWindowManager.getInstance(context).showAlertView(pushMessage, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View arg0) {
                        ClickAgent.onClick(arg0);
                        if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 22732, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 22732, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        try {
                            MessageShowHandler.reportApnEvent(context, "pop_window_click", pushMessage.id, -1, pushMessage.isClientApn, new JSONObject[0]);
                            context.startActivity(intent);
                            if (MessageShowHandler.notificationManager != null) {
                                // Cancels with the same tag and id used by notify, so the system
                                // notification disappears after the alert click; the pop-window
                                // click above leaves it in place.
                                MessageShowHandler.notificationManager.cancel("app_notify", pushMessage.id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2003, createPopupView(context, pushMessage, bitmap));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.w("MessageShowHandler", "can not get launch intent: " + e2);
            com.ss.android.message.push.a.b.a(context, "can not get launch intent: " + e2);
            return;
        }
        try {
            // Posting under tag "app_notify" and the message id means a later message with the
            // same id replaces this one, and recordAndTrimNotifications cancels by the same pair.
            notificationManager.notify("app_notify", pushMessage.id, notification);
            reportApnEvent(context, "news_notify_show", pushMessage.id, -1, pushMessage.isClientApn, new JSONObject[0]);
        } catch (Exception e22) {
            e22.printStackTrace();
            com.ss.android.message.push.a.b.a(context, "notify exception: " + e22);
        }
    }

    /**
     * Creates the push channel only when it is missing, so the name and description are those of
     * the first creation.
     */
    @RequiresApi(api = 26)
    private static void createChannel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 22716, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 22716, new Class[]{Context.class}, Void.TYPE);
        } else if (notificationManager.getNotificationChannel("com.renrazo.dravovik.PUSH_CHANNEL_ID") == null) {
            NotificationChannel channel = new NotificationChannel("com.renrazo.dravovik.PUSH_CHANNEL_ID", context.getString(com.renrazo.dravovik.R.string.notification_channel), 3);
            channel.setDescription(context.getString(com.renrazo.dravovik.R.string.notification_channel_push_description));
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Inflates the image pop view; it needs both a message and a bitmap, yet the shown image is
     * reloaded from imageUrl by Glide rather than taken from the bitmap. The app_name field shows
     * the message text.
     */
    private static View createPopupView(Context context, PushMessage message, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{context, message, bitmap}, null, changeQuickRedirect, true, 22717, new Class[]{Context.class, PushMessage.class, Bitmap.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, message, bitmap}, null, changeQuickRedirect, true, 22717, new Class[]{Context.class, PushMessage.class, Bitmap.class}, View.class);
        } else if (message == null || bitmap == null) {
            return null;
        } else {
            View view = View.inflate(context, com.renrazo.dravovik.R.layout.notification_image_window_layout, null);
            String sdf = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            TextView appName = (TextView) view.findViewById(com.renrazo.dravovik.R.id.app_name);
            TextView title = (TextView) view.findViewById(com.renrazo.dravovik.audio.R.id.title);
            TextView timeView = (TextView) view.findViewById(com.renrazo.dravovik.R.id.time_txt);
            ImageView imageView = (ImageView) view.findViewById(com.renrazo.dravovik.R.id.image_view);
            if (!TextUtils.isEmpty(message.text)) {
                appName.setText(message.text);
            }
            if (!TextUtils.isEmpty(message.title)) {
                title.setText(message.title);
            }
            timeView.setText(sdf);
            Glide.with(context).load(message.imageUrl).into(imageView);
            return view;
        }
    }

    /**
     * Pins a message near the top for stick_top days when the setting is on and the message is not
     * silent. Example: stick_top 2 gives when = now + 172,800,000 ms. It returns true only when
     * the future time was set, on API 19 and up.
     */
    private static boolean applyStickTopStyle(PushMessage msg, NotificationCompat.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{msg, builder}, null, changeQuickRedirect, true, 22718, new Class[]{PushMessage.class, NotificationCompat.Builder.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg, builder}, null, changeQuickRedirect, true, 22718, new Class[]{PushMessage.class, NotificationCompat.Builder.class}, Boolean.TYPE)).booleanValue();
        } else if (!PushSettings.getInstance().isStickTopEnabled() || msg == null || msg.extra == null || msg.extra.strongInfo == null || builder == null || msg.isSilent()) {
            return false;
        } else {
            int stick_top = 0;
            try {
                stick_top = msg.extra.stickTop;
                Logger.d("MessageShowHandler", "updateStickTopStyle: stick_top = " + stick_top);
                if (stick_top > 0) {
                    builder.setPriority(NotificationCompat.PRIORITY_MAX);
                    if (Build.VERSION.SDK_INT >= 19) {
                        // A "when" in the future keeps the notification sorted on top for stick_top days.
                        builder.setWhen(System.currentTimeMillis() + 86400000 * ((long) stick_top));
                        builder.setShowWhen(false);
                        return true;
                    }
                }
                return false;
            } catch (Throwable th) {
                th.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Builds the intent a tap opens. When l.a accepts openUrl, paramsJson picks a target by type,
     * falling back to the launch intent from i.a; otherwise openUrl becomes a VIEW intent. Every
     * non-fallback intent gets the notification extras, which read extra.strongInfo, so that field
     * must be set.
     */
    private static Intent buildLaunchIntent(Context context, PushMessage pushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, 22719, new Class[]{Context.class, PushMessage.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, 22719, new Class[]{Context.class, PushMessage.class}, Intent.class);
        }
        Intent intent;
        if (l.a(pushMessage.openUrl)) {
            intent = null;
            if (pushMessage.paramsJson != null) {
                int t = pushMessage.paramsJson.optInt("t", 0);
                int p = pushMessage.paramsJson.optInt("p", 0);
                long uid = pushMessage.paramsJson.optLong("uid", 0);
                // Only t == 1 goes to buildIntentByType; other t values use i.a directly.
                if (t == 1) {
                    intent = buildIntentByType(context, p, uid);
                }
                if (intent == null) {
                    intent = com.ss.android.common.util.i.a(context, context.getPackageName());
                }
                if (intent != null && l.a(intent.getDataString())) {
                    intent.setData(Uri.parse("ssnotify://common/" + t + p + uid));
                }
            }
        } else {
            Uri uri = Uri.parse(pushMessage.openUrl);
            String scheme = uri.getScheme();
            uri.getHost();
            // "ollocal" URLs are converted and stored back in openUrl, while isSelfScheme below
            // still tests the scheme read before conversion.
            if ("ollocal".equals(scheme)) {
                pushMessage.openUrl = SchemaHandler.tryConvertScheme(pushMessage.openUrl);
                uri = Uri.parse(pushMessage.openUrl);
            }
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            if (SchemaHandler.isSelfScheme(scheme)) {
                intent.putExtra("is_from_self", true);
            }
            intent.setData(uri);
        }
        // With no paramsJson, or when every source returned null, the fallback from i.a gets none
        // of the extras set in the else branch.
        if (intent == null) {
            intent = com.ss.android.common.util.i.a(context, context.getPackageName());
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from_notification", true);
            intent.putExtra("notification_image_type", pushMessage.imageType);
            intent.putExtra("msg_from", 1);
            intent.putExtra("msg_id", pushMessage.id);
            intent.putExtra("message_from", pushMessage.messageFrom);
            intent.putExtra("is_strong_message", pushMessage.extra.strongInfo.isStrong);
            intent.putExtra("msg_post_back", pushMessage.postBack);

            if (!l.a(pushMessage.messageExtra)) {
                intent.putExtra("message_extra", pushMessage.messageExtra);
            }
        }
        return intent;
    }

    /**
     * Tries to show the message as an in-app dialog over the top activity. It returns true when
     * the message was handled here, either by the dialog or by starting the target directly, and
     * false to let the caller post a notification.
     */
    private static boolean tryShowInDialog(Context context, PushMessage pushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, 22720, new Class[]{Context.class, PushMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, 22720, new Class[]{Context.class, PushMessage.class}, Boolean.TYPE)).booleanValue();
        }
        // Needs a top activity with a window and decor view to attach the dialog to.
        Activity currentActivity = ActivityStack.getTopActivity();
        if (currentActivity == null || currentActivity.getWindow() == null || currentActivity.getWindow().getDecorView() == null) {
            return false;
        } else if (pushMessage.alertLevel > 0) {
            return false;
        } else {
            // Full-screen activities get a notification instead of a dialog.
            if (currentActivity.getWindow() != null && currentActivity.getWindow().getDecorView() != null && ScreenUtils.isFullScreen(currentActivity.getWindow().getDecorView())) {
                return false;
            }
            // With dialogs disabled, only strong messages pass; others are flagged dialogBlocked
            // before falling back.
            if (!PushDialogSettings.getInstance(context).isDialogEnabled() && !pushMessage.extra.strongInfo.isStrong) {
                pushMessage.dialogBlocked = true;
                return false;
            }
            context.getPackageName();
            if (l.a(pushMessage.title)) {
                pushMessage.title = context.getString(com.renrazo.dravovik.R.string.app_notify_title);
            }
            // The HH:mm string is the time label passed to the dialog.
            long currentTime = System.currentTimeMillis();
            Date now = new Date(currentTime);
            String sdf = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now);
            try {
                if (isSkippedByRule(pushMessage.openUrl)) {
                    return false;
                }
                Intent launchIntent = buildLaunchIntent(context, pushMessage);
                if (launchIntent == null) {
                    return false;
                }
                // Marks the dialog path; startActivityIfDirect rewrites it to 1 when it opens the
                // intent itself.
                launchIntent.putExtra("msg_from", 2);
                if (startActivityIfDirect(pushMessage.openMode, context, launchIntent)) {
                    return true;
                }
                return PushDialogHelper.showDialog(pushMessage, sdf, launchIntent);
            } catch (Exception e) {
                Log.w("MessageShowHandler", "can not get launch intent: " + e);
                com.ss.android.message.push.a.b.a(context, "can not get launch intent: " + e);
                return false;
            }
        }
    }

    /**
     * Opens launchIntent at once when action, the message's openMode, is 0, and returns true only
     * when the start succeeded; a failed start returns false so the caller falls back.
     */
    private static boolean startActivityIfDirect(int action, Context context, Intent launchIntent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(action), context, launchIntent}, null, changeQuickRedirect, true, 22721, new Class[]{Integer.TYPE, Context.class, Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(action), context, launchIntent}, null, changeQuickRedirect, true, 22721, new Class[]{Integer.TYPE, Context.class, Intent.class}, Boolean.TYPE)).booleanValue();
        } else if (action != 0) {
            return false;
        } else {
            try {
                launchIntent.putExtra("msg_from", 1);
                context.startActivity(launchIntent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Records newid as the newest notification and cancels old ones. Example: after removing
     * newid, five records aged 1 to 5 minutes sort newest first; i=4 is cancelled, i=3 is only 4
     * minutes old and stops the loop, and adding newid leaves five. With records aged 1, 40 and 50
     * minutes, both older ones are cancelled and two remain.
     */
    private static void recordAndTrimNotifications(Context ctx, int newid) {
        if (PatchProxy.isSupport(new Object[]{ctx, new Integer(newid)}, null, changeQuickRedirect, true, 22722, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, new Integer(newid)}, null, changeQuickRedirect, true, 22722, new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Drops an earlier entry for the same id, so a repeated id is re-added as the newest, not
        // counted twice.
        Iterator<NotifyRecord> ite = notifyRecords.iterator();
        while (ite.hasNext()) {
            if (ite.next().id == newid) {
                ite.remove();
            }
        }
        long currentTime = System.currentTimeMillis();
        try {
            int count = notifyRecords.size();
            // With zero or one record nothing can be trimmed, since index 0 is never removed.
            if (count > 1) {
                // Newest first; cancels entries past the fourth or older than 30 minutes, the newest always stays.
                Collections.sort(notifyRecords, recordComparator);
                for (int i = count - 1; i >= 1; i--) {
                    NotifyRecord record = notifyRecords.get(i);
                    if (currentTime - record.receiveTime > 1800000 || i >= 4) {
                        notifyRecords.remove(i);
                        try {
                            Logger.i("MessageShowHandler", "cancel notify " + record.id);
                            notificationManager.cancel("app_notify", record.id);
                        } catch (Exception e) {
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.w("MessageShowHandler", "check notify list exception: " + ex);
        }
        // Added after trimming, so the new id is never cancelled in the same pass.
        notifyRecords.add(new NotifyRecord(newid, currentTime));
        try {
            // Serializes the whole list and saves it on a new task; each call starts its own task.
            JSONArray array = new JSONArray();
            for (NotifyRecord notifyRecord : notifyRecords) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", notifyRecord.id);
                jsonObject.put("time", notifyRecord.receiveTime);
                array.put(jsonObject);
            }
            new NotifyListSaveTask(ctx).execute(new String[]{array.toString()});
        } catch (Exception e2) {
        }
    }

    /**
     * Replaces the stored list with the given JSON; commit blocks until written, which is why
     * callers run it on a task.
     */
    private static void saveNotifyList(Context ctx, String notify) {
        if (PatchProxy.isSupport(new Object[]{ctx, notify}, null, changeQuickRedirect, true, 22723, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, notify}, null, changeQuickRedirect, true, 22723, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        synchronized (prefsLock) {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("app_notify_info", 0).edit();
            editor.putString("notify_list", notify);
            editor.commit();
        }
    }

    /**
     * Rebuilds the in-memory list from stored JSON. Entries with id 0 or less are skipped, and a
     * missing time reads as 0, so that entry is older than 30 minutes at the next trim and is
     * cancelled. A parse error keeps the entries read so far, and an empty result leaves the
     * current list untouched.
     */
    private static void loadNotifyList(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 22724, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, 22724, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        List<NotifyRecord> list = new ArrayList();
        try {
            String jsons;
            synchronized (prefsLock) {
                jsons = ctx.getSharedPreferences("app_notify_info", 0).getString("notify_list", null);
            }
            if (!l.a(jsons)) {
                JSONArray array = new JSONArray(jsons);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    long time = jsonObject.optLong("time", 0);
                    int id = jsonObject.optInt("id", 0);
                    if (id > 0) {
                        list.add(new NotifyRecord(id, time));
                    }
                }
            }
        } catch (Exception e) {
        }
        if (!list.isEmpty()) {
            try {
                notifyRecords.clear();
                notifyRecords.addAll(list);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Type 1 gives the main page and 3 the sub page, and 4 gives the user page only when uid > 0.
     * Other types return null.
     */
    private static Intent buildIntentByType(Context context, int type, long uid) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type), new Long(uid)}, null, changeQuickRedirect, true, 22725, new Class[]{Context.class, Integer.TYPE, Long.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(type), new Long(uid)}, null, changeQuickRedirect, true, 22725, new Class[]{Context.class, Integer.TYPE, Long.TYPE}, Intent.class);
        }
        // Types 1 and 3 add SINGLE_TOP so an existing top instance is reused; type 4 adds no flag.
        Intent intent = null;
        if (type != 1) {
            switch (type) {
                case 3:
                    intent = IntentUtils.getSubIntent(context);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("from_notification", true);
                        break;
                    }
                    break;
                case 4:
                    if (uid > 0) {
                        intent = IntentUtils.getUserIntent(context, uid, "", "", "");
                        if (intent != null) {
                            intent.putExtra("from_notification", true);
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            intent = IntentUtils.getMainIntent(context);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from_notification", true);
            }
        }
        return intent;
    }

    /**
     * Reports whether msgId counts as a repeat and, in every case, adds the new entry to
     * MessageIdCache, so the next call compares against it.
     */
    private static boolean isMessageExisted(long msgId, long currentTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId), new Long(currentTime)}, null, changeQuickRedirect, true, 22726, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(msgId), new Long(currentTime)}, null, changeQuickRedirect, true, 22726, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (Logger.debug()) {
            Logger.d("PushService MessageShowHandler", "handleMessageExisted");
        }
        com.ss.android.pushmanager.app.b.a_2 messageId = MessageIdCache.getInstance().create(msgId, currentTime);
        boolean isContain = MessageIdCache.getInstance().contains(messageId);
        // A known id counts as existing unless its previous copy arrived more than 12 hours earlier.
        boolean existed = false;
        if (isContain) {
            com.ss.android.pushmanager.app.b.a_2 lastMessageId = MessageIdCache.getInstance().getLast(messageId);
            if (lastMessageId != null) {
                if (Logger.debug()) {
                    Logger.d("PushService MessageShowHandler", " messageId.receive_time - lastMessageId.receive_time = " + (messageId.c - lastMessageId.c));
                }
                // Example: a difference of exactly 43,200,000 in the c values still counts as
                // existing; 43,200,001 does not.
                if (messageId.c - lastMessageId.c <= 43200000L) {
                    existed = true;
                }
            } else {
                existed = true;
            }
        }
        MessageIdCache.getInstance().add(messageId);
        return existed;
    }

    /**
     * A recordType of 0 turns recording off for that message.
     */
    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isSkippedByRule(String url) {
        return false;
    }
}
