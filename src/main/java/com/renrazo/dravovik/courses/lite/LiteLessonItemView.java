/*
 * Renders one row of the lite lesson list as either a title row or a sentence row by toggling two
 * containers in the same layout. bindItem first resolves the child views and caches them, then
 * routes by item type to showTitle or showContent, and each hands the popup listener to its text
 * view. showContent also sizes both images to a 16:9 box across the screen, places the sentence
 * image in one of them, colours the text by highlight state and closes any popup left open from an
 * earlier bind.
 */
package com.renrazo.dravovik.courses.lite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrazo.imageloader.EZImageView;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.courses.widget.BubblePopupWindow;
import com.renrazo.dravovik.courses.widget.PopupWindowListener;
import com.renrazo.dravovik.courses.widget.SentenceTextView;

public class LiteLessonItemView extends LinearLayout {

    private SentenceTextView title;
    private SentenceTextView sentenceTextView;
    private EZImageView primaryImage;
    private EZImageView secondaryImage;
    private View dividerView;
    private View contentContainer;
    private View titleContainer;

    public LiteLessonItemView(Context context) {
        super(context);
    }

    public LiteLessonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiteLessonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Can be called again on the same view with a new item; types other than 1 and 2 leave the
     * view as it was last bound.
     */
    public void bindItem(LiteLessonItem item, PopupWindowListener listener) {
        findViews();
        // item type 1 is a title row, 2 is a sentence row
        switch (item.getItemType()) {
            case 1:
                showTitle(item.titleText, listener);
                break;
            case 2:
                showContent(item, listener);
                break;
        }
    }

    public SentenceTextView getSentenceTextView() {
        return sentenceTextView;
    }

    public SentenceTextView getTitle() {
        return title;
    }

    /**
     * Each child is looked up only while its field is still null, so repeated binds reuse the
     * cached references; a child absent from the layout stays null and is looked up again on the
     * next bind.
     */
    private void findViews() {
        if (titleContainer == null) {
            titleContainer = findViewById(R.id.a0v);
        }

        if (title == null)
            title = findViewById(R.id.a0u);

        if (contentContainer == null) {
            contentContainer = findViewById(R.id.a0r);
        }

        if (primaryImage == null)
            primaryImage = findViewById(R.id.a0q);

        if (secondaryImage == null)
            secondaryImage = findViewById(R.id.a0p);

        if (sentenceTextView == null)
            sentenceTextView = findViewById(R.id.a0s);

        if (dividerView == null)
            dividerView = findViewById(R.id.ys);
    }

    private void showTitle(String text, PopupWindowListener listener) {
        titleContainer.setVisibility(VISIBLE);
        contentContainer.setVisibility(GONE);
        dividerView.setVisibility(GONE);
        title.setPopupWindowListener(listener);
        // An empty or null title hides the text view but leaves the title container visible.
        if (!TextUtils.isEmpty(text)) {
            title.setClickableText(text);
            title.setVisibility(VISIBLE);
        } else {
            title.setVisibility(GONE);
        }
    }

    private void showContent(LiteLessonItem item, PopupWindowListener listener) {
        titleContainer.setVisibility(GONE);
        contentContainer.setVisibility(VISIBLE);
        fitImageToScreen(primaryImage);
        fitImageToScreen(secondaryImage);
        if (secondaryImage != null && primaryImage != null) {
            if (item.sentence != null && !TextUtils.isEmpty(item.sentence.imgUrl)) {
                // Position value 2 puts the image in primaryImage; any other value, including 0,
                // uses secondaryImage. A null sentence or empty URL hides both.
                if (item.sentence.imgPos != 2) {
                    secondaryImage.setVisibility(VISIBLE);
                    primaryImage.setVisibility(GONE);
                    ImageLoaderUtils.loadImage(secondaryImage, item.sentence.imgUrl);
                } else {
                    secondaryImage.setVisibility(GONE);
                    primaryImage.setVisibility(VISIBLE);
                    ImageLoaderUtils.loadImage(primaryImage, item.sentence.imgUrl);
                }
            } else {
                primaryImage.setVisibility(GONE);
                secondaryImage.setVisibility(GONE);
            }
        }

        if (item.sentence != null) {
            sentenceTextView.defaultText = item.lessonId;
            sentenceTextView.setPopupWindowListener(listener);
            sentenceTextView.showLiteSentence(item.sentence, item.lessonId);
            // The colour is set on every bind, so a view bound again does not keep the previous
            // row's colour.
            if(item.isHighlighted)
                sentenceTextView.setTextColor(getResources().getColor(R.color.dq));
            else
                sentenceTextView.setTextColor(getResources().getColor(R.color.g2));
            // Closes a bubble popup that may still be showing from the text this view held before
            // this bind.
            dismissPopup(sentenceTextView.getBubblePopupWindow());
        }

        // Only the row at index 0 can show the divider, and only when its item asks for it.
        if (item.showDivider && item.index == 0) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    private void dismissPopup(BubblePopupWindow popupWindow) {
        if(popupWindow != null && popupWindow.isPopupShowing()){
            popupWindow.dismissPopup();
        }
    }

    /**
     * Width is the screen width less R.dimen.ep on each side, height is 9/16 of it; a 1080 px
     * screen with 30 px padding gives 1020 by 573, since 1020 * 9 / 16 = 573.75 truncates. The
     * view must already have layout params, which are changed in place and reapplied.
     */
    private void fitImageToScreen(ImageView imageView) {
        WindowManager windowService = (WindowManager) imageView.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowService.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int padding = imageView.getResources().getDimensionPixelSize(R.dimen.ep);
        int width = metrics.widthPixels - 2 * padding;
        int height = width * 9 / 16;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

}
