package com.renrazo.dravovik.search.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * The frame a TagFlowLayout puts around each tag; its checked state is passed on to the tag view
 * as the selected state, so a selector background shows it.
 */
public class TagView extends FrameLayout implements Checkable {

    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            View tag = getTagView();
            if (tag != null) {
                tag.setSelected(checked);
            }
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
