/*
 * Works from the data source's title for each adapter position. getItemOffsets reserves header
 * room above each item that starts a section, plus right and bottom margins; onDraw paints the
 * bands into that reserved space. An item starts a section when its title is non-empty and differs
 * from the previous item's title. Both methods test sections the same way, so a band always fits
 * the gap it is drawn into.
 */
package com.renrazo.uikit.indexbar.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.uikit.indexbar.data.IndexBarDataSource;

/**
 * Section headers for a sorted list: above the first item of each section (where its title, from
 * the data source, differs from the item before) it draws a band with the title; the first visible
 * item's header is drawn in the selected colour. It keeps room on the right for a letter bar and a
 * divider below each item.
 */
public class IndexBarDecoration extends RecyclerView.ItemDecoration {
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexBarDataSource source;
    private boolean enabled = true;
    private int textColor = Color.DKGRAY;
    /**
     * Copied from textColor in the constructor, so a later setToolTextColor leaves the selected
     * colour unchanged unless setSelectedColor is also called.
     */
    private int selectedColor;
    private int toolSize;
    private int toolMargin;
    private int paddingTop;
    private int sideIndexBarWidth;
    private int dividerHeight;

    public IndexBarDecoration(Context context) {
        // With a null context the sizes fall back to plain pixels: 12, 16 and 6.
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        // At density 2 the defaults are: toolSize 24px, toolMargin 32px, paddingTop 12px.
        toolSize = (int) (12 * density);
        toolMargin = (int) (16 * density);
        paddingTop = (int) (6 * density);
        bgPaint.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
        selectedColor = textColor;
    }

    public void setIndexSource(IndexBarDataSource dataSource) {
        source = dataSource;
    }

    public void setDataSource(IndexBarDataSource dataSource) {
        setIndexSource(dataSource);
    }

    public void setIndexEnabled(boolean enable) {
        enabled = enable;
    }

    public void showLetterTool(boolean show) {
        setIndexEnabled(show);
    }

    public void setColor(int color) {
        bgPaint.setColor(color);
    }

    public void backgroundColor(int color) {
        setColor(color);
    }

    public void setToolTextColor(int color) {
        textColor = color;
    }

    public void textColor(int color) {
        setToolTextColor(color);
    }

    public void setNormalColor(int color) {
        setToolTextColor(color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public int getToolSize() {
        return toolSize;
    }

    public void setToolSize(int size) {
        toolSize = size;
    }

    public void textSize(int size) {
        setToolSize(size);
    }

    public void setTextSize(int size) {
        setToolSize(size);
    }

    public int getToolMargin() {
        return toolMargin;
    }

    public void setToolMargin(int margin) {
        toolMargin = margin;
    }

    public void padding(int margin) {
        setToolMargin(margin);
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    public int getSideIndexBarWidth() {
        return sideIndexBarWidth;
    }

    public void setSideIndexBarWidth(int width) {
        sideIndexBarWidth = width;
    }

    public void width(int width) {
        setSideIndexBarWidth(width);
    }

    public void setWidth(int width) {
        setSideIndexBarWidth(width);
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
    }

    public void strokeWidth(int height) {
        setDividerHeight(height);
    }

    public void bold(boolean bold) {
        textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private int headerHeight() {
        // A header is the text size plus padding above and below; with the density 2 defaults that
        // is 24 + 12 × 2 = 48px.
        return toolSize + paddingTop * 2;
    }

    private String titleAt(int position) {
        // Guards against getChildAdapterPosition returning -1 (NO_POSITION) for views being
        // removed; such items never start a section.
        if (source == null || position < 0 || position >= source.getCount()) {
            return null;
        }
        return source.getSectionName(position);
    }

    /** Whether the item starts a section. */
    private boolean startsSection(int position) {
        String title = titleAt(position);
        // For example, with titles A, A, B, positions 0 and 2 start sections. An empty or null
        // title never starts one.
        return !TextUtils.isEmpty(title) && (position == 0 || !title.equals(titleAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top offset depends on enabled and the section test; the right margin for the
        // side bar and the bottom divider gap are reserved for every item.
        outRect.set(0, enabled && startsSection(position) ? headerHeight() : 0, sideIndexBarWidth, dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!enabled) {
            return;
        }
        // The size is applied on every draw, so setToolSize takes effect on the next frame.
        textPaint.setTextSize(toolSize);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) {
                continue;
            }
            // A child's top excludes its decoration offset, so the band fills the reserved gap
            // just above it; for example, a 48px header above a child at top 300 spans 252 to 300.
            int bottom = child.getTop();
            int top = bottom - headerHeight();
            // The band stops short of the side bar's width, matching the right offset reserved in
            // getItemOffsets.
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight() - sideIndexBarWidth, bottom, bgPaint);
            // Child 0 is the first laid-out child, so only that child's header, if it starts a
            // section, gets the selected colour.
            textPaint.setColor(i == 0 ? selectedColor : textColor);
            // titleAt is not null here because startsSection has already required a non-empty
            // title. The baseline is lifted by the descent so that descenders end paddingTop above
            // the band's bottom.
            canvas.drawText(titleAt(position), parent.getPaddingLeft() + toolMargin, bottom - paddingTop - textPaint.descent(), textPaint);
        }
    }
}
