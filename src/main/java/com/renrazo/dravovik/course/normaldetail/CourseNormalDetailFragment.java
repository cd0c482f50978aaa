/*
 * Shows a course detail page with a collapsing header (image, name, description, lesson count), a
 * paged lesson list with a learned/not-learned filter popup, a new-lesson notice toggle, an
 * optional footer banner and a batch download mode. The presenter built by createPresenter loads
 * the data and calls back into onCourseLoaded, onFooterBannerLoaded, onLessonsLoaded and
 * onLoadFinish. User actions go back to it through filterLessons, loadMore and reload. The notice
 * state lives in the presenter's model and is mirrored in lessonNoticeOpen, which isNoticeEnabled
 * rewrites on every call; toggles are broadcast on the message bus so other instances can catch
 * up. The bus registration and the mini player switch-off done in initActions are undone by
 * onDestroy and updateBottomPadding respectively.
 */
package com.renrazo.dravovik.course.normaldetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.m;
import com.bytedance.frameworks.base.mvp.d;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.event.CampusJoinEvent;
import com.renrazo.base.mvp.MvpContract.MvpView;
import com.renrazo.base.cache.NetCacheManager;
import com.renrazo.base.RouteNavigator;
import com.renrazo.base.common.ConfirmDialog;
import com.renrazo.base.network.ApiClient;
import com.renrazo.base.network.NetworkUtils;
import com.renrazo.base.pagelist.BasePageListFragment;
import com.renrazo.base.pagelist.PageListPresenter;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.utility.BannerEventUtils;
import com.renrazo.base.utility.GlideHelper;
import com.renrazo.base.utility.LessonIntents;
import com.renrazo.base.utility.ImageLoader;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.audio.MiniPlayerHost;
import com.renrazo.dravovik.common.BatchDownloadController;
import com.renrazo.dravovik.common.BatchDownloadListener;
import com.renrazo.dravovik.common.BatchDownloadToolbarLayout;
import com.renrazo.dravovik.common.CommonLessonCellQuickAdapter;
import com.renrazo.dravovik.course.CourseDetailHeaderHelper;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.CourseEntity;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.FooterBanner;
import com.renrazo.dravovik.model.nano.RespOfCommonSwitchCtrl;
import com.renrazo.dravovik.model.nano.RespOfCourseDetail;
import com.renrazo.dravovik.test.result.LessonStudyEvent;
import com.renrazo.dravovik.utility.ImageLoadTarget;
import com.renrazo.dravovik.utility.PopupWindowHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the page-list view and the course detail view of CourseNormalDetailPresenter,
 * which is why getPresenter() is cast to that type throughout.
 */
@RouteFragment
public class CourseNormalDetailFragment extends BasePageListFragment implements MvpView, CourseNormalDetailMvpView {
   /**
    * Read by the PatchProxy.isSupport guard at the top of each method of this class; when the
    * guard reports support, the call goes to PatchProxy.accessDispatch with the same arguments and
    * the body in the else branch is skipped. The anonymous classes below keep their own field of
    * the same name.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   private BatchDownloadController batchDownloadController;
   /**
    * Set to true only after the footer image has finished loading successfully in bindFooterImage.
    * While it is false, setFooterImageVisible and the footer click handler do nothing, so a banner
    * that failed or never loaded is neither revealed nor opened.
    */
   private boolean footerBannerShown;
   private PTZCoordinatorLayout coordinatorLayout;
   private TextView newCourseNotice;
   private CommonToolbarLayout toolbarLayout;
   private ImageView courseImage;
   private TextView lessonNumText;
   private TextView lessonTypeText;
   private TextView descriptionText;
   private View lessonInfoLayout;
   private TextView nameText;
   private AppBarLayout appBarLayout;
   private PopupWindow typePopup;
   private View popupView;
   private ImageView footerImage;
   private View coverView;
   private BatchDownloadToolbarLayout batchDownloadToolbar;
   /**
    * Schema of the footer banner last reported to BannerEventUtils.onBannerShow, so reloading the
    * same banner does not report it again.
    */
   private String lastFooterSchema = null;
   /**
    * Absolute app bar offset seen by the previous onAppBarOffsetChanged call; it lets that method
    * spot the moment the header returns to fully expanded.
    */
   private int lastOffset = 0;
   /**
    * Notice state last drawn on newCourseNotice. isNoticeEnabled overwrites it as a side effect,
    * and onResume compares its old value with a fresh one to catch changes made in system
    * settings.
    */
   private boolean lessonNoticeOpen = false;
   /**
    * One listener shared by the three rows of the type popup. Each row sets the label text and
    * passes a filter code to the presenter: 0 for all lessons, 1 for learned, 2 for not learned.
    */
   private View.OnClickListener typeClickListener = new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View view) {
         // Runs before the redirect guard, so ClickAgent sees the click whichever branch handles
         // it.
         ClickAgent.onClick(view);
         if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12513, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12513, new Class[]{View.class}, Void.TYPE);
         } else {
            int id = view.getId();
            if(id == R.id.type_all) {
               CourseNormalDetailFragment.this.lessonTypeText.setText(R.string.type_all_str);
               ((CourseNormalDetailPresenter)CourseNormalDetailFragment.this.getPresenter()).filterLessons(0);
            } else if(id == R.id.type_learned) {
               CourseNormalDetailFragment.this.lessonTypeText.setText(R.string.type_learned_str);
               ((CourseNormalDetailPresenter)CourseNormalDetailFragment.this.getPresenter()).filterLessons(1);
            } else if(id == R.id.type_not_learn) {
               CourseNormalDetailFragment.this.lessonTypeText.setText(R.string.type_not_learn_str);
               ((CourseNormalDetailPresenter)CourseNormalDetailFragment.this.getPresenter()).filterLessons(2);
            }

            // The popup is dismissed on any click, including one on a view whose id matches none
            // of the three rows.
            CourseNormalDetailFragment.this.typePopup.dismiss();
         }
      }
   };

   /**
    * Delegates to createPresenter, as createPageListPresenter does, so each call builds a new
    * CourseNormalDetailPresenter.
    */
   @Override
   @NonNull
   public d a(Context context) {
      return this.createPresenter(context);
   }

   @Override
   @NonNull
   public PageListPresenter createPageListPresenter(Context context) {
      return this.createPresenter(context);
   }

   @Override
   public BaseQuickAdapter createAdapter() {
      return this.createLessonAdapter();
   }

   /**
    * Caches the header, toolbar, footer, batch toolbar and notice views from the inflated layout
    * after super.initViews. initData and initActions read these fields, so they must be set before
    * either runs.
    */
   @Override
   public void initViews(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12463, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12463, new Class[]{View.class}, Void.TYPE);
      } else {
         super.initViews(view);
         this.coordinatorLayout = (PTZCoordinatorLayout)view.findViewById(2131297166);
         this.toolbarLayout = (CommonToolbarLayout)view.findViewById(2131297487);
         this.courseImage = (ImageView)view.findViewById(R.id.course_image);
         this.lessonNumText = (TextView)view.findViewById(R.id.course_lesson_num);
         this.lessonTypeText = (TextView)view.findViewById(R.id.course_lesson_type);
         this.descriptionText = (TextView)view.findViewById(R.id.course_description);
         this.lessonInfoLayout = view.findViewById(R.id.course_lesson_info_layout);
         this.nameText = (TextView)view.findViewById(R.id.course_name);
         this.appBarLayout = (AppBarLayout)view.findViewById(2131296336);
         this.footerImage = (ImageView)view.findViewById(R.id.course_footer);
         this.coverView = view.findViewById(R.id.cover_view);
         this.batchDownloadToolbar = (BatchDownloadToolbarLayout)view.findViewById(R.id.batch_download_toolbar);
         this.newCourseNotice = (TextView)view.findViewById(R.id.fm_new_course_notice);
      }
   }

   /**
    * Builds the batch download controller over the toolbar found in initViews and the adapter made
    * by createAdapter. It then ties the controller's edit lifecycle to updateLessonsVisibility:
    * starting an edit hides the footer banner and mini player, and cancelling or finishing one
    * brings them back.
    */
   @Override
   public void initData(View view, Bundle bundle) {
      if(PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, 12464, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, 12464, new Class[]{View.class, Bundle.class}, Void.TYPE);
      } else {
         super.initData(view, bundle);
         this.batchDownloadController = new BatchDownloadController(this.batchDownloadToolbar, (CommonLessonCellQuickAdapter)this.adapter);
         this.batchDownloadController.setListener(new BatchDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onEditStart() {
               if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12507, new Class[0], Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12507, new Class[0], Void.TYPE);
               } else {
                  CourseNormalDetailFragment.this.updateLessonsVisibility(true);
               }
            }

            @Override
            public void onEditCancel() {
               if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12508, new Class[0], Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12508, new Class[0], Void.TYPE);
               } else {
                  CourseNormalDetailFragment.this.updateLessonsVisibility(false);
               }
            }

            @Override
            public void onEditFinish() {
               if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12509, new Class[0], Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12509, new Class[0], Void.TYPE);
               } else {
                  CourseNormalDetailFragment.this.updateLessonsVisibility(false);
               }
            }
         });
      }
   }

   @Override
   public void initActions(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12465, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12465, new Class[]{View.class}, Void.TYPE);
      } else {
         super.initActions(view);
         ((MiniPlayerHost)this.getActivity()).setMiniPlayerEnabled(false);
         BusProvider.register(this);
         ((CourseNormalDetailPresenter)this.getPresenter()).start();
         this.toolbarLayout.setChildGravity(2, 17);
         this.toolbarLayout.setChildVisibility(2, 8);
         this.toolbarLayout.setChildVisibility(1, 8);
         // Toolbar child 1 gets the download icon. onToolbarAction treats action 1 as entering
         // batch download, and onCourseLoaded (for non-cached data) or onLessonsLoaded (for a
         // non-empty list) later change this child's visibility.
         this.toolbarLayout.setChildContent(1, "", R.drawable.nav_download_white);
         this.toolbarLayout.setOnToolbarActionClickListener(action -> CourseNormalDetailFragment.this.onToolbarAction(action));
         this.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)((layout, offset) -> {
            CourseNormalDetailFragment.this.onAppBarOffsetChanged(layout, offset);
         }));
         this.lessonTypeText.setOnClickListener(v -> CourseNormalDetailFragment.this.onLessonTypeClick(v));
         this.newCourseNotice.setOnClickListener(v -> CourseNormalDetailFragment.this.onNoticeClick(v));
      }
   }

   /**
    * Action 1 enters batch download edit mode, titled with the course name, unless an edit is
    * already running. Action 4 behaves like the back key. Any other action is ignored.
    */
   private void onToolbarAction(int action) {
      if(PatchProxy.isSupport(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 12506, new Class[]{Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 12506, new Class[]{Integer.TYPE}, Void.TYPE);
      } else if(action != 1) {
         if(action == 4) {
            this.getActivity().onBackPressed();
         }
      } else if(!this.batchDownloadController.isEditing()) {
         this.batchDownloadController.enterEditMode(this.nameText.getText().toString(), null);
      }

   }

   private void onAppBarOffsetChanged(AppBarLayout appbar, int offset) {
      if(PatchProxy.isSupport(new Object[]{appbar, new Integer(offset)}, this, changeQuickRedirect, false, 12505, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{appbar, new Integer(offset)}, this, changeQuickRedirect, false, 12505, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
      } else {
         // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so the
         // absolute value is the distance scrolled.
         int absOffset = Math.abs(offset);
         // The zoom is reset only on the transition back to fully expanded (previous offset
         // non-zero, current zero) and only while no pull-to-zoom gesture is running.
         if(this.lastOffset != 0 && absOffset == 0 && !this.coordinatorLayout.isZooming()) {
            this.coordinatorLayout.resetZoom();
         }

         this.lastOffset = absOffset;
         // The title bar appears once the scroll distance carries the bottom of nameText up to the
         // toolbar's bottom edge. Example: nameText at y 400 with height 60 and toolbar at y 0
         // with height 120 give a threshold of 340, so an offset of -350 shows the title and -300
         // hides it.
         if((float)absOffset >= this.nameText.getY() + (float)this.nameText.getHeight() - this.toolbarLayout.getY() - (float)this.toolbarLayout.getHeight()) {
            this.toolbarLayout.showTitleBar();
         } else {
            this.toolbarLayout.hideTitleBar();
         }

         // CourseDetailHeaderHelper receives the signed offset; the call is skipped when there is
         // no activity or it is finishing.
         if(this.getActivity() != null && !this.getActivity().isFinishing()) {
            CourseDetailHeaderHelper.updateHeader(this.getActivity(), offset, this.lessonInfoLayout, this.toolbarLayout, this.coverView);
         }

      }
   }

   private void onLessonTypeClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12504, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12504, new Class[]{View.class}, Void.TYPE);
      } else {
         this.showTypePopup();
      }
   }

   /**
    * Toggles the new-lesson notice, and each check can stop the flow. With system notifications
    * disabled, a dialog offers the app settings screen. Without network, a toast appears.
    * Otherwise a request for the opposite of the model's current state is built: switching off
    * asks for confirmation first, while switching on is sent at once.
    */
   private void onNoticeClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12503, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12503, new Class[]{View.class}, Void.TYPE);
      } else if(this.getContext() != null) {
         if(!NotificationManagerCompat.from(this.getContext()).areNotificationsEnabled()) {
            this.showPermissionDialog();
         } else if(!NetworkUtils.isNetworkAvailable(this.getContext())) {
            ToastUtils.show(com.renrazo.dravovik.audio.R.string.no_network);
         } else {
            // isLessonNoticeOpen() ^ true is the negation, so the request always asks for the
            // state opposite to the one the model holds now.
            Call call = ApiClient.getApi().commonSwitchCtrl(1, ((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeOpen() ^ true, ((CourseNormalDetailPresenter)this.getPresenter()).getCourseId());
            if(((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeOpen()) {
               this.showCancelNoticeDialog(call);
            } else {
               this.requestNoticeSwitch(call);
            }

         }
      }
   }

   /**
    * Queues the switch request. On a response it updates the model, the button, the cached course
    * detail and the bus, and shows a toast when switching on. On failure it only shows the
    * throwable's message and leaves every state unchanged.
    */
   private void requestNoticeSwitch(Call<RespOfCommonSwitchCtrl> call) {
      if(PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 12466, new Class[]{Call.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 12466, new Class[]{Call.class}, Void.TYPE);
      } else {
         call.enqueue(new Callback<RespOfCommonSwitchCtrl>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Call<RespOfCommonSwitchCtrl> call, SsResponse<RespOfCommonSwitchCtrl> response) {
               if(PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, 12510, new Class[]{Call.class, SsResponse.class}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, 12510, new Class[]{Call.class, SsResponse.class}, Void.TYPE);
               } else {
                  ((CourseNormalDetailModel)((CourseNormalDetailPresenter)CourseNormalDetailFragment.this.getPresenter()).getModel()).setLessonNoticeOpen(((RespOfCommonSwitchCtrl)response.body()).data.getCtrlStatus());
                  // The model was just set from the server's ctrl status, so isNoticeEnabled
                  // combines that status with the system permission and refreshes lessonNoticeOpen
                  // at the same time.
                  CourseNormalDetailFragment.this.updateNoticeView(CourseNormalDetailFragment.this.isNoticeEnabled());
                  CourseNormalDetailFragment.this.lessonNoticeOpen = CourseNormalDetailFragment.this.isNoticeEnabled();
                  // Rewrites the cached course detail stored under courseId followed by "0"
                  // (course 123 gives key "1230"), so a page rebuilt from cache shows the new
                  // switch state. applyNoticeState copies lessonNoticeOpen into the cached object.
                  NetCacheManager.INSTANCE.updateCache("RespOfCourseDetail", ((CourseNormalDetailModel)((CourseNormalDetailPresenter)CourseNormalDetailFragment.this.getPresenter()).getModel()).courseId + "0", new RespOfCourseDetail(), (detail) -> {
                     this.applyNoticeState(detail);
                  });
                  // Only a switch-on result gets a success toast; switching off is silent.
                  if(((RespOfCommonSwitchCtrl)response.body()).data.getCtrlStatus()) {
                     ToastUtils.show(R.string.fm_notice_open_success);
                  }

                  // Posted after the model was updated, so this fragment's own
                  // onLessonNoticeBtnStateChange finds the states equal and does nothing, while
                  // other subscribed instances adopt the new state.
                  BusProvider.post(new CourseNormalDetailFragment.LessonNoticeEvent(((RespOfCommonSwitchCtrl)response.body()).data.getCtrlStatus()));

                  // The content value records which way the switch went and is passed with the
                  // event name to b.a_2.a. A JSONException from put is dropped and does not undo
                  // the state already applied above.
                  try {
                     JSONObject params = new JSONObject();
                     String content;
                     if(((RespOfCommonSwitchCtrl)response.body()).data.getCtrlStatus()) {
                        content = "new_lesson_recommend_on";
                     } else {
                        content = "new_lesson_recommend_off";
                     }

                     params.put("content", content);
                     com.ss.android.common.b.a_2.a("notice_popup_show", params);
                  } catch (JSONException ignored) {
                     ;
                  }

               }
            }

            // Skips a null detail. Otherwise it sets the cached switch info to lessonNoticeOpen,
            // which onResponse computed just before the cache update.
            private void applyNoticeState(RespOfCourseDetail detail) {
               if(PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 12512, new Class[]{RespOfCourseDetail.class}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 12512, new Class[]{RespOfCourseDetail.class}, Void.TYPE);
               } else if(detail != null) {
                  detail.data.switchCtrlInfo.setLessonNoticeOpen(CourseNormalDetailFragment.this.lessonNoticeOpen);
               }

            }

            // Failure leaves the model, the button and the cache as they were, so the user sees
            // the old state plus the error text.
            @Override
            public void onFailure(Call<RespOfCommonSwitchCtrl> call, Throwable throwable) {
               if(PatchProxy.isSupport(new Object[]{call, throwable}, this, changeQuickRedirect, false, 12511, new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{call, throwable}, this, changeQuickRedirect, false, 12511, new Class[]{Call.class, Throwable.class}, Void.TYPE);
               } else {
                  ToastUtils.show(throwable.getMessage());
               }

            }
         });

         // Reads the model right after the request is queued and records "0" when it says open
         // (the user is switching off) and "1" otherwise, along with a fixed button type and
         // position.
         try {
            JSONObject params = new JSONObject();
            params.put("button_type", "new_lesson_recommend");
            String status;
            if(((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeOpen()) {
               status = "0";
            } else {
               status = "1";
            }

            params.put("status", status);
            params.put("position", "channel_fm");
            com.ss.android.common.b.a_2.a("click_button", params);
         } catch (JSONException ignored) {
            ;
         }

      }
   }

   /**
    * True only when the model says the notice is open, a context is attached and the system allows
    * notifications for the app; a false model value short-circuits the other checks. The result is
    * also assigned to lessonNoticeOpen, so every call overwrites that field.
    */
   private boolean isNoticeEnabled() {
      return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12467, new Class[0], Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12467, new Class[0], Boolean.TYPE)).booleanValue():(this.lessonNoticeOpen = ((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeOpen() && this.getContext() != null && NotificationManagerCompat.from(this.getContext()).areNotificationsEnabled());
   }

   /**
    * Builds an APPLICATION_DETAILS_SETTINGS intent whose data is a package URI for this app's
    * package name and starts it from the fragment's context. Nothing happens while the fragment
    * has no context.
    */
   private void openAppSettings() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12468, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12468, new Class[0], Void.TYPE);
      } else if(this.getContext() != null) {
         Intent intent = new Intent();
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.fromParts("package", this.getContext().getPackageName(), (String)null));
         this.getContext().startActivity(intent);
      }
   }

   /**
    * Changes only the text and background of the notice button. Whether the button is visible is
    * decided separately in onLoadFinish from isLessonNoticeSupported.
    */
   private void updateNoticeView(boolean isNoticeEnable) {
      if(PatchProxy.isSupport(new Object[]{new Byte((byte)(isNoticeEnable?1:0))}, this, changeQuickRedirect, false, 12469, new Class[]{Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(isNoticeEnable?1:0))}, this, changeQuickRedirect, false, 12469, new Class[]{Boolean.TYPE}, Void.TYPE);
      } else if(this.getContext() != null) {
         if(isNoticeEnable) {
            this.newCourseNotice.setText(R.string.fm_notice_new_course_on);
            this.newCourseNotice.setBackground(this.getContext().getDrawable(R.drawable.fm_newcourse_notice_bg));
         } else {
            this.newCourseNotice.setText(R.string.fm_notice_new_course_off);
            this.newCourseNotice.setBackground(this.getContext().getDrawable(R.drawable.fm_newcourse_notice_bg_inactive));
         }

      }
   }

   /**
    * Shown in place of any request when system notifications are disabled. The positive button
    * leads to the app settings screen, and the negative one only closes the dialog.
    */
   private void showPermissionDialog() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12470, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12470, new Class[0], Void.TYPE);
      } else if(this.getContext() != null) {
         ConfirmDialog dialog = new ConfirmDialog(this.getContext());
         dialog.setMessage(this.getContext().getString(R.string.fm_notice_notification_content));
         dialog.setPositiveButton(this.getContext().getString(com.renrazo.dravovik.audio.R.string.permission_go_to_settings), v -> CourseNormalDetailFragment.this.onOpenSettingsClick(v));
         dialog.setNegativeButton(this.getContext().getString(R.string.cancel_hint), null);
         dialog.hideTitle();
         dialog.show();
      }
   }

   private void onOpenSettingsClick(View v) {
      if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12502, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 12502, new Class[]{View.class}, Void.TYPE);
      } else {
         this.openAppSettings();
      }

   }

   /**
    * Holds the call that onNoticeClick already built. The request is queued only if the user
    * confirms, so cancelling leaves both the model and the server untouched.
    */
   private void showCancelNoticeDialog(Call<RespOfCommonSwitchCtrl> call) {
      if(PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 12471, new Class[]{Call.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 12471, new Class[]{Call.class}, Void.TYPE);
      } else if(this.getContext() != null) {
         ConfirmDialog dialog = new ConfirmDialog(this.getContext());
         dialog.setMessage(this.getContext().getString(R.string.fm_notice_new_course_cancel));
         dialog.setPositiveButton(this.getContext().getString(R.string.label_confirm), v -> {
            this.onCancelConfirmed(call, v);
         });
         dialog.setNegativeButton(this.getContext().getString(com.renrazo.dravovik.audio.R.string.label_cancel), null);
         dialog.hideTitle();
         dialog.show();
      }
   }

   private void onCancelConfirmed(Call call, View v) {
      if(PatchProxy.isSupport(new Object[]{call, v}, this, changeQuickRedirect, false, 12501, new Class[]{Call.class, View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{call, v}, this, changeQuickRedirect, false, 12501, new Class[]{Call.class, View.class}, Void.TYPE);
      } else {
         this.requestNoticeSwitch(call);
      }

   }

   /**
    * After each page load, shows the notice button only when the model supports it and redraws its
    * look from isNoticeEnabled, which also refreshes lessonNoticeOpen.
    */
   @Override
   public void onLoadFinish(boolean isRefresh, boolean isHeaderAndFooterEmpty, boolean hasMoreContent, List data) {
      if(PatchProxy.isSupport(new Object[]{new Byte((byte)(isRefresh?1:0)), new Byte((byte)(isHeaderAndFooterEmpty?1:0)), new Byte((byte)(hasMoreContent?1:0)), data}, this, changeQuickRedirect, false, 12472, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(isRefresh?1:0)), new Byte((byte)(isHeaderAndFooterEmpty?1:0)), new Byte((byte)(hasMoreContent?1:0)), data}, this, changeQuickRedirect, false, 12472, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE);
      } else {
         super.onLoadFinish(isRefresh, isHeaderAndFooterEmpty, hasMoreContent, data);
         TextView noticeView = this.newCourseNotice;
         byte visibility;
         if(((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeSupported()) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         noticeView.setVisibility(visibility);
         this.updateNoticeView(this.isNoticeEnabled());
         this.lessonNoticeOpen = this.isNoticeEnabled();
      }
   }

   /**
    * Receives the LessonNoticeEvent posted by any instance's requestNoticeSwitch. It ignores the
    * event when this page does not support the notice or when the event's state already matches
    * the model; otherwise it adopts the state and redraws the button.
    */
   @Subscriber
   private void onLessonNoticeBtnStateChange(CourseNormalDetailFragment.LessonNoticeEvent lessonNoticeEvent) {
      if(PatchProxy.isSupport(new Object[]{lessonNoticeEvent}, this, changeQuickRedirect, false, 12473, new Class[]{CourseNormalDetailFragment.LessonNoticeEvent.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{lessonNoticeEvent}, this, changeQuickRedirect, false, 12473, new Class[]{CourseNormalDetailFragment.LessonNoticeEvent.class}, Void.TYPE);
      } else if(((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeSupported()) {
         if(lessonNoticeEvent != null && lessonNoticeEvent.isOpen() != ((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).isLessonNoticeOpen()) {
            ((CourseNormalDetailModel)((CourseNormalDetailPresenter)this.getPresenter()).getModel()).setLessonNoticeOpen(lessonNoticeEvent.isOpen());
            this.updateNoticeView(this.isNoticeEnabled());
            this.lessonNoticeOpen = this.isNoticeEnabled();
         }
      }
   }

   /**
    * Creates the lesson cell adapter with the presenter's course id and enter-from value, then
    * copies the presenter's log category and position into it when a presenter is present.
    */
   public CommonLessonCellQuickAdapter createLessonAdapter() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12474, new Class[0], CommonLessonCellQuickAdapter.class)) {
         return (CommonLessonCellQuickAdapter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12474, new Class[0], CommonLessonCellQuickAdapter.class);
      } else {
         CommonLessonCellQuickAdapter lessonAdapter = new CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, ((CourseNormalDetailPresenter)this.getPresenter()).getCourseId(), ((CourseNormalDetailPresenter)this.getPresenter()).getEnterFrom());
         if(this.getPresenter() != null) {
            lessonAdapter.setLogParams(((CourseNormalDetailPresenter)this.getPresenter()).logCategory, ((CourseNormalDetailPresenter)this.getPresenter()).logPosition);
         }

         return lessonAdapter;
      }
   }

   /**
    * Paging is driven by the presenter, which reports back through onLoadFinish.
    */
   @Override
   public void onLoadMore() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12475, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12475, new Class[0], Void.TYPE);
      } else {
         ((CourseNormalDetailPresenter)this.getPresenter()).loadMore();
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.course_normal_detail_fragment;
   }

   @Override
   public int getPageMode() {
      return 0;
   }

   /**
    * Builds a new presenter on each call; both a(Context) and createPageListPresenter go through
    * here.
    */
   @NonNull
   public CourseNormalDetailPresenter createPresenter(Context context) {
      return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 12476, new Class[]{Context.class}, CourseNormalDetailPresenter.class)?(CourseNormalDetailPresenter)PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 12476, new Class[]{Context.class}, CourseNormalDetailPresenter.class):new CourseNormalDetailPresenter(context);
   }

   /**
    * Fills the header and toolbar title from the course; a null course leaves them as they were.
    * The download action is revealed only when the data did not come from cache, and
    * onLessonsLoaded can reveal it as well.
    */
   @Override
   public void onCourseLoaded(CourseEntity courseEntity, boolean fromCache) {
      if(PatchProxy.isSupport(new Object[]{courseEntity, new Byte((byte)(fromCache?1:0))}, this, changeQuickRedirect, false, 12477, new Class[]{CourseEntity.class, Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{courseEntity, new Byte((byte)(fromCache?1:0))}, this, changeQuickRedirect, false, 12477, new Class[]{CourseEntity.class, Boolean.TYPE}, Void.TYPE);
      } else if(courseEntity != null) {
         ImageLoader.loadImage(this.courseImage, courseEntity.imageUrl);
         this.nameText.setText(courseEntity.name);
         this.descriptionText.setText(courseEntity.description);
         // lessonCount is boxed as a Long for the bracketed lesson-count format string.
         this.lessonNumText.setText(this.getString(R.string.course_detail_lesson_num_format_with_bracket, new Object[]{Long.valueOf(courseEntity.lessonCount)}));
         this.toolbarLayout.setTitle(courseEntity.name);
         if(!fromCache) {
            this.toolbarLayout.setChildVisibility(1, 0);
         }

      }
   }

   /**
    * Binds the banner first, then posts updateBottomPadding on the footer view so it runs on a
    * later turn of the main thread rather than inside this call. With a null banner neither step
    * runs.
    */
   @Override
   public void onFooterBannerLoaded(FooterBanner banner, boolean isNeedUpdate) {
      if(PatchProxy.isSupport(new Object[]{banner, new Byte((byte)(isNeedUpdate?1:0))}, this, changeQuickRedirect, false, 12478, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{banner, new Byte((byte)(isNeedUpdate?1:0))}, this, changeQuickRedirect, false, 12478, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE);
      } else if(banner != null) {
         this.bindFooterBanner(banner, isNeedUpdate);
         this.footerImage.post(() -> CourseNormalDetailFragment.this.updateBottomPadding(banner));
      }
   }

   /**
    * Sets the mini player's bottom offset: list_page_footer_height when the banner's display value
    * is positive and the footer is visible, otherwise 0. It then re-enables and shows the mini
    * player that initActions switched off. It does nothing unless the activity is a
    * MiniPlayerHost.
    */
   private void updateBottomPadding(FooterBanner footerBanner) {
      if(PatchProxy.isSupport(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12500, new Class[]{FooterBanner.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12500, new Class[]{FooterBanner.class}, Void.TYPE);
      } else if(this.getActivity() instanceof MiniPlayerHost) {
         int bottomOffset = 0;
         if(footerBanner != null && footerBanner.getDisplay() > 0 && this.footerImage.getVisibility() == View.VISIBLE) {
            bottomOffset = this.getResources().getDimensionPixelSize(R.dimen.list_page_footer_height);
         }

         ((MiniPlayerHost)this.getActivity()).setMiniPlayerBottomOffset(bottomOffset);
         ((MiniPlayerHost)this.getActivity()).setMiniPlayerEnabled(true);
         ((MiniPlayerHost)this.getActivity()).showMiniPlayer();
      }
   }

   /**
    * Reveals the download action only when the loaded lesson list is not empty; an empty list
    * leaves it as it was.
    */
   @Override
   public void onLessonsLoaded(boolean isEmpty) {
      if(PatchProxy.isSupport(new Object[]{new Byte((byte)(isEmpty?1:0))}, this, changeQuickRedirect, false, 12479, new Class[]{Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(isEmpty?1:0))}, this, changeQuickRedirect, false, 12479, new Class[]{Boolean.TYPE}, Void.TYPE);
      } else if(!isEmpty) {
         this.toolbarLayout.setChildVisibility(1, 0);
      }

   }

   /**
    * Lets the base class handle the user change first, then reloads the course through the
    * presenter.
    */
   @Override
   public void onUserInfoUpdate(UserEntity userEntity) {
      if(PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 12480, new Class[]{UserEntity.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{userEntity}, this, changeQuickRedirect, false, 12480, new Class[]{UserEntity.class}, Void.TYPE);
      } else {
         super.onUserInfoUpdate(userEntity);
         ((CourseNormalDetailPresenter)this.getPresenter()).reload();
      }
   }

   /**
    * Same pattern as onUserInfoUpdate: base handling first, then a full reload.
    */
   @Override
   public void onLoginSuccess(UserEntity userEntity) {
      if(PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 12481, new Class[]{UserEntity.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{userEntity}, this, changeQuickRedirect, false, 12481, new Class[]{UserEntity.class}, Void.TYPE);
      } else {
         super.onLoginSuccess(userEntity);
         ((CourseNormalDetailPresenter)this.getPresenter()).reload();
      }
   }

   /**
    * Same pattern on logout: base handling first, then a full reload.
    */
   @Override
   public void onLogoutSuccess(UserEntity userEntity) {
      if(PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 12482, new Class[]{UserEntity.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{userEntity}, this, changeQuickRedirect, false, 12482, new Class[]{UserEntity.class}, Void.TYPE);
      } else {
         super.onLogoutSuccess(userEntity);
         ((CourseNormalDetailPresenter)this.getPresenter()).reload();
      }
   }

   /**
    * batchDownloadMode is true while a batch download edit is active; it hides the footer banner
    * and the mini player, and false shows them again.
    */
   private void updateLessonsVisibility(boolean batchDownloadMode) {
      if(PatchProxy.isSupport(new Object[]{new Byte((byte)(batchDownloadMode?1:0))}, this, changeQuickRedirect, false, 12483, new Class[]{Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(batchDownloadMode?1:0))}, this, changeQuickRedirect, false, 12483, new Class[]{Boolean.TYPE}, Void.TYPE);
      } else {
         this.setFooterImageVisible(!batchDownloadMode);
         this.setPlayerControlVisible(!batchDownloadMode);
      }
   }

   /**
    * Changes visibility only when a banner has actually loaded, so ending an edit never reveals a
    * footer that failed or was never bound.
    */
   private void setFooterImageVisible(boolean isVisible) {
      if(PatchProxy.isSupport(new Object[]{new Byte((byte)(isVisible?1:0))}, this, changeQuickRedirect, false, 12484, new Class[]{Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(isVisible?1:0))}, this, changeQuickRedirect, false, 12484, new Class[]{Boolean.TYPE}, Void.TYPE);
      } else {
         if(this.footerBannerShown) {
            ImageView footer = this.footerImage;
            byte visibility;
            if(isVisible) {
               visibility = View.VISIBLE;
            } else {
               visibility = View.GONE;
            }

            footer.setVisibility(visibility);
         }

      }
   }

   /**
    * Hiding calls hideMiniPlayer(false), and the enabled flag follows isVisible in both
    * directions. It does nothing unless the context is a MiniPlayerHost.
    */
   private void setPlayerControlVisible(boolean isVisible) {
      if(PatchProxy.isSupport(new Object[]{new Byte((byte)(isVisible?1:0))}, this, changeQuickRedirect, false, 12485, new Class[]{Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Byte((byte)(isVisible?1:0))}, this, changeQuickRedirect, false, 12485, new Class[]{Boolean.TYPE}, Void.TYPE);
      } else {
         if(this.getContext() instanceof MiniPlayerHost) {
            if(isVisible) {
               ((MiniPlayerHost)this.getContext()).showMiniPlayer();
            } else {
               ((MiniPlayerHost)this.getContext()).hideMiniPlayer(false);
            }

            ((MiniPlayerHost)this.getContext()).setMiniPlayerEnabled(isVisible);
         }

      }
   }

   /**
    * Only a non-null banner with isNeedUpdate false reaches bindFooterImage. isNeedUpdate true
    * hides the footer and clears footerBannerShown instead of binding.
    */
   private void bindFooterBanner(FooterBanner footerBanner, boolean isNeedUpdate) {
      if(PatchProxy.isSupport(new Object[]{footerBanner, new Byte((byte)(isNeedUpdate?1:0))}, this, changeQuickRedirect, false, 12486, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{footerBanner, new Byte((byte)(isNeedUpdate?1:0))}, this, changeQuickRedirect, false, 12486, new Class[]{FooterBanner.class, Boolean.TYPE}, Void.TYPE);
      } else if(footerBanner != null && !isNeedUpdate) {
         this.bindFooterImage(footerBanner);
      } else {
         this.footerBannerShown = false;
         this.footerImage.setVisibility(View.GONE);
      }
   }

   /**
    * The popup and its view are created and wired once, on the first call, and reused on later
    * calls; only the position is computed each time.
    */
   private void showTypePopup() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12487, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12487, new Class[0], Void.TYPE);
      } else {
         Context context = this.getContext();
         if(this.typePopup == null) {
            this.popupView = LayoutInflater.from(this.getContext()).inflate(R.layout.lesson_type_selector_popup_lauyout, null);
            // Measuring with unspecified specs gives popupView a measured width before it is ever
            // shown; the x position below depends on it.
            this.popupView.measure(0, 0);
            this.typePopup = new PopupWindow(this.popupView, -2, -2, false);
            this.typePopup.setBackgroundDrawable(new ColorDrawable(0));
            // A background drawable is set together with outside-touchable so a tap outside the
            // popup can dismiss it.
            this.typePopup.setOutsideTouchable(true);
            View typeAll = this.popupView.findViewById(R.id.type_all);
            View typeLearned = this.popupView.findViewById(R.id.type_learned);
            View typeNotLearn = this.popupView.findViewById(R.id.type_not_learn);
            typeAll.setOnClickListener(this.typeClickListener);
            typeLearned.setOnClickListener(this.typeClickListener);
            typeNotLearn.setOnClickListener(this.typeClickListener);
         }

         View anchor = this.lessonTypeText;
         int[] location = new int[2];
         anchor.getLocationOnScreen(location);
         float left = (float)location[0];
         int offsetX = (int)m.b(context, 15.0F);
         int halfWidth = anchor.getWidth() / 2;
         int popupWidth = this.popupView.getMeasuredWidth();
         // Right edge of the popup lines up a little past the center of the anchor
         int x = (int)(left + (float)offsetX + (float)halfWidth - (float)popupWidth);
         // The top sits at the anchor's bottom edge, pulled up by m.b(context, 8.0F).
         int y = location[1] + anchor.getHeight() - (int)m.b(context, 8.0F);
         this.typePopup.showAtLocation(anchor, 0, x, y);
         PopupWindowHelper.INSTANCE.onPopupShown(this.typePopup);
      }
   }

   /**
    * Updates the study status of the first cell whose lesson id equals the event's, then stops
    * searching. The whole list is redrawn even when no cell matched.
    */
   @Subscriber
   void onLessonStudy(LessonStudyEvent event) {
      if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12488, new Class[]{LessonStudyEvent.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12488, new Class[]{LessonStudyEvent.class}, Void.TYPE);
      } else {
         Iterator iterator = ((CommonLessonCellQuickAdapter)this.adapter).getData().iterator();

         while(iterator.hasNext()) {
            CellEntity cell = (CellEntity)iterator.next();
            if(cell.getLessonCellEntity().getLesson().lessonId.equals(event.getLessonId())) {
               cell.getLessonCellEntity().getLesson().studyStatus = event.getStudyStatus();
               break;
            }
         }

         ((CommonLessonCellQuickAdapter)this.adapter).notifyDataSetChanged();
      }
   }

   /**
    * lessonNoticeOpen is read before isNoticeEnabled overwrites it, so the comparison is between
    * the old state and the current one. A difference, for example notifications disabled in system
    * settings while the page was away, redraws the button.
    */
   @Override
   public void onResume() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12489, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12489, new Class[0], Void.TYPE);
      } else {
         super.onResume();
         if(this.lessonNoticeOpen != this.isNoticeEnabled()) {
            this.updateNoticeView(this.isNoticeEnabled());
            this.lessonNoticeOpen = this.isNoticeEnabled();
         }

      }
   }

   /**
    * Undoes the bus registration made in initActions, so events stop reaching this fragment after
    * it is destroyed.
    */
   @Override
   public void onDestroy() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12490, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12490, new Class[0], Void.TYPE);
      } else {
         super.onDestroy();
         BusProvider.unregister(this);
      }
   }

   /**
    * Joining a campus reloads the whole course through the presenter.
    */
   @Subscriber
   private void onJoinCampusSuccessEvent(CampusJoinEvent campusJoinEvent) {
      if(PatchProxy.isSupport(new Object[]{campusJoinEvent}, this, changeQuickRedirect, false, 12491, new Class[]{CampusJoinEvent.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{campusJoinEvent}, this, changeQuickRedirect, false, 12491, new Class[]{CampusJoinEvent.class}, Void.TYPE);
      } else {
         ((CourseNormalDetailPresenter)this.getPresenter()).reload();
      }
   }

   /**
    * Back presses are handed to the batch download controller, and its return value decides
    * whether the fragment consumes the press.
    */
   @Override
   public boolean handleBackPressed() {
      return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12492, new Class[0], Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12492, new Class[0], Boolean.TYPE)).booleanValue():this.batchDownloadController.handleBackPressed();
   }

   /**
    * Installs retry and back handlers on the status view's empty state. Nothing is done when there
    * is no statusView.
    */
   @Override
   public void showEmptyView(Drawable drawable, String desc) {
      if(PatchProxy.isSupport(new Object[]{drawable, desc}, this, changeQuickRedirect, false, 12493, new Class[]{Drawable.class, String.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{drawable, desc}, this, changeQuickRedirect, false, 12493, new Class[]{Drawable.class, String.class}, Void.TYPE);
      } else {
         if(this.statusView != null) {
            this.statusView.setEmptyActions((message) -> {
               return this.onRetryAction(message);
            }, (message) -> {
               return this.onBackAction(message);
            });
         }

      }
   }

   /**
    * Reloads when a presenter exists; the body returns true either way.
    */
   private boolean onRetryAction(Message message) {
      if(PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 12499, new Class[]{Message.class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 12499, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
      } else {
         if(this.getPresenter() != null) {
            ((CourseNormalDetailPresenter)this.getPresenter()).reload();
         }

         return true;
      }
   }

   /**
    * Acts like the back key when an activity is attached; the body returns true either way.
    */
   private boolean onBackAction(Message message) {
      if(PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 12498, new Class[]{Message.class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 12498, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
      } else {
         if(this.getActivity() != null) {
            this.getActivity().onBackPressed();
         }

         return true;
      }
   }

   /**
    * Installs retry and back handlers on the error state and passes desc on to the status view.
    * Nothing is done when there is no statusView.
    */
   @Override
   public void showErrorView(String desc) {
      if(PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, 12494, new Class[]{String.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, 12494, new Class[]{String.class}, Void.TYPE);
      } else {
         if(this.statusView != null) {
            this.statusView.setErrorActions((message) -> {
               return this.onErrorRetry(message);
            }, (message) -> {
               return this.onErrorBack(message);
            }, desc);
         }

      }
   }

   /**
    * Same behavior as onRetryAction, for the error state.
    */
   private boolean onErrorRetry(Message message) {
      if(PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 12497, new Class[]{Message.class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 12497, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
      } else {
         if(this.getPresenter() != null) {
            ((CourseNormalDetailPresenter)this.getPresenter()).reload();
         }

         return true;
      }
   }

   /**
    * Same behavior as onBackAction, for the error state.
    */
   private boolean onErrorBack(Message message) {
      if(PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 12496, new Class[]{Message.class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 12496, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
      } else {
         if(this.getActivity() != null) {
            this.getActivity().onBackPressed();
         }

         return true;
      }
   }

   /**
    * Shows the banner only when its display value is positive and it has an image URL; otherwise
    * the footer is hidden and footerBannerShown cleared. The view is made visible before the image
    * request, and the load callback hides it again if loading fails.
    */
   private void bindFooterImage(FooterBanner footerBanner) {
      if(PatchProxy.isSupport(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12495, new Class[]{FooterBanner.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{footerBanner}, this, changeQuickRedirect, false, 12495, new Class[]{FooterBanner.class}, Void.TYPE);
      } else if(this.footerImage != null) {
         if(footerBanner != null && footerBanner.getDisplay() > 0 && !TextUtils.isEmpty(footerBanner.getImageUrl())) {
            this.footerImage.setOnClickListener(new View.OnClickListener() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public void onClick(View view) {
                  ClickAgent.onClick(view);
                  if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12514, new Class[]{View.class}, Void.TYPE)) {
                     PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 12514, new Class[]{View.class}, Void.TYPE);
                  } else if(CourseNormalDetailFragment.this.footerBannerShown) {
                     // enterFrom is derived from the schema and is used both for the purchase
                     // route and for login.
                     String enterFrom = BannerEventUtils.getEnterFrom(footerBanner.getSchema());
                     // Type 0 opens the schema, or without one opens the //purchase route carrying
                     // enter_from. Type 1 opens the schema only when present. Type 2 sends a
                     // logged-out user to login first and opens the schema only once logged in.
                     // Other types do nothing.
                     if(footerBanner.getType() == 0) {
                        if(!TextUtils.isEmpty(footerBanner.getSchema())) {
                           RouteNavigator.open(CourseNormalDetailFragment.this.footerImage.getContext(), footerBanner.getSchema());
                        } else {
                           Bundle extras = new Bundle();
                           extras.putString("enter_from", enterFrom);
                           Intent intent = LessonIntents.INSTANCE.buildIntent(CourseNormalDetailFragment.this.footerImage.getContext(), "//purchase");
                           // No activity is started when no intent was built for the route.
                           if(intent != null) {
                              intent.putExtras(extras);
                              CourseNormalDetailFragment.this.footerImage.getContext().startActivity(intent);
                           }
                        }
                     } else if(footerBanner.getType() == 1) {
                        if(!TextUtils.isEmpty(footerBanner.getSchema())) {
                           RouteNavigator.open(CourseNormalDetailFragment.this.footerImage.getContext(), footerBanner.getSchema());
                        }
                     } else if(footerBanner.getType() == 2) {
                        if(!LoginManager.getInstance().isLogin()) {
                           LoginManager.getInstance().login(CourseNormalDetailFragment.this.footerImage.getContext(), enterFrom);
                        } else if(!TextUtils.isEmpty(footerBanner.getSchema())) {
                           RouteNavigator.open(CourseNormalDetailFragment.this.footerImage.getContext(), footerBanner.getSchema());
                        }
                     }
                  }

               }
            });
            ImageLoadTarget target = new ImageLoadTarget(this.footerImage, new ImageLoadTarget.Callback() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public void onResult(boolean success, Drawable resource) {
                  if(PatchProxy.isSupport(new Object[]{new Byte((byte)(success?1:0)), resource}, this, changeQuickRedirect, false, 12515, new Class[]{Boolean.TYPE, Drawable.class}, Void.TYPE)) {
                     PatchProxy.accessDispatch(new Object[]{new Byte((byte)(success?1:0)), resource}, this, changeQuickRedirect, false, 12515, new Class[]{Boolean.TYPE, Drawable.class}, Void.TYPE);
                  } else if(success && resource != null) {
                     CourseNormalDetailFragment.this.footerImage.setImageDrawable(resource);
                     CourseNormalDetailFragment.this.footerImage.setVisibility(View.VISIBLE);
                     CourseNormalDetailFragment.this.footerBannerShown = true;
                     String schema = footerBanner.getSchema();
                     // The show is reported when nothing was reported before or the schema
                     // changed. Loading A then A reports once, and A then B reports twice; a null
                     // schema after a recorded one is not reported.
                     if(TextUtils.isEmpty(CourseNormalDetailFragment.this.lastFooterSchema) || schema != null && !schema.equals(CourseNormalDetailFragment.this.lastFooterSchema)) {
                        CourseNormalDetailFragment.this.lastFooterSchema = schema;
                        BannerEventUtils.onBannerShow(schema);
                     }
                  } else {
                     CourseNormalDetailFragment.this.footerBannerShown = false;
                     CourseNormalDetailFragment.this.footerImage.setVisibility(View.GONE);
                  }

               }
            });
            this.footerImage.setVisibility(View.VISIBLE);
            // Requests the banner URL resized to m.a of the context by the footer's layout height
            // and delivers the result to target, whose callback decides visibility.
            GlideHelper.with(this.footerImage).b(ImageLoader.resizeUrl(footerBanner.getImageUrl(), m.a(this.footerImage.getContext()), this.footerImage.getLayoutParams().height)).b((Drawable)null).c().b(new RequestOptions()).a(target);
         } else {
            this.footerBannerShown = false;
            this.footerImage.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Bus payload carrying the notice state a switch request ended in. requestNoticeSwitch posts it
    * and onLessonNoticeBtnStateChange handles it.
    */
   public class LessonNoticeEvent {
      private boolean open;

      public LessonNoticeEvent(boolean open) {
         this.open = open;
      }

      public boolean isOpen() {
         return this.open;
      }
   }
}
