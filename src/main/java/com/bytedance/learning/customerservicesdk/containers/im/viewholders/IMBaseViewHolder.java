/*
 * Binds the parts every chat row shares: the timestamp, the delivery status icon, the read or
 * unread notice and the avatar. It also parses the message into a typed content object for
 * subclasses. Subclasses override bind and call super first, so that message and content are set
 * before they fill their own views. The status, notice and avatar views are looked up once and may
 * be missing from a layout, in which case their step is skipped.
 */
package com.bytedance.learning.customerservicesdk.containers.im.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.AppConfig;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.utils.TimeFormatter;
import com.bytedance.learning.customerservicesdk.containers.im.utils.MessageContentHelper;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMBaseContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMUserEntity;
import com.bytedance.learning.customerservicesdk.models.im.message.IMMessageUtils;

public class IMBaseViewHolder<CONTENT extends IMBaseContent> extends RecyclerView.ViewHolder {

    protected Message message;

    protected TextView timeView;

    protected ImageView statusView;

    private TextView noticeView;

    /**
     * Filled by bind from MessageContentHelper.parseContent through an unchecked cast, so the
     * helper must return the CONTENT type that the subclass expects for this message.
     */
    protected CONTENT content;

    private ImageView avatarView;

    /**
     * Supplied by the adapter; only its avatar URL is used, and only for messages not sent by
     * self.
     */
    private IMUserEntity user;

    public IMBaseViewHolder(View itemView) {
        super(itemView);
        this.timeView = itemView.findViewById(R.id.msg_time_tv);
        this.statusView = itemView.findViewById(R.id.iv_status);
        this.noticeView = itemView.findViewById(R.id.notice_tv);
        this.avatarView = itemView.findViewById(R.id.avatar_iv);
    }

    public void bind(Message message, IMUserEntity user, boolean shouldShowTime) {
        this.message = message;
        this.content = (CONTENT) MessageContentHelper.parseContent(message);
        this.user = user;
        this.timeView.setVisibility(shouldShowTime ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, so it is ready if a later bind shows it.
        this.timeView.setText(TimeFormatter.formatTime(message.getCreatedAt()));
        if (message.isSelf() && this.statusView != null) {
            // Recalled messages and statuses 5 and 2 hide the icon; statuses 5 and 2 are also
            // where updateNotice shows its read label.
            if (message.isRecalled() || message.getMsgStatus() == 5 || message.getMsgStatus() == 2) {
                this.statusView.setVisibility(View.GONE);
            } else {
                int status = message.getMsgStatus();
                switch (status) {
                    case 0:
                    case 1:
                        this.statusView.setVisibility(View.GONE);
                        break;
                    // Only status 3 shows an icon, the send-failure drawable; every other value
                    // hides it.
                    case 3:
                        this.statusView.setImageResource(R.drawable.ic_chat_room_send_fail);
                        this.statusView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        this.statusView.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // Both methods read this.message and this.user, so they must run after those fields are
        // set above.
        updateNotice();
        updateAvatar();
    }

    private void updateNotice() {
        if (noticeView == null) {
            return;
        }
        // The notice appears only for own messages in status 5 or 2, showing read or unread from
        // IMMessageUtils.isRead with a matching text colour.
        if (!message.isSelf() || (message.getMsgStatus() != 5 && message.getMsgStatus() != 2)) {
            noticeView.setVisibility(View.GONE);
            return;
        }
        Context context = noticeView.getContext();
        if (IMMessageUtils.isRead(message)) {
            noticeView.setText(R.string.chat_room_msg_read);
            noticeView.setTextColor(context.getResources().getColor(R.color.a2));
        } else {
            noticeView.setText(R.string.chat_room_msg_unread);
            noticeView.setTextColor(context.getResources().getColor(R.color.chat_room_msg_unread));
        }
        noticeView.setVisibility(View.VISIBLE);
    }

    private void updateAvatar() {
        if (avatarView == null) {
            return;
        }
        if (message.isSelf()) {
            String url = AppConfig.ThemeConfig.getUserAvatarUrl();
            // An empty URL returns without loading and leaves the view as it is.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            AppConfig.ImageLoader.getInstance().loadImage(avatarView, url, R.drawable.default_head);
        } else if (user != null) {
            String url = user.avatarUrl;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            AppConfig.ImageLoader.getInstance().loadImage(avatarView, url, R.drawable.default_head);
        }
    }
}
