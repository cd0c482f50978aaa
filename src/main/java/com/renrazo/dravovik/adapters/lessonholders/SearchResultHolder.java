/*
 * Row view for one search result. It shows the JSON object's "title" and "description" strings and
 * lets the adapter attach a click handler to the row's base view.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.dravovik.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultHolder extends RecyclerView.ViewHolder {
    private ViewGroup mBase;
    private TextView mTitle;
    private TextView mContent;
    public SearchResultHolder(View itemView) {
        super(itemView);
        mBase = (ViewGroup) itemView.findViewById(R.id.base);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mContent = (TextView) itemView.findViewById(R.id.content);
    }

    public void setData(JSONObject data) {
        // Both reads share one try block. If "title" is missing, the JSONException skips the
        // description too.
        try {
            mTitle.setText(data.getString("title"));
            mContent.setText(data.getString("description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole base view is the tap target, not just the text.
     */
    public void setClick(View.OnClickListener listener) {
        mBase.setOnClickListener(listener);
    }
}
