/*
 * Adapts a Cursor to a RecyclerView: item count, stable ids and binding all read the current
 * cursor, which is moved to the requested position before each read. A DataSetObserver on the
 * cursor keeps mDataValid in step with it. swapCursor moves that observer from the old cursor to
 * the new one before redrawing.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor: one item per row, bound with the cursor moved to that row.
 * swapCursor hands in a new cursor (or null) from a loader and redraws the list.
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    private Cursor mCursor;
    private boolean mDataValid;
    /**
     * Index of the "_id" column, or -1 when there is no cursor or the column is absent; getItemId
     * then returns NO_ID.
     */
    private int mRowIdColumn;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            // Once the cursor is invalidated, getItemCount reports 0, so the list empties until
            // onChanged or a swap marks the data valid again.
            mDataValid = false;
            notifyDataSetChanged();
        }
    };

    public CursorRecyclerViewAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
        mDataValid = cursor != null;
        mRowIdColumn = mDataValid ? cursor.getColumnIndex("_id") : -1;
        if (cursor != null) {
            cursor.registerDataSetObserver(mObserver);
        }
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        return mDataValid && mCursor != null ? mCursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The cursor is shared by every call, so each read moves it first; a position past the
        // last row fails moveToPosition and yields NO_ID.
        if (mDataValid && mCursor != null && mRowIdColumn >= 0 && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIdColumn);
        }
        return RecyclerView.NO_ID;
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // With invalid data getItemCount is 0, so a bind request in that state is treated as an
        // error rather than showing a stale row.
        if (!mDataValid || !mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        onBindViewHolder(holder, mCursor);
    }

    /** Replaces the cursor and returns the old one (not closed), or null when it is the same. */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == mCursor) {
            return null;
        }
        Cursor old = mCursor;
        if (old != null) {
            // The observer comes off the old cursor so its later changes no longer redraw this
            // list; that cursor stays open for the caller to close.
            old.unregisterDataSetObserver(mObserver);
        }
        mCursor = newCursor;
        if (newCursor != null) {
            newCursor.registerDataSetObserver(mObserver);
            mRowIdColumn = newCursor.getColumnIndex("_id");
            mDataValid = true;
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
        }
        notifyDataSetChanged();
        return old;
    }
}
