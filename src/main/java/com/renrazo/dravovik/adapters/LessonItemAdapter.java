/*
 * Shows a list of lessons held in memory; each row has a title, a publish date, a studied mark and
 * a delete icon. Rows come from mDataItems, which addAll fills and removeById or remove trim.
 * mIdsOnDisk, set by the caller, marks which lessons are downloaded. The delete icon and its click
 * handler appear only for those rows, and only while delete is enabled. Row and delete taps go to
 * the OnItemClick given to the constructor, together with the holder and the position the row was
 * bound at.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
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

public class LessonItemAdapter extends RecyclerView.Adapter<LessonItemAdapter.LessonHolder> {
    private Context mContext;

    private OnItemClick mCallback;

    private ArrayList<LessonItem> mDataItems;

    private ArrayList<String> mIdsOnDisk;

    private boolean mDeleteEnabled;

    public LessonItemAdapter(Context context, ArrayList<LessonItem> items, OnItemClick callback) {
        super();
        mContext = context;
        // addAll creates mDataItems on first use, so the list exists even when items is null; the
        // callback is assigned afterwards.
        addAll(items);
        mCallback = callback;
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        mDeleteEnabled = deleteEnabled;
    }


    public void setDownloadedLessonsIdList(ArrayList<String> ids) {
        mIdsOnDisk = ids;
    }

    public void addAll(ArrayList<LessonItem> items) {
        if (mDataItems == null) {
            mDataItems = new ArrayList<>();
        }

        // Null or empty input adds nothing and skips the notify.
        if (items != null) {
            if (items.size() > 0) {
                mDataItems.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    public void removeById(int lessonId) {
        for (int i = 0; i < mDataItems.size(); i++) {
            LessonItem item = mDataItems.get(i);
            // Only the first item with this id is removed, and then the loop stops.
            if (item.lessonId == lessonId) {
                mDataItems.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeDownloadedId(String lessonIdStr) {
        // Expects setDownloadedLessonsIdList to have been called; removing the id string hides
        // that row's delete icon when it is rebound.
        mIdsOnDisk.remove(lessonIdStr);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDataItems.remove(position);
        notifyDataSetChanged();
    }

    public ArrayList<LessonItem> getItems() {
        return mDataItems;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.li_item_lesson, parent, false);
        return new LessonHolder(root);
    }

    @Override
    public void onBindViewHolder(final LessonHolder holder, final int position) {
        try {
            final LessonItem item = mDataItems.get(position);

            // Ids are matched as strings, so lesson 42 is looked up as "42" in the downloaded
            // list.
            String id = "" + item.lessonId;
            boolean isOnDisk = false;

            // If has downloaded list of ids and the list contains this id.
            if (mIdsOnDisk != null && mIdsOnDisk.contains(id)) {
                isOnDisk = true;
            }

            // The delete icon shows only when delete is enabled and the lesson is on disk.
            holder.setupWith(item, mDeleteEnabled, isOnDisk);
            holder.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; every removal calls notifyDataSetChanged,
                    // which rebinds rows and refreshes it.
                    mCallback.itemClicked(holder, position);
                }
            });

            // The delete listener is attached only for rows whose lesson is on disk.
            if (isOnDisk) {
                holder.setDeleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onDeleteClicked(holder, position);
                    }
                });
            }
        } catch (JSONException e) {
            // A JSONException from setupWith is printed, and the listeners for this row are not
            // attached.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataItems.size();
    }

    public static class LessonHolder extends RecyclerView.ViewHolder {
        LinearLayout mMainLayout;
        TextView mTitle;
        TextView mDate;
        ImageView mDel;
        TextView mDownloadProgress;

        ImageView mStudied;

        public boolean mDeleteEnabled;

        public LessonItem data;

        public LessonHolder(View itemView) {
            super(itemView);

            capture(itemView);
        }

        private void capture(View view) {
            mMainLayout = (LinearLayout) view.findViewById(R.id.li_lesson_mainlayout);
            mTitle = (TextView) view.findViewById(R.id.li_lesson_titleTV);
            mDownloadProgress = (TextView) view.findViewById(R.id.li_lesson_download_progress);
            mDate   = (TextView) view.findViewById(R.id.li_lesson_dateTV);
            mDel    = (ImageView) view.findViewById(R.id.li_lesson_del);
            mStudied = (ImageView) view.findViewById(R.id.li_lesson_studied);
        }

        public void setSimple(String title, String level, boolean deleteEnabled) {
            mTitle.setText(title);
            mDate.setText(level);

            mDeleteEnabled = deleteEnabled;

            // The delete icon and the download progress text are shown alternately: delete when
            // enabled, progress otherwise.
            if (mDeleteEnabled) {
                mDel.setVisibility(View.VISIBLE);
                mDownloadProgress.setVisibility(View.GONE);
            } else {
                mDel.setVisibility(View.GONE);
                mDownloadProgress.setVisibility(View.VISIBLE);
            }
        }

        public void setupWith(LessonItem item, boolean deleteEnabled, boolean showDelete) throws JSONException {
            this.data = item;

            mTitle.setText(item.title);
            mDate.setText(item.publishDate);

            mDeleteEnabled = deleteEnabled;
            setDeleteVisibility(mDeleteEnabled && showDelete);
            // INVISIBLE rather than GONE keeps the mark's space reserved, so the row layout is the
            // same for studied and unstudied lessons.
            mStudied.setVisibility(item.studied ? View.VISIBLE : View.INVISIBLE);
        }

        public void setDeleteVisibility(boolean show) {
            // Requires both the holder's delete flag and the argument, so the icon cannot show
            // while delete is disabled.
            mDel.setVisibility(mDeleteEnabled && show ? View.VISIBLE : View.GONE);
        }

        public void setClick(View.OnClickListener click) {
            mMainLayout.setOnClickListener(click);
        }

        public void setDeleteClick(View.OnClickListener delClick) {
            mDel.setOnClickListener(delClick);
        }

        public void setDownloadProgress(int progress) {
            // Shows the value followed by a percent sign; for example, 45 becomes "45%".
            mDownloadProgress.setText(progress + "%");
        }
    }

    public interface OnItemClick {
        /**
         * position is the adapter position the row was bound at.
         */
        void itemClicked(LessonHolder holder, int position);
        void onDeleteClicked(LessonHolder holder, int position);
    }
}
