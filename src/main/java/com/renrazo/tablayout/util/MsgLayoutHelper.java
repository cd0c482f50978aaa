/*
 * Sizes and fills a MsgView badge for a message count and style, then makes it visible. A null
 * view or style 0 does nothing. Style 1 shows a small empty dot, style 2 shows the count in a
 * badge whose width follows the number of digits, and any other style only changes visibility.
 */
package com.renrazo.tablayout.util;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.tablayout.widget.MsgView;

public class MsgLayoutHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static void layoutMsgView(MsgView msgView, int msgCount, int style, float textWidth) {
        if (PatchProxy.proxy(new Object[]{msgView, Integer.valueOf(msgCount), Integer.valueOf(style), Float.valueOf(textWidth)}, null, patchRedirect, true, 65448).isSupported) {
            return;
        }
        if (msgView == null || style == 0) {
            return;
        }
        Context context = msgView.getContext();
        float fontMarginTop = ViewUtils.dpToPx(context, 12.0f);
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
        if (style == 1) {
            msgView.setIsRadiusHalfHeight(true);
            msgView.setText("");
            margin.width = (int) ViewUtils.dpToPx(context, 9.0f);
            margin.height = (int) ViewUtils.dpToPx(context, 9.0f);
            margin.topMargin = (int) ViewUtils.dpToPx(context, 8.5f);
            // The dot moves left as the text grows past 12dp: at density 1, textWidth 20 gives 3.5
            // + (20 - 12.5) = 11px.
            margin.rightMargin = (int) (ViewUtils.dpToPx(context, 3.0f) + Math.max(textWidth - fontMarginTop, 0.0f));
            msgView.setLayoutParams(margin);
        } else if (style == 2) {
            margin.height = (int) ViewUtils.dpToPx(context, 16.0f);
            // 1 to 9 gives a 16dp circle, and 10 to 99 gives a 22dp rounded badge.
            if (msgCount > 0 && msgCount < 10) {
                msgView.setIsRadiusHalfHeight(true);
                margin.width = (int) ViewUtils.dpToPx(context, 16.0f);
                msgView.setText(String.valueOf(msgCount));
                margin.topMargin = (int) ViewUtils.dpToPx(context, 4.0f);
            } else if (msgCount > 9 && msgCount < 100) {
                msgView.setIsRadiusHalfHeight(false);
                msgView.setCornerRadius((int) ViewUtils.dpToPx(context, 50.0f));
                margin.width = (int) ViewUtils.dpToPx(context, 22.0f);
                msgView.setText(String.valueOf(msgCount));
                margin.topMargin = (int) ViewUtils.dpToPx(context, 5.0f);
            } else {
                msgView.setIsRadiusHalfHeight(false);
                msgView.setCornerRadius((int) ViewUtils.dpToPx(context, 50.0f));
                margin.width = (int) ViewUtils.dpToPx(context, 20.0f);
                msgView.setText("···");
                margin.topMargin = (int) ViewUtils.dpToPx(context, 5.0f);
            }
            margin.rightMargin = (int) ViewUtils.dpToPx(context, -1.0f);
            msgView.setLayoutParams(margin);
        }
        // 0 is View.VISIBLE, applied for every style that gets past the early return.
        ViewUtils.setViewVisibility(msgView, 0);
    }
}
