/*
 * Turns each adapter item into a tag wrapped in a TagView frame and tracks the selected positions
 * in the order they were picked. setAdapter, and every notifyDataChanged from the adapter, clears
 * the selection and rebuilds all frames, restoring the adapter's pre-checked positions. A tap
 * first goes to the pre-click listener, which can consume it. Otherwise doSelect flips the tag's
 * state under the max-count rule and the select listener gets a copy of the set. After that, the
 * tag click listener is told.
 */
package com.renrazo.dravovik.search.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags made by a TagAdapter. Tapping a tag selects or unselects it, up to the
 * maximum count (-1: no limit); a tap beyond the maximum shows the max-select tips instead.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagPreClickListener {
        boolean onTagPreClick(TagView view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    /**
     * Any value of 0 or below means no limit, since doSelect only enforces a positive maximum.
     */
    private int maxSelectCount = -1;
    private String maxSelectTips;
    private boolean showTipsCenter;
    /**
     * Insertion order matters here, because single-select takes the first element as the one
     * previous position.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;
    private OnTagPreClickListener onTagPreClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagPreClickListener(OnTagPreClickListener listener) {
        onTagPreClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setMaxSelectTips(String tips) {
        maxSelectTips = tips;
    }

    public void setShowTipsCenter(boolean center) {
        showTipsCenter = center;
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // The adapter must not be null. Registering as its listener makes every notifyDataChanged
        // rebuild the tags.
        tagAdapter.setOnDataChangedListener(this);
        selected.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView frame = new TagView(getContext());
            // The tag copies the frame's drawable state, such as pressed, so the tag's own
            // selector reacts to it.
            tag.setDuplicateParentStateEnabled(true);
            // A tag's own layout params move to the frame, since the frame is the child FlowLayout
            // measures. Otherwise the frame gets wrap-content with a 5dp margin, which is 15px at
            // density 3.
            if (tag.getLayoutParams() != null) {
                frame.setLayoutParams(tag.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                frame.setLayoutParams(lp);
            }
            frame.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame);
            // Pre-checked positions are marked while the frames are built, so the adapter's
            // onSelected hook receives each tag view.
            if (preChecked.contains(i)) {
                setChildChecked(i, frame);
            }
            final int position = i;
            frame.setOnClickListener(v -> onTagTapped((TagView) v, position));
        }
        // Positions at or past the item count are dropped, so a stale pre-check left over from a
        // longer list selects nothing.
        for (Integer p : preChecked) {
            if (p < adapter.getCount()) {
                selected.add(p);
            }
        }
    }

    private void onTagTapped(TagView view, int position) {
        if (onTagPreClickListener != null && onTagPreClickListener.onTagPreClick(view, position, this)) {
            return;
        }
        doSelect(view, position);
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    @SuppressWarnings("unchecked")
    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        tagAdapter.onSelected(position, view.getTagView());
    }

    @SuppressWarnings("unchecked")
    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        tagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView view, int position) {
        if (!view.isChecked()) {
            // With a maximum of 1, tapping a new tag moves the selection, and the old tag is
            // unchecked first. Its frame is found by child index. That index equals the position
            // because the rebuild adds exactly one child per item, in order.
            if (maxSelectCount == 1 && selected.size() == 1) {
                Integer pre = selected.iterator().next();
                setChildUnChecked(pre, (TagView) getChildAt(pre));
                selected.remove(pre);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                if (maxSelectTips != null && !maxSelectTips.isEmpty()) {
                    Toast toast = Toast.makeText(getContext(), maxSelectTips, Toast.LENGTH_SHORT);
                    if (showTipsCenter) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    toast.show();
                }
                return;
            }
            setChildChecked(position, view);
            selected.add(position);
        } else {
            setChildUnChecked(position, view);
            selected.remove(position);
        }
        if (onSelectListener != null) {
            // A copy is passed, so the listener cannot change the layout's own set.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
