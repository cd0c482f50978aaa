/*
 * Feeds a RecyclerView with comments and, unless the adapter was built for viewing replies,
 * flattens each comment's replies into the same list right after their parent. Flattened replies
 * are marked so they inflate a separate reply layout. Both click areas of a row report to the
 * optional CommentItemClick listener. Rows are only appended through addAll or dropped all at once
 * by clear, and each change refreshes the whole list.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.lessonholders.CommentHolder;
import com.renrazo.dravovik.data.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentHolder>{

    @Override
    public int getItemViewType(int position) {
        // An isReply of 1 picks the reply layout and any other value picks the normal one; addAll
        // sets it to 1 on flattened replies.
        return mComments.get(position).isReply == 1 ? REPLY_LAYOUT : NORMAL_LAYOUT;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType){
            case NORMAL_LAYOUT:
                return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_comment, viewGroup, false));

            case REPLY_LAYOUT:
            // Only 0 and 1 come back from getItemViewType, so the default case is never reached in
            // practice.
            default:
                return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_comment_reply, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(CommentHolder comment, final int position) {
        comment.setData(mContext, mComments.get(position));

        // A value of -1 skips the call, so the holder keeps whatever line limit it already had.
        if (mMsgLines != -1){
            comment.setMsgLines(mMsgLines);
        }

        // The first listener is the reply action and the second is the comment body; both read the
        // row at the position captured when it was bound.
        comment.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onReplyClicked(mComments.get(position));
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCommentClicked(mComments.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    public void setMessageMaxLines(int lines){
        mMsgLines = lines;
    }

    public void addAll(List<Comment> comments){

        // The constructor calls addAll before any list exists, so the list is created on the first
        // call.
        if (mComments == null){
            mComments = new ArrayList<>();
        }

        if (comments != null && comments.size() > 0){
            ArrayList<Comment> commentsToAdd = new ArrayList<>();

            Comment current;
            for (int i = 0; i<comments.size();i++){
                current = comments.get(i);
                commentsToAdd.add(current);

                // Read replies as individual comments
                if (!mReviewReplies && current.replies != null){
                    for (int j = 0; j < current.replies.size(); j++) {
                        // This changes the caller's Comment objects themselves, not copies.
                        current.replies.get(j).isReply = 1;
                    }
                    commentsToAdd.addAll(current.replies);
                }
            }

            mComments.addAll(commentsToAdd);
            notifyDataSetChanged();
        }
    }

    public interface CommentItemClick {
        void onReplyClicked (Comment comment);
        void onCommentClicked (Comment comment);
    }

    public void clear() {
        // A new list replaces the old one rather than emptying it, so a list obtained earlier is
        // left untouched.
        mComments = new ArrayList<>();
        notifyDataSetChanged();
    }

    public static final int NORMAL_LAYOUT = 0;
    public static final int REPLY_LAYOUT = 1;

    Context mContext;
    ArrayList<Comment> mComments;
    boolean mReviewReplies;
    /**
     * A value of -1 means no line limit has been set through setMessageMaxLines.
     */
    int mMsgLines = -1;
    CommentItemClick mListener;

    public CommentAdapter(Context context, ArrayList<Comment> comments, boolean viewingReplies, CommentItemClick listener){
        mContext = context;
        mReviewReplies = viewingReplies;

        addAll(comments);

        mListener = listener;
    }

}
