package com.renrazo.dravovik.common.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hands a permission result that reached an activity on to the pages it hosts, which asked for the
 * permission through it.
 */
public final class PermissionDispatcher {

    private PermissionDispatcher() {
    }

    public static void dispatchResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
