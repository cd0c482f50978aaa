/*
 * Binds a Vocabulary item to the shared card. It shows the target text, an optional line with part
 * of speech and pinyin, and the source text. The audio and action buttons are routed to the
 * listener.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import android.view.View;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.data.lessondata.Vocabulary;
import com.renrazo.dravovik.utility.S;

public class VocabularyHolder extends LessonLanguageItemHolder {
    public VocabularyHolder(View itemView) {
        super(itemView);
        // The speaker line is hidden once at creation because vocabulary rows never show a
        // speaker.
        itemView.findViewById(R.id.li_dialogue_speaker).setVisibility(View.GONE);
    }

    @Override
    public void setup(LanguageItem item, String actionLabel, final GeneralItemAdapter.LanguageItemClicked listener) {
        final Vocabulary vocab = (Vocabulary) item;
        mFirst.setText(vocab.target);
        // Visibility is set in both branches so a recycled row never keeps the previous item's
        // pinyin line.
        if (S.strchk(vocab.pinyin)) {
            mPinyin.setVisibility(View.VISIBLE);
            // Example: targetPos "n." and pinyin "shu" give "n.  /shu/", with two spaces before
            // the first slash.
            mPinyin.setText(vocab.targetPos + "  /" + vocab.pinyin +"/");
        } else {
            mPinyin.setVisibility(View.GONE);
        }
        mThird.setText(vocab.source);
        mItemAction.setText(actionLabel);

        View.OnClickListener btnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the audio button goes to onAudioClicked; a tap on any other view, here
                // the action button, goes to onActionClicked.
                if (v.getId() == mPlayAudio.getId()) {
                    listener.onAudioClicked(vocab);
                } else {
                    listener.onActionClicked(vocab);
                }
            }
        };
        mPlayAudio.setOnClickListener(btnClick);
        mItemAction.setOnClickListener(btnClick);
    }
}
