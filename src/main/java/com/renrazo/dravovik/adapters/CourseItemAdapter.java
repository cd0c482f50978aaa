/*
 * Lists saved courses as a title with an unsave icon. Tapping the title reports the course, and
 * tapping the icon reports its position and course so the caller can pass that position to remove.
 * The list is created on the first addAll, grows by appending and shrinks by remove, and each
 * change rebinds every row.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Course;

import java.util.ArrayList;
import java.util.List;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.CourseItem> {

    public CourseItemAdapter(Context context, List<Course> courses, ItemClick listener){
        mContext = context;
        addAll(courses);
        mListener = listener;
    }

    public void addAll(List<Course> courses){

        if (mCourses == null){
            mCourses = new ArrayList<>();
        }

        if (courses != null && courses.size() > 0) {
            mCourses.addAll(courses);
            notifyDataSetChanged();
        }
    }

    /**
     * The position must be in range or List.remove throws IndexOutOfBoundsException; the full
     * refresh rebinds all rows, so the positions captured by the click listeners move with the
     * shifted items.
     */
    public void remove(int pos){
        mCourses.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public CourseItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseItem(LayoutInflater.from(mContext).inflate(R.layout.li_item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseItem holder, final int position) {
        // The first listener handles the title tap and the second handles the unsave icon.
        holder.setData(mCourses.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClicked(mCourses.get(position));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onUnsaveClicked(position, mCourses.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCourses.size();
    }

    private Context mContext;
    private List<Course> mCourses;
    private ItemClick mListener;

    /**
     * Holds the title view and the unsave icon; setData attaches a separate listener to each.
     */
    public static class CourseItem extends RecyclerView.ViewHolder{
        TextView mText;
        ImageView mUnsave;

        public CourseItem(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.course_tv);
            mUnsave = (ImageView) itemView.findViewById(R.id.course_unsave);
        }

        public void setData (Course course, View.OnClickListener mainClick, View.OnClickListener unsaveClick){
            mText.setText(course.title);
            mText.setOnClickListener(mainClick);
            mUnsave.setOnClickListener(unsaveClick);
        }
    }

    public interface ItemClick{
        void onItemClicked(Course course);
        void onUnsaveClicked(int position, Course course);
    }

    /**
     * The cast holds because addAll always creates the list as an ArrayList; the caller gets the
     * adapter's own list, so changes to it bypass the refresh.
     */
    public ArrayList<Course> getItems(){
        return (ArrayList<Course>) mCourses;
    }
}
