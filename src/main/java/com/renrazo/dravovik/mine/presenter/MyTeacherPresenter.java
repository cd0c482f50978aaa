package com.renrazo.dravovik.mine.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.bytedance.frameworks.base.mvp.MvpView;
import com.ss.android.common.lib.AppLogNewUtils;

/**
 * The teacher page's presenter (mine.fragment.MyTeacherFragment): copies the teacher's WeChat id
 * or code to the clipboard and logs the page's clicks.
 */
public class MyTeacherPresenter extends AbsMvpPresenter<MvpView> {

    public MyTeacherPresenter(Context context) {
        super(context);
    }

    public void copyToClipboard(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && text != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }

    public void logEvent(String event) {
        AppLogNewUtils.onEventV3(event);
    }
}
