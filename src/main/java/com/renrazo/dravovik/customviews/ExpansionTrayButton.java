/*
 * Compound view that pairs an image button with a text label inflated from a layout item;
 * ExpansionTray sets the image and text through the public fields.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrazo.dravovik.R;

public class ExpansionTrayButton extends LinearLayout {

    public ImageButton button;
    public TextView label;

    /**
     * CONSTRUCTOR
     */

    public ExpansionTrayButton(Context context) {
        super(context);
        capture();
    }

    public ExpansionTrayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        capture();
    }

    public ExpansionTrayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        capture();
    }

    private void capture() {

        // Inflating with this as the root attaches the layout's views as children, so the lookups
        // below find them; a missing id leaves that field null.
        LayoutInflater.from(getContext()).inflate(R.layout.expansion_tray_item, this);

        button = findViewById(R.id.tray_item_img);
        label = findViewById(R.id.tray_item_label);
    }

}
