/*
 * Two-tab header with a label and an indicator image for each tab. onFinishInflate finds the four
 * views and listens for clicks on the labels. A click selects tab 0 or 1 and then passes the same
 * index to the TabClickListener, if one is set. selectTab records the type, makes the chosen label
 * bold and selected with its indicator shown, and makes the other plain with its indicator gone.
 */
package com.renrazo.dravovik.lesson.video;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.renrazo.dravovik.R;

public class VideoHeaderAnchorView extends LinearLayout implements View.OnClickListener {
    private TextView firstTabView;
    private TextView secondTabView;
    private ImageView firstTabIndicator;
    private ImageView secondTabIndicator;
    private TabClickListener tabClickListener;
    /**
     * Holds the last value passed to selectTab, 0 until then; other values are stored as well, but
     * they change no styling.
     */
    private int currentTabType;

    public VideoHeaderAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoHeaderAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public VideoHeaderAnchorView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.firstTabView = (TextView)this.findViewById(R.id.yd);
        this.firstTabIndicator = (ImageView)this.findViewById(R.id.yc);
        this.secondTabView = (TextView)this.findViewById(R.id.bv);
        this.secondTabIndicator = (ImageView)this.findViewById(R.id.bu);
        this.firstTabView.setOnClickListener(this);
        this.secondTabView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view id tells which label was tapped; clicks from any other view do nothing.
        if (view.getId() == R.id.yd) {
            // The styling is applied before the listener runs, so the listener already sees the
            // new getCurrentTabType.
            this.selectTab(0);
            if (this.tabClickListener != null) {
                this.tabClickListener.onTabClick(0);
            }
        } else if (view.getId() == R.id.bv) {
            this.selectTab(1);
            if (this.tabClickListener != null) {
                this.tabClickListener.onTabClick(1);
            }
        }

    }

    public void setOnTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public int getCurrentTabType() {
        return this.currentTabType;
    }

    public void selectTab(int type) {
        this.currentTabType = type;
        // Before inflation finishes the views are null; the type is still recorded so
        // getCurrentTabType is correct, but nothing is restyled.
        if (this.firstTabView != null && this.secondTabView != null && this.firstTabIndicator != null && this.secondTabIndicator != null) {
            switch(type) {
            case 0:
                this.firstTabView.setSelected(true);
                this.firstTabView.setTypeface(Typeface.DEFAULT_BOLD);
                UIUtils.setViewVisibility(this.firstTabIndicator, VISIBLE);
                this.secondTabView.setSelected(false);
                this.secondTabView.setTypeface(Typeface.DEFAULT);
                UIUtils.setViewVisibility(this.secondTabIndicator, View.GONE);
                break;
            // Case 1 is the last case, so it needs no break, and any other type leaves the styling
            // unchanged.
            case 1:
                this.firstTabView.setSelected(false);
                this.firstTabView.setTypeface(Typeface.DEFAULT);
                UIUtils.setViewVisibility(this.firstTabIndicator, View.GONE);
                this.secondTabView.setSelected(true);
                this.secondTabView.setTypeface(Typeface.DEFAULT_BOLD);
                UIUtils.setViewVisibility(this.secondTabIndicator, VISIBLE);
            }
        }

    }

    public interface TabClickListener {
        void onTabClick(int position);
    }
}
