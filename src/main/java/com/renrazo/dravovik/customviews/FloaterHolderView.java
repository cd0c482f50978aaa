/*
 * Card-style holder that shows one image and an optional label, inflated from a list-item layout.
 * Callers build the view, then make a chained setData call. That call either loads an image path
 * with Glide or sets a drawable resource, and it reveals the label when text is given.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.utility.S;

public class FloaterHolderView extends LinearLayout {

    private SelectableRoundedImageView mImg;
    private TextView mLabel;

    /**
     * CONSTRUCTOR
     */

    public FloaterHolderView(Context context) {
        super(context);
        captureAndSetup();
    }

    public FloaterHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        captureAndSetup();
    }

    private void captureAndSetup() {

        LayoutInflater.from(getContext()).inflate(R.layout.li_item_course_floater, this);

        mImg = findViewById(R.id.li_floater_img);

        // Below API 21, the card's corner-overlap padding is turned off and the image view rounds
        // its own corners, 17 dp on each corner.
        if (Build.VERSION.SDK_INT < 21) {

            CardView cv = findViewById(R.id.li_floater_cv);
            cv.setPreventCornerOverlap(false);
            mImg.setCornerRadiiDP(17, 17, 17, 17);
        }

        mLabel = findViewById(R.id.li_floater_label);
    }

    /**
     * AP
     */

    public FloaterHolderView setData(Context context, @Nullable String imgFilepath, @Nullable String labelText) {

        // The image is loaded only when S.strchk returns true; otherwise the image view keeps its
        // current content.
        if (S.strchk(imgFilepath)) {
            Glide.with(context).load(imgFilepath).into(mImg);
        }

        // When the text is not accepted, the label keeps its previous visibility and text.
        if (S.strchk(labelText)) {
            setLabel(true, labelText);
        }

        return this;
    }

    public FloaterHolderView setData(Context context, int imgResId, @Nullable String labelText) {

        mImg.setImageDrawable(context.getResources().getDrawable(imgResId));

        if (S.strchk(labelText)) {
            setLabel(true, labelText);
        }

        return this;
    }

    private void setLabel(boolean show, String text) {

        // Both callers pass true, so in practice this only shows the label.
        mLabel.setVisibility(show ? VISIBLE : GONE);
        mLabel.setText(text);
    }

}
