/*
 * A multi-line text view that keeps the full text in realText and, when that text overflows
 * maxLines, replaces what is shown with a shortened prefix, an ellipsis character and appendText,
 * so the appended text stays visible at the end. Every draw and size change posts updateEllipsis,
 * which checks the current layout, rewrites the shown text when needed and tells
 * EllipsisStatusListener when the ellipsized state changes. A width change or a new appendText
 * first restores realText, so the shortening is recomputed from the full text. While shortened, a
 * press that starts inside the appended text's area is consumed and reported to
 * AppendTextClickListener on release. Text should be set through setRealText, since restoring and
 * comparing always use realText.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可替换末尾追加的文本的省略到尾部的多行文本视图。
 */

public class AppendableEllipsisTextView extends RippleTextView {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 文本末尾要追加的文本
     */
    private CharSequence appendText;
    /**
     * 应用内原始的文本，非省略号型省略
     */
    private CharSequence realText;
    /**
     * 是否省略过
     */
    private boolean ellipsized;

    /**
     * Holds 0 until setMaxLines is called, and while it is 0 updateEllipsis never shortens the
     * text; setMaxLines itself never stores 0 or less.
     */
    private int maxLines;
    private AppendTextClickListener appendTextClickListener;
    private EllipsisStatusListener ellipsisStatusListener;
    /**
     * Set on ACTION_DOWN when the press lands on the appended text; it is read on ACTION_UP and
     * decides whether events are consumed.
     */
    private boolean pressedInside;
    /**
     * Created lazily and reused as the hit area for the appended text, in view coordinates.
     */
    private Rect textBounds;


    public AppendableEllipsisTextView(Context context) {
        super(context);
    }

    public AppendableEllipsisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppendableEllipsisTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRealText(CharSequence realText) {
        if (PatchProxy.isSupport(new Object[]{realText}, this, changeQuickRedirect, false, 12649, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realText}, this, changeQuickRedirect, false, 12649, new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Keeps the full text for later restoring and shows it as it is; shortening happens
        // afterwards in the posted updateEllipsis.
        this.realText = realText;
        setText(realText);
    }

    @Override
    public void setMaxLines(int maxLines) {
        if (PatchProxy.isSupport(new Object[]{maxLines}, this, changeQuickRedirect, false, 12650, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{maxLines}, this, changeQuickRedirect, false, 12650, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Values of 0 or less are stored as Integer.MAX_VALUE, so setMaxLines(0) disables
        // shortening here while super still receives 0.
        this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        super.setMaxLines(maxLines);
    }

    public CharSequence getRealText() {
        return realText;
    }

    public void setAppendText(CharSequence appendText) {
        if (PatchProxy.isSupport(new Object[]{appendText}, this, changeQuickRedirect, false, 12651, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appendText}, this, changeQuickRedirect, false, 12651, new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Equal text is ignored. A different value restores the full text first, so the next pass
        // measures against realText and not against an older shortened version.
        if (!TextUtils.equals(this.appendText, appendText)) {
            this.appendText = appendText;
            restoreRealText();
            requestLayout();
            invalidate();
        }
    }

    public CharSequence getAppendText() {
        return appendText;
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 12653, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 12653, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // This runs on every draw. The listener is called only when the status flips.
        updateEllipsis();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        if (PatchProxy.isSupport(new Object[]{w, h, oldwidth, oldheight}, this, changeQuickRedirect, false, 12654, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{w, h, oldwidth, oldheight}, this, changeQuickRedirect, false, 12654, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(w, h, oldwidth, oldheight);

        // Only a width change restores the full text, because line wrapping depends on width; a
        // height change just re-evaluates the current layout.
        if (w != oldwidth) {
            restoreRealText();
        }
        updateEllipsis();
    }

    private void restoreRealText() {
        // With an empty realText nothing is restored and the text currently shown stays.
        if (!TextUtils.isEmpty(realText) && !TextUtils.equals(realText, getText())) {
            setText(realText);
        }
    }

    private void updateEllipsis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12655, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12655, new Class[0], Void.TYPE);
        } else {
            // Posted so that it runs after the pending layout pass, when getLayout() reflects the
            // current text and width.
            post(new Runnable() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12659, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12659, new Class[0], Void.TYPE);
                        return;
                    }
                    boolean ellipsized = false;
                    Layout layout = getLayout();
                    if (layout != null && maxLines > 0) {
                        int lineCount = layout.getLineCount();
                        // The text counts as overflowing when it has more lines than allowed or
                        // the last allowed line was ellipsized by the layout; with maxLines 2 a
                        // three-line layout gives true.
                        ellipsized = lineCount > maxLines || (lineCount == maxLines && layout.getEllipsisCount(maxLines - 1) > 0);
                        if (ellipsized) {
                            if (appendText != null && !TextUtils.isEmpty(realText)) {
                                int lineStart = layout.getLineStart(maxLines - 1);
                                int lineEnd = layout.getLineEnd(maxLines - 1);
                                String appendString = "…" + appendText;
                                // Chars to drop from the end of the last allowed line are the
                                // larger of the measured count and the ellipsis string's length.
                                // With appendText "More" the string is "…More" (5 chars); if the
                                // line ends at 80 and the measurement returns 7, dropIndex is 73
                                // and realText is cut to its first 73 chars.
                                int dropIndex = lineEnd - Math.max(measureEllipsisOffset(appendString, lineStart, lineEnd), appendString.length());

                                // A dropIndex of 0 or less keeps nothing of the original text,
                                // leaving only the ellipsis and appendText.
                                CharSequence earlyText = dropIndex > 0 ? realText.subSequence(0, dropIndex) : "";
                                SpannableStringBuilder builder = new SpannableStringBuilder(earlyText);
                                builder.append("…");
                                builder.append(appendText);

                                // Only the shown text is replaced; realText keeps the full value,
                                // which the comparison below depends on.
                                setText(builder, BufferType.SPANNABLE);
                            }
                        }
                    }

                    // After the shortened text fits, the layout no longer overflows, but because
                    // the shown text still differs from realText the view stays marked as
                    // ellipsized.
                    if (!ellipsized) {
                        ellipsized = !TextUtils.equals(realText, getText());
                    }
                    if (ellipsized != AppendableEllipsisTextView.this.ellipsized) {
                        AppendableEllipsisTextView.this.ellipsized = ellipsized;
                        if (ellipsisStatusListener != null) {
                            ellipsisStatusListener.onEllipsisStatusChanged(AppendableEllipsisTextView.this, AppendableEllipsisTextView.this.ellipsized);
                        }
                    }
                }
            });
        }
    }

    /**
     * Walks offset back one char at a time from end, measuring realText from start to offset,
     * until the width removed from the line is at least the ellipsis width, and returns how many
     * chars were removed. With 10 px chars and a 30 px ellipsis it returns 3. The walk also stops
     * once offset leaves the bounds of realText.
     */
    private int measureEllipsisOffset(String ellipsis, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{ellipsis, Integer.valueOf(start), Integer.valueOf(end)}, this, changeQuickRedirect, false, 12656, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{ellipsis, Integer.valueOf(start), Integer.valueOf(end)}, this, changeQuickRedirect, false, 12656, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else {
            int offset = end;
            if (getLayout().getPaint() == null) {
                return ellipsis.length();
            }
            float maxWidth = Layout.getDesiredWidth(realText, start, end, getPaint());
            float ellipsisWidth = Layout.getDesiredWidth(ellipsis, getPaint());
            float measuredWidth = 0F;
            while (measuredWidth < ellipsisWidth) {
                offset--;
                if (offset < 0 || offset >= realText.length()) {
                    break;
                }
                float nextWidth = Layout.getDesiredWidth(realText, start, offset, getPaint());
                measuredWidth = maxWidth - nextWidth;
            }
            return end - offset;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12657, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12657, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            boolean handled = true;
            // Hit testing applies only while the text is ellipsized, appendText is non-empty and a
            // click listener is set; otherwise the press flag is cleared.
            if (ellipsized && !TextUtils.isEmpty(appendText) && appendTextClickListener != null) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN: {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        updateAppendBounds();
                        // On DOWN the bounds are recomputed from the current layout before
                        // testing, so they follow the latest text and size.
                        pressedInside = textBounds.contains(x, y);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // The click fires on UP whenever DOWN started inside; the UP position is
                        // not checked.
                        if (pressedInside)
                            appendTextClickListener.onAppendTextClick(AppendableEllipsisTextView.this);
                        break;
                    default:
                        break;
                }
            } else {
                pressedInside = false;
            }

            // Consume events if we started from inside bounds.
            handled = pressedInside || super.onTouchEvent(event);
            return handled;
        }
    }

    private void updateAppendBounds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12658, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12658, new Class[0], Void.TYPE);
            return;
        }
        // Created before the early returns, so contains() at ACTION_DOWN always has a Rect; a new,
        // empty Rect contains no point.
        if (textBounds == null) {
            textBounds = new Rect();
        }

        Layout layout = getLayout();
        if (layout == null || appendText == null) {
            return;
        }

        Paint paint = layout.getPaint();
        if (paint == null) {
            return;
        }

        // The hit box is twice the measured text height, with its right edge at the left padding
        // plus the last line's width. With lineWidth 200, appendWidth 40, paddingLeft 10, height
        // 120, paddingBottom 8 and text height 15, the box is left 170, top 82, right 210, bottom
        // 112.
        int lines = layout.getLineCount();
        if (lines > 0) {
            float lineWidth = layout.getLineWidth(lines - 1);
            String appendString = appendText.toString();
            paint.getTextBounds(appendString, 0, appendString.length(), textBounds);
            int appendWidth = textBounds.width();
            int textHeight = textBounds.height() * 2;

            int right = (int) lineWidth;
            int left = getPaddingLeft() + right - appendWidth;
            int bottom = getHeight() - getPaddingBottom();
            int top = bottom - textHeight;
            textBounds.set(left, top, left + appendWidth, top + textHeight);
        }
    }

    public void setOnAppendTextClickListener(AppendTextClickListener appendTextClickListener) {
        this.appendTextClickListener = appendTextClickListener;
    }

    public void setOnEllipsisStatusChangedListener(EllipsisStatusListener listener) {
        ellipsisStatusListener = listener;
    }

    public interface AppendTextClickListener {
        void onAppendTextClick(View v);
    }

    public interface EllipsisStatusListener {
        void onEllipsisStatusChanged(AppendableEllipsisTextView ellipsisTextView, boolean ellipsized);
    }
}
