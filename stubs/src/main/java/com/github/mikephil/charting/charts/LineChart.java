// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.LineChart): a line chart
// view that draws its LineData on the Canvas (lines, fill, icons, axes, labels, limit lines,
// highlight and marker), scrolls horizontally within a visible x range and highlights the value
// nearest a tap. Shortened names the callers use: b(float, float) = setVisibleXRange,
// a(float) = moveViewToX, a(float, int) = highlightValue.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {

    private static final float MIN_OFFSET_DP = 15f;
    private static final float MAX_HIGHLIGHT_DISTANCE_DP = 500f;

    protected LineData mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlighted;
    protected String mNoDataText = "No chart data available.";

    private float mExtraLeftOffset;
    private float mExtraRightOffset;
    private float mExtraTopOffset;
    private float mExtraBottomOffset;
    private boolean mScaleEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mTouchEnabled = true;
    private float mVisibleXRangeMinimum = 0f;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mLowX = 0f;

    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDownLowX;
    private boolean mDragging;

    public LineChart(Context context) {
        this(context, null, 0);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mXAxis.setTextColor(Color.BLACK);
        setWillNotDraw(false);
    }

    // ---- data ----

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            if (mData.getEntryCount() > 0) {
                mXAxis.calculate(mData.getXMin(), mData.getXMax());
                // Both y axes get the bounds of all data sets together, while the library gives
                // each axis only the bounds of the sets that depend on it.
                mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
                mAxisRight.calculate(mData.getYMin(), mData.getYMax());
            }
            mLowX = clampLowX(mLowX);
        }
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    // ---- components ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    /**
     * In this stub the flag is only stored and read back by isScaleXEnabled, since onTouchEvent
     * has no pinch zoom; in MPAndroidChart it turns pinch scaling on both axes on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    // ---- viewport ----

    /** The shown width of the x axis: at least minXRange, at most maxXRange. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        mLowX = clampLowX(mLowX);
        invalidate();
    }

    public void b(float minXRange, float maxXRange) {
        setVisibleXRange(minXRange, maxXRange);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        setVisibleXRange(mVisibleXRangeMinimum, maxXRange);
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        setVisibleXRange(minXRange, mVisibleXRangeMaximum);
    }

    /** Puts the left side of the shown range at xValue (as far as the data allows). */
    public void moveViewToX(float xValue) {
        mLowX = clampLowX(xValue);
        invalidate();
    }

    public void a(float xValue) {
        moveViewToX(xValue);
    }

    public float getVisibleXRange() {
        float width = mXAxis.mAxisRange;
        width = Math.min(width, mVisibleXRangeMaximum);
        if (width < mVisibleXRangeMinimum) {
            width = mVisibleXRangeMinimum;
        }
        return width <= 0f ? 1f : width;
    }

    private float clampLowX(float lowX) {
        float max = Math.max(mXAxis.u, mXAxis.t - getVisibleXRange());
        return Math.max(mXAxis.u, Math.min(lowX, max));
    }

    public float getLowestVisibleX() {
        return Math.max(mXAxis.u, mLowX);
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.t, mLowX + getVisibleXRange());
    }

    public RectF getContentRect() {
        return mContent;
    }

    private float px(float dp) {
        return dp * mDensity;
    }

    private void computeContentRect() {
        float left = px(MIN_OFFSET_DP + mExtraLeftOffset);
        float right = px(MIN_OFFSET_DP + mExtraRightOffset);
        float top = px(MIN_OFFSET_DP + mExtraTopOffset);
        float bottom = px(MIN_OFFSET_DP + mExtraBottomOffset);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxYLabelWidth(mAxisLeft) + px(mAxisLeft.getXOffset());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += maxYLabelWidth(mAxisRight) + px(mAxisRight.getXOffset());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(px(mXAxis.getTextSize()));
            float labelHeight = mTextPaint.getFontSpacing() + px(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
                bottom += labelHeight;
            }
        }
        if (mLegend.isEnabled()) {
            mTextPaint.setTextSize(px(mLegend.getTextSize()));
            bottom += mTextPaint.getFontSpacing();
        }
        mContent.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private float maxYLabelWidth(YAxis axis) {
        mTextPaint.setTextSize(px(axis.getTextSize()));
        float width = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            width = Math.max(width, mTextPaint.measureText(yLabel(axis, i)));
        }
        return width;
    }

    private float yLabelValue(YAxis axis, int i) {
        // Labels sit evenly at i/(labelCount - 1) of the way across the axis bounds; with 6 labels
        // that is 0, 1/5, 2/5 and so on up to the top. The library's axis renderer instead rounds
        // the step to a readable interval unless labels are forced.
        return axis.u + (axis.t - axis.u) * i / (axis.getLabelCount() - 1);
    }

    private String yLabel(YAxis axis, int i) {
        String label = axis.getValueFormatter().getAxisLabel(yLabelValue(axis, i), axis);
        return label == null ? "" : label;
    }

    private float xToPixel(float x) {
        return mContent.left + (x - mLowX) / getVisibleXRange() * mContent.width();
    }

    private float yToPixel(float y, YAxis axis) {
        float range = axis.t - axis.u;
        if (range == 0f) {
            return mContent.bottom;
        }
        return mContent.bottom - (y - axis.u) / range * mContent.height();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setTextSize(px(12f));
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        computeContentRect();
        drawGridAndAxisLines(canvas);
        // The left axis's flag alone decides whether every limit line is drawn behind or in front
        // of the data, for the right and x axes too, whereas the library applies each axis's own
        // flag to its own lines.
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(save);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        drawAxisLabels(canvas);
        drawHighlight(canvas);
        drawDescriptionAndLegend(canvas);
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(px(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float x : xLabelPositions()) {
                float px = xToPixel(x);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
        }
        // Only the left axis gets horizontal grid lines here; the right axis's grid lines are
        // never drawn even when enabled, unlike in the library.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                float py = yToPixel(yLabelValue(mAxisLeft, i), mAxisLeft);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            float py = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            // Only the line is drawn; the limit line's label, which the library's renderer draws
            // beside it, is left out.
            for (LimitLine l : axis.getLimitLines()) {
                if (!l.isEnabled()) {
                    continue;
                }
                mPaint.setColor(l.getLineColor());
                mPaint.setStrokeWidth(px(l.getLineWidth()));
                mPaint.setPathEffect(l.getDashPathEffect());
                float py = yToPixel(l.getLimit(), axis);
                Path path = new Path();
                path.moveTo(mContent.left, py);
                path.lineTo(mContent.right, py);
                canvas.drawPath(path, mPaint);
            }
        }
        for (LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(px(l.getLineWidth()));
            mPaint.setPathEffect(l.getDashPathEffect());
            float px = xToPixel(l.getLimit());
            Path path = new Path();
            path.moveTo(px, mContent.top);
            path.lineTo(px, mContent.bottom);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        boolean first = true;
        float firstX = 0f;
        float lastX = 0f;
        for (Entry e : entries) {
            float x = xToPixel(e.getX());
            // Every entry is placed against the left axis, whatever axis the set depends on, and
            // joined by straight segments whatever drawing mode the set has; the library maps each
            // set by its axis dependency and can draw cubic or stepped lines.
            float y = yToPixel(e.getY(), mAxisLeft);
            if (first) {
                line.moveTo(x, y);
                firstX = x;
                first = false;
            } else {
                line.lineTo(x, y);
            }
            lastX = x;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(lastX, mContent.bottom);
            fill.lineTo(firstX, mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                // Without a fill drawable the area takes the line's colour at alpha 85, not the
                // set's fill colour and fill alpha as in the library.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(px(set.getLineWidth()));
        canvas.drawPath(line, mPaint);

        for (Entry e : entries) {
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY(), mAxisLeft);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                // The dot's radius is half the set's circle radius and no hole is drawn, so dots
                // come out smaller and solid compared with the library's.
                canvas.drawCircle(x, y, px(set.getCircleRadius()) / 2f, mPaint);
            }
            if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                Drawable icon = e.getIcon();
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) px(12f);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) px(12f);
                icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                icon.draw(canvas);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextSize(px(9f));
                mTextPaint.setColor(Color.BLACK);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // Values go through the x axis's formatter in fixed 9dp black text, not through
                // the set's own value formatter, text size and colour as in the library.
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getY()), x, y - px(5f), mTextPaint);
            }
        }
    }

    private float[] xLabelPositions() {
        float interval = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0
                ? mXAxis.getGranularity()
                : Math.max(getVisibleXRange() / mXAxis.getLabelCount(), 1e-6f);
        if (mXAxis.isGranularityEnabled() && getVisibleXRange() / interval > 25) {
            interval = getVisibleXRange() / 25f;
        }
        float from = (float) (Math.ceil(getLowestVisibleX() / interval) * interval);
        float to = getHighestVisibleX();
        int n = Math.max(0, (int) Math.floor((to - from) / interval + 1e-4) + 1);
        float[] positions = new float[n];
        for (int i = 0; i < n; i++) {
            positions[i] = from + i * interval;
        }
        return positions;
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(px(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? mContent.top - px(mXAxis.getYOffset())
                    : mContent.bottom + px(mXAxis.getYOffset()) + mTextPaint.getTextSize();
            for (float x : xLabelPositions()) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                if (label != null && label.length() > 0) {
                    canvas.drawText(label, xToPixel(x), y, mTextPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mTextPaint.setTextSize(px(axis.getTextSize()));
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? mContent.left - px(axis.getXOffset()) : mContent.right + px(axis.getXOffset());
            for (int i = 0; i < axis.getLabelCount(); i++) {
                String label = yLabel(axis, i);
                if (label.length() > 0) {
                    canvas.drawText(label, x, yToPixel(yLabelValue(axis, i), axis) + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        Highlight h = mHighlighted;
        if (h == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return;
        }
        Entry e = set.getEntryForXValue(h.getX());
        if (e == null) {
            return;
        }
        float x = xToPixel(e.getX());
        float y = yToPixel(e.getY(), mAxisLeft);
        h.setDraw(x, y);
        if (x < mContent.left - 1 || x > mContent.right + 1) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(px(0.5f));
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mMarker != null && mDrawMarkers) {
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setTextSize(px(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - px(mDescription.getXOffset()),
                    getHeight() - px(mDescription.getYOffset()), mTextPaint);
        }
        if (mLegend.isEnabled()) {
            mTextPaint.setTextSize(px(mLegend.getTextSize()));
            mTextPaint.setColor(mLegend.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            float x = px(mLegend.getXOffset());
            float y = getHeight() - px(mLegend.getYOffset());
            float box = mTextPaint.getTextSize();
            for (LineDataSet set : mData.getDataSets()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                x += box * 1.5f;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, mTextPaint);
                x += mTextPaint.measureText(label) + box;
            }
        }
    }

    // ---- highlighting ----

    public Highlight[] getHighlighted() {
        // This stub holds at most one highlight, while the library can keep several set through
        // highlightValues.
        return mHighlighted == null ? null : new Highlight[]{mHighlighted};
    }

    public boolean valuesToHighlight() {
        return mHighlighted != null;
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void a(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (dataSetIndex < 0 || mData == null || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
            return;
        }
        Entry e = mData.getDataSetByIndex(dataSetIndex).getEntryForXValue(x);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), callListener);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            LineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            e = set == null ? null : set.getEntryForXValue(high.getX());
        }
        mHighlighted = e == null ? null : high;
        if (callListener && mSelectionListener != null) {
            if (mHighlighted == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlighted);
            }
        }
        invalidate();
    }

    /** The highlight of the shown entry nearest the touch point, or null if none is near. */
    public Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        if (mData == null) {
            return null;
        }
        computeContentRect();
        Highlight best = null;
        // Picks the entry with the smallest straight-line pixel distance across all
        // highlight-enabled sets; the library first takes the entries at the x value nearest the
        // tap and only then the closest of those within the maximum highlight distance.
        float bestDistance = px(MAX_HIGHLIGHT_DISTANCE_DP);
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                float dx = xToPixel(e.getX()) - touchX;
                float dy = yToPixel(e.getY(), mAxisLeft) - touchY;
                float distance = (float) Math.hypot(dx, dy);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownLowX = mLowX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (!mDragging && Math.hypot(dx, event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                // Dragging scrolls only along x and stops as soon as the finger lifts; there is no
                // fling deceleration, which the library has on by default.
                if (mDragging && mDragEnabled && mContent.width() > 0) {
                    mLowX = clampLowX(mDownLowX - dx / mContent.width() * getVisibleXRange());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || h.equalTo(mHighlighted)) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
