/*
 * Base class for the lesson list's view holders. It holds the card views shared by the item
 * layouts and makes each subclass bind a LanguageItem, an action label and a click listener
 * through setup.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.LanguageItem;

@SuppressWarnings("ALL")
public abstract class LessonLanguageItemHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so subclasses in this package read and set them directly.
     */
    TextView mFirst, mPinyin, mThird;
    ImageButton mPlayAudio;
    Button mItemAction;

    /**
     * Skips the card view lookups and leaves all five fields null; the flag only selects this
     * overload.
     */
    public LessonLanguageItemHolder(View itemView, boolean buildingNormal) {
        super(itemView);
    }

    /**
     * Looks up the five card views by id. A layout lacking any of them leaves that field null.
     */
    public LessonLanguageItemHolder(View itemView) {
        super(itemView);
        mFirst = (TextView) itemView.findViewById(R.id.li_langcard_first);
        mPinyin = (TextView) itemView.findViewById(R.id.li_langcard_second);
        mThird = (TextView) itemView.findViewById(R.id.li_langcard_third);
        mPlayAudio = (ImageButton) itemView.findViewById(R.id.li_langcard_audio);
        mItemAction = (Button) itemView.findViewById(R.id.li_langcard_itemaction);
    }

    public abstract void setup(LanguageItem item, String actionLabel, GeneralItemAdapter.LanguageItemClicked listener);
}
