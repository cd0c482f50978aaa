/*
 * Lists Show objects in a RecyclerView using the li_item_lesson row layout and reports taps
 * through ShowClickedListener. addAll only appends to the list, so it grows over the adapter's
 * life. onBindViewHolder passes a null delete listener, so binding never touches the delete icon.
 * The holder's setSimple and setDownloadProgress can instead switch a row between a delete icon
 * and a download-percentage text.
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
import com.renrazo.dravovik.data.Show;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ShowAdapter extends RecyclerView.Adapter<ShowAdapter.ShowItemHolder> {
    Context mContext;
    ArrayList<Show> mShows;
    ShowClickedListener mListener;

    /**
     * Looks up the row's views once, when it is created, so binding does not repeat findViewById
     * lookups.
     */
    public static class ShowItemHolder extends RecyclerView.ViewHolder {
        LinearLayout mBase;
        TextView mTitle;
        TextView mDate;
        ImageView mDel;
        TextView mDownloadProgress;

        public ShowItemHolder(View itemView) {
            super(itemView);
            mBase = (LinearLayout) itemView.findViewById(R.id.li_lesson_mainlayout);
            mTitle = (TextView) itemView.findViewById(R.id.li_lesson_titleTV);
            mDate = (TextView) itemView.findViewById(R.id.li_lesson_dateTV);
            mDownloadProgress = (TextView) itemView.findViewById(R.id.li_lesson_download_progress);
            mDel = (ImageView) itemView.findViewById(R.id.li_lesson_del);
        }

        /**
         * The two states exclude each other: with deleteEnabled true the delete icon shows and the
         * progress text hides; otherwise the reverse.
         */
        public void setSimple(String title, String date, boolean deleteEnabled) {
            mTitle.setText(title);
            mDate.setText(date);
            if (deleteEnabled) {
                mDel.setVisibility(View.VISIBLE);
                mDownloadProgress.setVisibility(View.GONE);
            } else {
                mDel.setVisibility(View.GONE);
                mDownloadProgress.setVisibility(View.VISIBLE);
            }
        }

        public void setData(Show show) {
            mTitle.setText(show.title);
            mDate.setText(show.pubDate);
        }

        /**
         * A null delClick leaves the delete icon's visibility and listener untouched, so a
         * recycled row keeps what an earlier bind set.
         */
        public void setClick(View.OnClickListener listener, View.OnClickListener delClick) {
            mBase.setOnClickListener(listener);
            if (delClick != null) {
                mDel.setVisibility(View.VISIBLE);
                mDel.setOnClickListener(delClick);
            }
        }

        public void setDownloadProgress(int progress) {
            // Appends a percent sign, e.g. 45 shows as "45%"; the value is not range-checked.
            mDownloadProgress.setText(progress+"%");
        }
    }

    public interface ShowClickedListener {
        void onShowClicked(Show show);
    }

    public ShowAdapter(Context context, ShowClickedListener listener) {
        mContext = context;
        mShows = new ArrayList<>();
        mListener = listener;
    }

    public void addAll(ArrayList<Show> shows) {
        // Null or empty input is ignored without a refresh. Otherwise the new shows go after the
        // existing ones rather than replacing them.
        if (shows != null && shows.size() > 0) {
            mShows.addAll(shows);
            notifyDataSetChanged();
        }
    }

    @Override
    public ShowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowItemHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowItemHolder holder, int position) {
        // Final so each row's click listener reports that row's own Show.
        final Show show = mShows.get(position);
        holder.setData(show);
        holder.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onShowClicked(show);
            }
        }, null);
    }

    @Override
    public int getItemCount() {
        return mShows.size();
    }
}
