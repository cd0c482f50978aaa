/*
 * Shows a course detail screen with a zooming header image, a pager of three lesson tabs and a
 * footer banner image. It acts as the MVP view that a CourseLastestDetailPresenter fills through
 * bindCourseInfo, showFooterBanner and showToolbarBack. Setup runs in order: initViews finds the
 * child views, setupViews builds the pager, binds both tab strips to it and creates the batch
 * download controller, and initToolbar wires toolbar clicks and app-bar scrolling. Scrolling
 * drives the toolbar title, the pinned tab strip and the zoom reset. While batch download mode is
 * active, the tabs lock and the banner image and floating audio view are hidden. Most methods
 * first ask PatchProxy whether a replacement is registered and, if so, dispatch to it instead of
 * running their own body.
 */
package com.renrazo.dravovik.course.lastestdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.m;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.RouteNavigator;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.utility.FooterBannerEvents;
import com.renrazo.base.utility.ImageLoader;
import com.bumptech.glide.Glide;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.audio.AudioFloatViewHost;
import com.renrazo.dravovik.common.BatchDownloadController;
import com.renrazo.dravovik.common.BatchDownloadListener;
import com.renrazo.dravovik.common.BatchDownloadToolbarLayout;
import com.renrazo.dravovik.common.CommonLessonView;
import com.renrazo.dravovik.common.ScrollableViewPager;
import com.renrazo.dravovik.course.lastestdetail.tab.TabCourseLastestFragment;
import com.renrazo.dravovik.entities.CourseEntity;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.FooterBanner;
import com.renrazo.dravovik.utility.BannerImageTarget;
import com.bytedance.frameworks.base.mvp.MvpView;
import com.renrazo.tablayout.SlidingTabLayout;
import com.renrazo.tablayout.TabFragmentItem;
import com.renrazo.tablayout.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Routable fragment whose fields hold the views found in initViews, plus the state shared between
 * the scroll callback, the batch listener and the banner callbacks.
 */
@RouteFragment
public class CourseLastestDetailFragment extends BaseFragment implements MvpView, CourseLastestDetailView {
    /**
     * Passed to every PatchProxy check in this class; each guarded body below runs whenever
     * PatchProxy.isSupport reports no replacement for that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PTZCoordinatorLayout pullToZoomLayout;
    private CommonToolbarLayout toolbarLayout;
    private ImageView courseImage;
    private TextView courseDescription;
    private SlidingTabLayout lessonTabLayout;
    private SlidingTabLayout lessonTopTabLayout;
    private TextView courseName;
    private AppBarLayout appBarLayout;
    private ScrollableViewPager viewPager;
    private ImageView openVipView;
    private View coverView;
    /**
     * Schema of the last banner whose show event was reported; the image callback compares against
     * it so that reloading the same banner does not report it again.
     */
    private String lastSchema = null;

    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Rebuilt by each createTabs call; this is the same list that is handed to the pager adapter.
     */
    private List<TabFragmentItem> tabs;
    private BatchDownloadToolbarLayout batchDownloadToolbar;

    /**
     * Set true only after the banner image loads successfully. It gates both the click handler and
     * setVipEntranceVisible, so a banner that failed or never loaded is not re-shown or acted on.
     */
    private boolean bannerShown;
    /**
     * Absolute app-bar offset seen by the previous scroll callback, used to detect the moment the
     * bar returns to an offset of 0.
     */
    private int lastOffset = 0;

    /**
     * Created in setupViews; onToolbarAction and handleBackPressed dereference it, so both depend
     * on setupViews having run.
     */
    private BatchDownloadController batchDownloadController;

    /**
     * Delegates to providePresenter so that the base MVP machinery receives the concrete presenter
     * type.
     */
    @Override
    @NonNull
    public com.bytedance.frameworks.base.mvp.d createPresenter(Context context) {
        return providePresenter(context);
    }

    @NonNull
    public CourseLastestDetailPresenter providePresenter(Context context) {
        // When PatchProxy reports a replacement, the call and its result go through
        // accessDispatch; otherwise a new presenter is built for the given context.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 12401, new Class[]{Context.class}, CourseLastestDetailPresenter.class)) {
            return (CourseLastestDetailPresenter) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 12401, new Class[]{Context.class}, CourseLastestDetailPresenter.class);
        } else {
            return new CourseLastestDetailPresenter(context);
        }
    }

    /**
     * Must run before setupViews and initToolbar, which dereference every field assigned here;
     * super runs first, before any lookup.
     */
    @Override
    public void initViews(View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, 12402, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, 12402, new Class[]{View.class}, Void.TYPE);
        } else {
            super.initViews(root);
            this.pullToZoomLayout = (PTZCoordinatorLayout)root.findViewById(R.id.ptz_scroll_root);
            this.toolbarLayout = (CommonToolbarLayout)root.findViewById(R.id.toolbar_layout);
            this.courseImage = (ImageView)root.findViewById(R.id.course_image);
            this.courseDescription = (TextView)root.findViewById(R.id.course_description);
            this.lessonTabLayout = (SlidingTabLayout)root.findViewById(R.id.course_lesson_tab_layout);
            this.lessonTabLayout.setTabsContainerGravity(1);
            this.courseName = (TextView)root.findViewById(R.id.course_name);
            this.appBarLayout = (AppBarLayout)root.findViewById(R.id.app_bar_layout);
            this.viewPager = (ScrollableViewPager)root.findViewById(R.id.viewpager);
            this.lessonTopTabLayout = (SlidingTabLayout)root.findViewById(R.id.course_lesson_top_tab_layout);
            this.lessonTopTabLayout.setTabsContainerGravity(1);
            this.openVipView = (ImageView)root.findViewById(R.id.course_detail_open_vip);
            this.coverView = root.findViewById(R.id.cover_view);
            this.batchDownloadToolbar = (BatchDownloadToolbarLayout)root.findViewById(R.id.batch_download_toolbar);
        }
    }

    /**
     * The adapter has to exist before bindTabLayouts attaches both tab strips to the pager, so the
     * first two calls cannot swap. The controller is created last.
     */
    @Override
    public void setupViews(View root, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{root, savedInstanceState}, this, changeQuickRedirect, false, 12403, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, savedInstanceState}, this, changeQuickRedirect, false, 12403, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            initViewPager();
            bindTabLayouts();
            this.batchDownloadController = new BatchDownloadController(this.batchDownloadToolbar, null);
            // Entering batch mode calls setChromeEnabled(true), which locks the tabs and hides the
            // banner image and float view; exiting or confirming a download calls
            // setChromeEnabled(false), which restores them.
            this.batchDownloadController.setListener(new BatchDownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onBatchModeEntered() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12425, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12425, new Class[0], Void.TYPE);
                    } else {
                        CourseLastestDetailFragment.this.setChromeEnabled(true);
                    }
                }

                @Override
                public void onBatchModeExited() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12426, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12426, new Class[0], Void.TYPE);
                    } else {
                        CourseLastestDetailFragment.this.setChromeEnabled(false);
                    }
                }

                @Override
                public void onBatchDownloadConfirmed() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12427, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12427, new Class[0], Void.TYPE);
                    } else {
                        CourseLastestDetailFragment.this.setChromeEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * Casts the activity to AudioFloatViewHost and disables its float view, so a host that does
     * not implement that interface throws ClassCastException here. The float view is turned back
     * on later by applyFooterPadding.
     */
    @Override
    public void initToolbar(View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, 12404, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, 12404, new Class[]{View.class}, Void.TYPE);
        } else {
            ((AudioFloatViewHost)this.getActivity()).setFloatViewEnabled(false);
            // Slot 2 is styled as the title text and slot 4 gets the white back icon. Slots 2 and
            // 1 start hidden (8 is View.GONE); slot 1 is shown again by showToolbarBack or by a
            // non-first bindCourseInfo.
            this.toolbarLayout.setTextSize(2, 17);
            this.toolbarLayout.setTextColor(2, this.getResources().getColor(R.color.n700));
            this.toolbarLayout.setAction(2, "新鲜课程", null);
            this.toolbarLayout.setAction(4, "", com.renrazo.dravovik.audio.R.drawable.nav_back_white);
            this.toolbarLayout.setActionVisibility(2, 8);
            this.toolbarLayout.setActionVisibility(1, 8);
            CourseLastestDetailFragment fragment = this;
            // Every toolbar click is forwarded with its slot number to onToolbarAction.
            this.toolbarLayout.setOnToolbarActionClickListener((action) -> {
               fragment.onToolbarAction(action);
            });
            // Each app-bar scroll step is forwarded to onAppBarOffsetChanged with the bar's
            // current vertical offset.
            this.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)((layout, verticalOffset) -> {
               fragment.onAppBarOffsetChanged(layout, verticalOffset);
            }));
        }
    }

    /**
     * Slot 1 starts batch download and slot 4 runs the activity's back handling; slots 2 and 3 and
     * any other value reach the shared break and do nothing.
     */
    private void onToolbarAction(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 12424, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 12424, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            switch(position) {
                case 1:
                    // A second tap while batch mode is active returns early, so the lesson list is
                    // not replaced mid-selection.
                    if (this.batchDownloadController.isInBatchMode()) {
                        return;
                    }

                    // Asks the adapter for the page currently shown. If that page is not a
                    // CommonLessonView, setLessons is skipped and batch mode still starts, titled
                    // with the course name.
                    Fragment fragment = this.pagerAdapter.getFragment(this.viewPager.getCurrentItem());
                    if (fragment instanceof CommonLessonView) {
                        this.batchDownloadController.setLessons(((CommonLessonView)fragment).getLessons());
                    }

                    this.batchDownloadController.enterBatchMode(this.courseName.getText().toString(), null);
                case 2:
                case 3:
                default:
                    break;
                case 4:
                    this.getActivity().onBackPressed();
            }

        }
    }

    /**
     * Runs on every app-bar scroll step. It resets the zoom, shows or hides the toolbar title,
     * restyles the toolbar and shows or hides the pinned tab strip, all from the absolute offset.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int vertialOffset) {
        if (PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(vertialOffset)}, this, changeQuickRedirect, false, 12423, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appBarLayout, vertialOffset}, this, changeQuickRedirect, false, 12423, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
        } else {
            int absOffset = Math.abs(vertialOffset);
            // The zoom is reset only on the step where the offset returns to 0 from a non-zero
            // value, and not while the user is still pulling to zoom. For example, offsets 40 then
            // 0 trigger a reset; 0 then 0 does not.
            if (this.lastOffset != 0 && absOffset == 0 && !this.pullToZoomLayout.isZooming()) {
                this.pullToZoomLayout.resetZoom();
            }

            this.lastOffset = absOffset;
            float offset = (float)absOffset;
            float top = this.courseName.getY();
            // The title appears once the course name has scrolled under the toolbar. For example,
            // with the name at y 300 and height 40 and the toolbar at y 0 and height 56, the
            // threshold is 300 + 40 - 0 - 56 = 284, so an offset of 290 shows the title and 200
            // hides it.
            if (offset >= top + (float)this.courseName.getHeight() - this.toolbarLayout.getY() - (float)this.toolbarLayout.getHeight()) {
                this.toolbarLayout.showTitleBar();
            } else {
                this.toolbarLayout.hideTitleBar();
            }

            // Skipped while the activity is detached or finishing, so the style helper never gets
            // a null or dying activity.
            if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                com.renrazo.dravovik.courses.common.ToolbarScrollHelper.applyToolbarScrollStyle(this.getActivity(), vertialOffset, this.lessonTabLayout, this.toolbarLayout, this.coverView);
            }

            // Show the pinned tab bar once the inline tabs scroll under the toolbar.
            offset = (float)absOffset;
            top = this.lessonTabLayout.getY();
            // Same test against the inline tab strip's top. With the strip at y 400 and a toolbar
            // of height 56 at y 0, an offset of 344 or more shows the pinned copy; below that it
            // is removed from layout.
            if (offset >= top - this.toolbarLayout.getY() - (float)this.toolbarLayout.getHeight()) {
                this.lessonTopTabLayout.setVisibility(View.VISIBLE);
            } else {
                this.lessonTopTabLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the adapter from createTabs on the child fragment manager, so each tab page belongs
     * to this fragment. A limit of 3 with only three tabs keeps every page alive, so getFragment
     * can still return the current page when batch mode starts.
     */
    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12405, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12405, new Class[0], Void.TYPE);
        } else {
            this.pagerAdapter = new TabFragmentPagerAdapter(this.getContext(), this.getChildFragmentManager());
            this.pagerAdapter.setTabs(this.createTabs());
            // Swiping starts enabled; setTabsInteractive turns it off while batch mode is active.
            this.viewPager.setMCanScroll(true);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.viewPager.setOffscreenPageLimit(3);
        }
    }

    /**
     * Builds three tabs in a fixed order, all using TabCourseLastestFragment. Each tab is told
     * apart only by its arguments: lesson_type 0, 1 and 2 match the positions, and the sub tab
     * names match the tab keys.
     */
    private List<TabFragmentItem> createTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12406, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12406, new Class[0], List.class);
        } else {
            this.tabs = new ArrayList<>(3);
            String allLessonString = this.getString(R.string.all_lesson);
            String vipLessonString = this.getString(R.string.vip_lesson);
            String panjieJennyLessonString = this.getString(R.string.panjie_jenny_lesson);
            TabFragmentItem tab = new TabFragmentItem(new TabFragmentItem.TabInfo("all", allLessonString), TabCourseLastestFragment.class, this.createTabArguments(0, "all"));
            this.tabs.add(tab);
            tab = new TabFragmentItem(new TabFragmentItem.TabInfo("vip_lesson", vipLessonString), TabCourseLastestFragment.class, this.createTabArguments(1, "vip_lesson"));
            this.tabs.add(tab);
            tab = new TabFragmentItem(new TabFragmentItem.TabInfo("panji_lesson", panjieJennyLessonString), TabCourseLastestFragment.class, this.createTabArguments(2, "panji_lesson"));
            this.tabs.add(tab);
            return this.tabs;
        }
    }

    /**
     * Every tab page receives the same gdExtJson value from this fragment alongside its own
     * lesson_type and sub_tab_name.
     */
    private Bundle createTabArguments(int lesson_type, String sub_tab_name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(lesson_type), sub_tab_name}, this, changeQuickRedirect, false, 12407, new Class[]{Integer.TYPE, String.class}, Bundle.class)) {
            return (Bundle)PatchProxy.accessDispatch(new Object[]{lesson_type, sub_tab_name}, this, changeQuickRedirect, false, 12407, new Class[]{Integer.TYPE, String.class}, Bundle.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("lesson_type", lesson_type);
            bundle.putString("sub_tab_name", sub_tab_name);
            bundle.putString("gd_ext_json", gdExtJson);
            return bundle;
        }
    }

    /**
     * Both strips follow the same pager, so selecting a tab in either strip moves the pager and
     * keeps the other strip in sync.
     */
    private void bindTabLayouts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12408, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12408, new Class[0], Void.TYPE);
        } else {
            this.lessonTabLayout.setViewPager(this.viewPager);
            this.lessonTopTabLayout.setViewPager(this.viewPager);
        }
    }

    /**
     * The argument is inverted for each helper: true, meaning batch mode started, passes false,
     * which locks tabs and swiping, hides the banner image and hides the float view; false
     * restores all three.
     */
    private void setChromeEnabled(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12409, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12409, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.setTabsInteractive(!enable);
            this.setVipEntranceVisible(!enable);
            this.updateActivityFooter(!enable);
        }
    }

    /**
     * Turns off both tab strips' clicks and the pager's swipe together, so no tab switch can
     * happen while the batch controller is working on the current page's lessons.
     */
    private void setTabsInteractive(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12410, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12410, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.lessonTabLayout.setEnableTabItemClick(enable);
            this.lessonTopTabLayout.setEnableTabItemClick(enable);
            this.viewPager.setMCanScroll(enable);
        }
    }

    private void setVipEntranceVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12411, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12411, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Only touches the view when a banner has loaded, so leaving batch mode never reveals
            // an empty or failed banner image.
            if (this.bannerShown) {
                this.openVipView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

        }
    }

    private void updateActivityFooter(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12412, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12412, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Acts only when the fragment's context implements AudioFloatViewHost; any other
            // context leaves the float view unchanged.
            if (this.getContext() instanceof AudioFloatViewHost) {
                if (visible) {
                    ((AudioFloatViewHost)this.getContext()).showFloatView();
                } else {
                    ((AudioFloatViewHost)this.getContext()).hideFloatView(false);
                }

                ((AudioFloatViewHost)this.getContext()).setFloatViewEnabled(visible);
            }

        }
    }

    /**
     * A null course is ignored. The name goes to both the header and the toolbar title that
     * appears on scroll. Slot 1 is made visible only when isFirstLoad is false (0 is
     * View.VISIBLE); on the first load it stays hidden until showToolbarBack is called.
     */
    @Override
    public void bindCourseInfo(CourseEntity courseInfo, boolean isFirstLoad) {
        if (PatchProxy.isSupport(new Object[]{courseInfo, new Byte(isFirstLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12413, new Class[]{CourseEntity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfo, new Byte(isFirstLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12413, new Class[]{CourseEntity.class, Boolean.TYPE}, Void.TYPE);
        } else if (courseInfo != null) {
            ImageLoader.loadImage(this.courseImage, courseInfo.imageUrl);
            this.courseName.setText(courseInfo.name);
            this.courseDescription.setText(courseInfo.description);
            this.toolbarLayout.setTitle(courseInfo.name);
            if (!isFirstLoad) {
                this.toolbarLayout.setActionVisibility(1, 0);
            }

        }
    }

    /**
     * A null banner is ignored, so any banner already on screen stays as it is.
     */
    @Override
    public void showFooterBanner(FooterBanner banner, boolean isFromServer) {
        if (PatchProxy.isSupport(new Object[]{banner, new Byte(isFromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12414, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{banner, new Byte(isFromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12414, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE);
        } else if (banner != null) {
            this.updateFooterBanner(banner, isFromServer);
        }
    }

    /**
     * Reveals toolbar slot 1, the slot that onToolbarAction treats as the batch download entry.
     */
    @Override
    public void showToolbarBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12415, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12415, new Class[0], Void.TYPE);
        } else {
            this.toolbarLayout.setActionVisibility(1, 0);
        }
    }

    /**
     * These three user callbacks only forward to the base fragment and add no behavior of their
     * own.
     */
    @Override
    public void onUserUpdated(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 12416, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 12416, new Class[]{UserEntity.class}, Void.TYPE);
        } else {
            super.onUserUpdated(user);
        }
    }

    @Override
    public void onUserLoaded(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 12417, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 12417, new Class[]{UserEntity.class}, Void.TYPE);
        } else {
            super.onUserLoaded(user);
        }
    }

    @Override
    public void onUserLoginStateChanged(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 12418, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 12418, new Class[]{UserEntity.class}, Void.TYPE);
        } else {
            super.onUserLoginStateChanged(user);
        }
    }

    /**
     * The controller's consumeBackPressed result decides whether this fragment consumes the back
     * press.
     */
    @Override
    public boolean handleBackPressed() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12419, new Class[0], Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12419, new Class[0], Boolean.TYPE) : this.batchDownloadController.consumeBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_lastest_detail_fragment;
    }

    @Override
    public void onRelease() {
    }

    /**
     * When isFromServer is true, the banner image is only hidden and bannerShown is left as it
     * was. Otherwise the float view padding is posted to run after the current layout pass, and
     * then the banner is bound.
     */
    private void updateFooterBanner(FooterBanner footerBanner, boolean isFromServer) {
        if (PatchProxy.isSupport(new Object[]{footerBanner, new Byte(isFromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12420, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerBanner, new Byte(isFromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12420, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE);
        } else if (isFromServer) {
            this.openVipView.setVisibility(View.GONE);
        } else {
            CourseLastestDetailFragment fragment = this;
            this.openVipView.post(() -> {
                fragment.applyFooterPadding(footerBanner);
            });
            if (footerBanner == null) {
                return;
            }

            this.bindFooterBanner(footerBanner);
        }
    }

    /**
     * Lifts the float view above the footer when the banner is set to display. For example,
     * display 1 gives list_page_footer_height, while display 0 or a null banner gives 0. The float
     * view is then enabled and shown, which undoes the disable done in initToolbar.
     */
    private void applyFooterPadding(FooterBanner footerBanner) {
        if (PatchProxy.isSupport(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12422, new Class[]{FooterBanner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12422, new Class[]{FooterBanner.class}, Void.TYPE);
        } else {
            if (this.getActivity() instanceof AudioFloatViewHost) {
                int padding = footerBanner != null && footerBanner.getDisplay() > 0 ? this.getResources().getDimensionPixelOffset(R.dimen.list_page_footer_height) : 0;
                ((AudioFloatViewHost)this.getActivity()).setFloatViewBottomOffset(padding);
                ((AudioFloatViewHost)this.getActivity()).setFloatViewEnabled(true);
                ((AudioFloatViewHost)this.getActivity()).showFloatView();
            }

        }
    }

    /**
     * A banner is bound only if display is above 0 and the image URL is non-empty; otherwise the
     * image is hidden and bannerShown is cleared. Nothing happens while openVipView is still null.
     */
    private void bindFooterBanner(FooterBanner footerBanner) {
        if (PatchProxy.isSupport(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12421, new Class[]{FooterBanner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12421, new Class[]{FooterBanner.class}, Void.TYPE);
        } else if (this.openVipView != null) {
            if (footerBanner != null && footerBanner.getDisplay() > 0 && !TextUtils.isEmpty(footerBanner.getImageUrl())) {
                this.openVipView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        // Recorded before the PatchProxy check, so every click is counted even
                        // when a replacement handles it.
                        ClickAgent.onClick(v);
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12428, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 12428, new Class[]{View.class}, Void.TYPE);
                        } else if (CourseLastestDetailFragment.this.bannerShown) {
                            // The entry source is derived from the banner's schema and is used
                            // both for the purchase extras and for login.
                            String enterFrom = FooterBannerEvents.enterFromOf(footerBanner.getSchema());
                            // Type 0 opens the schema if there is one; otherwise it opens the
                            // purchase route with enter_from attached. If the router returns no
                            // intent, nothing opens.
                            if (footerBanner.getType() == 0) {
                                if (!TextUtils.isEmpty(footerBanner.getSchema())) {
                                    RouteNavigator.open(CourseLastestDetailFragment.this.openVipView.getContext(), footerBanner.getSchema());
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("enter_from", enterFrom);
                                    Intent intent = IntentRouter.INSTANCE.buildIntent(CourseLastestDetailFragment.this.openVipView.getContext(), "//purchase");
                                    if (intent != null) {
                                        intent.putExtras(bundle);
                                        CourseLastestDetailFragment.this.openVipView.getContext().startActivity(intent);
                                    }
                                }
                            } else if (footerBanner.getType() == 1) {
                                if (!TextUtils.isEmpty(footerBanner.getSchema())) {
                                    RouteNavigator.open(CourseLastestDetailFragment.this.openVipView.getContext(), footerBanner.getSchema());
                                }
                            } else if (footerBanner.getType() == 2) {
                                // Type 2 requires login first. A logged-out tap only starts login,
                                // and the schema opens only on a later tap once the user is logged
                                // in.
                                if (!LoginManager.getInstance().isLogin()) {
                                    LoginManager.getInstance().login(CourseLastestDetailFragment.this.openVipView.getContext(), enterFrom);
                                } else if (!TextUtils.isEmpty(footerBanner.getSchema())) {
                                    RouteNavigator.open(CourseLastestDetailFragment.this.openVipView.getContext(), footerBanner.getSchema());
                                }
                            }

                        }
                    }
                });
                // Receives the Glide result. On success it shows the image and sets bannerShown;
                // on failure or a null drawable it hides the view and clears bannerShown.
                BannerImageTarget callback = new BannerImageTarget(this.openVipView, new BannerImageTarget.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean success, Drawable drawable) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), drawable}, this, changeQuickRedirect, false, 12429, new Class[]{Boolean.TYPE, Drawable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), drawable}, this, changeQuickRedirect, false, 12429, new Class[]{Boolean.TYPE, Drawable.class}, Void.TYPE);
                        } else if (success && drawable != null) {
                            CourseLastestDetailFragment.this.openVipView.setImageDrawable(drawable);
                            CourseLastestDetailFragment.this.openVipView.setVisibility(View.VISIBLE);
                            CourseLastestDetailFragment.this.bannerShown = true;
                            String schema = footerBanner.getSchema();
                            // Reports a show event when nothing has been reported yet or the
                            // schema is non-null and differs. For example, showing schema A
                            // reports A; showing A again does not; switching to B reports B; a
                            // null schema after A does not report.
                            if (TextUtils.isEmpty(CourseLastestDetailFragment.this.lastSchema) || schema != null && !schema.equals(CourseLastestDetailFragment.this.lastSchema)) {
                                CourseLastestDetailFragment.this.lastSchema = schema;
                                FooterBannerEvents.reportShow(CourseLastestDetailFragment.this.lastSchema);
                            }
                        } else {
                            CourseLastestDetailFragment.this.openVipView.setVisibility(View.GONE);
                            CourseLastestDetailFragment.this.bannerShown = false;
                        }
                    }
                });
                // The view is made visible before loading, so its layout height is available for
                // the resized URL; the callback hides it again if the load fails.
                this.openVipView.setVisibility(View.VISIBLE);
                Glide.with(this.openVipView)
                        .load(ImageLoader.buildResizedUrl(footerBanner.getImageUrl(), m.a(this.openVipView.getContext()), this.openVipView.getLayoutParams().height))
                        .placeholder((Drawable) null)
                        .centerCrop()
                        .apply(new RequestOptions())
                        .into(callback);
            } else {
                // Also clears bannerShown, so setVipEntranceVisible and the click handler both
                // stay inactive for a banner that should not display.
                this.bannerShown = false;
                this.openVipView.setVisibility(View.GONE);
            }

        }
    }
}
