package com.renrazo.common.widget.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list under a header area: the root view (createRootView, by default the list createListView
 * makes) fills this layout, and its first header is a container of the size setHeaderLayoutParams
 * gives. Scrolling reports how far the header has moved up (0 up to its height) and passes the
 * list's scroll events on, to the listener setOnScrollListener takes. The header container is
 * transparent, over the page's views behind this one: a touch that starts on it over a clickable
 * one of them goes to that view, any other scrolls the list.
 */
public class PullToZoomListViewEx extends FrameLayout implements AbsListView.OnScrollListener {

    /** What the pull-to-zoom list tells about its scrolling. */
    public interface ScrollListener {
        /** The header has moved up by scrollY of its totalOffset pixels. */
        void onHeaderScrolled(int scrollY, int totalOffset);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    private final View rootView;
    private final FrameLayout headerContainer;
    private ScrollListener scrollListener;
    private boolean parallax = true;

    public PullToZoomListViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = createRootView(context, attrs);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerContainer = new FrameLayout(context);
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = getListView();
        if (list != null) {
            list.addHeaderView(headerContainer);
            list.setOnScrollListener(this);
        }
    }

    protected View createRootView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public View getPullRootView() {
        return rootView;
    }

    private ListView getListView() {
        return rootView instanceof ListView ? (ListView) rootView : null;
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams params) {
        headerContainer.setLayoutParams(params);
    }

    public void setParallax(boolean parallax) {
        this.parallax = parallax;
    }

    public boolean isParallax() {
        return parallax;
    }

    public View getHeaderContainer() {
        return headerContainer;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && headerContainer.getParent() != null
                && ev.getY() < headerContainer.getBottom() && getParent() instanceof ViewGroup) {
            ViewGroup page = (ViewGroup) getParent();
            for (int i = page.indexOfChild(this) - 1; i >= 0; i--) {
                if (clickableAt(page.getChildAt(i), ev.getX() + getLeft(), ev.getY() + getTop())) {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether a visible, clickable view lies at (x, y) of view's parent, in view or in it. */
    private static boolean clickableAt(View view, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (view.isClickable()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickableAt(((ViewGroup) view).getChildAt(i), x - view.getLeft() + view.getScrollX(), y - view.getTop() + view.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener == null) {
            return;
        }
        int total = headerContainer.getHeight();
        // Past the header the whole offset is scrolled; on it, how far its top has gone up.
        int scrolled = firstVisibleItem > 0 || headerContainer.getParent() == null ? total : -headerContainer.getTop();
        scrollListener.onHeaderScrolled(scrolled, total);
        scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
