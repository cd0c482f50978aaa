/*
 * Shows a course detail page: a zooming header with cover, title, summary and lesson count, a list
 * of lesson cells, an optional footer banner, and a button that turns new-lesson notices on or
 * off. The presenter loads the data and calls back into bindLessonInfo, onLessonProgress,
 * onBannerLoaded and onDataLoaded, while the fragment renders the results and handles toolbar,
 * filter and notice clicks. The notice state lives in the presenter's model, is mirrored into
 * lessonNoticeOpen together with the system notification permission, and is posted on the message
 * bus so other instances can follow it. A batch download controller takes over the toolbar while
 * lessons are selected, hiding the banner and audio player bar, and answers back presses. It is
 * created in initViews and must exist before toolbar actions or back presses arrive.
 */
package com.renrazo.dravovik.courses.normal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.arch.Analytics;
import com.renrazo.base.arch.BaseListFragment;
import com.renrazo.base.arch.BasePresenterHost;
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter;
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter;
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout;
import com.renrazo.dravovik.coursepackage.common.DownloadController;
import com.renrazo.base.event.JoinCampusSuccessEvent;
import com.renrazo.base.event.LessonStatusEvent;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.utils.BannerActionHandler;
import com.renrazo.base.utils.ErrorViewHelper;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout;
import com.renrazo.doraemon.utility.BackPressedHelper;
import com.renrazo.doraemon.utility.ToastUtilKt;
import com.renrazo.imageloader.EZImageView;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.imageloader.ImageResultCallback;
import com.renrazo.imageloader.OLImageRequestBuilder;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioPlayerHost;
import com.renrazo.dravovik.courses.common.ToolbarScrollHelper;
import com.renrazo.dravovik.courses.widget.DateFilterDialog;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.LessonInfo;
import com.renrazo.dravovik.model.nano.FooterBanner;
import com.renrazo.dravovik.model.nano.RespOfCommonSwitchCtrl;
import com.renrazo.dravovik.model.nano.RespOfCourseDetail;
import com.renrazo.network.NetRequestProxy;
import com.renrazo.network.NetworkUtils;
import com.renrazo.base.cache.NetCacheManager;
import com.renrazo.uikit.dialog.ImitateIOSDialog;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程 Detail 页
 */
public class CourseNormalDetailFragment extends BaseListFragment<CourseNormalDetailPresenter> implements BackPressedHelper.OnBackPressedListener,
        CourseNormalView,
        CourseNormalCallback {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy reports the call as
     * supported, the method returns at once, or returns the proxy's result, and skips its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created on the first filter click with this fragment as its callback, then reused for every
     * later click.
     */
    private DateFilterDialog dateFilterDialog;

    // View
    private PTZCoordinatorLayout pullToZoomLayout;
    private CommonToolbarLayout toolbar;
    public EZImageView bannerImage;
    private View dividerView;
    private View headerView;

    private EZImageView coverImage;
    private TextView titleText;
    private TextView subtitleText;
    private TextView countText;
    private AppBarLayout appBar;
    private BatchDownloadToolbarLayout batchDownloadToolbar;
    private TextView filterButton;

    private TextView downloadButton;

    // Toolbar
    private BatchDownloadPresenter downloadController;
    /**
     * Absolute app bar offset from the previous callback. It lets onAppBarOffsetChanged tell when
     * the bar has just come back to fully expanded (0) from a scrolled state.
     */
    private int lastScrollOffset;

    // Data
    private int lessonCount = -1;
    /**
     * Both counts are written only by onLessonProgress. They stay -1 until then, and
     * bindLessonInfo uses the progress-aware count text only when both are positive.
     */
    private int lessonTotal = -1;

    /**
     * Last value computed by isLessonNoticeOn. onResume compares against it to catch permission
     * changes made outside the app, and onDetailUpdated copies it into the cached course detail.
     */
    public boolean lessonNoticeOpen;
    /**
     * Set to true only after the banner image has loaded. It gates both the banner click and the
     * banner's show/hide during batch selection.
     */
    public boolean bannerShown;
    /**
     * Schema of the last banner whose show was logged. It keeps a reloaded banner with the same
     * schema from being logged twice.
     */
    public String bannerSchema;

    /**
     * This method and createDetailPresenter each build a separate new presenter through
     * newDetailPresenter; they do not hand back a shared instance.
     */
    @Override
    public MvpPresenter createPresenter(Context context) {
        return newDetailPresenter(context);
    }

    @Override
    public BasePresenterHost createDetailPresenter(Context context) {
        return newDetailPresenter(context);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.ek;
    }

    @Override
    public int getPageOffset() {
        return 0;
    }

    /**
     * The adapter must be a CommonLessonCellQuickAdapter, because initViews and onLessonStudy cast
     * listAdapter to that type.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        return createCourseAdapter();
    }

    @Override
    public void bindViews(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35867).isSupported) {
            return;
        }

        // The base class binds its own views first, such as the list and pageStateView. The fields
        // looked up after it are later read by initViews and initActions without null checks.
        super.bindViews(v);

        pullToZoomLayout = v.findViewById(R.id.ayh);
        toolbar = v.findViewById(R.id.bi5);
        coverImage = v.findViewById(R.id.ud);
        countText = v.findViewById(R.id.ui);
        filterButton = v.findViewById(R.id.uk);
        subtitleText = v.findViewById(R.id.u8);
        dividerView = v.findViewById(R.id.uh);
        titleText = v.findViewById(R.id.un);
        appBar = v.findViewById(R.id.dj);
        bannerImage = v.findViewById(R.id.ub);
        headerView = v.findViewById(R.id.v0);

        batchDownloadToolbar = v.findViewById(R.id.h0);
        downloadButton = v.findViewById(R.id.a39);
    }

    @Override
    public void initViews(final View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 35864).isSupported) {
            return;
        }
        super.initViews(view, savedInstanceState);
        // The controller drives the batch download toolbar over the same adapter that shows the
        // lessons, so it can work on the rows the user selects.
        downloadController = new BatchDownloadPresenter(
                batchDownloadToolbar, (CommonLessonCellQuickAdapter) listAdapter);
        // Starting a selection hides the banner and player bar. Cancelling or finishing a
        // selection brings both back.
        downloadController.setDownloadListener(new DownloadController() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectionStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35817).isSupported) {
                    return;
                }
                updatePlayerVisibility(true);
            }

            @Override
            public void onSelectionCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35816).isSupported) {
                    return;
                }
                updatePlayerVisibility(false);
            }

            @Override
            public void onSelectionEnd() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35818).isSupported) {
                    return;
                }
                updatePlayerVisibility(false);
            }
        });
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35831).isSupported) {
            return;
        }
        // The player bar is disabled here and turned back on only in applyBannerOffset, once the
        // banner's height is known. The bus registration made here is undone in onDestroy.
        super.initActions(view);
        ((AudioPlayerHost) getActivity()).setPlayerBarEnabled(false);
        BusProvider.register(this);
        getPresenter().start();

        // Toolbar child 2 gets a 17 text size and is hidden. Child 1 is hidden with an empty label
        // and a drawable, and onLoadingState or bindLessonInfo shows it later.
        toolbar.setChildViewTextSize(2, 17);

        toolbar.setChildViewVisibility(2, View.GONE);
        toolbar.setChildViewVisibility(1, View.GONE);
        toolbar.setChildViewRes(1, "",  R.drawable.ads);

        toolbar.setOnToolbarActionClickListener((action -> {
            this.handleToolbarAction(action);
        }));

        appBar.addOnOffsetChangedListener(((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            this.onAppBarOffsetChanged(appBarLayout, offset);
        }));

        // The date filter is offered only for the fm course type.
        if (getPresenter().getCourseType() == CourseNormalDetailPresenter.CourseType.fm) {
            filterButton.setVisibility(View.VISIBLE);
        } else {
            filterButton.setVisibility(View.GONE);
        }

        filterButton.setOnClickListener((v) -> {
            this.onFilterClick(v);
        });

        // Despite its field name, this button toggles new-lesson notices and does not start a
        // download.
        downloadButton.setOnClickListener((v) -> {
            this.onNoticeClick(v);
        });
    }

    private void handleToolbarAction(int action) {
        if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, patchRedirect, false, 35858).isSupported) {
            return;
        }
        // Action 1 starts a batch download named after the course title, unless a selection is
        // already in progress. Action 4 acts as back. Any other action code is ignored.
        switch (action) {
            case 1:
                if (downloadController.isSelecting()) {
                    return;
                }

                downloadController.download(this.titleText.getText().toString(), null);
                break;
            case 4:
                getActivity().onBackPressed();
                break;
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(offset)}, this, patchRedirect, false, 35846).isSupported) {
            return;
        }
        // AppBarLayout reports offsets as zero or negative while collapsing, so the absolute value
        // gives the collapsed distance.
        int verticalOffset = Math.abs(offset);
        // The zoom is reset only on the step from scrolled back to fully expanded, and only when
        // no pull-to-zoom gesture is in progress.
        if (this.lastScrollOffset != 0
                && verticalOffset == 0
                && !pullToZoomLayout.isZooming()) {
            pullToZoomLayout.resetZoom();
        }

        this.lastScrollOffset = verticalOffset;

        // The compact title appears once the title text has scrolled behind the toolbar. Example:
        // title at y=300 with height 60 and toolbar at y=0 with height 120 give a threshold of
        // 300+60-0-120 = 240, so an offset of 250 shows the title bar.
        if (verticalOffset >= this.titleText.getY() + this.titleText.getHeight() - this.toolbar
                .getY() - this.toolbar.getHeight()) {
            this.toolbar.showTitleBar();
        } else {
            this.toolbar.hideTitleBar();
        }

        // The style helper needs a live activity, so it is skipped while the activity is
        // finishing.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            ToolbarScrollHelper.applyToolbarScrollStyle(getActivity(), offset, dividerView, toolbar, headerView);
        }
    }


    private void onFilterClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35833).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        showDateFilter();

        // A JSON error only skips the analytics event; the dialog is already showing.
        try {
            JSONObject json = new JSONObject();
            json.put("cell_name", "date_filter");
            json.put("page_name", "channel_fm");
            AppLogNewUtils.onEventV3("click_button", json);
        } catch (JSONException ignored) {
        }
    }

    private void onNoticeClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35836).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // The order of checks matters. Without system notification permission, the user is sent to
        // the settings dialog first. With no network, only a toast is shown.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            this.showPermissionDialog();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtilKt.showToast(R.string.a10);
            return;
        }

        // The request asks for the opposite of the current model state. Building a Call does not
        // send it; it goes out only when enqueueNoticeSwitch runs.
        Call<RespOfCommonSwitchCtrl> call = ApiFactory.getEzClientApi().commonSwitchCtrl(1, !getPresenter().model.lessonNoticeOn, getPresenter().courseId);
        // Turning notices off needs confirmation first, and cancelling that dialog means the call
        // is never sent. Turning them on sends the request at once.
        if (getPresenter().model.lessonNoticeOn) {
            this.showNoticeConfirm(call);
        } else {
            this.enqueueNoticeSwitch(call);
        }
    }

    private void enqueueNoticeSwitch(Call<RespOfCommonSwitchCtrl> call) {
        if (PatchProxy.proxy(new Object[]{call}, this, patchRedirect, false, 35838).isSupported) {
            return;
        }
        // The reply is handled by noticeCallback, which updates the model from the server's
        // answer.
        NetRequestProxy.INSTANCE.enqueue(call, noticeCallback);

        try {
            JSONObject json = new JSONObject();
            json.put("button_type", "new_lesson_recommend");
            // The model has not changed yet at this point, so "1" is logged when notices are
            // currently off, meaning they are being turned on.
            json.put("status", getPresenter().model.lessonNoticeOn ? "0" : "1");
            json.put("position", "channel_fm");
            AppLogNewUtils.onEventV3("click_button", json);
        } catch (JSONException ignored) {
        }
    }

    private boolean isLessonNoticeOn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35832);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Notices count as on only when the model flag is set, the fragment has a context, and the
        // system allows notifications. The result is also stored in lessonNoticeOpen as a side
        // effect.
        this.lessonNoticeOpen = getPresenter().model.lessonNoticeOn
                && this.getContext() != null
                && NotificationManagerCompat.from(this.getContext()).areNotificationsEnabled();
        return this.lessonNoticeOpen;
    }

    private void openAppSettings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35824).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Opens the system app details screen for this package, where the user can grant
        // notification permission. The new-task flag is added because the intent is started from a
        // Context.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        getContext().startActivity(intent);
    }

    private void updateNoticeButton(boolean noticeOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(noticeOpen ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35847).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Text and background are switched as a pair, so the button always shows a consistent on
        // or off style.
        if (noticeOpen) {
            downloadButton.setText(R.string.pm);
            downloadButton.setBackground(getContext().getDrawable(R.drawable.gf));
        } else {
            downloadButton.setText(R.string.pl);
            downloadButton.setBackground(getContext().getDrawable(R.drawable.gg));
        }
    }

    private void showPermissionDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35822).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // The positive button opens app settings. The negative button has no listener attached.
        ImitateIOSDialog dialog = new ImitateIOSDialog(getContext());

        dialog.setContent(getContext().getString(R.string.pn));
        dialog.setPositiveButton(getContext().getString(R.string.a3f), (v) -> {
            this.onPermissionConfirm(v);
        });

        dialog.setNegativeButton(getContext().getString(R.string.f2), null);
        dialog.bindData();
        dialog.show();
    }


    private void onPermissionConfirm(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35841).isSupported) {
            return;
        }
        this.openAppSettings();
    }

    private void showNoticeConfirm(Call<RespOfCommonSwitchCtrl> call) {
        if (PatchProxy.proxy(new Object[]{call}, this, patchRedirect, false, 35835).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Shown only before turning notices off. The positive button sends the prebuilt call, and
        // the negative button has no listener.
        ImitateIOSDialog dialog = new ImitateIOSDialog(getContext());

        dialog.setContent(getContext().getString(R.string.pk));
        dialog.setPositiveButton(getContext().getString(R.string.uz), (v) -> {
            this.onNoticeConfirm(call, v);
        });

        dialog.setNegativeButton(getContext().getString(R.string.uw), null);
        dialog.bindData();
        dialog.show();
    }

    private void onNoticeConfirm(Call call, View v) {
        if (PatchProxy.proxy(new Object[]{call, v}, this, patchRedirect, false, 35866).isSupported) {
            return;
        }
        enqueueNoticeSwitch(call);
    }


    private void showDateFilter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35837).isSupported) {
            return;
        }
        if (dateFilterDialog == null) {
            dateFilterDialog = new DateFilterDialog(this.getContext(), this);
        }

        // The dialog is reset to its defaults before every show, so earlier picks are not kept.
        // When the activity is already destroyed, nothing is shown or logged.
        if (this.getActivity() != null && !this.getActivity().isDestroyed()) {
            dateFilterDialog.populateDefaults();
            dateFilterDialog.show();

            try {
                JSONObject json = new JSONObject();
                json.put("cell_name", "date_filter_widget");
                json.put("page_name", "channel_fm");
                AppLogNewUtils.onEventV3("cell_show", json);
            } catch (JSONException ignored) {
            }
        }

    }

    @Override
    public void onDataLoaded(boolean hasData, boolean isRefresh, boolean hasMore, List data) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasData ? (byte) 1 : (byte) 0), new Byte(isRefresh ? (byte) 1 : (byte) 0),
                new Byte(hasMore ? (byte) 1 : (byte) 0), data}, this, patchRedirect, false, 35826).isSupported) {
            return;
        }
        // After the base list handling, the notice button is shown only when the model enables the
        // notice entry. The button and lessonNoticeOpen are then refreshed from isLessonNoticeOn.
        super.onDataLoaded(hasData, isRefresh, hasMore, data);
        downloadButton.setVisibility(getPresenter().model.noticeEntryEnabled ? View.VISIBLE : View.GONE);

        updateNoticeButton(isLessonNoticeOn());
        lessonNoticeOpen = isLessonNoticeOn();
    }

    @Subscriber
    private void onLessonNoticeBtnStateChange(CourseNormalDetailFragment.LessonNoticeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 35869).isSupported) {
            return;
        }
        if (!getPresenter().model.noticeEntryEnabled) {
            return;
        }
        if (event != null && event.enabled != getPresenter().model.lessonNoticeOn) {
            getPresenter().model.lessonNoticeOn = event.enabled;
            updateNoticeButton(isLessonNoticeOn());
            lessonNoticeOpen = isLessonNoticeOn();
        }
    }

    public CommonLessonCellQuickAdapter createCourseAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35828);
        if (result.isSupported) {
            return (CommonLessonCellQuickAdapter) result.result;
        }
        // The adapter receives the course id. When a presenter exists, it also receives the entry
        // source and category used for its events.
        CommonLessonCellQuickAdapter adapter =
                new CommonLessonCellQuickAdapter(R.layout.e4, getPresenter().courseId);
        if (getPresenter() != null) {
            adapter.setEventParams(getPresenter().enterFrom, getPresenter().category);
        }
        return adapter;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35848).isSupported) {
            return;
        }
        getPresenter().loadMore();
    }

    public CourseNormalDetailPresenter newDetailPresenter(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 35827);
        if (result.isSupported) {
            return (CourseNormalDetailPresenter) result.result;
        }
        return new CourseNormalDetailPresenter(context);
    }

    /**
     * Called by the presenter with course info. A null info leaves the header as it is.
     */
    @Override
    public void bindLessonInfo(LessonInfo data, boolean isBeSupplied) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isBeSupplied ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35829).isSupported) {
            return;
        }

        if (data == null) {
            return;
        }

        // The same drawable serves as placeholder and error image, so a failed cover load still
        // shows a fixed image.
        ImageLoaderUtils.loadImage(new OLImageRequestBuilder(coverImage).imageUrl(data.coverUrl).placeHolderRes(R.drawable.ik)
                .errorPlaceHolderRes(R.drawable.ik).build());
        titleText.setText(data.title);
        subtitleText.setText(data.summary);

        // The lesson progress counts come from an earlier onLessonProgress call. Example: count 3,
        // total 10 and lessonNum 12 fill R.string.m_ with (3, 10, 12). If either count is -1 or 0,
        // only lessonNum fills R.string.m9.
        if (lessonCount > 0 && lessonTotal>0) {
            countText.setText(
                    getString(R.string.m_, lessonCount, lessonTotal, data.lessonNum));
        } else {
            countText.setText(getString(R.string.m9, data.lessonNum));
        }

        this.toolbar.setTitle(data.title);

        // When isBeSupplied is true, the toolbar's child 1 is left in its current state.
        if (!isBeSupplied) {
            this.toolbar.setChildViewVisibility(1, View.VISIBLE);
        }

    }

    @Override
    public void onBannerLoaded(FooterBanner banner, boolean bannerKilled) {
        if (PatchProxy.proxy(new Object[]{banner, new Byte(bannerKilled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35871).isSupported) {
            return;
        }
        // The offset is posted so it runs after the visibility change from showBanner. That way
        // applyBannerOffset reads the banner's updated visibility.
        showBanner(banner, bannerKilled);
        bannerImage.post(() -> applyBannerOffset(banner));
    }

    private void applyBannerOffset(FooterBanner banner) {
        if (PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 35845).isSupported) {
            return;
        }
        // The player bar is lifted by the R.dimen.hl height only when the banner is set to display
        // and its view is visible; otherwise the offset is 0. The bar is then enabled and shown,
        // which undoes the disable from initActions.
        if (getActivity() instanceof AudioPlayerHost) {
            int offset = banner != null && banner.getDisplay() > 0
                    && bannerImage.getVisibility() == View.VISIBLE
                    ? getResources().getDimensionPixelSize(R.dimen.hl)
                    : 0;
            ((AudioPlayerHost) getActivity()).setPlayerBarOffset(offset);
            ((AudioPlayerHost) getActivity()).setPlayerBarEnabled(true);
            ((AudioPlayerHost) getActivity()).showPlayerBar();
        }
    }

    @Override
    public void onLoadingState(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35851).isSupported) {
            return;
        }
        // The toolbar's child 1 becomes visible once loading finishes, whether or not lesson info
        // was bound.
        if (!isLoading) {
            this.toolbar.setChildViewVisibility(1, View.VISIBLE);
        }
    }


    @Override
    public void onAccountRefresh(UserEntity user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 35844).isSupported) {
            return;
        }
        // A login, logout or account refresh can change what the course returns for the user, so
        // each of them reloads through the presenter.
        super.onAccountRefresh(user);
        getPresenter().refresh();
    }

    @Override
    public void onLogin(UserEntity user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 35852).isSupported) {
            return;
        }
        super.onLogin(user);
        getPresenter().refresh();
    }

    @Override
    public void onLogout(UserEntity user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 35825).isSupported) {
            return;
        }
        super.onLogout(user);
        getPresenter().refresh();
    }


    // Hides the banner and the player bar while batch download mode is active
    private void updatePlayerVisibility(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35857).isSupported) {
            return;
        }
        updateBannerVisibility(!hidden);
        updatePlayerHost(!hidden);
    }

    private void updateBannerVisibility(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35855).isSupported) {
            return;
        }
        // A banner that never loaded, or that failed, stays gone when a selection ends.
        if (bannerShown) {
            bannerImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void updatePlayerHost(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35859).isSupported) {
            return;
        }
        // The player is hidden first and then disabled. When shown again, it is re-enabled in the
        // same call.
        if (getContext() instanceof AudioPlayerHost) {
            if (isVisible) {
                ((AudioPlayerHost) getContext()).showPlayerBar();
            } else {
                ((AudioPlayerHost) getContext()).hidePlayerBar(false);
            }

            ((AudioPlayerHost) getContext()).setPlayerBarEnabled(isVisible);
        }
    }

    private void showBanner(FooterBanner banner, boolean bannerKilled) {
        if (PatchProxy.proxy(new Object[]{banner, new Byte(bannerKilled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35868).isSupported) {
            return;
        }
        // A missing or killed banner is hidden and marked as not shown. Otherwise bindBannerClick
        // decides whether it displays.
        if (banner == null || bannerKilled) {
            bannerShown = false;
            this.bannerImage.setVisibility(View.GONE);
        } else {
            bindBannerClick(banner);
        }
    }


    @Subscriber
    void onLessonStudy(LessonStatusEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 35860).isSupported) {
            return;
        }
        // Only the first lesson with a matching id is updated. The whole list is redrawn
        // afterwards, even when no lesson matched.
        for (CellEntity entity : ((CommonLessonCellQuickAdapter) listAdapter).getData()) {
            if (entity.lessonCell.lesson.lessonId.equals(event.lessonId)) {
                entity.lessonCell.lesson.studyStatus = event.studyStatus;
                break;
            }
        }

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35839).isSupported) {
            return;
        }
        super.onResume();
        // Notification permission may have changed in system settings, for example after
        // openAppSettings, so the button is redrawn when the recomputed state differs.
        if (lessonNoticeOpen != isLessonNoticeOn()) {
            updateNoticeButton(isLessonNoticeOn());
            lessonNoticeOpen = isLessonNoticeOn();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35856).isSupported) {
            return;
        }
        super.onDestroy();
        // Balances the register in initActions, so the destroyed fragment stops receiving bus
        // events.
        BusProvider.unregister(this);
    }

    @Subscriber
    private void onJoinCampusSuccessEvent(JoinCampusSuccessEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 35834).isSupported) {
            return;
        }
        // Joining a campus can change access to this course's lessons, so the page reloads.
        getPresenter().refresh();
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35853);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The answer is left entirely to the batch download controller.
        return downloadController.canGoBack();
    }

    // View 接口回调
    @Override
    public void showErrorView(Drawable errorIcon, String text) {
        if (PatchProxy.proxy(new Object[]{errorIcon, text}, this, patchRedirect, false, 35823).isSupported) {
            return;
        }

        // The icon and text arguments are not used; ErrorViewHelper gets only a retry handler and
        // a back handler.
        if (pageStateView != null) {
            ErrorViewHelper.showError(pageStateView, (msg) -> {
                return CourseNormalDetailFragment.this.onRetryMessage(msg);
            }, (msg) -> {
                return onBackMessage(msg);
            });
        }
    }

    private boolean onRetryMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 35850);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Retry reloads through the presenter when one exists and always reports the message as
        // handled.
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
        return true;
    }

    private boolean onBackMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 35863);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back closes the page through the activity. It returns true even when there is no
        // activity.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        return true;
    }

    @Override
    public void showLoading(String v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35842).isSupported) {
            return;
        }
        // The loading view gets a reload handler, a close handler, and the text passed in.
        if (this.pageStateView != null) {
            pageStateView.show(msg -> onReloadMessage(msg),
                    msg -> onCloseMessage(msg), v);
        }
    }

    private boolean onCloseMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 35870);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        return true;
    }

    private boolean onReloadMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 35861);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getPresenter() != null) {
            getPresenter().refresh();
        }

        return true;
    }

    private void bindBannerClick(FooterBanner banner) {
        if (PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 35843).isSupported) {
            return;
        }
        if (this.bannerImage == null) {
            return;
        }
        // A banner is displayed only when the server sets display above 0 and gives a non-empty
        // image URL.
        if (banner == null || banner.getDisplay() <= 0 || TextUtils.isEmpty(banner.getImageUrl())) {
            bannerShown = false;
            bannerImage.setVisibility(View.GONE);
            return;
        }
        // Clicks do nothing until the image has loaded and bannerShown is true, so tapping the
        // placeholder starts no action.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35819).isSupported) {
                    return;
                }
                if (!bannerShown) {
                    return;
                }
                BannerActionHandler.INSTANCE.handle(banner.getActionType(), banner.getCallType(), banner.getSchema());
            }
        });
        // The view is made visible right away so the placeholder shows. Load failure hides it
        // again.
        bannerImage.setVisibility(View.VISIBLE);

        ImageLoaderUtils.loadImage(
                new OLImageRequestBuilder(this.bannerImage)
                        .imageUrl(banner.getImageUrl())
                        .autoPlay(true).placeHolderRes(R.drawable.ik)
                        .errorPlaceHolderRes(R.drawable.ik)
                        .imageLoaderListener(new ImageResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 35820).isSupported) {
                            return;
                        }
                        bannerImage.setVisibility(View.VISIBLE);
                        bannerShown = true;

                        String schema = banner.getSchema();
                        // The show is logged once for each schema. Example: with bannerSchema "a",
                        // a new schema "a" or null is skipped, while "b" is logged and stored. On
                        // the first load bannerSchema is empty, so it is always logged.
                        if (!TextUtils.isEmpty(bannerSchema) && (schema == null || schema.equals(bannerSchema))) {
                            return;
                        }

                        bannerSchema = schema;
                        Analytics.logBannerShow(bannerSchema);
                    }

                    @Override
                    public void onLoadFailed(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 35821).isSupported) {
                            return;
                        }
                        bannerShown = false;
                        bannerImage.setVisibility(View.GONE);
                    }
                }).build());
    }

    @Override
    public void onLessonProgress(long duration, long progress, int count, int total) {
        if (PatchProxy.proxy(new Object[]{new Long(duration), new Long(progress), new Integer(count), new Integer(total)}, this, patchRedirect, false, 35840).isSupported) {
            return;
        }
        // The duration and progress go to the presenter as its date range. The counts are kept for
        // the next bindLessonInfo.
        getPresenter().setDateRange(duration, progress);
        lessonCount = count;
        lessonTotal = total;
    }

    /**
     * One shared callback handles every notice toggle request from this fragment.
     */
    private Callback<RespOfCommonSwitchCtrl> noticeCallback = new Callback<RespOfCommonSwitchCtrl>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(Call<RespOfCommonSwitchCtrl> call, SsResponse<RespOfCommonSwitchCtrl> response) {
            if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 35813).isSupported) {
                return;
            }
            // The model takes the status the server returns, not the status that was requested.
            getPresenter().model.lessonNoticeOn = response.body().data.getCtrlStatus();
            updateNoticeButton(isLessonNoticeOn());
            lessonNoticeOpen = isLessonNoticeOn();
            // The cached course detail for this course's key (courseId followed by "0") is updated
            // through onDetailUpdated, so later reads of the cache carry the new notice state.
            NetCacheManager.INSTANCE.updateCache("RespOfCourseDetail",
                    getPresenter().model.courseId + "0",
                    new RespOfCourseDetail(),
                    detail -> onDetailUpdated(detail));
            if (response.body().data.getCtrlStatus()) {
                ToastUtilKt.showToast(R.string.po);
            }
            // Other subscribed instances pick up the new state in onLessonNoticeBtnStateChange.
            BusProvider.post(new LessonNoticeEvent(response.body().data.getCtrlStatus()));

            try {
                JSONObject json = new JSONObject();
                json.put("content", response.body().data.getCtrlStatus() ? "new_lesson_recommend_on"
                        : "new_lesson_recommend_off");
                AppLogNewUtils.onEventV3("notice_popup_show", json);
            } catch (JSONException ignored) {
            }
        }

        private void onDetailUpdated(RespOfCourseDetail courseDetail) {
            if (PatchProxy.proxy(new Object[]{courseDetail}, this, changeQuickRedirect, false, 35814).isSupported) {
                return;
            }
            if (courseDetail != null) {
                // lessonNoticeOpen was recomputed just before this update was requested, so the
                // cached value includes the system permission check.
                courseDetail.data.switchCtrlInfo.setLessonNoticeOpen(lessonNoticeOpen);
            }

        }

        @Override
        public void onFailure(Call call, Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{call, throwable}, this, changeQuickRedirect, false, 35815).isSupported) {
                return;
            }
            // On failure the model and button stay as they were, and only the error message is
            // shown.
            ToastUtilKt.showToast(throwable.getMessage());
        }
    };

    /**
     * Bus event carrying the notice state the server confirmed after a toggle.
     */
    public class LessonNoticeEvent {
        public boolean enabled;

        public LessonNoticeEvent(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
