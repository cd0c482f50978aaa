package com.renrazo.base.toast;

import android.content.Context;

/** The same short toasts as ToastUtils, under the name some pages use. */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }

    public static void showToast(Context context, int stringResId) {
        ToastUtils.showToast(context, stringResId);
    }

    public static void show(Context context, String message) {
        ToastUtils.showToast(context, message);
    }

    public static void show(Context context, int stringResId) {
        ToastUtils.showToast(context, stringResId);
    }
}
