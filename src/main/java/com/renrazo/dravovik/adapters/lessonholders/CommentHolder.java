/*
 * Binds one Comment to a row. Glide loads the avatar with a circle transform, and the row also
 * shows the sender, date, message and a reply control. The message colour depends on the comment's
 * role, and the reply control is hidden for replies. setClick wires the reply control and
 * whole-row taps separately, and setMsgLines lets the caller cap the message height.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Comment;
import com.renrazo.dravovik.utility.S;

public class CommentHolder extends RecyclerView.ViewHolder {
    private LinearLayout mBase;
    private ImageView mAvatar;
    private TextView mSender;
    private TextView mDate;
    private TextView mMessage;
    private TextView mReply;
    private Context mContext;
    /**
     * Read from the layout at construction, before any colour override, so setData can restore the
     * original colours when a recycled row shows a non-admin comment.
     */
    private ColorStateList mDefaultMsgColors;

    public CommentHolder(View itemView) {
        super(itemView);
        mBase = (LinearLayout) itemView.findViewById(R.id.comment_base);
        mAvatar = (ImageView) itemView.findViewById(R.id.comment_avatar);
        mSender = (TextView) itemView.findViewById(R.id.comment_name);
        mDate = (TextView) itemView.findViewById(R.id.comment_date);
        mMessage = (TextView) itemView.findViewById(R.id.comment_msg);
        mDefaultMsgColors = mMessage.getTextColors();
        mReply = (TextView) itemView.findViewById(R.id.comment_reply);
    }

    public void setData(Context context, Comment comment) {
        Glide.with(context).load(comment.avatarUrl)
                .transform(new S.CircleTransform(context))
                .into(mAvatar);
        mContext = context;
        mSender.setText(comment.senderName);
        mDate.setText(comment.date);
        mMessage.setText(comment.body);
        // Roles ending in "admin_admin" get highlighted message text. Other roles get the default
        // text colour.
        if (comment.role.endsWith("admin_admin")) {
            mMessage.setTextColor(Color.parseColor("#5cceb1"));
        } else {
            mMessage.setTextColor(mDefaultMsgColors);
        }
        // isReply is an int flag; only the value 1 hides the reply control.
        if (comment.isReply == 1) {
            mReply.setVisibility(View.GONE);
        }
    }

    public void setClick(View.OnClickListener replyListener, View.OnClickListener baseListener) {
        mReply.setOnClickListener(replyListener);
        mBase.setOnClickListener(baseListener);
    }

    /**
     * The limit stays on the TextView, so it carries over to recycled rows until this is called
     * again.
     */
    public void setMsgLines(int numLines) {
        mMessage.setMaxLines(numLines);
    }
}
