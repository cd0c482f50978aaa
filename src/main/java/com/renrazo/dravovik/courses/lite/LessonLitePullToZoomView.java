/*
 * Provides a pull-to-zoom list whose root view is a ListView inflated from the lesson lite layout,
 * not built in code; createRootView returns that same inflated list, so the root and the list are
 * one view.
 */
package com.renrazo.dravovik.courses.lite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.renrazo.common.widget.pulltozoomview.PullToZoomListViewEx;
import com.renrazo.dravovik.R;

public class LessonLitePullToZoomView extends PullToZoomListViewEx {
    public LessonLitePullToZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRootView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    public LessonLitePullToZoomView(Context context) {
        super(context);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        // Passing this container with false uses it only to build layout params; the list is not
        // attached here.
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.lesson_lite_list, this, false); // R.layout.gc is the dubbing preview's
        listView.setId(android.R.id.list);
        return listView;
    }
}
