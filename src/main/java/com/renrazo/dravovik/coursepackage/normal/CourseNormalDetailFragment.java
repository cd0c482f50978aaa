/*
 * Shows one course's detail screen: a collapsing header with cover, title, description and lesson
 * count, a paged lesson list with a learned-state filter, a batch download mode, a footer banner,
 * and a button that switches new-lesson notices on or off. initToolbarAndListeners registers the
 * fragment on the message bus, starts the course load and wires the toolbar, app bar and click
 * listeners. onCourseLoaded, onFooterLoaded and onLoadingChanged implement CourseNormalView and
 * fill the header, footer and download button. Notice state lives in the presenter's
 * CourseNormalState, and lessonNoticeOpen caches that state combined with system notification
 * permission. The cache is re-derived after list loads, bus events, server replies and onResume,
 * and the bus registration is undone in onDestroy.
 */
package com.renrazo.dravovik.coursepackage.normal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.l;
import com.bytedance.frameworks.base.mvp.d;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.AppModuleRegistry;
import com.renrazo.base.AppRouter;
import com.renrazo.base.cache.NetCacheManager;
import com.renrazo.base.common.CommonDialog;
import com.renrazo.base.contract.FragmentHostContract;
import com.renrazo.base.events.CampusJoinEvent;
import com.renrazo.base.image.ImageLoader;
import com.renrazo.base.kt.ScreenExt;
import com.renrazo.base.kt.ToastExt;
import com.renrazo.base.modules.ModuleProvider;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.network.ApiRequestHelper;
import com.renrazo.base.network.NetworkUtils;
import com.renrazo.base.pagelist.BasePageListFragment;
import com.renrazo.base.pagelist.PageListPresenter;
import com.renrazo.base.utility.EventUtils;
import com.renrazo.base.utility.ToastUtils;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout;
import com.renrazo.dravovik.audio.AudioPlaybackHost;
import com.renrazo.dravovik.coursepackage.R;
import com.renrazo.dravovik.coursepackage.common.AppBarHelper;
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter;
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout;
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter;
import com.renrazo.dravovik.coursepackage.common.DownloadController;
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.CourseEntity;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.FooterBanner;
import com.renrazo.dravovik.model.nano.RespOfCommonSwitchCtrl;
import com.renrazo.dravovik.model.nano.RespOfCourseDetail;
import com.ss.android.common.b.a_2;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every getPresenter() call in this class is cast to CourseNormalPresenter, and every this.adapter
 * use is cast to CommonLessonCellQuickAdapter, so subclasses overriding the factory methods must
 * keep those types.
 */
@RouteFragment
public class CourseNormalDetailFragment extends BasePageListFragment implements FragmentHostContract.BaseView, CourseNormalView {
    /**
     * Schema last passed to EventUtils.recordSchema, so reloading the same footer banner image
     * does not record it again.
     */
    private String footerSchema = null;
    /**
     * Both presenter factories go through createNormalPresenter, which builds a new
     * CourseNormalPresenter on each call.
     */
    @Override
    @NonNull
    protected d createPresenter(Context context) {
        return this.createNormalPresenter(context);
    }

    @Override
    @NonNull
    protected PageListPresenter createPageListPresenter(Context context) {
        return this.createNormalPresenter(context);
    }

    /**
     * The adapter built here must be a CommonLessonCellQuickAdapter because initBatchDownload and
     * onLessonStudy cast this.adapter to that type.
     */
    @Override
    protected BaseQuickAdapter createAdapter() {
        return this.setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_normal_detail_fragment;
    }

    private PTZCoordinatorLayout ptzLayout;
    private CommonToolbarLayout toolbar;
    private SimpleDraweeView courseImage;
    private TextView lessonNumView;
    private TextView lessonTypeView;
    private TextView descriptionView;
    private View lessonInfoLayout;
    private TextView courseNameView;
    /**
     * Absolute app bar offset seen by the previous offset callback; 0 means fully expanded, which
     * lets the next callback detect a return to the expanded state.
     */
    private int scrollOffset = 0;
    private AppBarLayout appBar;
    private SimpleDraweeView footerView;
    private View coverView;
    private BatchDownloadToolbarLayout batchDownloadToolbar;
    private BatchDownloadPresenter batchDownloadHelper;
    /**
     * Becomes true only once the footer image has loaded, and false when the banner is hidden,
     * invalid or its image fails; footer clicks and setFooterVisible do nothing while it is false.
     */
    private boolean footerShown;
    private TextView newCourseNoticeView;
    /**
     * Cached result of isNoticeEnabled; onResume compares against it to spot permission changes
     * made outside the app, and switchCtrlCallback writes it into the cached course detail.
     */
    private boolean lessonNoticeOpen = false;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.ptzLayout = view.findViewById(R.id.ptz);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.courseImage = view.findViewById(R.id.course_image);
        this.lessonNumView = view.findViewById(R.id.course_lesson_num);
        this.lessonTypeView = view.findViewById(R.id.course_lesson_type);
        this.descriptionView = view.findViewById(R.id.course_description);
        this.lessonInfoLayout = view.findViewById(R.id.course_lesson_info_layout);
        this.courseNameView = view.findViewById(R.id.course_name);
        this.appBar = view.findViewById(R.id.appbar);
        this.footerView = view.findViewById(R.id.course_footer);
        this.coverView = view.findViewById(R.id.cover_view);
        this.batchDownloadToolbar = view.findViewById(R.id.batch_download_toolbar);
        this.newCourseNoticeView = view.findViewById(R.id.fm_new_course_notice);
    }

    @Override
    protected void initBatchDownload(View view, Bundle savedInstanceState) {
        super.initBatchDownload(view, savedInstanceState);
        // this.adapter must already hold the lesson adapter here, since the cast and the batch
        // helper depend on it.
        this.batchDownloadHelper = new BatchDownloadPresenter(this.batchDownloadToolbar, ((CommonLessonCellQuickAdapter)this.adapter));
        // Entering batch mode hides the footer and player bar; leaving or cancelling it shows them
        // again, all through updateLoadingState.
        this.batchDownloadHelper.setListener(new DownloadController() {
            @Override
            public void onBatchModeOn() {
                updateLoadingState(true);
            }

            @Override
            public void onBatchModeOff() {
                updateLoadingState(false);
            }

            @Override
            public void onBatchCancel() {
                updateLoadingState(false);
            }
        });
    }

    @Override
    protected void initToolbarAndListeners(View view) {
        super.initToolbarAndListeners(view);
        ((AudioPlaybackHost)this.getActivity()).setPlayerBarEnabled(false);
        // Needed for the @Subscriber methods below to receive events; paired with
        // BusProvider.unregister in onDestroy.
        BusProvider.register(this);
        ((CourseNormalPresenter) getPresenter()).loadCourse();
        this.toolbar.setButtonGravity(2, 17);
        this.toolbar.setButtonVisibility(2, View.GONE);
        // Button 1 is the download button; it stays hidden until onCourseLoaded or
        // onLoadingChanged shows it.
        this.toolbar.setButtonVisibility(1, View.GONE);
        this.toolbar.setButtonIcon(1, "", R.drawable.nav_download_white);

        this.toolbar.setOnToolbarActionClickListener((action) -> this.handleToolbarAction(action));
        this.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> this.onAppBarOffsetChanged(appBarLayout, offset));
        lessonTypeView.setOnClickListener((clicked) -> this.onTypeFilterClick(clicked));
        newCourseNoticeView.setOnClickListener((clicked) -> this.onNoticeClick(clicked));
    }

    /**
     * Action 1 starts a batch download named after the course title shown in the header, and is
     * ignored while the helper is busy; action 4 behaves like the back key; any other action is
     * ignored.
     */
    private void handleToolbarAction(int action) {
        switch(action) {
            case 1: {
                if(this.batchDownloadHelper.isBusy()) {
                    return;
                }

                this.batchDownloadHelper.download(this.courseNameView.getText().toString(), null);
                break;
            }
            case 4: {
                this.getActivity().onBackPressed();
            }
        }
    }

    /**
     * The app bar reports offset as 0 when expanded and negative while collapsing, so the absolute
     * value measures how far it has collapsed.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int absOffset = Math.abs(offset);
        // Resets the pull-to-zoom layout only on the step back to fully expanded (previous offset
        // non-zero, current zero) and only when it is not pulled down; this reads scrollOffset
        // before the assignment below overwrites it.
        if(this.scrollOffset != 0 && absOffset == 0 && !this.ptzLayout.isPulledDown()) {
            this.ptzLayout.resetPosition();
        }

        this.scrollOffset = absOffset;
        // Shows the toolbar title once the course name's bottom edge has scrolled past the
        // toolbar's bottom edge. Example: name top 260 and height 40, toolbar top 0 and height 80
        // give a threshold of 220, so offset -230 shows the title and -200 hides it.
        if(absOffset >= this.courseNameView.getY() + this.courseNameView.getHeight() - this.toolbar.getY() - this.toolbar.getHeight()) {
            this.toolbar.showTitle();
        }
        else {
            this.toolbar.hideTitle();
        }

        // Skips app bar styling once the fragment is detached or its activity is finishing.
        if(this.getActivity() != null && !this.getActivity().isFinishing()) {
            AppBarHelper.updateAppBarState(this.getActivity(), offset, this.lessonInfoLayout, this.toolbar, this.coverView);
        }
    }

    private void onTypeFilterClick(View view) {
        this.showTypePopup();
    }
    /**
     * Checks run in order: system notification permission first (a settings dialog instead of a
     * request), then network, then the switch request. The request asks for the opposite of the
     * current state, so an open notice builds a request with false and a closed one a request with
     * true.
     */
    private void onNoticeClick(View view) {
        if(this.getContext()==null)
            return;
        if(!NotificationManagerCompat.from(this.getContext()).areNotificationsEnabled()) {
            this.showNotificationPermissionDialog();
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(this.getContext())) {
            ToastExt.show(R.string.no_network);
            return;
        }

        // The call is built before any dialog, so a confirmed dialog sends exactly the request
        // captured here; the middle argument is the desired new state.
        Call<RespOfCommonSwitchCtrl> call = ApiFactory.getService().commonSwitchCtrl(1,
                !((CourseNormalState) ((CourseNormalPresenter) this.getPresenter()).getState()).isNoticeOpen(),
                ((CourseNormalPresenter) this.getPresenter()).getCourseId());
        // Only turning the notice off asks for confirmation; turning it on is sent at once.
        if(((CourseNormalState) ((CourseNormalPresenter) this.getPresenter()).getState()).isNoticeOpen())   //presently open
            showDisableConfirmDialog(call);
        else
            submitSwitchCtrl(call);
    }
    /**
     * Sends the request asynchronously, with the result handled in switchCtrlCallback. The tracked
     * status reads the state before the reply arrives, so "1" marks a request to turn on and "0" a
     * request to turn off.
     */
    private void submitSwitchCtrl(Call<RespOfCommonSwitchCtrl> call )
    {
        ApiRequestHelper.helper.submit(call, this.switchCtrlCallback);
        try {
            JSONObject replace = new JSONObject();
            replace.put("button_type", "new_lesson_recommend");
            replace.put("status", ((CourseNormalState) ((CourseNormalPresenter) this.getPresenter()).getState()).isNoticeOpen()? "0" : "1");
            replace.put("position", "channel_fm");
            a_2.a("click_button", replace);
        }
        catch(JSONException ignored) {
        }
    }
    /**
     * True only when the presenter state says the notice is open, a context is attached, and the
     * system allows notifications for the app. Example: notice open on the server but
     * notifications blocked gives false, so the button shows the off style. The result is also
     * stored in lessonNoticeOpen.
     */
    private boolean isNoticeEnabled()
    {
         lessonNoticeOpen = ((CourseNormalState) ((CourseNormalPresenter) getPresenter()).getState()).isNoticeOpen() && getContext()!=null && NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
         return lessonNoticeOpen;
    }
    /**
     * Opens the system settings page for this app's package so the user can allow notifications.
     */
    private void openAppSettings() {
        if(this.getContext()==null)
            return;
        Intent intent = new Intent();
        // Intent.FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that
        // may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", this.getContext().getPackageName(), null);
        intent.setData(uri);
        this.getContext().startActivity(intent);
    }
    /**
     * Switches both the label and the background between the on and off styles; does nothing when
     * the fragment has no context.
     */
    private void updateNoticeText(boolean lessonOpen)
    {

        if(this.getContext()==null)
            return;
        if(lessonOpen) {
            this.newCourseNoticeView.setText(R.string.fm_notice_new_course_on);
            this.newCourseNoticeView.setBackground(this.getContext().getDrawable(R.drawable.fm_newcourse_notice_bg));
        }
        else
        {
            this.newCourseNoticeView.setText(R.string.fm_notice_new_course_off);
            this.newCourseNoticeView.setBackground(this.getContext().getDrawable(R.drawable.fm_newcourse_notice_bg_inactive));
        }
    }
    /**
     * The positive button opens app settings; the negative button has no handler attached.
     */
    private void showNotificationPermissionDialog()
    {
        if(this.getContext()==null)
            return;
        CommonDialog dialog = new CommonDialog(this.getContext());
        dialog.setMessage(this.getContext().getString(R.string.fm_notice_notification_content));
        dialog.setPositiveButton(this.getContext().getString(R.string.permission_go_to_settings),(clicked) -> this.onOpenSettingsClick(clicked));
        dialog.setNegativeButton(this.getContext().getString(R.string.cancel_hint), null);
        dialog.create();
        dialog.show();
    }
    private void onOpenSettingsClick(View view) {
        openAppSettings();
    }
    /**
     * The captured call is submitted only from the positive button; the negative button has no
     * handler attached.
     */
    private void showDisableConfirmDialog(Call<RespOfCommonSwitchCtrl> call)
    {
        if(this.getContext()==null)
            return;
        CommonDialog dialog = new CommonDialog(this.getContext());
        dialog.setMessage(this.getContext().getString(R.string.fm_notice_new_course_cancel));
        dialog.setPositiveButton(this.getContext().getString(R.string.label_ok),(clicked) -> this.confirmDisable(call, clicked));
        dialog.setNegativeButton(this.getContext().getString(R.string.label_cancel), null);
        dialog.create();
        dialog.show();
    }
    private void confirmDisable(Call<RespOfCommonSwitchCtrl> call, View view)
    {
        submitSwitchCtrl(call);
    }
    /**
     * After each list load, shows or hides the notice button from presenter state and refreshes
     * its style from the combined notice and permission value.
     */
    @Override
    public void onDataLoaded(boolean refresh, boolean hasMore, boolean success, List data) {
        super.onDataLoaded(refresh, hasMore, success, data);
        this.newCourseNoticeView.setVisibility(((CourseNormalState) ((CourseNormalPresenter) this.getPresenter()).getState()).isNewCourseNoticeVisible()?View.VISIBLE: View.GONE);
        this.updateNoticeText(isNoticeEnabled());
        lessonNoticeOpen = isNoticeEnabled();
    }

    /**
     * Ignored while the notice button is hidden. It only acts when the event's value differs from
     * the current state, so the event this fragment posts from switchCtrlCallback, whose state is
     * already set, changes nothing here.
     */
    @Subscriber
    private void onLessonNoticeBtnStateChange(LessonNoticeEvent event) {
        if(!((CourseNormalState)((CourseNormalPresenter)this.getPresenter()).getState()).isNewCourseNoticeVisible()) {
            return;
        }

        if(event != null && event.isEnabled() != ((CourseNormalState)((CourseNormalPresenter)this.getPresenter()).getState()).isNoticeOpen()) {
            ((CourseNormalState)((CourseNormalPresenter)this.getPresenter()).getState()).setNoticeOpen(event.isEnabled());
            this.updateNoticeText(isNoticeEnabled());
            lessonNoticeOpen = isNoticeEnabled();
        }
    }

    /**
     * Builds the lesson adapter for the current course id and applies the presenter's impression
     * parameters and type when a presenter exists.
     */
    protected CommonLessonCellQuickAdapter setupRecyclerView() {
        CommonLessonCellQuickAdapter lessonAdapter = new CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, ((CourseNormalPresenter)this.getPresenter()).getCourseId());
        if(this.getPresenter() != null) {
            lessonAdapter.setImpressionConfig(((CourseNormalPresenter)this.getPresenter()).impressionParams, ((CourseNormalPresenter)this.getPresenter()).impressionType);
        }

        return lessonAdapter;
    }

    @Override
    protected void onLoadMore() {
        ((CourseNormalPresenter)this.getPresenter()).loadMore();
    }

    /**
     * Returns a new instance on each call, so each factory method above receives its own presenter
     * object.
     */
    @NonNull
    protected CourseNormalPresenter createNormalPresenter(Context context) {
        return new CourseNormalPresenter(context);
    }

    /**
     * On a reply, the server's control status becomes the notice state and the button is restyled.
     * The cached course detail is patched so a later cached load shows the same toggle. The
     * success toast appears only when the notice is turned on, and a LessonNoticeEvent tells other
     * subscribers about the new value.
     */
    private Callback<RespOfCommonSwitchCtrl> switchCtrlCallback = new Callback<RespOfCommonSwitchCtrl>() {
        public void onResponse(Call<RespOfCommonSwitchCtrl> call, SsResponse<RespOfCommonSwitchCtrl> response) {
            ((CourseNormalState)((CourseNormalPresenter)CourseNormalDetailFragment.this.getPresenter()).getState()).setNoticeOpen(response.body().data.getCtrlStatus());
            updateNoticeText(isNoticeEnabled());
            lessonNoticeOpen = isNoticeEnabled();
            // The patched value is lessonNoticeOpen, the combined notice and permission result set
            // just above, not the raw server status.
            NetCacheManager.INSTANCE.updateCache("RespOfCourseDetail", ((CourseNormalState)((CourseNormalPresenter)CourseNormalDetailFragment.this.getPresenter()).getState()).cacheKeyPrefix + "0", new RespOfCourseDetail(), (detail) -> {
                if(detail != null)
                    detail.data.switchCtrlInfo.setLessonNoticeOpen(CourseNormalDetailFragment.this.lessonNoticeOpen);
            });

            if (response.body().data.getCtrlStatus()) {
                ToastExt.show(R.string.fm_notice_open_success);
            }

            BusProvider.post(new LessonNoticeEvent(response.body().data.getCtrlStatus()));
            try {
                JSONObject extra = new JSONObject();
                extra.put("content", response.body().data.getCtrlStatus()?"new_lesson_recommend_on":"new_lesson_recommend_off");
                a_2.a("notice_popup_show", extra);
            }
            catch (JSONException ignored)
            {

            }
        }

        // Shows the failure message as a toast and leaves the notice state and button unchanged.
        @Override
        public void onFailure(Call call, Throwable throwable) {
            ToastExt.show(throwable.getMessage());
        }
    };

    /**
     * Requests the image at the view's measured size, so it must run after layout; onCourseLoaded
     * posts it for that reason.
     */
    private void loadCourseImage(CourseEntity course) {
        ImageLoader.display(this.courseImage, course.coverUrl, R.drawable.default_loader_image, R.drawable.default_loader_image, this.courseImage.getMeasuredWidth(), this.courseImage.getMeasuredHeight());
    }

    @Override
    public void onCourseLoaded(CourseEntity course, boolean downloadHidden) {
        if(course != null) {
            // Posting defers the load until the view has been measured, so the width and height
            // passed to the loader are not zero.
            this.courseImage.post(() -> this.loadCourseImage(course));
            this.courseNameView.setText(course.title);
            this.descriptionView.setText(course.description);
            // The lesson count is boxed as a Long to fill the format string's argument.
            this.lessonNumView.setText(this.getString(R.string.course_detail_lesson_num_format_with_bracket, new Object[]{Long.valueOf(course.lessonCount)}));
            this.toolbar.setTitle(course.title);
            // The download button stays hidden when the presenter reports downloads as hidden.
            if(!downloadHidden) {
                this.toolbar.setButtonVisibility(1, View.VISIBLE);
            }
        }
    }

    /**
     * A null banner leaves the footer untouched. Otherwise the footer is bound, and a posted task
     * then gives the player bar a bottom padding equal to the footer height when the banner
     * displays and the footer is visible, or 0 otherwise, and enables and shows the bar.
     */
    @Override
    public void onFooterLoaded(FooterBanner banner, boolean hidden) {
        if(banner == null) {
            return;
        }

        this.updateFooter(banner, hidden);
        this.footerView.post(new Runnable() {
            public void run() {
                if(CourseNormalDetailFragment.this.getActivity() instanceof AudioPlaybackHost) {
                    int footerHeight;
                    if(banner != null && banner.getDisplay() > 0
                            && CourseNormalDetailFragment.this.footerView.getVisibility() == View.VISIBLE) {
                        footerHeight = CourseNormalDetailFragment.this.getResources().getDimensionPixelSize(R.dimen.list_page_footer_height);
                    }
                    else {
                        footerHeight = 0;
                    }

                    ((AudioPlaybackHost) CourseNormalDetailFragment.this.getActivity()).setBottomPadding(footerHeight);
                    ((AudioPlaybackHost) CourseNormalDetailFragment.this.getActivity()).setPlayerBarEnabled(true);
                    ((AudioPlaybackHost) CourseNormalDetailFragment.this.getActivity()).showPlayerBar();
                }
            }
        });
    }

    /**
     * The download button is shown whenever loading ends, whatever its earlier state.
     */
    @Override
    public void onLoadingChanged(boolean loading) {
        if(!loading) {
            this.toolbar.setButtonVisibility(1, View.VISIBLE);
        }
    }

    /**
     * Joining a campus, account refresh, login and logout all lead to the presenter refreshing
     * user state.
     */
    @Subscriber
    private void onJoinCampusSuccessEvent(CampusJoinEvent event) {
        ((CourseNormalPresenter)this.getPresenter()).refreshUserState();
    }

    /**
     * batchDownloadHelper is only set in initBatchDownload, so this must not be called before
     * that.
     */
    @Override
    public boolean isBatchMode() {
        return this.batchDownloadHelper.isBatchMode();
    }

    @Override
    public void onAccountRefreshed(UserEntity user) {
        super.onAccountRefreshed(user);
        ((CourseNormalPresenter)this.getPresenter()).refreshUserState();
    }

    @Override
    protected int getLoadingLayoutId() {
        return 0;
    }

    @Override
    public void onUserLogin(UserEntity user) {
        super.onUserLogin(user);
        ((CourseNormalPresenter)this.getPresenter()).refreshUserState();
    }

    @Override
    public void onUserLogout(UserEntity user) {
        super.onUserLogout(user);
        ((CourseNormalPresenter)this.getPresenter()).refreshUserState();
    }

    /**
     * true means batch mode is on, which hides the footer and player bar; false shows them again.
     */
    private void updateLoadingState(boolean batchMode) {
        this.setFooterVisible(!batchMode);
        this.setPlayerBarVisible(!batchMode);
    }

    /**
     * Has no effect until the banner image has loaded, so a footer that never loaded stays gone
     * when batch mode ends.
     */
    private void setFooterVisible(boolean visible) {
        if(this.footerShown) {
            this.footerView.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Only acts when the context is an AudioPlaybackHost. Hiding marks the bar not shown before
     * disabling it; showing shows it before enabling it.
     */
    private void setPlayerBarVisible(boolean visible) {
        if(this.getContext() instanceof AudioPlaybackHost) {
            if(visible) {
                ((AudioPlaybackHost)this.getContext()).showPlayerBar();
            }
            else {
                ((AudioPlaybackHost)this.getContext()).setPlayerBarShown(false);
            }

            ((AudioPlaybackHost)this.getContext()).setPlayerBarEnabled(visible);
        }
    }

    /**
     * A hidden or missing banner clears footerShown and removes the footer; otherwise
     * bindFooterBanner checks the banner and loads its image.
     */
    private void updateFooter(FooterBanner banner, boolean hidden) {
        if(banner == null || hidden) {
            this.footerShown = false;
            this.footerView.setVisibility(View.GONE);
        }
        else {
            this.bindFooterBanner(banner);
        }
    }
    /**
     * Maps the tapped popup item to lesson type 0 (all), 1 (learned) or 2 (not learned), updates
     * the filter label, passes the type to the presenter, and always dismisses the popup, even for
     * an unmatched id.
     */
    private View.OnClickListener typeSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ClickAgent.onClick(view);
            int viewId = view.getId();
            if(viewId == R.id.type_all) {
                CourseNormalDetailFragment.this.lessonTypeView.setText(R.string.type_all_str);
                ((CourseNormalPresenter)getPresenter()).setLessonType(0);
            }
            else if(viewId == R.id.type_learned) {
                CourseNormalDetailFragment.this.lessonTypeView.setText(R.string.type_learned_str);
                ((CourseNormalPresenter)getPresenter()).setLessonType(1);
            }
            else if(viewId == R.id.type_not_learn) {
                CourseNormalDetailFragment.this.lessonTypeView.setText(R.string.type_not_learn_str);
                ((CourseNormalPresenter)getPresenter()).setLessonType(2);
            }

            CourseNormalDetailFragment.this.popupWindow.dismiss();
        }
    };
    private View popupView;
    private PopupWindow popupWindow;

    /**
     * The popup is built once on first use and reused afterwards; its listeners are attached only
     * at that time.
     */
    private void showTypePopup() {
        Context context = this.getContext();
        if(this.popupWindow == null) {
            this.popupView = LayoutInflater.from(this.getContext()).inflate(R.layout.lesson_type_selector_popup_lauyout, null);
            // Measuring with unspecified specs gives the popup's width before it is shown, which
            // the x position below needs.
            this.popupView.measure(0, 0);
            // -2 is WRAP_CONTENT for both sizes; false keeps the popup unfocusable.
            this.popupWindow = new PopupWindow(this.popupView, -2, -2, false);
            // Gives the popup a transparent background; together with outside touchable, taps
            // outside the popup dismiss it.
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.popupWindow.setOutsideTouchable(true);
            View typeAll = this.popupView.findViewById(R.id.type_all);
            View typeLearned = this.popupView.findViewById(R.id.type_learned);
            View typeNotLearn = this.popupView.findViewById(R.id.type_not_learn);
            typeAll.setOnClickListener(this.typeSelectListener);
            typeLearned.setOnClickListener(this.typeSelectListener);
            typeNotLearn.setOnClickListener(this.typeSelectListener);
        }

        int[] location = new int[2];
        this.lessonTypeView.getLocationOnScreen(location);
        // With A = l.b(context, 15f) and B = l.b(context, 8f), the popup's right edge sits A to
        // the right of the label's center, and its top sits B above the label's bottom. Example:
        // label at (100, 500), 200 wide and 60 high, A = 30, B = 20, popup width 180: x = 100 +
        // 130 - 180 = 50, y = 540.
        int anchorLeft = location[0] + ((int)l.b(context, 15f));
        int popupY = location[1] + this.lessonTypeView.getHeight() - ((int)l.b(context, 8f));
        int popupX = this.lessonTypeView.getWidth() / 2 + anchorLeft - this.popupView.getMeasuredWidth();
        // Gravity 0 places the popup at the given absolute screen coordinates.
        this.popupWindow.showAtLocation(this.lessonTypeView, 0, popupX, popupY);
        ToastUtils.helper.track(this.popupWindow);
    }

    /**
     * Updates the study status of the first cell whose lesson id matches the event, then redraws
     * the whole list, whether or not a match was found.
     */
    @Subscriber
    void onLessonStudy(LessonStudyEvent event) {
        Iterator iterator = ((CommonLessonCellQuickAdapter)this.adapter).getData().iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            CellEntity cell = (CellEntity)iterator.next();
            if(cell.getLesson().getLessonInfo().lessonId.equals(event.getLessonId())) {
                cell.getLesson().getLessonInfo().studyStatus = event.getStudyStatus();
                break;
            }
        }

        ((CommonLessonCellQuickAdapter)this.adapter).notifyDataSetChanged();
    }

    /**
     * Re-derives the notice button after returning to the screen, such as from the settings page
     * opened by openAppSettings, in case notification permission changed there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(this.lessonNoticeOpen != this.isNoticeEnabled()) {
            this.updateNoticeText(isNoticeEnabled());
            lessonNoticeOpen = isNoticeEnabled();
        }
    }

    /**
     * Stops bus delivery to this fragment, which was registered in initToolbarAndListeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    /**
     * Retry handler for the error view: refreshes user state when a presenter exists and reports
     * the message as handled.
     */
    private boolean onRetryRequested(Message message) {
        if(this.getPresenter() != null) {
            ((CourseNormalPresenter)this.getPresenter()).refreshUserState();
        }

        return true;
    }

    /**
     * Back handler for the error view: triggers the activity's back action when attached and
     * reports the message as handled.
     */
    private boolean onBackRequested(Message message) {
        if(this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }

        return true;
    }

    /**
     * Only installs the retry and back handlers on the exception view, when one exists.
     */
    @Override
    protected void showErrorState(Drawable drawable, String tips) {
        if(this.exceptionView != null) {
            this.exceptionView.setHandlers(message -> this.onRetryRequested(message),
                    message -> this.onBackRequested(message));
        }
    }

    /**
     * Same retry behavior as onRetryRequested, used by the tips variant of the error view.
     */
    private boolean onRetryClicked(Message message) {
        if(this.getPresenter() != null) {
            ((CourseNormalPresenter)this.getPresenter()).refreshUserState();
        }

        return true;
    }

    /**
     * Same back behavior as onBackRequested, used by the tips variant of the error view.
     */
    private boolean onBackClicked(Message message) {
        if(this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }

        return true;
    }

    /**
     * Installs the retry and back handlers together with the tips text, when an exception view
     * exists.
     */
    @Override
    protected void showErrorTips(String tips) {
        if(this.exceptionView != null) {
            this.exceptionView.setHandlers(message -> this.onRetryClicked(message),
                    message -> this.onBackClicked(message), tips);
        }
    }

    /**
     * Hides the footer when the banner is missing, not set to display, or has no image URL.
     * Otherwise it attaches the click router, makes the footer visible at once and loads the
     * image; a load failure hides the footer again, and a successful load sets footerShown.
     */
    private void bindFooterBanner(FooterBanner banner) {
        if(this.footerView != null) {
            if(banner == null || banner.getDisplay() <= 0 || TextUtils.isEmpty(banner.getImageUrl())) {
                this.footerShown = false;
                this.footerView.setVisibility(View.GONE);
                return;
            }

            this.footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickAgent.onClick(view);
                    if(!CourseNormalDetailFragment.this.footerShown) {
                        return;
                    }

                    String enterFrom = EventUtils.buildEnterFrom(banner.getSchema());
                    // Type 0 opens the schema, or the purchase route with enter_from when no
                    // schema is set. Type 1 opens the schema only. Type 2 opens the module when
                    // one is registered, reports not available and enterFrom is non-null, and
                    // falls back to the schema otherwise. Any other type does nothing.
                    if(banner.getType() == 0) {
                        if(!TextUtils.isEmpty(banner.getSchema())) {
                            AppRouter.open(footerView.getContext(), banner.getSchema());
                        }
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString("enter_from", enterFrom);
                            Intent intent = IntentRouter.router.build(footerView.getContext(), "//purchase");
                            if(intent != null) {
                                intent.putExtras(bundle);
                                footerView.getContext().startActivity(intent);
                            }
                        }
                    }
                    else {
                        if(banner.getType() == 1) {
                            if(!TextUtils.isEmpty(banner.getSchema())) {
                                AppRouter.open(footerView.getContext(), banner.getSchema());
                            }

                            return;
                        }

                        if(banner.getType() == 2) {
                            ModuleProvider module = AppModuleRegistry.ServiceLocator.getModule();
                            if(module != null && !module.isAvailable() && enterFrom != null) {
                                module.open(footerView.getContext(), enterFrom);
                            }
                            else if(!TextUtils.isEmpty(banner.getSchema())) {
                                AppRouter.open(footerView.getContext(), banner.getSchema());
                            }
                        }
                    }
                }
            });
            // Shown before the image arrives; the listener below hides it again if loading fails.
            this.footerView.setVisibility(View.VISIBLE);
            BaseControllerListener controllerListener = new BaseControllerListener() {
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    footerShown = false;
                    footerView.setVisibility(View.GONE);
                }

                // Bridges the untyped callback to the ImageInfo overload below by casting.
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    this.onFinalImageSet(id, ((ImageInfo)imageInfo), animatable);
                }

                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    footerView.setVisibility(View.VISIBLE);
                    footerShown = true;
                    String schema = banner.getSchema();
                    // Records the schema when none has been recorded yet or when it differs from
                    // the last one. Example: a first load records it, and a later reload of the
                    // same schema skips it.
                    if(TextUtils.isEmpty(footerSchema) || schema != null && !schema.equals(footerSchema)) {
                        footerSchema = schema;
                        EventUtils.recordSchema(schema);
                    }
                }
            };
            // Requests the image sized to the screen width and the footer's layout-param height.
            String urlWithSize = ImageLoader.resizeUrl(banner.getImageUrl(), ScreenExt.getScreenWidth(), this.footerView.getLayoutParams().height);
            this.footerView.setController(Fresco.newDraweeControllerBuilder().setUri(urlWithSize).setControllerListener(controllerListener).build());
        }
    }
    /**
     * Carries the notice state confirmed by the server; posted from switchCtrlCallback and handled
     * by onLessonNoticeBtnStateChange. As an inner class, each instance holds a reference to the
     * fragment that created it.
     */
    public class LessonNoticeEvent {
        private boolean enabled;

        public LessonNoticeEvent(boolean enabled) {
            super();
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }

}
