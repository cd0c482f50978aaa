/*
 * Row layout for one sentence in the lesson video list. bind finds its two child views on first
 * use and caches them, then fills the sentence text view from a SentenceData: default text, popup
 * listener, text, a vertical popup offset and a color chosen by the highlighted flag. It shows the
 * source line only when that is requested and the source is non-empty. LessonVideoListView calls
 * getSentenceTextView to find a bubble popup that is showing.
 */
package com.renrazo.dravovik.lesson.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.courses.widget.BubblePopupWindow;
import com.renrazo.dravovik.courses.widget.PopupWindowListener;
import com.renrazo.dravovik.courses.widget.SentenceTextView;

public class LessonVideoSentenceItem extends LinearLayout {
    private SentenceTextView sentenceTextView;
    private TextView sourceTextView;

    public LessonVideoSentenceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LessonVideoSentenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public LessonVideoSentenceItem(Context context) {
        super(context);
    }

    /**
     * findViews must run first, because applySentence dereferences both cached views.
     */
    public void bind(SentenceData data, PopupWindowListener popupWindowListener) {
        this.findViews();
        this.applySentence(data, popupWindowListener);
    }

    public SentenceTextView getSentenceTextView() {
        return this.sentenceTextView;
    }



    private void findViews() {
        // Each lookup runs once; a reused row keeps its cached views on later binds.
        if (this.sentenceTextView == null) {
            this.sentenceTextView = (SentenceTextView)this.findViewById(R.id.asr);
        }

        if (this.sourceTextView == null) {
            this.sourceTextView = (TextView)this.findViewById(R.id.asq);
        }
    }

    private void applySentence(SentenceData data, PopupWindowListener popupWindowListener) {
        // When data.sentence is null, the text view is left as a previous bind set it, and only
        // the source line is updated.
        if (data.sentence != null) {
            this.sentenceTextView.defaultText = data.defaultText;
            this.sentenceTextView.setPopupWindowListener(popupWindowListener);
            this.sentenceTextView.setText(data);
            // 202 dp converted to pixels for this device's screen density.
            this.sentenceTextView.setOffsetY((int) UIUtils.dip2Px(this.getContext(), 202.0F));
            if (data.highlighted) {
                this.sentenceTextView.setTextColor(this.getResources().getColor(R.color.dq));
            } else {
                this.sentenceTextView.setTextColor(this.getResources().getColor(R.color.g2));
            }

            // Calls highlightSentence on the text view's popup if it is showing.
            this.dismissPopup(this.sentenceTextView.getBubblePopupWindow());
        }

        // Hidden when showSource is off, the sentence is missing, or its source is null or empty;
        // GONE also removes its space from the layout.
        if (!data.showSource || data.sentence == null || TextUtils.isEmpty(data.sentence.getSource())) {
            this.sourceTextView.setVisibility(GONE);
        } else {
            this.sourceTextView.setVisibility(VISIBLE);
            this.sourceTextView.setText(data.sentence.getSource());
        }

    }

    private void dismissPopup(BubblePopupWindow popup) {
        if (popup != null && popup.isPopupShowing()) {
            popup.highlightSentence();
        }
    }
}
