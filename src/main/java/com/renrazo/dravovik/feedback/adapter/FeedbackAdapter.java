/*
 * Binds each feedback entry into a chat-style list row. bindItem, reached through convert, draws
 * type 0 entries on the right with a loaded user avatar and type 1 entries on the left with a
 * fixed logo. It then fills in the text, a formatted time when pub_date parses, and an optional
 * image. The image is sized from the shared imageWidth and the aspect ratio that parseImageSize
 * reads from a size suffix in image_url, and the URL is trimmed before Glide loads it.
 */
package com.renrazo.dravovik.feedback.adapter;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.common.utility.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrazo.base.BaseApplication;
import com.renrazo.base.utility.TimeFormatter;
import com.renrazo.dravovik.entities.FeedbackInfo;
import com.renrazo.dravovik.feedback.R;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IAccountModule;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackInfo, BaseViewHolder> {

    /**
     * Screen width minus 140dp, computed once per adapter; for example, a 1080px screen at density
     * 3 gives 1080 - 420 = 660.
     */
    private int imageWidth = (int) (UIUtils.getScreenWidth(BaseApplication.getApp()) - UIUtils.dip2Px(BaseApplication.getApp(), 140f));

    public FeedbackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder bH, FeedbackInfo feedbackInfo) {
        bindItem(bH, feedbackInfo);
    }

    protected void bindItem(BaseViewHolder bH, FeedbackInfo info) {
        ImageView leftAvatar = bH.getView(R.id.avatar_left);
        ImageView rightAvatar = bH.getView(R.id.avatar_right);
        LinearLayout contentArea = bH.getView(R.id.feedback_item_area);
        TextView timeText = bH.getView(R.id.feedback_item_time);
        // The unused avatar is made INVISIBLE rather than GONE, so it still takes up its space in
        // the row.
        if (info.type == 0) {
            UIUtils.setViewVisibility(leftAvatar, View.INVISIBLE);
            UIUtils.setViewVisibility(rightAvatar, View.VISIBLE);
            String userAvatarUrl;
            // Without a usable avatar on the message, fall back to the current user's avatar
            if (TextUtils.isEmpty(info.avatar_url) || !info.avatar_url.contains("openlanguage")) {
                IAccountModule user = ModuleManager.INSTANCE.getAccountModule();
                // Stays empty when there is no account module or no avatar, and then gets no
                // suffix.
                userAvatarUrl = "";
                if (user != null) {
                    userAvatarUrl = user.getAvatarUrl();
                }
                if (!TextUtils.isEmpty(userAvatarUrl)) {
                    userAvatarUrl = new StringBuilder(userAvatarUrl).append("~0x0.png").toString();
                }
            } else {
                userAvatarUrl = info.avatar_url;
            }
            Glide.with(this.mContext)
                    .load(userAvatarUrl)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.icon_avatar_default).error(R.drawable.icon_avatar_default))
                    .into(rightAvatar);
            contentArea.setBackgroundResource(R.drawable.feedback_send_bg);
            // The bubble's own gravity, its layout gravity in the parent and the time label's
            // gravity are all set on each bind, because holders are reused across rows of both
            // types.
            contentArea.setGravity(Gravity.RIGHT);
            ((LinearLayout.LayoutParams) contentArea.getLayoutParams()).gravity = Gravity.RIGHT;
            ((LinearLayout.LayoutParams) timeText.getLayoutParams()).gravity = Gravity.RIGHT;
            bH.setTextColor(R.id.feedback_item_text, ContextCompat.getColor(this.mContext, R.color.k8));
        } else if (info.type == 1) {
            UIUtils.setViewVisibility(leftAvatar, View.VISIBLE);
            UIUtils.setViewVisibility(rightAvatar, View.INVISIBLE);
            leftAvatar.setImageResource(R.drawable.icon_logo_avatar);
            contentArea.setBackgroundResource(R.drawable.feedback_reply_bg);
            contentArea.setGravity(Gravity.LEFT);
            ((LinearLayout.LayoutParams) contentArea.getLayoutParams()).gravity = Gravity.LEFT;
            ((LinearLayout.LayoutParams) timeText.getLayoutParams()).gravity = Gravity.LEFT;
            bH.setTextColor(R.id.feedback_item_text, ContextCompat.getColor(this.mContext, R.color.k1));
        }

        bH.setText(R.id.feedback_item_text, info.content);

        try {
            // pub_date is in seconds and is turned into milliseconds, so "120" gives 120000; a
            // null or non-numeric value throws, and the time label is hidden.
            long time = Long.valueOf(info.pub_date) * 1000L;
            timeText.setText(TimeFormatter.getInstance(mContext).format(time));
            UIUtils.setViewVisibility(timeText, View.VISIBLE);
        } catch (Exception e) {
            UIUtils.setViewVisibility(timeText, View.GONE);
        }
        ImageView imageView = bH.getView(R.id.feedback_image);
        if (TextUtils.isEmpty(info.image_url)) {
            UIUtils.setViewVisibility(imageView, View.GONE);
        } else {
            Pair<Integer, Integer> sizePair = parseImageSize(info.image_url);
            // A missing or unparsable size suffix, or a width of 0, hides the image; the zero
            // check also guards the division below.
            if (sizePair == null || sizePair.first == 0) {
                UIUtils.setViewVisibility(imageView, View.GONE);
            } else {
                // Integer division keeps the aspect ratio at the fixed width; for example, 660
                // wide with a 400x300 suffix gives 660 * 300 / 400 = 495.
                int height = imageWidth * sizePair.second / sizePair.first;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = imageWidth;
                imageView.setLayoutParams(layoutParams);
                // Keep only the part from the last "https://" on
                int https = info.image_url.lastIndexOf("https://");
                // Trims only when the match is past index 0, and stores the result back in the
                // item, so later binds reuse the shortened URL; the size was already read from the
                // full value.
                if (https > 0) info.image_url = info.image_url.substring(https);
                Glide.with(mContext).load(info.image_url)
                        .apply(RequestOptions.centerCropTransform().placeholder(R.color.k7)).into(imageView);
                UIUtils.setViewVisibility(imageView, View.VISIBLE);
            }
        }
    }

    // Reads width and height from a name ending like "~<width>x<height>.<ext>"
    private Pair<Integer, Integer> parseImageSize(String name) {
        if (TextUtils.isEmpty(name)) return null;
        // Takes the last "~", "x" and "." and needs them in that order, so "a~400x300.jpg" gives
        // 400 and 300; a non-numeric part makes the method return null.
        int tilde = name.lastIndexOf("~");
        if (tilde < 0) return null;
        int x = name.lastIndexOf("x");
        if (x < 0 || x <= tilde) return null;
        int png = name.lastIndexOf(".");
        if (png < 0 || png <= x) return null;
        String widthStr = name.substring(tilde + 1, x);
        String heightStr = name.substring(x + 1, png);
        try {
            int width = Integer.valueOf(widthStr).intValue();
            int height = Integer.valueOf(heightStr).intValue();
            return new Pair(width, height);
        } catch (Exception e) {
        }
        return null;
    }
}
