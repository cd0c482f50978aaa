/*
 * Shows JSON search results in a RecyclerView and opens the matching screen when a row is tapped.
 * Each element of the JSONArray is one row. SearchResultHolder fills in the title and description.
 * The click listener then checks which id key the object carries to choose between the lesson
 * screen and the show screen. setData swaps in the whole array, so callers should pass a non-null
 * array.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.lessonholders.SearchResultHolder;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.screens.show.ShowActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdapter extends RecyclerView.Adapter<SearchResultHolder> {
    private Context mContext;
    /**
     * Starts as an empty array so getItemCount returns 0 before the first setData call.
     */
    private JSONArray mSearchResult;

    public SearchAdapter(Context context) {
        mContext = context;
        mSearchResult = new JSONArray();
    }

    public void setData(JSONArray result) {
        mSearchResult = result;
        // Full refresh: RecyclerView rebinds every visible row because the adapter cannot tell
        // which results changed.
        notifyDataSetChanged();
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(mContext);
        return new SearchResultHolder(inf.inflate(R.layout.li_item_search_result, parent, false));
    }

    @Override
    public int getItemCount() {
        return mSearchResult.length();
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        try {
            // Final so the anonymous click listener can capture this position's object. If the
            // element is not a JSONObject, the catch below skips both setData and setClick, and
            // the holder keeps whatever it had from an earlier bind.
            final JSONObject data = mSearchResult.getJSONObject(position);
            holder.setData(data);
            holder.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "lesson_id" is checked first, so an object carrying both ids opens the
                    // lesson screen. Ids are read as strings and then parsed, e.g. "42" becomes
                    // 42.
                    if (data.has("lesson_id")) {
                        try {
                            int lessonId = Integer.parseInt(data.getString("lesson_id"));
                            Bundle args = new Bundle();
                            args.putInt("id", lessonId);
                            // The database check runs at tap time, not at bind time. The arguments
                            // travel as a Bundle nested under the "lesson" extra.
                            args.putBoolean("lesson_on_disk'", Lesson.existsInDatabase(mContext.getApplicationContext(), lessonId));
                            Intent lessonDetail = new Intent(mContext, LessonActivity.class);
                            lessonDetail.putExtra("lesson", args);
                            mContext.startActivity(lessonDetail);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (data.has("show_id")) {
                        try {
                            int showId = Integer.parseInt(data.getString("show_id"));
                            Intent showIntent = new Intent(mContext, ShowActivity.class);
                            // The show id is a plain int extra, unlike the lesson path's nested
                            // Bundle.
                            showIntent.putExtra("show_id", showId);
                            mContext.startActivity(showIntent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
