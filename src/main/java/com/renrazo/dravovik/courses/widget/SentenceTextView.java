/*
 * Shows a sentence as a SpannableStringBuilder with tappable parts and opens a bubble popup when a
 * part is tapped. Each show or setText variant builds spannableText from the sentence target and
 * adds vocabulary click spans. It then adds highlight spans, either colored or underlined and bold
 * with error reporting, and installs ClickableMovementMethod. makeClickableWords instead puts a
 * click span on each word range found in plain text. The popup is created lazily, kept in
 * bubblePopupWindow and reused. Its dismiss callback sets spannableText on the view again and
 * clears focus, and popupListener hears of each show and dismiss.
 */
package com.renrazo.dravovik.courses.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.entities.LiteSentenceEntity;
import com.renrazo.dravovik.entities.SentenceEntity;
import com.renrazo.dravovik.entities.SentenceHighlightEntity;
import com.renrazo.dravovik.entities.SentenceVocabularyEntity;
import com.renrazo.dravovik.courses.more.oraltraining.SpokenBottomView;
import com.renrazo.dravovik.lesson.video.SentenceData;
import com.renrazo.network.NetworkUtils;
import com.renrazo.common.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SentenceTextView extends AppCompatTextView {
    private SelectionTextHelper selectionHelper;
    /**
     * Built by the first word or vocabulary tap and reused for every later popup; enterFrom is set
     * only when a word tap is the one that creates it.
     */
    public BubblePopupWindow bubblePopupWindow;
    /**
     * Used as statusBarOffset for vocabulary popups only; word popups use a fixed 126dp instead.
     */
    private int offsetY;
    /**
     * Passed to the popup as lookOffset for both word and vocabulary popups.
     */
    public int offsetX;
    public PopupWindowListener popupListener;
    /**
     * The text currently shown; the span helpers write into this field, and each dismiss callback
     * sets it back on the view.
     */
    public SpannableStringBuilder spannableText;
    public String defaultText = "";
    public String tag = "";

    public SentenceTextView(Context context) {
        super(context);
    }

    public SentenceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SentenceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOffsetY(int yOffset) {
        offsetY = yOffset;
    }

    public void setOffsetX(int xOffset) {
        offsetX = xOffset;
    }

    public void setText(SentenceEntity mSentenceEntity) {
        // A null entity or empty target leaves the current text and spans untouched.
        if ((mSentenceEntity != null) && (!TextUtils.isEmpty(mSentenceEntity.getTarget()))){
            spannableText = new SpannableStringBuilder(mSentenceEntity.getTarget());
            // Must come after the assignment above, since addVocabularySpans adds its spans to
            // spannableText rather than to a parameter; the target string serves only for bounds
            // checks.
            addVocabularySpans(mSentenceEntity.getTarget(), mSentenceEntity.getSentenceVocabularyList());
            // On this path highlights are only tinted in the foreground, and bad ranges are not
            // reported.
            addColorSpans(mSentenceEntity.getSentenceHighlight(), spannableText, false);
            setText(spannableText);
            setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    public void showSentence(SentenceEntity entity, boolean highLightBackground) {
        if (entity != null && !TextUtils.isEmpty(entity.getTarget())) {
            spannableText = new SpannableStringBuilder(entity.getTarget());
            addVocabularySpans(entity.getTarget(), entity.getSentenceVocabularyList());
            // highLightBackground picks a background tint; false gives the same foreground tint as
            // setText(SentenceEntity).
            addColorSpans(entity.getSentenceHighlight(), spannableText, highLightBackground);
            setText(spannableText);
            setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    public void showSentenceWithLesson(SentenceEntity entity, String lessonId) {
        if (entity != null && !TextUtils.isEmpty(entity.getTarget())) {
            spannableText = new SpannableStringBuilder(entity.getTarget());
            addVocabularySpans(entity.getTarget(), entity.getSentenceVocabularyList());
            // Underlines and bolds highlights instead of tinting them, and reports bad ranges
            // tagged with lessonId and the sentence id.
            addHighlightSpans(entity.getSentenceHighlight(), spannableText, lessonId, entity.getSentenceId());
            setText("");
            setText(spannableText);
            setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    /**
     * Same steps as showSentenceWithLesson, reading the lighter entity's public fields directly.
     */
    public void showLiteSentence(LiteSentenceEntity liteSentence, String lessonId) {
        if (liteSentence != null && !TextUtils.isEmpty(liteSentence.target)) {
            spannableText = new SpannableStringBuilder(liteSentence.target);
            addVocabularySpans(liteSentence.target, liteSentence.sentenceVocabulary);
            addHighlightSpans(liteSentence.sentenceHighlightList, spannableText, lessonId, liteSentence.sentenceId);
            setText("");
            setText(spannableText);
            setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    /**
     * sentenceData itself must not be null, because its fields are read before any check; only the
     * nested sentence is null-checked.
     */
    public void setText(SentenceData sentenceData) {
        SentenceEntity mSentenceEntity = sentenceData.sentence;
        String lessonId = sentenceData.lessonId;
        if ((mSentenceEntity != null) && (!TextUtils.isEmpty(mSentenceEntity.getTarget()))){
            spannableText = new SpannableStringBuilder(mSentenceEntity.getTarget());
            addVocabularySpans(mSentenceEntity.getTarget(), mSentenceEntity.getSentenceVocabularyList());
            addHighlightSpans(mSentenceEntity.getSentenceHighlight(), spannableText, lessonId, mSentenceEntity.getSentenceId());
            setText("");
            setText(spannableText);
            setMovementMethod(ClickableMovementMethod.getInstance());
        }
    }

    /**
     * Reaches makeClickableWords through makeClickable and makeClickableForView with no builder,
     * no recording view and the "word_bubble" enterFrom tag.
     */
    public void setClickableText(String text) {
        makeClickable(text, null);
    }

    public void makeClickable(String text, SpannableStringBuilder spannableStringBuilder) {
        makeClickableForView(text, spannableStringBuilder, null);
    }

    public void makeClickableForView(final String text, SpannableStringBuilder spannableStringBuilder, final SpokenBottomView spokenBottomView) {
        makeClickableWords(text, spannableStringBuilder, spokenBottomView, "word_bubble");
    }

    /**
     * Word ranges and the popup's word both come from text. A passed builder must hold the same
     * characters at those indices, because spans are set on it by text positions. A null text does
     * nothing.
     */
    public void makeClickableWords(final String text, SpannableStringBuilder spannableStringBuilder, final SpokenBottomView spokenBottomView, final String enterFrom) {
        if (text == null) {
            return;
        }
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(text);
        }
        List<Pair<Integer, Integer>> rangeList = findWordRanges(text);
        // The passed or new builder becomes the shown text, so any spans already on a passed
        // builder stay.
        spannableText = spannableStringBuilder;
        for (final Pair<Integer,Integer> range: rangeList) {
            // Each range gets its own span that captures that range, so a tap knows which word to
            // look up.
            spannableText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //锁定 点击态
                    if (spokenBottomView != null && spokenBottomView.getRecording()) {
                        return;
                    }
                    // With no network, the tap shows a toast and opens no popup.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtils.showToast(getContext(), R.string.qr);
                        return;
                    }
                    // A popup that already exists keeps its earlier enterFrom, including one first
                    // made by a vocabulary tap, which never sets it.
                    if (bubblePopupWindow == null) {
                        bubblePopupWindow = new BubblePopupWindow(SentenceTextView.this);
                        bubblePopupWindow.enterFrom = enterFrom;
                    }
                    // 126dp is converted to pixels for the current density on each tap, so any
                    // offsetY from setOffsetY does not apply here.
                    bubblePopupWindow.statusBarOffset = (int) UIUtils.dip2Px(getContext(), 126);
                    bubblePopupWindow.lookOffset = offsetX;
                    // The popup gets the word's start and end in text plus the word itself; for
                    // example, range (2,5) in "a cat a hat" gives "cat".
                    bubblePopupWindow.showLoading(range.first, range.second, text.substring(range.first, range.second), spannableText, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (popupListener != null) {
                                popupListener.onPopupDismiss(bubblePopupWindow);
                            }
                            // The popup was handed this same builder, so it is set on the view
                            // again once the popup closes.
                            setText(spannableText);
                            clearFocus();
                        }
                    }, popupListener);
                    if (popupListener != null) {
                        popupListener.onPopupShow(bubblePopupWindow);
                    }
                }

                // The superclass call is left out, so the span keeps the normal text color and
                // draws no link underline or shadow.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        setText("");
        setText(spannableText);
        setMovementMethod(ClickableMovementMethod.getInstance());
    }

    /**
     * Returns [start, end) ranges for each word in string, in reverse text order. Example: "a cat
     * a hat" yields hat (8,11), then a found in "a cat a " (6,7), cat (2,5) and a (0,1). Cutting
     * the string before each word's start keeps the second "a" from matching the "a" inside "hat"
     * at 9.
     */
    private List<Pair<Integer,Integer>> findWordRanges(String string) {
        List<Pair<Integer,Integer>> rangeList = new ArrayList<Pair<Integer,Integer>>();
        if (TextUtils.isEmpty(string)) {
            return rangeList;
        }
        // Sanitizing keeps the length, so indices found in the cleaned string are valid in the
        // original. Apostrophes stay inside words, while digits and accented letters split them.
        string = sanitizeToWords(string.toCharArray());
        List<String> wordList = new ArrayList<String>(Arrays.asList(string.split(" ")));
        // Iterate reverse because the last words may be the substring of before words.
        Collections.reverse(wordList);
        for (String word: wordList) {
            int start = string.lastIndexOf(word);
            int end = start + word.length();
            rangeList.add(new Pair<Integer, Integer>(start, end));
            // At start 0 nothing lies before the word, so the string is not cut.
            if (start - 1 >= 0) {
                string = string.substring(0, start);
            }

        }
        return rangeList;
    }

    /**
     * 去除符号，将连接起来的word分开，不合理的排列可能导致 findWordRanges() 方法查找位置不正确
     *
     * @param c char[]
     * @return string of the same length with every char other than letters and apostrophes replaced by a space
     */
    private String sanitizeToWords(char[] c) {
        if (c == null || c.length == 0) {
            return "";
        }
        char[] characters = new char[c.length];
        for ( int i= 0;i < c.length; i++) {
            if (c[i] >= 'a' && c[i] <= 'z' || 'A' <= c[i] && c[i] <= 'Z' || c[i] == '\'') {
                characters[i] = c[i];
            } else {
                characters[i] = ' ';
            }
        }
        return String.valueOf(characters);
    }
    /**
     * Adds a click span for each vocabulary range. The loop stops at the first null entry or
     * out-of-range entry (start below 0, end before start, or end past text), so later entries get
     * no span.
     */
    private void addVocabularySpans(String text, final List<SentenceVocabularyEntity> vocabularyElements) {
        if (CollectionUtils.isEmpty(vocabularyElements)) {
            return;
        }
        for (final SentenceVocabularyEntity vocabulary: vocabularyElements) {
            if (vocabulary == null) {
                break;
            }
            int start = vocabulary.getStartIndex();
            int end = vocabulary.getEndIndex();
            if (start < 0 || end < start || end > text.length()) {
                break;
            }
            spannableText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                        showVocabularyPopup(vocabulary);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * vocabulary must not be null; an entry whose vocabulary payload is missing shows a toast
     * instead of a popup.
     */
    public void showVocabularyPopup(SentenceVocabularyEntity vocabulary) {
        if (vocabulary.getVocabulary() == null) {
            ToastUtils.showToast(getContext(), R.string.qv);
            return;
        }
        if (bubblePopupWindow == null) {
            bubblePopupWindow = new BubblePopupWindow(SentenceTextView.this);
        }
        // Offset by the value from setOffsetY, which is 0 unless set, unlike word taps with their
        // fixed 126dp.
        bubblePopupWindow.statusBarOffset = offsetY;
        bubblePopupWindow.lookOffset = offsetX;
        bubblePopupWindow.showSentence(spannableText, vocabulary, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupListener != null) {
                    popupListener.onPopupDismiss(bubblePopupWindow);
                }
                setText(spannableText);
                clearFocus();
            }
        }, popupListener);
        if (popupListener != null) {
            popupListener.onPopupShow(bubblePopupWindow);
        }
    }

    /**
     * Bolds and underlines each valid highlight. A bad entry is skipped rather than ending the
     * loop, so later entries still show. Checks run in order and the first hit sets the code:
     * start below 0 gives 1, end below 1 gives 2, end not past start gives 3, end past the text
     * gives 4. Example: start 5, end 3 gives 3.
     */
    private void addHighlightSpans(List<SentenceHighlightEntity> highlightElements, SpannableStringBuilder spannableStringBuilder, String lessonId, String sentenceId) {
        if (CollectionUtils.isEmpty(highlightElements)) {
            return;
        }
        // Read once; adding spans does not change the text length.
        int length = spannableStringBuilder.length();
        for (int i = 0; i < highlightElements.size(); i++) {
            SentenceHighlightEntity element = highlightElements.get(i);
            if (element == null) {
                continue;
            }
            int startIndex = element.getStartIndex();
            int endIndex = element.getEndIndex();
            int errorCode = 0;
            if (startIndex < 0) {
                errorCode = 1;
            } else if (endIndex < 1) {
                errorCode = 2;
            } else if (endIndex <= startIndex) {
                errorCode = 3;
            } else if (endIndex > length) {
                errorCode = 4;
            } else {
                // The underline is exclusive at both ends and the bold inclusive, so text inserted
                // at an edge would turn bold but not underlined.
                spannableStringBuilder.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // 如果出错，则上报监控
            if (errorCode != 0 && !TextUtils.isEmpty(lessonId)) {
                JSONObject extra = new JSONObject();
                try {
                    extra.put("lessonId", lessonId);
                    extra.put("sentenceId", sentenceId);
                } catch (Throwable t) {
                    // ignore
                }
                // A failed put is ignored, so the status is still sent with whatever fields were
                // added.
                com.renrazo.apm.slardar.ApmMonitor.monitorStatus("lite_vip_error_status", errorCode, extra);
            }
        }
    }

    /**
     * Tints each highlight range, in the background when highLightBackground is set and in the
     * foreground otherwise; unlike addHighlightSpans it reports nothing.
     */
    private void addColorSpans(List<SentenceHighlightEntity> highlightElements, SpannableStringBuilder spannableStringBuilder, boolean highLightBackground) {
        if (CollectionUtils.isEmpty(highlightElements)) {
            return;
        }
        // A null entry, or one out of range, stops the loop, so entries after it get no
        // color.
        for (SentenceHighlightEntity element: highlightElements) {
            if (element == null) {
                break;
            }
            if (element.getStartIndex() < 0 || element.getEndIndex() < element.getStartIndex()
                    || element.getEndIndex() > spannableStringBuilder.length()) {
                break;
            }
            if (highLightBackground) {
                spannableStringBuilder.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.dh)), element.getStartIndex(), element.getEndIndex(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dj)), element.getStartIndex(), element.getEndIndex(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


        }
    }

    /**
     * Only the first call builds the helper; later calls change nothing, even with other items or
     * another callback. Helper show and dismiss events reach popupListener with a null popup, so
     * listeners must accept null.
     */
    public void setupSelectionMenu(ArrayList<BubblePopupWindow2.PopupItem> items, SelectionTextHelper.SelectionListener callback, String noteSchema) {
        if (selectionHelper == null) {
            BubblePopupWindow2 config = new BubblePopupWindow2.BubblePopupWindowBuilder(getContext())
                    .addItems(items).build();

            selectionHelper = new SelectionTextHelper(this, config, callback);
            selectionHelper.visibilityListener = new SelectionTextHelper.VisibilityListener() {
                @Override
                public void onShown() {
                    if (popupListener != null) {
                        popupListener.onPopupShow(null);
                    }
                }

                @Override
                public void onDismissed() {
                    if (popupListener != null) {
                        popupListener.onPopupDismiss(null);
                    }
                }
            };
        }
    }

    public void setPopupWindowListener(PopupWindowListener l) {
        popupListener = l;
    }

    public PopupWindowListener getPopupWindowListener() {
        return popupListener;
    }

    public BubblePopupWindow getBubblePopupWindow() {
        return bubblePopupWindow;
    }
}
