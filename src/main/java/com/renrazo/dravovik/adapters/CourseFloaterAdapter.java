/*
 * Shows courses as floater cards, each bound through FloaterHolder with the course's androidPhone
 * value as the image path and its title as the label. Courses are only appended through addAll,
 * with a full refresh. A tap on a card's image passes the course and its holder to the listener.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Course;

import java.util.ArrayList;
import java.util.List;

public class CourseFloaterAdapter extends RecyclerView.Adapter<FloaterHolder> {

    public CourseFloaterAdapter(Context context, ArrayList<Course> courses, OnItemClick listener){
        mContext = context;
        // The list is created inside addAll, so a null or empty course list still leaves an empty,
        // usable adapter.
        addAll(courses);
        mListener = listener;
    }

    public void addAll(ArrayList<Course> courses){

        if (mCourses == null){
            mCourses = new ArrayList<>();
        }

        if (courses != null && courses.size() > 0) {
            mCourses.addAll(courses);
            notifyDataSetChanged();
        }
    }

    @Override
    public FloaterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FloaterHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_course_floater, parent, false));
    }

    @Override
    public void onBindViewHolder(final FloaterHolder holder, int position) {
        final Course course = mCourses.get(position);
        holder.setData(mContext, course.androidPhone, course.title);

        holder.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called with no null check, so the constructor must receive a
                // non-null one.
                mListener.courseClicked(course, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCourses.size();
    }

    Context mContext;
    List<Course> mCourses;
    OnItemClick mListener;
}
