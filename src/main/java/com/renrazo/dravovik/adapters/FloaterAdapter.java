/*
 * Displays labelled image cards, each described by a CourseFloaterInfo that carries either a
 * drawable resource id or an image file path. Binding picks the matching FloaterHolder.setData
 * overload: a resource id of -1 means the file path is used instead. A tap on a card reports its
 * info and position to the listener. The list is copied once in the constructor and never changes
 * afterwards.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;

import java.util.ArrayList;
import java.util.List;

public class FloaterAdapter extends RecyclerView.Adapter<FloaterHolder> {

    /**
     * Must have context and list of CourseFloaterInfo
     */
    public FloaterAdapter(Context context, List<CourseFloaterInfo> infoList, OnItemClick itemClick){
        mContext = context;
        // The given list is copied into the adapter's own list; passing null makes addAll throw a
        // NullPointerException.
        mInfoList = new ArrayList<>();
        mInfoList.addAll(infoList);
        mItemClick = itemClick;
    }

    @Override
    public FloaterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View floater = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_item_course_floater, parent, false);
        FloaterHolder holder = new FloaterHolder(floater);
        return holder;
    }

    @Override
    public void onBindViewHolder(FloaterHolder holder, final int position) {
        final CourseFloaterInfo cfi = mInfoList.get(position);

        // A resource id of -1 is the default left by the file-path constructor, so such items load
        // their image from the path.
        if (cfi.mImageResId == -1) {
            holder.setData(mContext, cfi.mImageFilepath, cfi.mLabel);
        } else {
            holder.setData(mContext, cfi.mImageResId, cfi.mLabel);
        }

        holder.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info is read again at tap time from the captured position rather than from
                // the value bound earlier.
                CourseFloaterInfo info = mInfoList.get(position);
                mItemClick.lessonClicked(info, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfoList.size();
    }

    private Context mContext;
    private List<CourseFloaterInfo> mInfoList;
    private OnItemClick mItemClick;

    /**
     * Either the resource id or the file path is meant to be set; when both are set, a resource id
     * other than -1 wins.
     */
    public static class CourseFloaterInfo{
        protected int mImageResId = -1;
        protected String mImageFilepath;
        protected String mLabel;

        /**
         * Passing -1 here makes binding use the file path, which this constructor leaves null, so
         * the image is cleared.
         */
        public CourseFloaterInfo(int imgResId, String labelText){
            mImageResId = imgResId;
            mLabel = labelText;
        }

        public CourseFloaterInfo (String imgFilepath, String labelText){
            mImageFilepath = imgFilepath;
            mLabel = labelText;
        }

        public String getmImageFilepath() {
            return mImageFilepath;
        }

        public void setmImageFilepath(String mImageFilepath) {
            this.mImageFilepath = mImageFilepath;
        }

        public int getmImageResId() {
            return mImageResId;
        }

        public void setmImageResId(int mImageResId) {
            this.mImageResId = mImageResId;
        }

        public String getLabel() {
            return mLabel;
        }

        public void setmLabel(String mLabel) {
            this.mLabel = mLabel;
        }
    }

}
