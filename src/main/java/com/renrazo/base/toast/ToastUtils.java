/*
 * Every public method ends in one of the two showToast(Context, ...) overloads, which pass the
 * context through orApp and hand the toast to the common toast helper. The other names (show,
 * showText, showRes, showToastRes, showErrorToast) only forward, so a change to the two base
 * overloads reaches all of them.
 */
package com.renrazo.base.toast;

import android.content.Context;

import com.renrazo.doraemon.CommonApplication;

/**
 * Short toasts of the pages: a text or a string resource, shown through the common toast
 * (com.renrazo.common.toast.ToastUtils). A null context falls back to the application's; an empty
 * text shows nothing.
 */
public class ToastUtils {

    private static Context orApp(Context context) {
        return context != null ? context : CommonApplication.getAppContext();
    }

    public static void showToast(Context context, String message) {
        // Only the text overload filters; the resource overload passes any id on unchecked.
        if (message == null || message.isEmpty()) {
            return;
        }
        com.renrazo.common.toast.ToastUtils.showToast(orApp(context), message);
    }

    public static void showToast(Context context, int stringResId) {
        com.renrazo.common.toast.ToastUtils.showToast(orApp(context), stringResId);
    }

    /**
     * For callers with no page at hand: the null becomes the application context in orApp.
     */
    public static void showToast(String message) {
        showToast(null, message);
    }

    public static void showToastRes(Context context, int stringResId) {
        showToast(context, stringResId);
    }

    public static void showRes(Context context, int stringResId) {
        showToast(context, stringResId);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, int stringResId) {
        showToast(context, stringResId);
    }

    public static void showText(Context context, String message) {
        showToast(context, message);
    }

    public static void showErrorToast(Context context, int stringResId) {
        showToast(context, stringResId);
    }
}
