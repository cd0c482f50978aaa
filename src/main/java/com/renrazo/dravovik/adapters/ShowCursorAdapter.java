/*
 * Shows the same show rows as ShowAdapter, but the data comes from a database Cursor managed by
 * CursorRecyclerViewAdapter. The two-argument onBindViewHolder builds a new Show from the Cursor
 * it is given and binds it. Taps go to the listener set through setShowClickedListener. That
 * listener is not a constructor argument, so it has to be set before the first row is tapped.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Show;

@SuppressWarnings("ALL")
public class ShowCursorAdapter extends CursorRecyclerViewAdapter<ShowCursorAdapter.ShowItemHolder> {
    /**
     * Null until setShowClickedListener is called; the row click dereferences it without a check.
     */
    ShowClickedListener mListener;

    public static class ShowItemHolder extends RecyclerView.ViewHolder {
        LinearLayout mBase;
        TextView mTitle;
        TextView mDate;
        ImageView mDel;

        public ShowItemHolder(View itemView) {
            super(itemView);
            mBase = (LinearLayout) itemView.findViewById(R.id.li_lesson_mainlayout);
            mTitle = (TextView) itemView.findViewById(R.id.li_lesson_titleTV);
            mDate = (TextView) itemView.findViewById(R.id.li_lesson_dateTV);
            mDel = (ImageView) itemView.findViewById(R.id.li_lesson_del);
        }

        /**
         * Sets only the two text fields and leaves the delete icon's state alone.
         */
        public void setSimple(String title, String date) {
            mTitle.setText(title);
            mDate.setText(date);
        }

        public void setData(Show show) {
            mTitle.setText(show.title);
            mDate.setText(show.pubDate);
        }

        public void setClick(View.OnClickListener listener, View.OnClickListener delClick) {
            mBase.setOnClickListener(listener);
            if (delClick != null) {
                mDel.setVisibility(View.VISIBLE);
                mDel.setOnClickListener(delClick);
            }
        }
    }

    public interface ShowClickedListener {
        void onShowClicked(Show show);
    }

    public ShowCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    public void setShowClickedListener(ShowClickedListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(ShowItemHolder holder, Cursor cursor) {
        // A fresh Show is built on every bind and captured as final, so the listener reports this
        // row's Show.
        final Show show = new Show(cursor);
        holder.setData(show);
        holder.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onShowClicked(show);
            }
        }, null);
    }

    @Override
    public ShowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is not declared in this class; it is inherited from CursorRecyclerViewAdapter.
        return new ShowItemHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_lesson, parent, false));
    }
}
