/*
 * Binds a Word item to the shared card. It works like VocabularyHolder, except the pinyin line
 * shows the pinyin alone. Each button also gets its own listener instead of one shared listener
 * that checks the view id.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import android.view.View;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.data.lessondata.Word;
import com.renrazo.dravovik.utility.S;

public class WordHolder extends LessonLanguageItemHolder {
    public WordHolder(View itemView) {
        super(itemView);
        // The speaker line is hidden once at creation because word rows never show a speaker.
        itemView.findViewById(R.id.li_dialogue_speaker).setVisibility(View.GONE);
    }

    @Override
    public void setup(LanguageItem item, String actionLabel, final GeneralItemAdapter.LanguageItemClicked listener) {
        // The cast expects only Word items here; any other type throws ClassCastException.
        final Word vocab = (Word) item;
        mFirst.setText(vocab.target);
        // Visibility is set in both branches so a recycled row never keeps a stale pinyin line.
        if (S.strchk(vocab.pinyin)) {
            mPinyin.setVisibility(View.VISIBLE);
            mPinyin.setText(vocab.pinyin);
        } else {
            mPinyin.setVisibility(View.GONE);
        }
        mThird.setText(vocab.source);
        mItemAction.setText(actionLabel);

        mPlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAudioClicked(vocab);
            }
        });
        mItemAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionClicked(vocab);
            }
        });
    }
}
