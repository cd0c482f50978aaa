// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.IndexBar.widget.IndexBar): the vertical
// A-Z (or the letters the data holds) bar; touching a letter scrolls the list to the first item of
// that letter. Shortened names the callers use: a(boolean) = setNeedRealIndex,
// a(LinearLayoutManager) = setmLayoutManager, a(List) = setmSourceDatas.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library's bar, this one reads none of its layout attributes and does not measure
 * itself, so wrap_content takes all the room the parent offers rather than the width of its
 * letters.
 */
public class IndexBar extends View {

    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    private boolean isNeedRealIndex;
    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private final IndexBarDataHelperImpl mDataHelper = new IndexBarDataHelperImpl();
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;
    private int mHeaderViewCount = 0;
    private int mPressedBackground = Color.TRANSPARENT;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWidth;
    private int mHeight;
    private int mGapHeight;
    private onIndexPressedListener mOnIndexPressedListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.BLACK);
        mOnIndexPressedListener = new onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(text);
                }
                if (mLayoutManager != null) {
                    int position = getPosByTag(text);
                    if (position != -1) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
            }
        };
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        if (isNeedRealIndex) {
            // Passing false leaves the letter list as it is; the library puts back the full A to Z
            // list in that case.
            mIndexDatas.clear();
        }
        return this;
    }

    public IndexBar a(boolean needRealIndex) {
        return setNeedRealIndex(needRealIndex);
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar a(LinearLayoutManager layoutManager) {
        return setmLayoutManager(layoutManager);
    }

    /** Indexes the items: sorts them in place by index letter, and shows the letters they hold. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (mSourceDatas != null && !mSourceDatas.isEmpty()) {
            mDataHelper.sortSourceDatas(mSourceDatas);
            if (isNeedRealIndex) {
                mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
                computeGapHeight();
            }
        }
        return this;
    }

    public IndexBar a(List<? extends BaseIndexPinyinBean> sourceDatas) {
        return setmSourceDatas(sourceDatas);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmPressedBackground(int color) {
        mPressedBackground = color;
        return this;
    }

    public void setmOnIndexPressedListener(onIndexPressedListener listener) {
        mOnIndexPressedListener = listener;
    }

    public List<String> getIndexDatas() {
        return mIndexDatas;
    }

    /** The list position of the first item whose letter is tag, or -1. */
    public int getPosByTag(String tag) {
        if (mSourceDatas == null || mSourceDatas.isEmpty() || tag == null || tag.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i + mHeaderViewCount;
            }
        }
        return -1;
    }

    private void computeGapHeight() {
        int count = mIndexDatas.size();
        mGapHeight = count == 0 ? 0 : (mHeight - getPaddingTop() - getPaddingBottom()) / count;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        computeGapHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        Rect bounds = new Rect();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            mPaint.getTextBounds(index, 0, index.length(), bounds);
            int baseline = (int) ((mGapHeight - fm.bottom - fm.top) / 2);
            canvas.drawText(index, mWidth / 2f - mPaint.measureText(index) / 2, top + mGapHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(mPressedBackground);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (mGapHeight > 0 && !mIndexDatas.isEmpty()) {
                    int pressI = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                    pressI = Math.max(0, Math.min(pressI, mIndexDatas.size() - 1));
                    if (mOnIndexPressedListener != null) {
                        mOnIndexPressedListener.onIndexPressed(pressI, mIndexDatas.get(pressI));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundResource(android.R.color.transparent);
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
                return true;
        }
    }
}
