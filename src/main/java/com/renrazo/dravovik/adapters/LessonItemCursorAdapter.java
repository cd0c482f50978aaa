/*
 * Binds lesson rows straight from a database cursor. The CursorRecyclerViewAdapter base hands each
 * row's cursor to onBindViewHolder, which builds a LessonItem from it and fills a holder using the
 * same row layout as the list-backed lesson adapter. A caller-supplied list of downloaded ids
 * decides which rows get a delete icon. Taps report the LessonItem built for that row rather than
 * a position. The callback is set through setItemClick, not the constructor.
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
import com.renrazo.dravovik.data.LessonItem;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Lesson item adapter backed by a cursor.
 */
public class LessonItemCursorAdapter extends CursorRecyclerViewAdapter<LessonItemCursorAdapter.LessonHolder> {
    private OnItemClick mCallback;

    private ArrayList<String> mIdsOnDisk;

    private boolean mDeleteEnabled;

    public void setItemClick(OnItemClick itemClick) {
        mCallback = itemClick;
    }

    public LessonItemCursorAdapter(Context context, Cursor cr) {
        // The base class receives the context and cursor and supplies the mContext used when
        // inflating rows.
        super(context, cr);
    }

    public void setDownloadedLessonsIdList(ArrayList<String> ids) {
        mIdsOnDisk = ids;
    }

    public void removeDownloadedId(String lessonIdStr) {
        // Expects a downloaded list to have been set; the full refresh re-evaluates each row's
        // delete icon.
        mIdsOnDisk.remove(lessonIdStr);
        notifyDataSetChanged();
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        mDeleteEnabled = deleteEnabled;
    }

    @Override
    public void onBindViewHolder(final LessonHolder holder, Cursor cursor) {
        try {
            // A new LessonItem is built from the cursor's current row on every bind.
            final LessonItem item = new LessonItem(cursor);

            String id = "" + item.lessonId;
            boolean isOnDisk = false;

            // If has downloaded list of ids and the list contains this id.
            if (mIdsOnDisk != null && mIdsOnDisk.contains(id)) {
                isOnDisk = true;
            }

            // The delete icon shows only when delete is enabled and the lesson's id string is in
            // the downloaded list.
            holder.setupWith(item, mDeleteEnabled, isOnDisk);
            holder.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item captured at bind time is reported, so the tap does not depend on
                    // where the cursor has moved since.
                    mCallback.itemClicked(holder, item);
                }
            });

            if (isOnDisk) {
                holder.setDeleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onDeleteClicked(holder, item);
                    }
                });
            }
        } catch (JSONException e) {
            // Errors from setupWith are printed, and this row's listeners are not attached.
            e.printStackTrace();
        }
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.li_item_lesson, parent, false);
        return new LessonHolder(root);
    }

    public static class LessonHolder extends RecyclerView.ViewHolder {
        LinearLayout mMainLayout;
        TextView mTitle;
        TextView mDate;
        ImageView mDel;

        ImageView mStudied;

        public boolean mDeleteEnabled;

        public LessonHolder(View itemView) {
            super(itemView);

            capture(itemView);
        }

        private void capture(View view) {
            mMainLayout = (LinearLayout) view.findViewById(R.id.li_lesson_mainlayout);
            mTitle = (TextView) view.findViewById(R.id.li_lesson_titleTV);
            mDate   = (TextView) view.findViewById(R.id.li_lesson_dateTV);
            mDel    = (ImageView) view.findViewById(R.id.li_lesson_del);
            mStudied = (ImageView) view.findViewById(R.id.li_lesson_studied);
        }

        public void setSimple(String title, String level, boolean deleteEnabled) {
            mTitle.setText(title);
            mDate.setText(level);

            mDeleteEnabled = deleteEnabled;

            // Unlike setupWith, this only turns the delete icon on and never hides it.
            if (mDeleteEnabled) {
                mDel.setVisibility(View.VISIBLE);
            }
        }

        public void setupWith(LessonItem item, boolean deleteEnabled, boolean showDelete) throws JSONException {
            mTitle.setText(item.title);
            mDate.setText(item.publishDate);

            mDeleteEnabled = deleteEnabled;
            setDeleteVisibility(mDeleteEnabled && showDelete);
            // INVISIBLE keeps the studied mark's space reserved whether or not the lesson was
            // studied.
            mStudied.setVisibility(item.studied ? View.VISIBLE : View.INVISIBLE);
        }

        public void setDeleteVisibility(boolean show) {
            mDel.setVisibility(mDeleteEnabled && show ? View.VISIBLE : View.GONE);
        }

        public void setClick(View.OnClickListener click) {
            mMainLayout.setOnClickListener(click);
        }

        public void setDeleteClick(View.OnClickListener delClick) {
            mDel.setOnClickListener(delClick);
        }
    }

    public interface OnItemClick {
        /**
         * Receives the LessonItem built at bind time instead of a position.
         */
        void itemClicked(LessonHolder holder, LessonItem item);
        void onDeleteClicked(LessonHolder holder, LessonItem item);
    }
}
