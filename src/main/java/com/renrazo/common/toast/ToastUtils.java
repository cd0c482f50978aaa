/*
 * Shows a short or long toast from either resource ids or a ready string and drawable, picking one
 * of three renderers by platform version and granted permissions. The public showToast and
 * showLongToast overloads fill in whatever they omit (short duration, centered gravity, no
 * drawable, validFromSuperTop of 0) and all lead into showToastWithDuration. That method clamps
 * gravity and duration to supported values, then routes to SystemToast, AFPPWToast or SuperToast.
 * SystemToast and SuperToast are always built on the main looper, and a call from another thread
 * is posted there. Each method first offers its call to PatchProxy through the shared static
 * changeQuickRedirect field, and runs its own body only when PatchProxy declines it.
 */
package com.renrazo.common.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.common.toast.utils.PermissionChecker;

/**
 * Holds no per-call state: every member is static, and the overloads share only TAG and
 * changeQuickRedirect.
 */
public class ToastUtils {

    /**
     * Log tag passed to every Logger call in the routing and rendering paths below.
     */
    private static final String TAG = "Toast";
    /**
     * Static redirect handle consulted by every PatchProxy.isSupport check in the outer class's
     * methods; while it takes over none of them, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 显示Toast
     */
    public static void showToast(Context context, @StringRes int stringResId) {
        // PatchProxy.isSupport is asked whether changeQuickRedirect takes over this static call,
        // given these arguments and this signature. If it does, accessDispatch runs the
        // replacement and the return skips the local body. The same guard opens every method
        // below.
        if (PatchProxy.isSupport(new Object[]{context, stringResId}, null, changeQuickRedirect, true, 12422, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId)}, null, changeQuickRedirect, true, 12422, new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Defaults: drawable id 0 fails the later > 0 check, so no drawable is loaded.
        // durationType 0 equals Toast.LENGTH_SHORT, gravity is centered and validFromSuperTop is
        // 0.
        showToast(context, stringResId, 0, 0, Gravity.CENTER, 0);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, @StringRes int stringResId, @DrawableRes int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{context, stringResId, drawableResId}, null, changeQuickRedirect, true, 12423, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId), new Integer(drawableResId)}, null, changeQuickRedirect, true, 12423, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same defaults as the two-argument form, plus a drawable resource that is loaded only if
        // its id is positive.
        showToast(context, stringResId, drawableResId, 0, Gravity.CENTER, 0);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, @StringRes int stringResId, @DrawableRes int drawableResId, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, stringResId, drawableResId, new Integer(validGravity)}, null, changeQuickRedirect, true, 12424, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId), new Integer(drawableResId), new Integer(validGravity)}, null, changeQuickRedirect, true, 12424, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Short duration and zero top offset. validGravity is passed on unchecked here and clamped
        // later by validateGravity.
        showToast(context, stringResId, drawableResId, 0, validGravity, 0);
    }

    /**
     * Resource-based entry point that the three shorter resource overloads delegate to. It
     * resolves the ids to a string and a drawable, then hands them to the common router with every
     * option passed through.
     */
    public static void showToast(Context context, @StringRes int stringResId, @DrawableRes int drawableResId, int durationType, int validGravity, int validFromSuperTop) {
        if (PatchProxy.isSupport(new Object[]{context, stringResId, drawableResId, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12425, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId), new Integer(drawableResId), new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12425, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null context returns before the resource lookups below, which would otherwise throw a
        // NullPointerException.
        if (context == null) {
            return;
        }
        // A non-positive id maps to an empty message. For example, stringResId 0 yields "", which
        // showToastWithDuration rejects, so nothing is shown even when a valid drawable id was
        // given.
        String message = stringResId > 0 ? context.getString(stringResId) : "";
        // The drawable is optional: an id of 0 or less leaves it null, and that null is passed
        // straight through to the renderer.
        Drawable drawable = drawableResId > 0 ? context.getResources().getDrawable(drawableResId) : null;
        // The router's boolean result is dropped here, so callers of this void method cannot tell
        // whether a toast was shown.
        showToastWithDuration(context, message, drawable, durationType, validGravity, validFromSuperTop);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, 12426, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true, 12426, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // The string chain runs from here through the gravity overload and on to the five-argument
        // form, with centered gravity filled in.
        showToast(context, message, Gravity.CENTER);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String message, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, message, new Integer(validGravity)}, null, changeQuickRedirect, true, 12427, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Integer(validGravity)}, null, changeQuickRedirect, true, 12427, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Adds no drawable and durationType 0, which is Toast.LENGTH_SHORT.
        showToast(context, message, null, 0, validGravity);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String message, Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable}, null, changeQuickRedirect, true, 12428, new Class[]{Context.class, String.class, Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable}, null, changeQuickRedirect, true, 12428, new Class[]{Context.class, String.class, Drawable.class}, Void.TYPE);
            return;
        }
        // Keeps the caller's drawable and fills in short duration and centered gravity.
        showToast(context, message, drawable, 0, Gravity.CENTER);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String message, Drawable drawable, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(validGravity)}, null, changeQuickRedirect, true, 12429, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(validGravity)}, null, changeQuickRedirect, true, 12429, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fills in only the short duration before reaching the five-argument form.
        showToast(context, message, drawable, 0, validGravity);
    }

    /**
     * Adds an explicit duration and fixes validFromSuperTop at 0. It needs no null-context check
     * of its own because showToastWithDuration makes that check.
     */
    public static void showToast(Context context, String message, Drawable drawable, int durationType, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity)}, null, changeQuickRedirect, true, 12430, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity)}, null, changeQuickRedirect, true, 12430, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        showToastWithDuration(context, message, drawable, durationType, validGravity, 0);
    }

    /**
     * Full string-based form. It passes every option through unchanged, so validation happens only
     * in showToastWithDuration.
     */
    public static void showToast(Context context, String message, Drawable drawable, int durationType, int validGravity, int validFromSuperTop) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12431, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12431, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        showToastWithDuration(context, message, drawable, durationType, validGravity, validFromSuperTop);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, @StringRes int stringResId) {
        if (PatchProxy.isSupport(new Object[]{context, stringResId}, null, changeQuickRedirect, true, 12432, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId)}, null, changeQuickRedirect, true, 12432, new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The long variants mirror the short ones but take no duration parameter. This one goes
        // through the four-argument resource overload with no drawable and centered gravity.
        showLongToast(context, stringResId, 0, Gravity.CENTER);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, @StringRes int stringResId, @DrawableRes int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{context, stringResId, drawableResId}, null, changeQuickRedirect, true, 12433, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId), new Integer(drawableResId)}, null, changeQuickRedirect, true, 12433, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Centered gravity is the only value filled in here.
        showLongToast(context, stringResId, drawableResId, Gravity.CENTER);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, @StringRes int stringResId, @DrawableRes int drawableResId, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, stringResId, drawableResId, new Integer(validGravity)}, null, changeQuickRedirect, true, 12434, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringResId), new Integer(drawableResId), new Integer(validGravity)}, null, changeQuickRedirect, true, 12434, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        String message = stringResId > 0 ? context.getString(stringResId) : "";
        Drawable drawable = drawableResId > 0 ? context.getResources().getDrawable(drawableResId) : null;
        // Duration is hard-wired to Toast.LENGTH_LONG and validFromSuperTop to 0. None of the
        // showLongToast overloads accepts a top offset.
        showToastWithDuration(context, message, drawable, Toast.LENGTH_LONG, validGravity, 0);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, String message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, 12435, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true, 12435, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        showLongToast(context, message, Gravity.CENTER);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, String message, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, message, new Integer(validGravity)}, null, changeQuickRedirect, true, 12436, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Integer(validGravity)}, null, changeQuickRedirect, true, 12436, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Passes a null drawable into the four-argument string form.
        showLongToast(context, message, null, validGravity);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, String message, Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable}, null, changeQuickRedirect, true, 12437, new Class[]{Context.class, String.class, Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable}, null, changeQuickRedirect, true, 12437, new Class[]{Context.class, String.class, Drawable.class}, Void.TYPE);
            return;
        }
        // Fills in centered gravity and keeps the caller's drawable.
        showLongToast(context, message, drawable, Gravity.CENTER);
    }

    /**
     * 显示长时Toast
     */
    public static void showLongToast(Context context, String message, Drawable drawable, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(validGravity)}, null, changeQuickRedirect, true, 12438, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(validGravity)}, null, changeQuickRedirect, true, 12438, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Hands the message straight to the router with Toast.LENGTH_LONG, which validateDuration
        // keeps as it is.
        showToastWithDuration(context, message, drawable, Toast.LENGTH_LONG, validGravity, 0);
    }

    /**
     * Common router. It returns false when there is nothing to show or when routing throws on this
     * thread, and true once a renderer has been invoked. Work a renderer posts to the main thread
     * runs after this returns, so failures there do not change the result.
     */
    private static boolean showToastWithDuration(Context context, String message, Drawable drawable, int durationType, int validGravity, int validFromSuperTop) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12439, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            // The replacement's result comes back as an Object, which is cast to Boolean and
            // unboxed as this method's return value.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12439, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        }

        // A null context or a null or empty message ends here with false, before any permission
        // query.
        if (context == null || TextUtils.isEmpty(message)) {
            return false;
        }

        // Clamping both values before routing means every renderer sees only TOP, CENTER or
        // BOTTOM, and only LENGTH_SHORT or LENGTH_LONG.
        validGravity = validateGravity(validGravity);
        durationType = validateDuration(durationType);
        try {
            // From KitKat (API 19) on, the code checks whether notifications are enabled for the
            // app. Below that it goes straight to AFPPWToast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                // With notifications enabled the platform toast is used, whatever the API level at
                // or above 19.
                if (manager.areNotificationsEnabled()) {
                    Logger.i(TAG, "Build.VERSION.SDK_INT >= 19, Has pemission Notification, use system Toast");
                    showSystemToast(context, message, drawable, durationType, validGravity, validFromSuperTop);
                } else {
                    // Above API 24 with notifications off, the overlay check is skipped and
                    // AFPPWToast is used directly. For example, API 26 with notifications disabled
                    // lands here even if overlay permission is granted.
                    if (Build.VERSION.SDK_INT > 24) {
                        Logger.i(TAG, "No pemission Notification, Build.VERSION.SDK_INT > 24");
                        showAFPPWToast(context, message, drawable, durationType, validGravity, validFromSuperTop);
                    } else {
                        // Reached only on API 19 through 24 with notifications off.
                        // PermissionChecker.hasOverlayPermission, called with 24 as its second
                        // argument, decides between SuperToast and AFPPWToast. SuperToast is not
                        // given validFromSuperTop.
                        if (PermissionChecker.hasOverlayPermission(context, 24)) {
                            Logger.i(TAG, "No pemission Notification, but has OP_SYSTEM_ALERT_WINDOW, use SuperToast");
                            showSuperToast(context, message, drawable, durationType, validGravity);
                        } else {
                            Logger.i(TAG, "No pemission Notification or OP_SYSTEM_ALERT_WINDOW");
                            showAFPPWToast(context, message, drawable, durationType, validGravity, validFromSuperTop);
                        }
                    }
                }
            } else {
                // API level < 19时用AFPPWToast显示
                Logger.i(TAG, "API level is < 19");
                // This inner catch logs t.toString() and swallows the failure, so below API 19 the
                // method still returns true even when AFPPWToast throws.
                try {
                    showAFPPWToast(context, message, drawable, durationType, validGravity, validFromSuperTop);
                } catch (Throwable t) {
                    Logger.e(TAG, t.toString());
                }
            }
            // Reached after whichever branch above ran and returned normally.
            return true;
        } catch (Throwable throwable) {
            // Any throwable from the permission queries, or from a renderer running on the calling
            // thread, is logged by its message and turned into false.
            Logger.e(TAG, throwable.getMessage());
            return false;
        }
    }

    /**
     * Renders through AFPPWToast when given an Activity and falls back to the platform toast
     * otherwise. It is called when notifications are off and on API levels below 19.
     */
    private static void showAFPPWToast(Context context, String message, Drawable drawable, int durationType, int validGravity, int validFromSuperTop) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12440, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12440, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // AFPPWToast is built only from an Activity context. Any other Context, such as an
        // application context, goes to SystemToast instead.
        if (!(context instanceof Activity)) {
            Logger.i(TAG, "context is not Activity, use system Toast");
            showSystemToast(context, message, drawable, durationType, validGravity, validFromSuperTop);
        } else {
            Logger.i(TAG, "use AFPPWToast");
            // Constructed and shown on the calling thread, unlike the other two renderers, which
            // are first moved to the main looper.
            AFPPWToast toast = new AFPPWToast(context, message, drawable, durationType, validGravity, validFromSuperTop);
            toast.show(false);
        }
    }

    /**
     * Builds and shows a SystemToast on the main thread, whatever thread the caller is on.
     */
    private static void showSystemToast(Context context, String message, Drawable drawable, int durationType, int validGravity, int validFromSuperTop) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12441, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity), new Integer(validFromSuperTop)}, null, changeQuickRedirect, true, 12441, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A thread without a looper has a null myLooper, which also differs from the main looper,
        // so that case posts as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    // Unlike the static methods, this guard passes the Runnable itself as the
                    // receiver and checks the anonymous class's own changeQuickRedirect field,
                    // which shadows the outer one.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12443, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12443, new Class[0], Void.TYPE);
                        return;
                    }
                    // The Runnable captures the method's parameters, which Java requires to be
                    // effectively final; reassigning any of them in this method would stop this
                    // compiling.
                    new SystemToast(context, message, drawable, durationType, validGravity, validFromSuperTop).show();
                }
            });
        } else {
            // Already on the main thread, so the toast is created and shown synchronously before
            // the method returns.
            new SystemToast(context, message, drawable, durationType, validGravity, validFromSuperTop).show();
        }
    }

    /**
     * SuperToast path, used only on API 19 to 24 with notifications off and overlay permission
     * granted. It takes no top-offset parameter.
     */
    private static void showSuperToast(Context context, String message, Drawable drawable, int durationType, int validGravity) {
        if (PatchProxy.isSupport(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity)}, null, changeQuickRedirect, true, 12442, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, drawable, new Integer(durationType), new Integer(validGravity)}, null, changeQuickRedirect, true, 12442, new Class[]{Context.class, String.class, Drawable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same main-thread hop as in showSystemToast: calls from other threads are posted, and
        // main-thread calls run inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    // As in showSystemToast's Runnable, this guard checks the anonymous class's
                    // own field with the Runnable as receiver.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12444, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12444, new Class[0], Void.TYPE);
                        return;
                    }
                    // Styling: single-line white text at size 14 on translucent black (alpha
                    // 0xb3). Duration becomes 1500 for LENGTH_LONG and 1000 otherwise; because
                    // durationType was already clamped, otherwise means LENGTH_SHORT.
                    new SuperToast(context, drawable)
                            .setText(message)
                            .setTextColor(Color.WHITE)
                            .setBackgroundColor(Color.parseColor("#b3000000"))
                            .setHeight(-2)
                            .setGravity(validGravity)
                            .setMaxLines(1)
                            .setLines(1)
                            .setTextSize(14)
                            .setDuration(durationType == Toast.LENGTH_LONG ? 1500 : 1000)
                            .show();
                }
            });
        } else {
            // Identical builder chain to the posted branch. A style change must be made in both
            // places, or toasts will look different depending on the calling thread.
            new SuperToast(context, drawable)
                    .setText(message)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#b3000000"))
                    .setHeight(-2)
                    .setGravity(validGravity)
                    .setMaxLines(1)
                    .setLines(1)
                    .setTextSize(14)
                    .setDuration(durationType == Toast.LENGTH_LONG ? 1500 : 1000)
                    .show();
        }
    }

    /**
     * Keeps only the two platform durations. Any other value, for example 3000, becomes
     * Toast.LENGTH_SHORT (0).
     */
    private static int validateDuration(int duration) {
        return (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) ? duration : Toast.LENGTH_SHORT;
    }

    /**
     * Exact match only, so combined flags are not accepted. Gravity.TOP |
     * Gravity.CENTER_HORIZONTAL (48 | 1 = 49) equals none of the three and becomes Gravity.CENTER,
     * as does 0.
     */
    private static int validateGravity(int gravity) {
        return (gravity == Gravity.TOP || gravity == Gravity.CENTER || gravity == Gravity.BOTTOM) ? gravity : Gravity.CENTER;
    }
}
