/*
 * Binds a card made of a rounded image and an optional label, loading the image either from a file
 * path through Glide or from a drawable resource. Only the image responds to taps. Both setData
 * overloads return the holder so calls can be chained.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.utility.S;

public class FloaterHolder extends RecyclerView.ViewHolder {
    private SelectableRoundedImageView mImg;
    private CardView mCard;
    private TextView mLabel;

    public FloaterHolder(View v) {
        super(v);
        captureAndSetup(v);
    }

    public void setClick(View.OnClickListener listener){
        mImg.setOnClickListener(listener);
    }

    public void setTag(Object tag){
        mImg.setTag(tag);
    }

    private void captureAndSetup(View root){
        mCard = (CardView) root.findViewById(R.id.li_floater_cv);
        mImg = (SelectableRoundedImageView) root.findViewById(R.id.li_floater_img);

        // Below Lollipop the card is kept from adding corner padding, and the image rounds each
        // corner itself at 17 dp instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mCard.setPreventCornerOverlap(false);
            mImg.setCornerRadiiDP(17, 17, 17, 17);
        }

        mLabel = (TextView) root.findViewById(R.id.li_floater_label);
    }

    /**
     * The image and label are shown only when their strings pass the check. Otherwise the image
     * is cleared and the label is hidden.
     */
    public FloaterHolder setData (Context context, @Nullable String imgFilepath, @Nullable String labelText){

        if (S.strchk(imgFilepath)) {
            // Set image
            Glide.with(context)
                    .load(imgFilepath)
                    .into(mImg);
        } else {
            // Loading null clears the image, so a recycled holder doesn't keep showing the
            // previous row's picture.
            Glide.with(context)
                    .load((String) null)
                    .into(mImg);
        }

        if (S.strchk(labelText)){
            setLabel(true, labelText);
        } else {
            setLabel(false, "");
        }

        return this;
    }

    /**
     * Unlike the path overload, this one leaves the label untouched when the text fails the check,
     * so a recycled holder can keep an earlier label.
     */
    public FloaterHolder setData (Context context, int imgResId, @Nullable String labelText){

        // Set image
        mImg.setImageDrawable(context.getResources().getDrawable(imgResId));

        if (S.strchk(labelText)){
            setLabel(true, labelText);
        }

        return this;
    }

    private void setLabel(boolean show, String text){
        mLabel.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is set even when the label is hidden, so passing an empty string wipes out the
        // old text.
        mLabel.setText(text);
    }

}
