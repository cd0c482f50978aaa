/*
 * Supplies a TagFlowLayout with the item count, the items and one view per position, and holds the
 * positions that should start selected. Changing that selection calls notifyDataChanged, which
 * makes the listening layout rebuild all its tags. The layout then reads the positions back
 * through getPreCheckedList. onSelected and unSelected are empty hooks that a subclass overrides
 * to restyle a tag's view when its state flips.
 */
package com.renrazo.dravovik.search.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the tag views of a TagFlowLayout from a list of items, and keeps which positions start
 * selected.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnDataChangedListener listener;

    public TagAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount never sees null. A list that is given is
        // kept rather than copied, so later edits to it appear after notifyDataChanged.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public TagAdapter(T[] data) {
        this(data == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(data)));
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedPositions(Set<Integer> positions) {
        selectedPositions.clear();
        if (positions != null) {
            selectedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        setSelectedPositions(positions);
    }

    public void setSelectedPositions(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) {
            set.add(p);
        }
        setSelectedPositions(set);
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy.
        return selectedPositions;
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
