/*
 * Shows a course page: a header with cover, name and description, three lesson tabs in a swipeable
 * pager, and an optional footer banner. Each tab is mirrored by two tab strips, one inline and one
 * pinned to the top. The presenter fills the page through onCourseLoaded, onFooterBannerLoaded and
 * showDownloadButton. Setup runs in order: initViews finds the views, initData builds the pager,
 * binds the strips and creates the batch download presenter, and initActions wires the toolbar and
 * the collapse listener. Entering batch download mode locks the page: tabs and swiping stop, and
 * the banner and the audio bar hide until the mode is cancelled or the download is confirmed. The
 * app bar offset decides the toolbar style, when the zoom resets and whether the pinned tab strip
 * shows.
 */
package com.renrazo.dravovik.coursepackage.lastestdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.AppModuleRegistry;
import com.renrazo.base.AppRouter;
import com.renrazo.base.common.ScrollableViewPager;
import com.renrazo.base.contract.FragmentHostContract;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.image.ImageLoader;
import com.renrazo.base.kt.KotlinExtras;
import com.renrazo.base.modules.ModuleService;
import com.renrazo.base.utility.EventUtils;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout;
import com.renrazo.dravovik.audio.AudioPlaybackHost;
import com.renrazo.dravovik.coursepackage.R;
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter;
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout;
import com.renrazo.dravovik.coursepackage.common.DownloadController;
import com.renrazo.dravovik.coursepackage.common.LessonCellHost;
import com.renrazo.dravovik.coursepackage.common.ScrollHelper;
import com.renrazo.dravovik.coursepackage.lastestdetail.tab.TabCourseLastestFragment;
import com.renrazo.dravovik.entities.CourseEntity;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.FooterBanner;
import com.renrazo.tablayout.SlidingTabLayout;
import com.renrazo.tablayout.TabFragmentPagerAdapter;
import com.renrazo.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

@RouteFragment
public class CourseLastestDetailFragment extends BaseFragment
        implements FragmentHostContract.BaseView, CourseLastestDetailView {

    /**
     * This pull-to-zoom container has its zoom reset whenever the app bar returns fully to the
     * top.
     */
    private PTZCoordinatorLayout ptzLayout;
    private CommonToolbarLayout toolbarLayout;
    private SimpleDraweeView courseImage;
    private TextView courseName;
    private TextView courseDescription;
    private SlidingTabLayout lessonTabLayout;
    private AppBarLayout appBarLayout;
    private ScrollableViewPager viewPager;
    private SlidingTabLayout topTabLayout;
    private SimpleDraweeView vipOpenImage;
    private View coverView;

    private BatchDownloadToolbarLayout batchDownloadToolbar;
    private List<TabItem> tabItems;
    private TabFragmentPagerAdapter pagerAdapter;
    private BatchDownloadPresenter batchDownloadPresenter;
    /**
     * Becomes true only once the banner image has been set. It gates banner clicks and decides
     * whether locking or unlocking may change the banner's visibility.
     */
    private boolean vipImageLoaded;
    /**
     * Holds the schema of the last banner show that was logged, so the same banner showing again
     * is not logged twice.
     */
    private String lastSchema = null;
    /**
     * Holds the absolute offset from the previous collapse callback; it is used to spot the move
     * from a nonzero offset back to zero.
     */
    private int lastOffset = 0;


    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * Kept separate from createPresenter so that a subclass can supply its own presenter while the
     * return type stays specific.
     */
    @NonNull
    protected CourseLastestDetailPresenter newPresenter(Context context) {
        return new CourseLastestDetailPresenter(context);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.course_lastest_detail_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        ptzLayout = view.findViewById(R.id.ptz);
        toolbarLayout = view.findViewById(R.id.toolbar);
        courseImage = view.findViewById(R.id.course_image);
        courseDescription = view.findViewById(R.id.course_description);
        lessonTabLayout = view.findViewById(R.id.course_lesson_tab_layout);
        lessonTabLayout.setTabsContainerGravity(Gravity.CENTER_HORIZONTAL);
        courseName = view.findViewById(R.id.course_name);
        appBarLayout = view.findViewById(R.id.appbar);
        viewPager = view.findViewById(R.id.viewpager);
        topTabLayout = view.findViewById(R.id.course_lesson_top_tab_layout);
        topTabLayout.setTabsContainerGravity(Gravity.CENTER_HORIZONTAL);
        vipOpenImage = view.findViewById(R.id.course_detail_open_vip);
        coverView = view.findViewById(R.id.cover_view);
        batchDownloadToolbar = view.findViewById(R.id.batch_download_toolbar);
    }


    @Override
    protected void onViewsReady() {

    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // The pager gets its adapter and tabs first, so that both tab strips are bound to a pager
        // that already has its pages.
        setupPager();
        bindTabsToPager();
        // The batch toolbar is passed in with a null second argument.
        batchDownloadPresenter = new BatchDownloadPresenter(batchDownloadToolbar, null);
        // A start locks the page; both a cancel and a confirmed download unlock it, so either way
        // out restores tabs, banner and audio bar.
        batchDownloadPresenter.setOnBatchModeListener(new DownloadController() {
            @Override
            public void onBatchModeStarted() {
                setPageLocked(true);
            }

            @Override
            public void onBatchModeCancelled() {
                setPageLocked(false);
            }

            @Override
            public void onDownloadConfirmed() {
                setPageLocked(false);
            }
        });
    }

    @Override
    protected void initActions(View view) {
        ((AudioPlaybackHost)getActivity()).setAudioBarEnabled(false);
        // Toolbar children are addressed by index: 2 holds a fixed title and starts hidden, 4 is
        // back, and 1 is the download action.
        toolbarLayout.setChildGravity(2, Gravity.CENTER);
        toolbarLayout.setChildTextColor(2, getResources().getColor(R.color.n700));
        toolbarLayout.setChildItem(2, "新鲜课程", null);
        toolbarLayout.setChildItem(4, "", R.drawable.nav_back_white);
        toolbarLayout.setChildVisibility(2, View.GONE);
        // The download action stays hidden until showDownloadButton is called or the course
        // arrives with a failed header load.
        toolbarLayout.setChildVisibility(1, View.GONE);
        toolbarLayout.setOnToolbarActionClickListener(action -> {
            switch (action) {
                case 4:
                    getActivity().onBackPressed();
                    break;
                case 1:
                    // A second tap on download while batch mode is already on is ignored.
                    if (batchDownloadPresenter.isInBatchMode()) return;
                    // Lessons come from the page now shown, but only if that fragment implements
                    // LessonCellHost; otherwise the presenter keeps whatever lessons it had.
                    Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                    if (fragment instanceof LessonCellHost) {
                        batchDownloadPresenter.setLessons((((LessonCellHost) fragment).getLessons()));
                    }
                    batchDownloadPresenter.showBatchDownload(courseName.getText().toString(), null);
                    break;
                default:
                    break;
            }
        });
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset is zero or negative as the bar collapses, so its absolute value is the
            // distance collapsed.
            int absOffset = Math.abs(verticalOffset);
            // The zoom is reset only on the move to fully expanded and only while no zoom gesture
            // is running. For example, 120 followed by 0 resets it, but 0 followed by 0 does not.
            if (lastOffset != 0 && absOffset == 0 && !ptzLayout.isZooming()) {
                ptzLayout.resetZoom();
            }

            lastOffset = absOffset;

            // The threshold is how far the name's bottom edge sits below the toolbar's bottom
            // edge. For example, with the name bottom at 400 and the toolbar at y 0 with height
            // 150, the toolbar turns opaque once 250 px have collapsed.
            if (absOffset >= courseName.getY() + courseName.
                    getHeight() - toolbarLayout.getY() - toolbarLayout.getHeight()) {
                toolbarLayout.showOpaqueStyle();
            } else {
                toolbarLayout.showTransparentStyle();
            }
            // Skipped while the activity is missing or finishing, so a late offset callback does
            // not touch views that are going away.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ScrollHelper.updateOnScroll(getActivity(), verticalOffset, lessonTabLayout, toolbarLayout, coverView);
            }
            // The pinned strip appears once the inline strip would slide under the toolbar, and it
            // hides again when the user scrolls back.
            if (absOffset >= lessonTabLayout.getY() - toolbarLayout.getY() - toolbarLayout.getHeight()) {
                topTabLayout.setVisibility(View.VISIBLE);
            } else {
                topTabLayout.setVisibility(View.GONE);
            }

        });
    }

    private void setupPager() {
        pagerAdapter = new TabFragmentPagerAdapter(getContext(),
                getChildFragmentManager());
        pagerAdapter.setTabs(buildTabItems());
        viewPager.setMCanScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three tabs keeps every tab page alive when the user switches between
        // them.
        viewPager.setOffscreenPageLimit(3);
    }

    private List<TabItem> buildTabItems() {
        // Rebuilt on each call: three tabs of the same fragment class, which differ only in their
        // arguments (lesson_type 0, 1 and 2).
        tabItems = new ArrayList<TabItem>(3);
        String lessonAll = getString(R.string.all_lesson);
        String vipLesson = getString(R.string.vip_lesson);
        String panjieLesson = getString(R.string.panjie_jenny_lesson);

        tabItems.add(new TabItem(new TabItem.TabInfo("all", lessonAll),
                TabCourseLastestFragment.class, createTabArgs(0, "all")));

        tabItems.add(new TabItem(new TabItem.TabInfo("vip_lesson", vipLesson),
                TabCourseLastestFragment.class, createTabArgs(1, "vip_lesson")));

        tabItems.add(new TabItem(new TabItem.TabInfo("panji_lesson", panjieLesson),
                TabCourseLastestFragment.class, createTabArgs(2, "panji_lesson")));

        return tabItems;
    }

    /**
     * The tab name is stored under the same value as the TabInfo id, so a page knows which tab it
     * belongs to.
     */
    private Bundle createTabArgs(int type, String tabName) {
        Bundle args = new Bundle();
        args.putInt("lesson_type", type);
        args.putString("sub_tab_name", tabName);
        args.putString("gd_ext_json", extJson);
        return args;
    }

    private void bindTabsToPager() {
        lessonTabLayout.setViewPager(viewPager);
        topTabLayout.setViewPager(viewPager);
    }

    /**
     * Locking turns off tab clicks and swiping and hides the banner and the audio bar; unlocking
     * reverses all three.
     */
    private void setPageLocked(boolean locked) {
        setTabsEnabled(!locked);
        setVipImageVisible(!locked);
        setPlayerBarVisible(!locked);
    }

    private void setTabsEnabled(boolean enable) {
        lessonTabLayout.setEnableTabItemClick(enable);
        topTabLayout.setEnableTabItemClick(enable);
        viewPager.setMCanScroll(enable);
    }

    private void setVipImageVisible(boolean visible) {
        // While the banner image has not loaded, its visibility is left alone, so an unlock cannot
        // reveal an empty banner.
        if (vipImageLoaded) {
            vipOpenImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setPlayerBarVisible(boolean visible) {
        // Checks the fragment's context, not the activity; if the context is not an
        // AudioPlaybackHost, nothing happens.
        if (getContext() instanceof AudioPlaybackHost) {
            if (visible) {
                ((AudioPlaybackHost) getContext()).showAudioBar();
            } else {
                ((AudioPlaybackHost) getContext()).hideAudioBar(false);
            }
            ((AudioPlaybackHost) getContext()).setAudioBarEnabled(visible);
        }
    }

    /**
     * The measured view size is used as the target load size.
     */
    private void loadCoverImage(CourseEntity courseEntity) {
        ImageLoader.loadImage(courseImage,
                courseEntity.imageUrl, R.drawable.default_loader_image,
                R.drawable.default_loader_image,
                courseImage.getMeasuredWidth(),
                courseImage.getMeasuredHeight());
    }

    @Override
    public void onCourseLoaded(CourseEntity courseEntity, boolean headerLoadSuccess) {
        if (courseEntity == null) return;
        // Posted so that the image view has been measured before its measured width and height are
        // read.
        courseImage.post(() -> loadCoverImage(courseEntity));

        courseName.setText(courseEntity.name);
        courseDescription.setText(courseEntity.description);
        toolbarLayout.setTitle(courseEntity.name);
        // A failed header load also reveals the download action.
        if (!headerLoadSuccess) {
            toolbarLayout.setChildVisibility(1, View.VISIBLE);
        }
    }


    @Override
    public void onFooterBannerLoaded(FooterBanner footerBanner, boolean headerLoadSuccess) {
        if (footerBanner == null) {
            return;
        }
        showFooterBanner(footerBanner, headerLoadSuccess);
    }

    @Override
    public void showDownloadButton() {
        toolbarLayout.setChildVisibility(1, View.VISIBLE);
    }


    @Override
    public void onAccountRefreshed(UserEntity accountEntity) {
        super.onAccountRefreshed(accountEntity);
    }

    @Override
    public void onUserLogout(UserEntity accountEntity) {
        super.onUserLogout(accountEntity);
    }

    @Override
    public void onUserLogin(UserEntity accountEntity) {
        super.onUserLogin(accountEntity);
    }

    @Override
    public boolean interceptBackPressed() {
        return batchDownloadPresenter.interceptBackPressed();
    }

    private void showFooterBanner(FooterBanner footerBanner, boolean headerReqSuccess) {
        // When the header request succeeded, the banner is hidden and both the audio bar padding
        // and the banner binding are skipped.
        if (headerReqSuccess) {
            vipOpenImage.setVisibility(View.GONE);
            return;
        }

        // Posted so that the bottom margin is applied after the layout pass.
        vipOpenImage.post(() -> updatePlayerBottomPadding(footerBanner));
        if (footerBanner == null) return;
        bindFooterBanner(footerBanner);
    }

    private void updatePlayerBottomPadding(FooterBanner footerBanner) {
        if (getActivity() instanceof AudioPlaybackHost) {
            int bottomPadding = 0;
            // The footer height is reserved only when the banner is displayed; otherwise the audio
            // bar sits with a margin of 0.
            if (footerBanner != null && footerBanner.getDisplay() > 0) {
                bottomPadding = (int) getResources()
                        .getDimensionPixelOffset(R.dimen.list_page_footer_height);
            }
            ((AudioPlaybackHost) getActivity()).setAudioBarBottomMargin(bottomPadding);
            ((AudioPlaybackHost) getActivity()).setAudioBarEnabled(true);
            ((AudioPlaybackHost) getActivity()).showAudioBar();
        }
    }

    private void bindFooterBanner(FooterBanner footerBanner) {
        if (vipOpenImage != null) {
            // A banner needs a positive display value and an image URL. Without them it is
            // cleared, and vipImageLoaded is reset to false.
            if (footerBanner == null || (footerBanner.getDisplay() <= 0) || TextUtils.isEmpty(footerBanner.getImageUrl())) {
                vipImageLoaded = false;
                vipOpenImage.setVisibility(View.GONE);
                return;
            }
            vipOpenImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickAgent.onClick(v);
                    // Clicks that arrive before the image has loaded are ignored.
                    if (!vipImageLoaded) {
                        return;
                    }
                    String schema = footerBanner.getSchema();
                    // The enter_from value is taken from the banner schema and used by the type 0
                    // purchase route and the type 2 purchase page.
                    String enterFrom = EventUtils.getEnterFrom(schema);
                    // Type 0 opens the schema when there is one; if not, it opens the in-module
                    // purchase route and attaches enter_from.
                    if (footerBanner.getType() == 0) // 通用跳转
                    {
                        if (!TextUtils.isEmpty(footerBanner.getSchema())) {
                            AppRouter.open(vipOpenImage.getContext(), footerBanner.getSchema());
                        } else {
                            // 跳转模块内
                            Bundle bundle = new Bundle();
                            bundle.putString("enter_from", enterFrom);
                            Intent intent = IntentRouter.INSTANCE.buildIntent(vipOpenImage.getContext(), "//purchase");
                            if (intent != null) {
                                intent.putExtras(bundle);
                                vipOpenImage.getContext().startActivity(intent);
                            }
                        }
                    } else if (footerBanner.getType() == 1)
                    {
                        // Type 1 opens only a non-empty schema; with no schema, the tap does
                        // nothing.
                        if (!TextUtils.isEmpty(footerBanner.getSchema())) {
                            AppRouter.open(vipOpenImage.getContext(), footerBanner.getSchema());
                        }
                    } else if (footerBanner.getType() == 2) // 跳转购买页
                    {
                        // Type 2 opens the purchase page only when the module exists, the user has
                        // not purchased and enterFrom is non-null; otherwise it falls back to the
                        // schema. Any other type does nothing.
                        ModuleService service = AppModuleRegistry.INSTANCE.getPurchaseModule();
                        if (service != null && !service.isPurchased() && enterFrom != null) {
                            // 已经购买则不跳转
                            service.openPurchasePage(vipOpenImage.getContext(), enterFrom);
                        } else if (!TextUtils.isEmpty(footerBanner.getSchema())) {
                            AppRouter.open(vipOpenImage.getContext(), footerBanner.getSchema());
                        }
                    }
                }
            });

            // The banner view is shown before its image arrives, but clicks do nothing until the
            // final image is set.
            vipOpenImage.setVisibility(View.VISIBLE);
            BaseControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                    // The listener is untyped, so the image info is cast before it is handled.
                    this.handleFinalImageSet(id, (ImageInfo) imageInfo, anim);
                }

                public void handleFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    vipOpenImage.setVisibility(View.VISIBLE);
                    vipImageLoaded = true;
                    final String schema = footerBanner.getSchema();
                    // A show is logged when nothing has been logged yet or the schema has changed.
                    // For example, with a last value of "a", a schema of "a" is skipped and "b" is
                    // logged.
                    if (TextUtils.isEmpty(lastSchema) || schema != null && !schema.equals(lastSchema)) {
                        lastSchema = schema;
                        EventUtils.logBannerShow(schema);
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    // A failed load hides the banner view but does not reset vipImageLoaded.
                    vipOpenImage.setVisibility(View.GONE);
                }
            };

            // The requested image is sized to the screen width and to the banner's layout height.
            String imageUrl = ImageLoader.buildResizedUrl(footerBanner.getImageUrl(),
                    KotlinExtras.getScreenWidth(), vipOpenImage.getLayoutParams().height);

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUrl)
                    .setControllerListener(listener).build();
            vipOpenImage.setController(controller);
        }
    }
}
