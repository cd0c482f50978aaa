/*
 * Builds a collapsible tray of icon-and-label buttons arranged in two rows that are inflated from
 * a layout. Each constructor inflates the rows. A setup method then creates ExpansionTrayButton
 * instances, fills in their image and text, and adds them to a row with equal weights. Callers
 * reach the buttons through the public fields. setIsOpen shows or hides the whole tray and records
 * the state that isOpen returns.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renrazo.dravovik.R;

/**
 * Flexbox with items housed in 1-2 linear layouts
 */
public class ExpansionTray extends LinearLayout {

    /**
     * Changed only through setIsOpen, so it matches the visibility unless setVisibility is called
     * directly.
     */
    private boolean mIsOpen;

    public ExpansionTrayButton mCourse;
    public ExpansionTrayButton mDialogue;
    public ExpansionTrayButton mVocab;

    public ExpansionTrayButton mDownload;
    public ExpansionTrayButton mMarkLearned;

    LinearLayout mFirst;
    LinearLayout mSecond;

    /**
     * CONSTRUCTOR
     */

    public ExpansionTray(Context context) {
        super(context);
        capture();
    }

    public ExpansionTray(Context context, AttributeSet attrs) {
        super(context, attrs);
        capture();
    }

    public ExpansionTray(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        capture();
    }

    /**
     * Every constructor must run this, because the setup methods add buttons into mFirst and
     * mSecond, which are null until these lookups.
     */
    private void capture() {

        LayoutInflater.from(getContext()).inflate(R.layout.expansion_tray, this);

        mFirst = findViewById(R.id.tray_first);
        mSecond = findViewById(R.id.tray_second);
    }

    /**
     * setup
     */

    public void setupForLesson() {

        setupCourseAudio();
        setupDialogueAudio();
        setupVocabAudio();

        setupDownload();
        setupMarkLearned();
    }

    /**
     * Adds only the download button; mCourse, mDialogue, mVocab and mMarkLearned stay null.
     */
    public void setupForShow() {
        setupDownload();
    }

    private void setupCourseAudio() {

        mCourse = new ExpansionTrayButton(getContext());
        mCourse.button.setImageResource(R.drawable.lesson_menu1);
        mCourse.label.setText(R.string.course_audio);

        // Zero width with weight 1 splits the row evenly; with four buttons in the first row, each
        // gets a quarter of its width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        mCourse.setLayoutParams(params);

        mFirst.addView(mCourse);
    }

    private void setupDialogueAudio() {

        mDialogue = new ExpansionTrayButton(getContext());
        mDialogue.button.setImageResource(R.drawable.lesson_menu2);
        mDialogue.label.setText(R.string.dialogue_audio);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        mDialogue.setLayoutParams(params);

        mFirst.addView(mDialogue);
    }

    private void setupVocabAudio() {

        mVocab = new ExpansionTrayButton(getContext());
        mVocab.button.setImageResource(R.drawable.lesson_menu3);
        mVocab.label.setText(R.string.vocab_audio);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        mVocab.setLayoutParams(params);

        mFirst.addView(mVocab);
    }

    private void setupDownload() {

        mDownload = new ExpansionTrayButton(getContext());
        mDownload.button.setImageResource(R.drawable.lesson_menu41);
        mDownload.label.setText(R.string.download_lesson);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        mDownload.setLayoutParams(params);

        mFirst.addView(mDownload);
    }

    private void setupMarkLearned() {

        mMarkLearned = new ExpansionTrayButton(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        mMarkLearned.setLayoutParams(params);

        mMarkLearned.button.setImageResource(R.drawable.lesson_menu51);
        mMarkLearned.label.setText(R.string.mark_learned);

        // As the only child of the second row, this button's weight gives it the whole row width.
        mSecond.addView(mMarkLearned);
    }

    /**
     * AP
     */

    public void setIsOpen(boolean open) {

        // GONE removes the tray from the layout instead of leaving blank space, as INVISIBLE
        // would.
        mIsOpen = open;

        if (mIsOpen) {
            setVisibility(VISIBLE);

        } else {
            setVisibility(GONE);
        }
    }

    public boolean isOpen() {
        return mIsOpen;
    }

}
