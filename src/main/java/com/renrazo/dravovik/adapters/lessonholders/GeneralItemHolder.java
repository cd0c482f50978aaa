/*
 * Binds the language items that share the card layout with a speaker line: dialogue lines,
 * expansions, grammar sentences and grammar descriptions. setup first resets shared visibility,
 * then branches on the item's runtime type. Finally it wires one listener to both the audio and
 * action buttons and tells them apart by view id. Each branch calls hideIfHeader to decide whether
 * the action button and speaker show. Branches without a speaker hide it again afterwards.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.Dialogue;
import com.renrazo.dravovik.data.lessondata.Expansion;
import com.renrazo.dravovik.data.lessondata.Grammar;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.utility.S;

public class GeneralItemHolder extends LessonLanguageItemHolder {
    /**
     * Speaker name line; only dialogues put text in it.
     */
    private TextView mSpeaker;

    public GeneralItemHolder(View itemView) {
        super(itemView);
        mSpeaker = (TextView) itemView.findViewById(R.id.li_dialogue_speaker);
    }

    @Override
    public void setup(final LanguageItem item, String actionLabel, final GeneralItemAdapter.LanguageItemClicked listener) {
        // Reset before branching because holders are recycled: the grammar branch hides the third
        // line and audio button, and the pinyin row only becomes visible when an item has pinyin.
        mThird.setVisibility(View.VISIBLE);
        mPlayAudio.setVisibility(View.VISIBLE);
        mPinyin.setVisibility(View.GONE);
        // An item matching none of the four types gets only this visibility reset and the action
        // label.
        if (item instanceof Dialogue) {
            setupDialogue((Dialogue) item);
        } else if (item instanceof Expansion) {
            setupExpansion((Expansion) item);
        } else if (item instanceof Grammar.Sentence) {
            setupSentence((Grammar.Sentence) item);
        } else if (item instanceof Grammar) {
            setupGrammar((Grammar) item);
        }
        mItemAction.setText(actionLabel);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons: a tap on the audio button goes to
                // onAudioClicked, and a tap on any other view, here the action button, goes to
                // onActionClicked.
                if (v.getId() == mPlayAudio.getId()) {
                    listener.onAudioClicked(item);
                } else {
                    listener.onActionClicked(item);
                }
            }
        };
        mPlayAudio.setOnClickListener(click);
        mItemAction.setOnClickListener(click);
    }

    /**
     * Header items show only their text, without the action button or speaker. Non-headers get
     * both back, which matters when a holder last showed a header.
     */
    private void hideIfHeader(boolean isHeader) {
        if (isHeader) {
            mItemAction.setVisibility(View.GONE);
            mSpeaker.setVisibility(View.GONE);
        } else {
            mItemAction.setVisibility(View.VISIBLE);
            mSpeaker.setVisibility(View.VISIBLE);
        }
    }

    private void setupDialogue(Dialogue dialogue) {
        mSpeaker.setText(dialogue.speaker);
        mFirst.setText(dialogue.target);
        mThird.setText(dialogue.source);
        hideIfHeader(dialogue.isHeaderItem);
    }

    private void setupExpansion(Expansion expansion) {
        // Hidden after hideIfHeader, which would otherwise make the speaker visible for
        // non-header items.
        mFirst.setText(expansion.target);
        if (S.strchk(expansion.pinyin)) {
            mPinyin.setVisibility(View.VISIBLE);
            mPinyin.setText(expansion.pinyin);
        }
        mThird.setText(expansion.source);
        hideIfHeader(expansion.isHeaderItem);
        mSpeaker.setVisibility(View.GONE);
    }

    private void setupSentence(Grammar.Sentence sentence) {
        mFirst.setText(sentence.target);
        if (S.strchk(sentence.pinyin)) {
            mPinyin.setVisibility(View.VISIBLE);
            mPinyin.setText(sentence.pinyin);
        }
        mThird.setText(sentence.source);
        hideIfHeader(sentence.isHeaderItem);
        mSpeaker.setVisibility(View.GONE);
    }

    private void setupGrammar(Grammar grammar) {
        // The description is parsed as HTML, so its tags render as formatting rather than literal
        // text.
        mFirst.setText(Html.fromHtml(grammar.description));
        mThird.setVisibility(View.GONE);
        mPlayAudio.setVisibility(View.GONE);
        // Grammar descriptions are always laid out like headers: no action button and no speaker.
        hideIfHeader(true);
    }
}
