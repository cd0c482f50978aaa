/*
 * Animates a TextView's text like an odometer, scrolling each character position from the digit
 * shown before to the new one. startScroll, run on attach, aligns the old text to the new text's
 * layout, finds the first differing position and starts the rightmost one. A runnable posted every
 * 20 ms advances per-position progress and starts each left neighbour once the position to its
 * right is halfway. onDraw lets TextView draw once to capture font metrics, then paints every
 * character itself from the shared arrays and marks positions as finished. When all changed
 * positions have finished, it stops the runnable and keeps the text as the starting value for the
 * next run.
 */
package com.renrazo.dravovik.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.doraemon.utility.MainHandler;

import java.util.ArrayList;

public class ScrollNumberView extends AppCompatTextView implements LifecycleObserver {
    private int measuredHeight;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one single-character string per position of the aligned previous text; endDigits does
     * the same for the current text.
     */
    public ArrayList<String> startDigits;
    private ArrayList<String> endDigits;
    /**
     * Per-position progress, advanced by scrollSpeeds on each tick; a position settles in the
     * first draw after its progress reaches 1.0.
     */
    public float[] scrollOffsets;
    /**
     * Zero means a position is not moving yet; getScrollSpeed sets it to 0.01 or 0.02 when the
     * position is started.
     */
    public float[] scrollSpeeds;
    /**
     * A value of 1 marks a position as settled on its end character, and finishedCount goes up
     * each time one is set.
     */
    public int[] digitFinished;
    DecelerateInterpolator interpolator = new DecelerateInterpolator(2.0f);
    /**
     * Step count used when a position's start and end digits are equal; with the default 10, the
     * strip wraps all the way round to the same digit. setMaxLine changes it.
     */
    private int digitCycle = 10;
    public int digitCount = 0;
    private String currentText = "";
    private String originText = "";
    private int finishedCount = 0;
    private boolean firstDraw = true;
    public volatile boolean animating = true;
    /**
     * Baseline for a settled character, recomputed on the first draw; it also serves as the row
     * height of the scrolling strip.
     */
    private int baselineY = 20;
    /**
     * Positions before this index are equal in the old and new text and are drawn static.
     */
    private int firstAnimatedIndex = 0;
    private Paint paint;
    public final Handler mainHandler = MainHandler.Companion.getInstance();

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public ScrollNumberView(Context context) {
        super(context);
        registerLifecycle(context);
    }

    public ScrollNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerLifecycle(context);
    }

    public ScrollNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLifecycle(context);
    }

    /**
     * Lets ON_DESTROY reach onDestroy only when the context is a LifecycleOwner; any other context
     * gets no lifecycle cleanup.
     */
    private void registerLifecycle(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 42005).isSupported) {
            return;
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    
    public void initDigitArrays() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42007).isSupported) {
            return;
        }
        // Arrays are sized to the current text length, matching the digitCount set by startScroll,
        // and finishedCount restarts at zero for the new run.
        currentText = getText().toString();
        scrollOffsets = new float[currentText.length()];
        scrollSpeeds = new float[currentText.length()];
        digitFinished = new int[currentText.length()];
        finishedCount = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 42015).isSupported) {
            return;
        }
        if (firstDraw) {
            // first pass lets the TextView draw normally and records the text metrics
            firstDraw = false;
            super.onDraw(canvas);
            paint = getPaint();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            measuredHeight = getMeasuredHeight();
            // Centres the text vertically, with fm.top negative: for height 60, top -40 and bottom
            // 10, this gives (60 - 10 - 40) / 2 + 40 = 45.
            baselineY = (measuredHeight - fm.bottom + fm.top) / 2 - fm.top;
        } else {
            // Later passes skip super.onDraw, so only the hand-drawn characters appear; resetting
            // the colour each time picks up a changed text colour.
            paint.setColor(getCurrentTextColor());
            drawDigits(canvas);
        }
    }

    private float getScrollSpeed(int digitIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{digitIndex}, this, changeQuickRedirect, false, 42018);
        if (proxy.isSupported) {
            return (float) proxy.result;
        }
        try {
            int steps = getDigitSteps(digitIndex);
            // More than 5 steps scrolls at half speed: 0.01 per 20 ms tick takes 100 ticks (about
            // 2 s) to reach 1.0, against 50 ticks for 0.02. Equal digits count as digitCycle
            // steps, so with the default of 10 they also scroll slowly.
            if (steps > 5) {
                return 0.01f;
            }
            return 0.02f;
        } catch (Exception e) {
            return 0;
        }
    }

    private int getDigitSteps(int digitIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{digitIndex}, this, changeQuickRedirect, false, 42001);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Until startScroll has built the lists, there is nothing to count.
        if (endDigits == null || startDigits == null) {
            return 0;
        }
        int target = Integer.parseInt(endDigits.get(digitIndex));
        int current = Integer.parseInt(startDigits.get(digitIndex));
        // Counts the forward distance on a 0-9 wheel: start 3 to end 7 is 4 steps, and start 7 to
        // end 3 is (3 - 7 + 10) % 10 = 6. Equal digits give 0, which becomes digitCycle.
        int steps = (target - current + 10) % 10;
        return steps == 0 ? digitCycle : steps;
    }

    private void drawDigits(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 42011).isSupported) {
            return;
        }
        // Nothing is drawn until startScroll has prepared every array.
        if (scrollSpeeds == null || digitFinished == null || startDigits == null || endDigits == null) {
            return;
        }
        float x = 0;
        for (int i = 0; i < digitCount; i++) {
            // Settled positions and the unchanged prefix are drawn on the baseline with their
            // final character.
            if (digitFinished[i] == 1 || i < firstAnimatedIndex) {

                drawCharIfVisible(canvas, endDigits.get(i), x, baselineY, paint);

            } else if (startDigits.get(i).equals(".")) {

                // A decimal point in the old text settles at once and counts as finished.
                digitFinished[i] = 1;
                finishedCount++;
                drawCharIfVisible(canvas, endDigits.get(i), x, baselineY, paint);

            } else {

                try {
                    int steps = getDigitSteps(i);
                    // Draws a strip of steps + 1 rows, with row j showing the start digit plus j,
                    // so the last row shows the end digit.
                    for (int j = 0; j <= steps; j++) {
                        // Only the last row can settle the position, and only in a draw where
                        // progress has reached 1.0; until then, every row is drawn on the moving
                        // strip.
                        if ((j == steps && scrollOffsets[i] >= 1.0f)) {

                            digitFinished[i] = 1;
                            scrollSpeeds[i] = 0.0f;
                            finishedCount++;

                            // all animated digits have arrived: stop the ticker
                            if (finishedCount == digitCount - firstAnimatedIndex) {
                                // Keeping the current text as originText makes the next
                                // startScroll animate from this value.
                                originText = currentText;
                                mainHandler.removeCallbacks(scrollRunnable);
                                // The closing invalidate happens only on the switch from animating
                                // to stopped.
                                if (animating) {
                                    invalidate();
                                }
                                animating = false;
                            }

                            drawCharIfVisible(canvas, endDigits.get(i), x, baselineY, paint);

                        } else {
                            float weight = interpolator.getInterpolation(scrollOffsets[i]);
                            // Row j sits at baselineY * (j + 1 - steps * weight). With 4 steps and
                            // weight 0.5, row 1 is at 0, row 2 is on the baseline and row 3 is one
                            // row below; at weight 1, the last row reaches the baseline.
                            float offsetY = baselineY * (j + 1 - steps * weight);
                            String previousDigit = startDigits.get(i);
                            // subtractDigit applies its own % 10, so this removes 10 - j, which on
                            // the wheel adds j: for start 3, row 2 subtracts 8 and wraps to 5, and
                            // row 0 subtracts 0.
                            int offset = 10 - j % 10;
                            previousDigit = subtractDigit(previousDigit, offset);
                            drawCharIfVisible(canvas, previousDigit, x, offsetY, paint);
                        }
                    }
                } catch (NumberFormatException e) {

                    // A non-numeric pair cannot scroll, so it settles straight away on its end
                    // character.
                    digitFinished[i] = 1;
                    finishedCount++;
                    drawCharIfVisible(canvas, endDigits.get(i), x, baselineY, paint);
                }

            }

            // Positions advance by the width of each end character, so every row of a column
            // shares the same x.
            x += paint.measureText(endDigits.get(i));
        }
    }

    private String subtractDigit(String digit, int subtrahend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{digit, subtrahend}, this, changeQuickRedirect, false, 42003);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (subtrahend == 0) {
            return digit;
        }
        int offset = subtrahend % 10;
        try {
            int result = Integer.parseInt(digit) - offset;
            // Wraps below zero, so 2 - 5 = -3 becomes 7.
            if (result < 0) {
                result = result + 10;
            }
            return String.valueOf(result);
        } catch (NumberFormatException e) {
            // Non-digit input is returned unchanged.
            return digit;
        }
    }

    public void startScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42006).isSupported) {
            return;
        }
        currentText = getText().toString();
        digitCount = currentText.length();
        // digitCount is set before this check, so empty text leaves it at 0 and drawDigits draws
        // nothing.
        if (TextUtils.isEmpty(currentText)) {
            return;
        }
        // The previous value is reshaped to the new text's layout so that positions line up one to
        // one.
        originText = alignNumber(originText, currentText);
        startDigits = splitChars(originText);
        endDigits = splitChars(currentText);
        firstAnimatedIndex = firstMismatchIndex(startDigits, endDigits);
        initDigitArrays();
        // Unchanged text needs no animation: firstAnimatedIndex equals the length, so every
        // position is drawn static. This includes the first run, where originText was empty and
        // alignNumber returned the current text.
        if (originText.equals(currentText)) {
            invalidate();
            return;
        }
        // the last digit starts first; the others are started by the runnable
        scrollSpeeds[digitCount - 1] = getScrollSpeed(digitCount - 1);
        // Removing before posting keeps a single runnable chain when startScroll is called again
        // during an animation.
        mainHandler.removeCallbacks(scrollRunnable);
        mainHandler.postDelayed(scrollRunnable, 20);
        animating = true;
    }

    private String alignNumber(String origin, String target) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{origin, target}, this, changeQuickRedirect, false, 42012);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // With no previous value, the target itself is returned, so nothing animates.
        if (TextUtils.isEmpty(origin)) {
            return target;
        }
        if (target.contains(".")) {
            String[] targetParts = target.split("\\.");
            // Text with more than one point is not aligned; returning the target leaves it without
            // animation.
            if (targetParts.length > 2) {
                return target;
            }
            if (!origin.contains(".")) {
                origin = origin + ".0";
            }
            String[] sourceParts = origin.split("\\.");
            if (sourceParts.length > 2) {
                return target;
            }
            // Example: origin "5" with target "12.50" becomes "5.0", giving whole part "05" and
            // decimal "00", so the result is "05.00".
            String wholePart = padToLength(sourceParts[0], targetParts[0]);
            String decimalPart = sourceParts[1];
            // The decimal part is zero-padded or cut on the right to match the target's decimal
            // length.
            if (targetParts[1].length() > decimalPart.length()) {
                int missing = targetParts[1].length() - decimalPart.length();
                for (int i = 0; i < missing; i++) {
                    decimalPart += "0";
                }
            } else {
                decimalPart = decimalPart.substring(0, targetParts[1].length());
            }
            return wholePart + "." + decimalPart;
        }
        // When only the origin has a point, its fraction is dropped and the whole part is aligned.
        if (origin.contains(".")) {
            String wholePart = origin.split("\\.")[0];
            return padToLength(wholePart, target);
        }
        return padToLength(origin, target);
    }

    private int firstMismatchIndex(ArrayList<String> a, ArrayList<String> b) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{a, b}, this, changeQuickRedirect, false, 42010);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Lists of different lengths animate from position 0. Equal-length lists give the first
        // differing index, or the size when they are identical.
        if (a.size() != b.size()) {
            return 0;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).equals(b.get(i))) {
                return i;
            }
        }
        return a.size();
    }

    private String padToLength(String value, String target) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value, target}, this, changeQuickRedirect, false, 42014);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Shorter values get leading zeros ("7" to length 3 gives "007"), and longer ones keep
        // their last digits ("12345" gives "345").
        if (value.length() < target.length()) {
            StringBuilder sb = new StringBuilder(value);
            for (int i = 0; i < target.length() - value.length(); i++) {
                sb.insert(0, "0");
            }
            return sb.toString();
        }
        return value.substring(value.length() - target.length());
    }

    public void setMaxLine(int maxLine) {
        this.digitCycle = maxLine;
    }

    private ArrayList<String> splitChars(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42008);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<String> charList = new ArrayList<>();
        for (int i = 0; i < str.length(); i++) {
            // Each char becomes its own string, so one index addresses the same position in both
            // lists.
            charList.add(str.substring(i, i + 1));
        }
        return charList;
    }

    public void stopScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42016).isSupported) {
            return;
        }
        // Clearing the flag also makes an already queued run do nothing, because run checks the
        // flag first.
        animating = false;
        mainHandler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42002).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Every attach calls startScroll, so reattaching replays the animation from originText to
        // the current text.
        startScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42017).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        stopScroll();
    }

    // advances every digit; once a digit is halfway, the digit before it starts moving
    private final Runnable scrollRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42000).isSupported) {
                return;
            }
            if (animating) {
                // Reposts before doing the work, so ticks keep coming every 20 ms until animating
                // is cleared or the callbacks are removed.
                mainHandler.postDelayed(this, 20);
                if (scrollSpeeds != null) {
                    // Position 0 has no left neighbour, so it is only advanced.
                    scrollOffsets[0] += scrollSpeeds[0];
                    for (int i = 1; i < digitCount; i++) {
                        scrollOffsets[i] +=
                            scrollSpeeds[i];
                        // A position crossing 0.5 starts its left neighbour, skipping a separator
                        // such as a decimal point. At 0.02 per tick that takes 25 ticks, about 500 ms.
                        if (scrollSpeeds[i] != 0 && scrollOffsets[i] >= 0.5f) {
                            if (i >= 2 && !Character.isDigit(startDigits.get(i - 1).charAt(0))) {
                                if (digitFinished[i - 2] != 1) {
                                    scrollSpeeds[i -
                                        2] = getScrollSpeed(i - 2);
                                }
                            } else {
                                if (digitFinished[i - 1] != 1) {
                                    scrollSpeeds[i -
                                        1] = getScrollSpeed(i - 1);
                                }
                            }
                        }
                    }
                }

                // Every tick redraws, and drawDigits decides which positions settle.
                invalidate();
            }
        }
    };

    private void drawCharIfVisible(Canvas canvas, String text, float x, float y, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Float(x), new Float(y), paint}, this, changeQuickRedirect, false, 42009).isSupported) {
            return;
        }
        // Rows outside the range from -measuredHeight to 2 × measuredHeight are skipped, which
        // discards the distant rows of a long strip.
        if (y >= -measuredHeight && y <= measuredHeight * 2) {
            canvas.drawText(text, x, y, paint);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42013).isSupported) {
            return;
        }
        // Stops the ticker and removes this view from the lifecycle, so it receives no further
        // events.
        stopScroll();
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
    }
}
