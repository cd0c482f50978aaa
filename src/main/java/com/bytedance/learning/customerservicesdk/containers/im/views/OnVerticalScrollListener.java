/*
 * Turns RecyclerView scroll events into four optional vertical callbacks (top, bottom, up and
 * down) that subclasses override as needed. onScrolled is final, so the order in which events are
 * classified cannot change.
 */
package com.bytedance.learning.customerservicesdk.containers.im.views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 监听RecyclerView滚动事件监听器类。
 * 定义为abstract 类，让调用者选择需要的回调函数。
 */
public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Edge checks run before the direction checks, so a scroll that reaches the top reports
        // only onScrolledToTop and never onScrollUp. A dy of zero away from the edges fires no
        // callback.
        if (!recyclerView.canScrollVertically(-1)) {
            //第一1个完全可见项没有更多的内容(最上方)
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            //最后1个完全可见项没有更多的内容(最下方)
            onScrolledToBottom();
        } else if (dy < 0) {
            onScrollUp();
        } else if (dy > 0) {
            onScrollDown();
        }
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }

    public void onScrollDown() {
    }

    public void onScrollUp() {
    }
}
