/*
 * Shows a paged list of lesson cells in a tab and hands nearly all work to a
 * TabCourseLastestPresenter, which createLessonPresenter builds for both the MVP presenter and the
 * list presenter hooks. Visibility and lifecycle calls drive the presenter's impression tracking
 * through prepare, resume, pause and setHidden. Login, logout, user updates, campus joins and the
 * retry callbacks on error screens all end in the presenter's refresh. Lesson study events from
 * the message bus change one loaded cell in place without reloading. The bus registration made in
 * initActions is paired with the unregister in onDestroy, and each guarded method first asks
 * PatchProxy whether its call should be dispatched elsewhere.
 */
package com.renrazo.dravovik.course.lastestdetail.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.event.CampusJoinEvent;
import com.renrazo.base.pagelist.BasePageListFragment;
import com.renrazo.base.pagelist.PageListPresenter;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter;
import com.renrazo.dravovik.common.CommonLessonView;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.base.event.LessonStudyEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import org.jetbrains.annotations.NotNull;

/**
 * 新鲜课程页面里面的新鲜课程tab页
 */

public class TabCourseLastestFragment extends BasePageListFragment implements CommonLessonView {

    /**
     * Static slot passed to every PatchProxy.isSupport check in this class; together with each
     * method's numeric id it decides whether a method runs its own body or is handed to
     * accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Base-class hook; it returns a lesson presenter so that the casts of getPresenter() to
     * TabCourseLastestPresenter elsewhere in this class hold.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter(Context context) {
        return createLessonPresenter(context);
    }

    /**
     * The list presenter also comes from createLessonPresenter, which constructs a new instance on
     * every call rather than reusing one.
     */
    @NonNull
    @Override
    public PageListPresenter createListPresenter(Context context) {
        return createLessonPresenter(context);
    }

    /**
     * The adapter type returned here is what getAdapter and onLessonStudy later cast listAdapter
     * to.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        return createLessonAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean argument is boxed as a Byte holding 1 or 0 so the argument array matches the
        // descriptor given by Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isVisibleToUser ? 1 : 0))}, this, changeQuickRedirect, false, 12435, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isVisibleToUser ? 1 : 0))}, this, changeQuickRedirect, false, 12435, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive while the fragment has no activity; returning here leaves
        // the presenter's hidden state untouched.
        if (getActivity() == null) {
            return;
        }

        // On becoming visible, impressions are prepared before the presenter is unhidden; on
        // leaving view, only the hidden flag is set.
        if (isVisibleToUser) {
            if (getPresenter() != null) {
                ((TabCourseLastestPresenter) getPresenter()).prepareImpression();
                ((TabCourseLastestPresenter) getPresenter()).setHidden(false);
            }
        } else {
            if (getPresenter() != null) {
                ((TabCourseLastestPresenter) getPresenter()).setHidden(true);
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12436, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // shouldRefresh is inherited; only when it is set does a start prepare and resume
        // impressions, while onStop pauses them every time.
        if (shouldRefresh) {
            ((TabCourseLastestPresenter) getPresenter()).prepareImpression();
            ((TabCourseLastestPresenter) getPresenter()).resumeImpression();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12437, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12437, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        ((TabCourseLastestPresenter) getPresenter()).pauseImpression();
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{contentView, savedInstanceState}, this, changeQuickRedirect, false, 12438, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, savedInstanceState}, this, changeQuickRedirect, false, 12438, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.initViews(contentView, savedInstanceState);
        // The 100 dp top margin is converted to pixels for the current screen, so at a density of
        // 3 it becomes 300 px.
        pageView.setTopMargin((int) UIUtils.dip2Px(getContext(), 100f));
        pageView.setLoadingEnabled(false);
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12439, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12439, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initActions(view);
        // Registering here lets the @Subscriber methods onLessonStudy and onJoinCampusSuccessEvent
        // receive events, and it happens before initData starts the presenter's data work.
        BusProvider.register(this);
        ((TabCourseLastestPresenter) getPresenter()).initData();
    }

    public CommonLessonCellQuickAdapter createLessonAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12440, new Class[0], CommonLessonCellQuickAdapter.class)) {
            return (CommonLessonCellQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12440, new Class[0], CommonLessonCellQuickAdapter.class);
        } else {
            // The cell layout is passed together with two fixed strings, used exactly as written,
            // that the adapter receives as its source arguments.
            CommonLessonCellQuickAdapter adapter = new CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "100002", "新鲜课程");
            // If getPresenter() is still null when the adapter is created, the adapter is returned
            // without the presenter's impression manager and group bound.
            if (getPresenter() != null) {
                adapter.bindImpression(((TabCourseLastestPresenter) getPresenter()).impressionManager, ((TabCourseLastestPresenter) getPresenter()).impressionGroup);
            }
            return adapter;
        }
    }

    /**
     * Page loading requested by the base list is forwarded to the presenter, which owns the data
     * source.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12441, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12441, new Class[0], Void.TYPE);
        } else {
            ((TabCourseLastestPresenter) getPresenter()).loadData();
        }
    }

    @NonNull
    public TabCourseLastestPresenter createLessonPresenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 12442, new Class[]{Context.class}, TabCourseLastestPresenter.class)) {
            return (TabCourseLastestPresenter) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 12442, new Class[]{Context.class}, TabCourseLastestPresenter.class);
        } else {
            // Each call yields a fresh presenter built from the given context.
            return new TabCourseLastestPresenter(context);
        }
    }

    @Override
    public void onUserUpdated(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 12443, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 12443, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        // For each user change the base class handles the event first, then the list is refreshed
        // so it reflects the new user state.
        super.onUserUpdated(user);
        ((TabCourseLastestPresenter) getPresenter()).refresh();
    }

    @Override
    public void onUserLogin(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 12444, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 12444, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        super.onUserLogin(user);
        ((TabCourseLastestPresenter) getPresenter()).refresh();
    }

    @Override
    public void onUserLogout(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 12445, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 12445, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        super.onUserLogout(user);
        ((TabCourseLastestPresenter) getPresenter()).refresh();
    }

    @Subscriber
    void onLessonStudy(LessonStudyEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12446, new Class[]{LessonStudyEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12446, new Class[]{LessonStudyEvent.class}, Void.TYPE);
            return;
        }
        if (event == null) return;
        // Walks the adapter's loaded cells, copies the event's study status into the first lesson
        // whose id equals the event's lesson id and stops there, so any later duplicate is left
        // unchanged. The full redraw below runs even when no cell matched.
        for (CellEntity entity : ((CommonLessonCellQuickAdapter) listAdapter).getData()) {
            if (entity.getLessonCell().getLesson().lessonId.equals(event.getLessonId())) {
                entity.getLessonCell().getLesson().studyStatus = event.getStudyStatus();
                break;
            }
        }
        ((CommonLessonCellQuickAdapter) listAdapter).notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12447, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12447, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Undoes the registration made in initActions; without it the bus would keep delivering
        // events to a destroyed fragment.
        BusProvider.unregister(this);
    }

    /**
     * Joining a campus triggers a full refresh through the presenter.
     */
    @Subscriber
    private void onJoinCampusSuccessEvent(CampusJoinEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12448, new Class[]{CampusJoinEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12448, new Class[]{CampusJoinEvent.class}, Void.TYPE);
            return;
        }
        ((TabCourseLastestPresenter) getPresenter()).refresh();
    }

    @NotNull
    @Override
    public CommonLessonCellQuickAdapter getAdapter() {
        // The cast holds because createAdapter always returns a CommonLessonCellQuickAdapter.
        return (CommonLessonCellQuickAdapter) listAdapter;
    }

    @Override
    public void onLoadImage(Drawable preDrawable, String failJson) {
        if (PatchProxy.isSupport(new Object[]{preDrawable, failJson}, this, changeQuickRedirect, false, 12449, new Class[]{Drawable.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preDrawable, failJson}, this, changeQuickRedirect, false, 12449, new Class[]{Drawable.class, String.class}, Void.TYPE);
            return;
        }
        // The error view is shown only when pageView exists; its callback refreshes the presenter
        // when it is present and returns true to report the message as handled.
        if (pageView != null) {
            pageView.showNetworkError(new Handler.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public boolean handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 12451, new Class[]{Message.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 12451, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        if (getPresenter() != null) ((TabCourseLastestPresenter) getPresenter()).refresh();
                        return true;
                    }
                }
            });
        }
    }

    @Override
    public void onLoadUrl(String failJson) {
        if (PatchProxy.isSupport(new Object[]{failJson}, this, changeQuickRedirect, false, 12450, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{failJson}, this, changeQuickRedirect, false, 12450, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Unlike onLoadImage, this error screen also receives failJson as its message, and its
        // retry callback refreshes the same way.
        if (pageView != null) {
            pageView.showRetryErrorWithMessage(new Handler.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 12452, new Class[]{Message.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 12452, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        if (getPresenter() != null) {
                            ((TabCourseLastestPresenter) getPresenter()).refresh();
                        }
                        return true;
                    }
                }
            }, failJson);
        }
    }
}
