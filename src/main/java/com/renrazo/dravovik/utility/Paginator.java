package com.renrazo.dravovik.utility;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page counter of the older list screens. next() advances to the page to ask for and back() undoes
 * that after a failed request; intervalSize() is the page size. The end-of-list loader calls the
 * listener when the list is scrolled to within the padding of its last item, unless a restricted
 * total of 0 said the server has no more pages.
 */
public class Paginator {

    public interface PageLoadListener {
        void onNextPage();
    }

    private final int mFirstPage;
    private final int mIntervalSize;
    private int mCurrentPage;
    private int mNextPagePadding;
    private int mRestrictedTotal = -1;

    public Paginator(int firstPage, int intervalSize) {
        mFirstPage = firstPage;
        mIntervalSize = intervalSize;
        mCurrentPage = firstPage - 1;
    }

    /** Advances to the next page and returns it. */
    public int next() {
        return ++mCurrentPage;
    }

    /** Steps back one page (not before the first). */
    public int back() {
        if (mCurrentPage >= mFirstPage) {
            mCurrentPage--;
        }
        return mCurrentPage;
    }

    public int intervalSize() {
        return mIntervalSize;
    }

    public int currentPage() {
        return mCurrentPage;
    }

    /** How many items the pages asked for so far hold (page 2 of 10 items: 20). */
    public int currentTotal() {
        return (mCurrentPage - mFirstPage + 1) * mIntervalSize;
    }

    /** Moves the counter to the page (after a reload of several pages at once). */
    public void setPage(int page) {
        mCurrentPage = page;
    }

    /** How many items before the end of the list the next page is asked for. */
    public void setNextPagePadding(int padding) {
        mNextPagePadding = padding;
    }

    /** The number of items the server has in all; 0 stops the end-of-list loader. */
    public void setRestrictedTotal(int total) {
        mRestrictedTotal = total;
    }

    private boolean hasMore() {
        return mRestrictedTotal < 0 || currentTotal() < mRestrictedTotal;
    }

    public void setEndOfListPageLoader(RecyclerView recycler, final PageLoadListener listener) {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (dy <= 0 || !(manager instanceof LinearLayoutManager) || !hasMore()) {
                    return;
                }
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (last >= manager.getItemCount() - 1 - mNextPagePadding) {
                    listener.onNextPage();
                }
            }
        });
    }
}
