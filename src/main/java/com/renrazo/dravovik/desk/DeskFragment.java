/*
 * Builds the desk screen: a header row of shortcut entries above a pager with two tabs. Index 0 of
 * the pager is LearnRecordFragment and index 1 is DownloadFragment. Header clicks open the entry's
 * route when the user is logged in; otherwise they start the login flow and carry that route with
 * them. Visibility hints and login callbacks are passed down so each child is told it is visible
 * only while the desk is visible and its page is current. Showing the desk can also connect the
 * websocket client. The "desk" key is shared by the page-list wrapper and by the perf monitor's
 * resume and destroy calls.
 */
package com.renrazo.dravovik.desk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.collection.a_2;
import com.bytedance.frameworks.base.mvp.d;
import com.renrazo.base.AppRouter;
import com.renrazo.base.common.LoginPromptFlag;
import com.renrazo.base.pagelist.PageListHelper;
import com.renrazo.base.tracker.WebSessionTracker;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.desk.download.DownloadFragment;
import com.renrazo.dravovik.desk.learnrecord.LearnRecordFragment;
import com.renrazo.dravovik.entities.DeskHeaderItem;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.wschannelhandler.WsConnectionHandler;
import com.renrazo.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeskFragment extends DeskTabsHeaderFragment implements DeskHeaderAdapter.HeaderItemClickListener, UserChangeListener {
    /**
     * Created lazily on the first accepted showHeader call. Once it is non-null, the header layout
     * is not inflated into navContainer again.
     */
    private DeskHeaderAdapter headerAdapter;

    /**
     * Kept as a field, so repeated createTabItems calls return the same list. Entries are added
     * only when the a_2.a check passes. Their order fixes the pager indices that
     * setUserVisibleHint, onUserLogin and selectDownloadTab rely on.
     */
    private final List<TabItem> tabItems = new ArrayList<>();

    @NonNull
    @Override
    protected d createPresenter(Context context) {
        // Goes through the overridable createDeskPresenter. Whatever it returns must be a
        // DeskPresenter, because onCreate casts getPresenter() to that type.
        return createDeskPresenter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs only if a presenter exists once super.onCreate has returned.
        DeskPresenter presenter = (DeskPresenter) getPresenter();
        if (presenter != null) {
            presenter.init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wraps the base class's view under the same "desk" key that the perf monitor uses.
        return PageListHelper.wrap("desk", super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageDestroy in onDestroyView.
        WebSessionTracker.PerfMonitor.getInstance().onPageResume("desk");
    }

    @Override
    protected List<TabItem> createTabItems() {
        if (a_2.a(tabItems)) {
            String learningRecord = getActivity().getString(R.string.desk_learn_record);
            String offlineLesson = getActivity().getString(R.string.desk_offline_lesson);
            tabItems.add(new TabItem(new TabItem.TabInfo(learningRecord, learningRecord), LearnRecordFragment.class, new Bundle()));
            tabItems.add(new TabItem(new TabItem.TabInfo(offlineLesson, offlineLesson), DownloadFragment.class, new Bundle()));
        }
        return tabItems;
    }

    @NonNull
    protected DeskPresenter createDeskPresenter(Context context) {
        return new DeskPresenter(context);
    }

    /**
     * Last value given to setUserVisibleHint. onUserLogin reuses it because the login callback
     * carries no visibility argument.
     */
    private boolean visibleToUser2;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser2 = isVisibleToUser;
        // Refreshes the learning-record list only when the desk becomes visible, page 0 exists and
        // the user is logged in. Page 0 is cast to LearnRecordFragment without a type check.
        if (visibleToUser2 && pagerAdapter != null && pagerAdapter.getFragment(0) != null && LoginManager.getInstance().isLoggedIn()) {
            ((LearnRecordFragment) pagerAdapter.getFragment(0)).setupAdapter();
        }

        // Each child is visible only if the desk is visible and the pager shows that child's
        // index. For example, with the desk visible and current item 1, child 0 gets false and
        // child 1 gets true.
        if (pagerAdapter != null
                && pagerAdapter.getFragment(0) != null
                && pagerAdapter.getFragment(1) != null) {
            pagerAdapter.getFragment(0).setUserVisibleHint(isVisibleToUser && viewPager.getCurrentItem() == 0);
            pagerAdapter.getFragment(1).setUserVisibleHint(isVisibleToUser && viewPager.getCurrentItem() == 1);
        }
        // Connects only when the desk is shown, LoginPromptFlag is not set and a client exists.
        if (isVisibleToUser && !LoginPromptFlag.instance.isSet() &&
                WsConnectionHandler.instance.getClient() != null) {
            WsConnectionHandler.instance.getClient().connect();
        }
    }

    @Override
    protected void initActions(View rootView) {
        // The header comes from the fixed list in getHeaderItems each time views are initialized.
        showHeader(getHeaderItems());
    }


    public void showHeader(List<DeskHeaderItem> items) {
        if (a_2.a(items)) return;
        if (headerAdapter == null) {
            // With attachToRoot true, inflate returns navContainer itself. The adapter is
            // therefore bound to the container that now holds the header layout.
            View headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.desk_header, navContainer, true);
            headerAdapter = new DeskHeaderAdapter(this);
            headerAdapter.bindView(headerView);
        }
        headerAdapter.setItems(items);
    }

    /**
     * Returns a new list of three entries, each with a title, a route and an icon. The list order
     * is the display order, and each url is what onHeaderItemClick opens or passes to login.
     */
    public List<DeskHeaderItem> getHeaderItems() {
        List<DeskHeaderItem> items = new ArrayList<>();
        DeskHeaderItem item = new DeskHeaderItem();
        item.title = "笔记";
        item.url = "//note/list";
        item.icon = getResources().getDrawable(R.drawable.desk_ic_note);
        items.add(item);

        item = new DeskHeaderItem();
        item.title = "收藏";
        item.url = "//favor";
        item.icon = getResources().getDrawable(R.drawable.desk_ic_collect);
        items.add(item);

        item = new DeskHeaderItem();
        item.title = "单词本";
        item.url = "//wordbook";
        item.icon = getResources().getDrawable(R.drawable.desk_ic_word);
        items.add(item);
        return items;
    }


    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // The base initData builds the pager adapter and tabs first, so page index 1 exists when
        // selectDownloadTab runs.
        super.initData(rootView, savedInstanceState);
        // MainActivity asks once for the offline lesson tab to be shown
        if (MainActivity.openDownloadTab) {
            selectDownloadTab();
            // Cleared after use so later view recreations do not reselect the download tab.
            MainActivity.openDownloadTab = false;
        }
    }

    @Override
    public void onUserLogin(UserEntity userEntity) {
        // Same visibility rule as setUserVisibleHint, using the stored flag.
        if (pagerAdapter != null && pagerAdapter.getFragment(0) != null && pagerAdapter.getFragment(1) != null) {
            pagerAdapter.getFragment(0).setUserVisibleHint(visibleToUser2 && viewPager.getCurrentItem() == 0);
            pagerAdapter.getFragment(1).setUserVisibleHint(visibleToUser2 && viewPager.getCurrentItem() == 1);
        }

        // Unlike setUserVisibleHint, these refreshes check the type of each page before casting
        // it.
        if (pagerAdapter != null && pagerAdapter.getFragment(0) instanceof LearnRecordFragment) {
            ((LearnRecordFragment) pagerAdapter.getFragment(0)).setupAdapter();
        }
        if (pagerAdapter != null && pagerAdapter.getFragment(1) instanceof DownloadFragment) {
            ((DownloadFragment) pagerAdapter.getFragment(1)).observeLessons();
        }
    }

    /**
     * Nothing happens on logout.
     */
    @Override
    public void onUserLogout(UserEntity userEntity) {

    }

    public void selectDownloadTab() {
        // Index 1 is the DownloadFragment tab, given the order in createTabItems.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onHeaderItemClick(@NotNull DeskHeaderItem item) {
        // Logged-in users go straight to the route. Otherwise login is called with source "desk"
        // and the same url.
        if (LoginManager.getInstance().isLoggedIn()) {
            AppRouter.open(getContext(), item.url);
        } else {
            LoginManager.getInstance().login(getContext(), "desk", item.url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebSessionTracker.PerfMonitor.getInstance().onPageDestroy("desk");
    }
}
