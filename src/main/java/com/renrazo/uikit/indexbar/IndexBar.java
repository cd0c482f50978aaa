/*
 * Draws the provider's letters in equal-height cells down the view. A touch maps its y position to
 * one letter, asks the provider where that letter starts, and scrolls the layout manager there.
 * Both the provider and the layout manager must be set for a touch to scroll anything.
 */
package com.renrazo.uikit.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * The letter bar beside a sorted list: draws the provider's letters top to bottom; touching a
 * letter scrolls the list to where that letter starts.
 */
public class IndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ITagProvider provider;
    private RecyclerView.LayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexLayoutManager(RecyclerView.LayoutManager manager) {
        layoutManager = manager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        setIndexLayoutManager(manager);
    }

    public void setIndexTagProvider(ITagProvider tagProvider) {
        provider = tagProvider;
        invalidate();
    }

    public void setIndexProvider(ITagProvider tagProvider) {
        setIndexTagProvider(tagProvider);
    }

    private List<String> sections() {
        return provider == null ? Collections.<String>emptyList() : provider.getSections();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<String> letters = sections();
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal share of the height; for example, 26 letters in 520px gives
        // 20px cells.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Subtracting half of (ascent + descent), where ascent is negative, moves the baseline
            // so each letter is centred in its cell rather than sitting on the cell's midline.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<String> letters = sections();
        // No letters means a null or empty provider, and returning false lets the touch pass on; a
        // zero height would otherwise divide by zero.
        if (letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        // For example, y 55 in a 260px bar with 26 letters gives 55 / 260 × 26 = 5.5, truncated to
        // index 5.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // A drag can report y above 0 or below the bottom of the bar, so the index is clamped to
        // the first or last letter.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        int position = provider.getPositionForSection(letters.get(index));
        // A negative position, such as the -1 fallback in IndexBarListener, leaves the list where
        // it is.
        if (position >= 0 && layoutManager != null) {
            // scrollToPositionWithOffset puts the item at the top; plain scrollToPosition only
            // brings it into view.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                layoutManager.scrollToPosition(position);
            }
        }
        // Returning true for the down event is what keeps move events coming, so dragging along
        // the bar keeps scrolling.
        return true;
    }
}
