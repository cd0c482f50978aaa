/*
 * Shows a paged list of lesson cells whose loading, paging and refreshing are all delegated to a
 * TabCourseLastestPresenter. Tab visibility and the start/stop lifecycle drive the presenter's
 * refresh checks and pause/resume. Login, logout, account-refresh and campus-join events each
 * trigger a full refresh. The fragment listens on the message bus from initData until onDestroy,
 * patching a lesson's study status in place when a study event arrives. Load errors show a retry
 * view whose tap refreshes through the presenter.
 */
package com.renrazo.dravovik.coursepackage.lastestdetail.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrazo.base.event.CampusJoinEvent;
import com.renrazo.base.pagelist.BasePageListFragment;
import com.renrazo.base.pagelist.PageListPresenter;
import com.renrazo.dravovik.coursepackage.R;
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter;
import com.renrazo.dravovik.coursepackage.common.LessonCellHost;
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.UserEntity;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import org.jetbrains.annotations.NotNull;

public class TabCourseLastestFragment
        extends BasePageListFragment
        implements LessonCellHost {

    /**
     * Both presenter factory hooks route through createTabPresenter, so overriding that one method
     * changes the presenter type for both.
     */
    @Override
    @NonNull
    protected MvpPresenter createBasePresenter(Context context) {
        return this.createTabPresenter((Context) context);
    }

    @Override
    @NonNull
    protected PageListPresenter createPresenter(Context context) {
        return this.createTabPresenter((Context) context);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return this.setupRecyclerView();
    }

    /**
     * Does nothing while detached from an activity. On becoming visible, checkRefresh runs before
     * setHidden(false); on hiding, only the hidden flag is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getActivity() != null) {
            if (isVisibleToUser) {
                if (this.getPresenter() != null) {
                    ((TabCourseLastestPresenter) this.getPresenter()).checkRefresh();
                    ((TabCourseLastestPresenter) this.getPresenter()).setHidden(false);
                }
            } else {
                if (this.getPresenter() != null) {
                    ((TabCourseLastestPresenter) this.getPresenter()).setHidden(true);
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the presenter only when the tab is currently visible, while onStop pauses it
        // unconditionally. A hidden tab that restarts therefore stays paused until
        // setUserVisibleHint(true) runs.
        if (visibleToUser) {
            ((TabCourseLastestPresenter) getPresenter()).checkRefresh();
            ((TabCourseLastestPresenter) getPresenter()).resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((TabCourseLastestPresenter) getPresenter()).pause();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // A 100dp top margin with centering off places the error or retry view near the top of the
        // list area rather than in the middle.
        this.exceptionView.setTopMargin((int) DimensionUtils.dpToPx(getContext(), 100.0F));
        this.exceptionView.setLayoutCentered(false);
    }

    @Override
    protected void initData(View rootView) {
        super.initData(rootView);
        // Registration here is paired with the unregister in onDestroy. Both @Subscriber methods
        // receive events only between those two calls.
        BusProvider.register(this);
        ((TabCourseLastestPresenter) this.getPresenter()).loadInitialData();
    }

    protected CommonLessonCellQuickAdapter setupRecyclerView() {
        // The string argument is passed to the adapter as given. Impression tracking is configured
        // only when a presenter already exists; otherwise the adapter is returned without it.
        CommonLessonCellQuickAdapter adapter = new CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "100002");
        if (this.getPresenter() != null) {
            adapter.setImpressionConfig(((TabCourseLastestPresenter) this.getPresenter()).impressionManager, ((TabCourseLastestPresenter) this.getPresenter()).impressionGroup);
        }
        return adapter;
    }


    @Override
    protected void onLoadMore() {
        ((TabCourseLastestPresenter) this.getPresenter()).loadMore();
    }

    @NonNull
    protected TabCourseLastestPresenter createTabPresenter(Context context) {
        return new TabCourseLastestPresenter(context);
    }

    @Override
    public void onAccountRefreshed(UserEntity user) {
        super.onAccountRefreshed(user);
        ((TabCourseLastestPresenter) this.getPresenter()).refresh();
    }

    @Override
    public void onUserLogin(UserEntity user) {
        super.onUserLogin(user);
        ((TabCourseLastestPresenter) this.getPresenter()).refresh();
    }

    @Override
    public void onUserLogout(UserEntity user) {
        super.onUserLogout(user);
        ((TabCourseLastestPresenter) this.getPresenter()).refresh();
    }

    /**
     * Finds the first cell whose lessonId equals the event's and overwrites its studyStatus. The
     * break stops after one match. Every item is cast to CellEntity, and the whole list is redrawn
     * even when no cell matched.
     */
    @Subscriber
    void onLessonStudy(LessonStudyEvent event) {
        if (event == null) {
            return;
        }
        Iterable iterable = ((CommonLessonCellQuickAdapter) this.adapter).getData();
        for (Object aIterable : iterable) {
            CellEntity cell = (CellEntity) aIterable;
            if (cell.getCellData().getLessonInfo().lessonId.equals(event.getLessonId())) {
                cell.getCellData().getLessonInfo().studyStatus = event.getStudyStatus();
                break;
            }
        }
        ((CommonLessonCellQuickAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    /**
     * Joining a campus reloads the list from the start through the presenter.
     */
    @Subscriber
    private void onJoinCampusSuccessEvent(CampusJoinEvent event) {
        ((TabCourseLastestPresenter) this.getPresenter()).refresh();
    }

    /**
     * Exposes the list adapter through the LessonCellHost interface so host-side code can reach
     * the lesson cells.
     */
    @Override
    @NotNull
    public CommonLessonCellQuickAdapter getLessonAdapter() {
        return (CommonLessonCellQuickAdapter) this.adapter;
    }

    /**
     * Both incoming arguments are ignored and a plain retry view is shown. Tapping it refreshes
     * when a presenter exists, and returning true marks the message as handled.
     */
    @Override
    public void showErrorState(Drawable iconDrawable, String errorTip) {
        if (this.exceptionView != null) {
            this.exceptionView.showRetryView(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (TabCourseLastestFragment.this.getPresenter() != null) {
                        ((TabCourseLastestPresenter) TabCourseLastestFragment.this.getPresenter()).refresh();
                    }

                    return true;
                }
            });
        }

    }

    /**
     * Same retry behavior as showErrorState, but the error tip text is passed through for display.
     */
    @Override
    public void showErrorTips(String errorTip) {
        if (this.exceptionView != null) {
            this.exceptionView.showRetryViewWithTip(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (TabCourseLastestFragment.this.getPresenter() != null) {
                        ((TabCourseLastestPresenter) TabCourseLastestFragment.this.getPresenter()).refresh();
                    }

                    return true;
                }
            }, errorTip);
        }

    }
}
