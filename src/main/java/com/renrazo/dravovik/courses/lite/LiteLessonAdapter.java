package com.renrazo.dravovik.courses.lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.courses.widget.PopupWindowListener;

import java.util.List;

/**
 * The rows of a lite lesson's list: one LiteLessonItemView per item (a paragraph title or a
 * sentence), each bound with the page's word-bubble listener. The list is the fragment's own, so
 * notifyDataSetChanged shows what it changed (new rows, the highlighted sentence).
 */
public class LiteLessonAdapter extends BaseAdapter {
    private final Context context;
    private final PopupWindowListener listener;
    private final List<LiteLessonItem> items;

    public LiteLessonAdapter(Context context, PopupWindowListener listener, List<LiteLessonItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LiteLessonItem getItem(int position) {
        return position >= 0 && position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiteLessonItemView view = convertView instanceof LiteLessonItemView ? (LiteLessonItemView) convertView
                : (LiteLessonItemView) LayoutInflater.from(context).inflate(R.layout.lite_lesson_item, parent, false);
        view.bindItem(getItem(position), listener);
        return view;
    }
}
