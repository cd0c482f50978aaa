/*
 * Shows a section header using only the ItemHeader's text; the action label and listener are
 * ignored.
 */
package com.renrazo.dravovik.adapters.lessonholders;

import android.view.View;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.ItemHeader;
import com.renrazo.dravovik.data.lessondata.LanguageItem;

public class HeaderHolder extends LessonLanguageItemHolder {
    private TextView mText;
    public HeaderHolder(View itemView) {
        // Uses the base constructor that skips the card view lookups, so the inherited card fields
        // stay null in this holder.
        super(itemView, false);
        mText = (TextView) itemView.findViewById(R.id.header_text);
    }

    @Override
    public void setup(LanguageItem item, String actionLabel, GeneralItemAdapter.LanguageItemClicked listener) {
        // The cast expects only ItemHeader items here; any other type throws ClassCastException.
        ItemHeader header = (ItemHeader) item;
        mText.setText(header.text);
    }
}
