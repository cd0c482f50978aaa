/*
 * Feeds a RecyclerView with chat messages and turns each one into a row whose layout depends on a
 * view type from MessageContentHelper. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder passes the holder the message, the current
 * user and a flag for showing a timestamp. The message list and the user are held here and read on
 * every bind, so setMessages and setUser must be called before rows show useful content.
 */
package com.bytedance.learning.customerservicesdk.containers.im.adapters;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.AppConfig;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.utils.TimeFormatter;
import com.bytedance.learning.customerservicesdk.containers.im.utils.MessageContentHelper;
import com.bytedance.learning.customerservicesdk.containers.im.viewholders.IMBaseViewHolder;
import com.bytedance.learning.customerservicesdk.containers.im.viewholders.IMImageViewHolder;
import com.bytedance.learning.customerservicesdk.containers.im.viewholders.IMSystemMsgViewHolder;
import com.bytedance.learning.customerservicesdk.containers.im.viewholders.IMTextViewHolder;
import com.bytedance.learning.customerservicesdk.containers.im.viewholders.IMUnknownViewHolder;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMUserEntity;

import java.util.ArrayList;
import java.util.List;

public class IMMessageListAdapter extends RecyclerView.Adapter {

    private List<Message> messages;

    private IMUserEntity currentUser;

    public IMMessageListAdapter() {
        this.messages = new ArrayList<>();
    }

    public void setMessages(List<Message> messages) {
        // Copies the caller's list, so later edits to that list cannot change rows behind the
        // adapter. It then redraws every row, because no diff is computed.
        this.messages = new ArrayList<Message>(messages);
        this.notifyDataSetChanged();
    }

    public void setUser(IMUserEntity user) {
        // No refresh is triggered here; holders receive the new user only on their next bind.
        this.currentUser = user;
    }

    @Override
    public int getItemViewType(int i) {
        return MessageContentHelper.getViewType(getMessage(i));
    }

    @NonNull
    @Override
    public IMBaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // These numbers must match what MessageContentHelper.getViewType returns: 0 for system, 1
        // and 2 for received and sent text, and 3 and 4 for received and sent images.
        if (i == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_msg_system, viewGroup, false);
            return new IMSystemMsgViewHolder(v);
        }
        if (i == 1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_msg_text_receive, viewGroup, false);
            return new IMTextViewHolder(v);
        }
        if (i == 2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_msg_text_send, viewGroup, false);
            // Styling is applied once per created holder, not on each bind, so theme colour
            // changes reach only holders created afterwards.
            applyBubbleStyle(v);
            return new IMTextViewHolder(v);
        }
        if (i == 3) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_msg_image_receive, viewGroup, false);
            return new IMImageViewHolder(v);
        }
        if (i == 4) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_msg_image_send, viewGroup, false);
            return new IMImageViewHolder(v);
        }
        // Any other type gets the received-text layout, with a holder that shows a placeholder
        // instead of the content.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_msg_text_receive, viewGroup, false);
        return new IMUnknownViewHolder(v);     //other type
    }

    @Override
    public int getItemCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        IMBaseViewHolder holder = (IMBaseViewHolder) viewHolder;
        Message message = getMessage(i);
        boolean showTime = shouldShowTime(i);
        holder.bind(message, currentUser, showTime);
    }

    private Message getMessage(int i) {
        if (this.messages != null) {
            return this.messages.get(i);
        }
        return null;
    }

    private boolean shouldShowTime(int i) {
        if (i >= getItemCount()) {
            return false;
        }

        //最低一个消息显示时间
        if (i == getItemCount() - 1) {
            return true;
        }

        // This line is reached only when i is before the last item, so i + 1 is in range. The time
        // shows unless the next message is close in time per TimeFormatter.isCloseInTime. For
        // example, with three messages, row 2 always shows its time, and row 0 shows it only if
        // row 1 is not close to it.
        Message message = getMessage(i + 1);
        return !TimeFormatter.isCloseInTime(getMessage(i).getCreatedAt(), message.getCreatedAt());
    }

    //配置发送消息的气泡样式
    private void applyBubbleStyle(View itemView) {
        // Only a layout with msg_tv gets the bubble, and others are left unstyled. The drawable
        // combines the configured send colour, a stroke in the divider colour and rounded corners
        // taken from dimension resources.
        TextView textView = itemView.findViewById(R.id.msg_tv);
        if (textView == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        Resources resources = itemView.getContext().getResources();
        shape.setColor(AppConfig.ThemeConfig.getSendBubbleColor());
        shape.setStroke(resources.getDimensionPixelSize(R.dimen.message_stock), resources.getColor(R.color.chat_room_divider_color));
        shape.setCornerRadius(resources.getDimensionPixelSize(R.dimen.message_radius));
        textView.setBackground(shape);
        textView.setTextColor(AppConfig.ThemeConfig.getSendTextColor());
    }
}
