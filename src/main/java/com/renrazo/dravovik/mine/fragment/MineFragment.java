/*
 * Builds the "mine" tab: a pull-to-zoom header with the user's avatar, name and VIP state, a
 * container of entrance cards, and fixed rows for cache clearing, feedback, about and a project
 * item. initViews stores the fixed views in fields that later callbacks write to, so it must run
 * before any binding method. Taps go to MinePresenter, and the MineView methods here rebuild the
 * header, entrance cards and cache size. Login, logout, user switch, successful payment, level,
 * mission and challenge events each trigger loadEntrances, and BadgeManager observers keep the red
 * dots current. Most methods first ask PatchProxy whether a redirect exists for their own id and,
 * if so, dispatch the call there instead of running their body.
 */
package com.renrazo.dravovik.mine.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.AppHolder;
import com.renrazo.base.RouteNavigator;
import com.renrazo.base.common.channel.ChannelState;
import com.renrazo.base.event.ChallengeSignUpEvent;
import com.renrazo.base.event.LevelUpdateEvent;
import com.renrazo.base.event.PayResultEvent;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.statusbar.ImmersedStatusBarHelper;
import com.renrazo.base.statusbar.StatusBarUtils;
import com.renrazo.base.utility.DurationFormatter;
import com.renrazo.base.utility.ImageLoader;
import com.renrazo.base.utility.ParamsBuilder;
import com.renrazo.base.widget.pulltozoomview.PullZoomView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.badge.manager.BadgeManager;
import com.renrazo.dravovik.badge.manager.DescriptionBadgeState;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.home.SchemaHelper;
import com.renrazo.dravovik.mine.presenter.MinePresenter;
import com.renrazo.dravovik.mine.vip.VipDescHelper;
import com.renrazo.dravovik.mine.view.MineView;
import com.renrazo.dravovik.model.nano.Entrance;
import com.renrazo.dravovik.model.nano.FeatureInfo;
import com.renrazo.dravovik.utility.FileSizeUtils;
import com.renrazo.dravovik.wschannelhandler.BadgeStates;
import com.renrazo.dravovik.wschannelhandler.fetcher.RedDotFetcher;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.c_2;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * Serves both as the click listener for every fixed row in the layout and as the MineView. Each
 * getPresenter() result is cast to MinePresenter, which holds because createPresenter only ever
 * returns one.
 */
public class MineFragment extends BaseFragment
        implements View.OnClickListener, MineView {
    /**
     * Static redirect handle read by every PatchProxy.isSupport check in this class. Each method
     * pairs it with its own integer id, so a redirect can target a single method without affecting
     * the others.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ImageView avatarView;
    private View projectItem;
    private PullZoomView pullZoom;
    private TextView userNameText;
    private View header;
    private ImageView zoomView;
    private View vipLayout;
    private TextView clearCacheText;
    private TextView descriptionText;
    private TextView expireDateText;
    private LinearLayout entranceContainer;
    /**
     * levelRedDot, missionRedDot and couponRedDot stay null until bindEntryView binds an entrance
     * with id 2, 3 or 6. Each later binding of the same id replaces the stored reference.
     */
    private ImageView levelRedDot;
    private ImageView missionRedDot;
    private ImageView couponRedDot;
    /**
     * Holds the red dot of the most recently bound complex (type 2) entrance card, so updateRedDot
     * reaches only that last card.
     */
    private ImageView redDot;
    /**
     * messageRedDot and descriptionRedDot come from the fixed layout in initViews, so they exist
     * as soon as the view is built.
     */
    private ImageView messageRedDot;
    private ImageView descriptionRedDot;
    /**
     * Set on the first onResume so the initial loadEntrances request happens once per fragment
     * instance. Nothing resets it, so later reloads come only from the login, logout, switch,
     * payment and bus-event paths.
     */
    private boolean dataLoaded = false;
    private ImageView messageIcon;

    public MineFragment() {
    }

    /**
     * Delegates to newPresenter so the base class receives a MinePresenter, which every cast of
     * getPresenter() below relies on.
     */
    @Override
    @NonNull
    public com.bytedance.frameworks.base.mvp.d createPresenter(Context context) {
        return this.newPresenter(context);
    }

    @NonNull
    public MinePresenter newPresenter(Context context) {
        // Without a redirect, each call builds a new MinePresenter for the given context.
        return PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 16533, new Class[]{Context.class}, MinePresenter.class) ? (MinePresenter) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 16533, new Class[]{Context.class}, MinePresenter.class) : new MinePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_layout;
    }

    @Override
    public void initViews(View rootView) {
        // The fixed-layout view fields are assigned here before any other method reads them. Each
        // fixed row gets this fragment as its click listener, so onClick can route all of them by
        // view id.
        if (!PatchProxy.isSupport(new Object[]{rootView}, this, quickRedirect, false, 16534, new Class[]{View.class}, Void.TYPE)) {
            super.initViews(rootView);
            this.clearCacheText = (TextView) rootView.findViewById(R.id.clear_cache_right_text);
            messageIcon = (ImageView) rootView.findViewById(R.id.message_icon);
            messageRedDot = (ImageView) rootView.findViewById(R.id.message_red_dot);
            projectItem = rootView.findViewById(R.id.project_item);
            expireDateText = (TextView) rootView.findViewById(R.id.expire_date);
            vipLayout = rootView.findViewById(R.id.vip_layout);
            pullZoom = (PullZoomView) rootView.findViewById(R.id.pull_zoom_view);
            header = rootView.findViewById(R.id.header);
            zoomView = (ImageView) rootView.findViewById(R.id.zoom_view);
            // This id comes from the audio module's R class, as do several ids in
            // bindEntranceItem. The inflated layout must contain a view with that id, or the later
            // setText calls fail.
            descriptionText = (TextView) rootView.findViewById(com.renrazo.dravovik.audio.R.id.description);
            descriptionRedDot = (ImageView) rootView.findViewById(R.id.description_red_dot);
            avatarView = (ImageView) rootView.findViewById(R.id.user_avatar);
            userNameText = (TextView) rootView.findViewById(R.id.user_name);
            // This is the container that showEntrances, showDefaultEntrances and hideEntrances
            // clear, fill or hide.
            this.entranceContainer = (LinearLayout) rootView.findViewById(R.id.cloud_customer_entrance_container);
            vipLayout.setOnClickListener(this);
            projectItem.setOnClickListener(this);
            rootView.findViewById(R.id.clean_cache_item).setOnClickListener(this);
            rootView.findViewById(R.id.feedback_item).setOnClickListener(this);
            rootView.findViewById(R.id.about_item).setOnClickListener(this);
            header.setOnClickListener(this);
            messageIcon.setOnClickListener(this);
            // It runs last because adjustForStatusBar reads the layout params of messageIcon and
            // header, which are assigned just above.
            this.adjustForStatusBar();
        } else {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, quickRedirect, false, 16534, new Class[]{View.class}, Void.TYPE);
        }
    }

    public void adjustForStatusBar() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16535, new Class[0], Void.TYPE)) {
            // With immersion enabled, the message icon's top margin grows by the status bar
            // height. For example, a 16 px margin with a 60 px bar becomes 76 px.
            if (ImmersedStatusBarHelper.isEnabled()) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) messageIcon.getLayoutParams();
                layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(getContext());
                messageIcon.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
                // Otherwise the header's height shrinks by the status bar height, so a 200 px
                // header with a 60 px bar becomes 140 px. The change is cumulative, so it must be
                // applied once per inflated view.
                layoutParams.height -= StatusBarUtils.getStatusBarHeight(getContext());
                header.setLayoutParams(layoutParams);
            }

        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16535, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void initActions(View view, Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 16536, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            // A logged-in user gets the stored name and the default avatar right away. The remote
            // avatar, padding and VIP look are applied only by bindUserInfo.
            if (LoginManager.getInstance().isLogin()) {
                userNameText.setText(LoginManager.getInstance().getUserName());
                avatarView.setImageResource(R.drawable.avatar_shadow_default);
            } else {
                this.resetUserInfo();
            }

            // Shows the message and description dots from BadgeManager's current state. The
            // observers registered next keep them updated afterwards.
            this.refreshBadges();
            this.bindPullZoom(view);
            this.observeBadges();
        } else {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 16536, new Class[]{View.class, Bundle.class}, Void.TYPE);
        }
    }

    /**
     * Passes header, zoomView and the body view to PullZoomView.bindViews. The body is looked up
     * from the given root because it is not kept in a field.
     */
    private void bindPullZoom(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 16537, new Class[]{View.class}, Void.TYPE)) {
            View bodyView = view.findViewById(R.id.body);
            pullZoom.bindViews(header, zoomView, bodyView);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 16537, new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    public void onFragmentInit(View rootView) {
        if (!PatchProxy.isSupport(new Object[]{rootView}, this, quickRedirect, false, 16538, new Class[]{View.class}, Void.TYPE)) {
            // The project row stays visible when Logger.debug() is true or when the string
            // obtained through c_2 for this context equals local_test. In every other case it is
            // set to GONE.
            if (!Logger.debug() && !c_2.a(this.getContext()).a().equals("local_test")) {
                projectItem.setVisibility(View.GONE);
            } else {
                projectItem.setVisibility(View.VISIBLE);
            }

            // This registration is paired with BusProvider.unregister in onDestroyView. The
            // @Subscriber methods below receive events only between the two calls.
            BusProvider.register(this);
            ((MinePresenter) this.getPresenter()).start();
        } else {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, quickRedirect, false, 16538, new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    public void onTabSelected() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy's argument array, matching the
        // Boolean.TYPE entry in the signature array.
        if (!PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 16539, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            super.setUserVisibleHint(isVisibleToUser);
            // The visibility hint can arrive while the fragment is not attached. Presenter and
            // fetch calls therefore run only when the fragment is added and has an activity.
            if (this.isAdded() && this.getActivity() != null) {
                if (LoginManager.getInstance().isLogin() && isVisibleToUser) {
                    ((MinePresenter) this.getPresenter()).refreshUserInfo();
                }

                // When ChannelState reports no connection, red-dot state is pulled through
                // RedDotFetcher each time the tab becomes visible to the user.
                if (isVisibleToUser && !ChannelState.isConnected()) {
                    RedDotFetcher.getInstance().fetch();
                }

            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 16539, new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16540, new Class[0], Void.TYPE)) {
            super.onResume();
            // The user is refreshed only when logged in and the fragment is visible, so a hidden
            // tab makes no request.
            if (LoginManager.getInstance().isLogin() && this.isVisible()) {
                ((MinePresenter) this.getPresenter()).refreshUserInfo();
            }

            // On the first resume, the flag is set and entrances are requested once.
            if (!this.dataLoaded) {
                this.dataLoaded = true;
                ((MinePresenter) this.getPresenter()).loadEntrances();
            }

        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16540, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void showClearCacheDialog() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16541, new Class[0], Void.TYPE)) {
            (new AlertDialog.Builder(this.getActivity())).setMessage(R.string.delete_all_media_message).setPositiveButton(this.getActivity().getString(R.string.confirm), (DialogInterface.OnClickListener) (dialog, which) -> {
                this.onClearCacheConfirmed(dialog, which);
            }).setNegativeButton(R.string.cancel, null).show();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16541, new Class[0], Void.TYPE);
        }
    }

    /**
     * The dialog and the button index are ignored; confirming always asks the presenter to clear
     * the cache.
     */
    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        if (!PatchProxy.isSupport(new Object[]{dialog, which}, this, quickRedirect, false, 16574, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            ((MinePresenter) this.getPresenter()).clearCache();
        } else {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, quickRedirect, false, 16574, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onClick(View v) {
        // Click tracking runs before the redirect check, so the click is recorded even when the
        // body is dispatched elsewhere.
        ClickAgent.onClick(v);
        if (!PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 16543, new Class[]{View.class}, Void.TYPE)) {
            int id = v.getId();
            // The message icon is handled in its own if, and its id matches none of the else-if
            // branches below. Badge 1, the badge that refreshBadges shows on messageRedDot, is
            // cleared before the messages open.
            if (id == R.id.message_icon) {
                BadgeManager.clearBadge(1);
                ((MinePresenter) this.getPresenter()).openMessages();
            }

            // Tapping the header opens the profile when logged in and starts login otherwise. Each
            // remaining id maps to exactly one presenter action.
            if (id == R.id.header) {
                if (LoginManager.getInstance().isLogin()) {
                    ((MinePresenter) this.getPresenter()).openUserProfile();
                } else {
                    ((MinePresenter) this.getPresenter()).login();
                }
            } else if (id == R.id.vip_layout) {
                ((MinePresenter) this.getPresenter()).openVip();
            } else if (id == R.id.clean_cache_item) {
                ((MinePresenter) this.getPresenter()).onCleanCacheClick();
            } else if (id == R.id.feedback_item) {
                ((MinePresenter) this.getPresenter()).openFeedback();
            } else if (id == R.id.about_item) {
                ((MinePresenter) this.getPresenter()).openAbout();
            } else if (id == R.id.project_item) {
                ((MinePresenter) this.getPresenter()).openProject();
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 16543, new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    public void bindUserInfo(UserEntity userEntity) {
        // A null user is ignored here; onUserInfoUpdated sends null to resetUserInfo instead.
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, quickRedirect, false, 16544, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userEntity}, this, quickRedirect, false, 16544, new Class[]{UserEntity.class}, Void.TYPE);
        } else if (userEntity != null) {
            // The m.b results for 64 and 5 are truncated to int. The first is used as both
            // requested dimensions of the avatar load, and the second as the padding on all four
            // sides.
            int size = (int) m.b(this.getContext(), 64.0F);
            int paddingSize = (int) m.b(this.getContext(), 5.0F);
            avatarView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            // The avatar is requested with a circle-crop transform, and avatar_shadow_default is
            // passed for both of the trailing drawable arguments.
            ImageLoader.load(avatarView, userEntity.getAvatarUrl(), true, size, size, com.bumptech.glide.request.RequestOptions.circleCropTransform(), R.drawable.avatar_shadow_default, R.drawable.avatar_shadow_default);
            userNameText.setText(userEntity.getNickName());
            descriptionText.setText(R.string.edit_personal_data);
            // VIP info with a level above 0 takes the VIP branch. Missing VIP info, or a level of
            // 0 or below, gets the normal look, which matches resetUserInfo.
            if (userEntity.getVipInfo() != null && userEntity.getVipInfo().getVipLevel() > 0) {
                if (userEntity.getVipInfo().getVipLevel() > 0) {
                    zoomView.setImageResource(R.drawable.bg_me_vip);
                    // expireTime is multiplied by 1000L as a long before it is formatted as
                    // yyyy-MM-dd. For example, 86400 becomes 86400000, and the long multiply
                    // cannot overflow int.
                    expireDateText.setText(getString(R.string.vip_validity_period_desc, DurationFormatter.format(userEntity.getVipInfo().getExpireTime() * 1000L, "yyyy-MM-dd")));
                    // The pic_vip bitmap is wrapped in a RoundedBitmapDrawable and used as the VIP
                    // row background. The cast requires that resource to be a BitmapDrawable.
                    RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(this.getResources(), ((BitmapDrawable) getResources().getDrawable(R.drawable.pic_vip)).getBitmap());
                    d.setCircular(true);
                    d.setCornerRadius(30.0F);
                    vipLayout.setBackground(d);
                }
            } else {
                // Non-VIP users get the normal zoom background, VipDescHelper's default text and
                // the pic_vip_gold background.
                zoomView.setImageResource(R.drawable.bg_me_normal);
                expireDateText.setText(VipDescHelper.getDefaultDesc());
                RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(this.getResources(), ((BitmapDrawable) getResources().getDrawable(R.drawable.pic_vip_gold)).getBitmap());
                d.setCircular(true);
                d.setCornerRadius(30.0F);
                vipLayout.setBackground(d);
            }

        }
    }

    @Override
    public void onUserInfoUpdated(UserEntity userEntity) {
        if (!PatchProxy.isSupport(new Object[]{userEntity}, this, quickRedirect, false, 16545, new Class[]{UserEntity.class}, Void.TYPE)) {
            // Null means there is no user, so the header returns to its logged-out state;
            // otherwise the full bind runs.
            if (userEntity == null) {
                this.resetUserInfo();
            } else {
                this.bindUserInfo(userEntity);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{userEntity}, this, quickRedirect, false, 16545, new Class[]{UserEntity.class}, Void.TYPE);
        }
    }

    @Override
    public void onLoginSuccess(UserEntity userEntity) {
        if (!PatchProxy.isSupport(new Object[]{userEntity}, this, quickRedirect, false, 16546, new Class[]{UserEntity.class}, Void.TYPE)) {
            // The presenter receives the new user before the header is rebound, and entrances are
            // then reloaded for that account.
            super.onLoginSuccess(userEntity);
            ((MinePresenter) this.getPresenter()).updateUser(userEntity);
            this.bindUserInfo(userEntity);
            AppLog.a(ParamsBuilder.build());
            ((MinePresenter) this.getPresenter()).loadEntrances();
        } else {
            PatchProxy.accessDispatch(new Object[]{userEntity}, this, quickRedirect, false, 16546, new Class[]{UserEntity.class}, Void.TYPE);
        }
    }

    @Override
    public void onUserSwitched(UserEntity newUserEntity) {
        if (!PatchProxy.isSupport(new Object[]{newUserEntity}, this, quickRedirect, false, 16547, new Class[]{UserEntity.class}, Void.TYPE)) {
            // A user switch follows the login path: update the presenter, rebind the header,
            // report, then reload entrances.
            super.onUserSwitched(newUserEntity);
            ((MinePresenter) this.getPresenter()).updateUser(newUserEntity);
            this.bindUserInfo(newUserEntity);
            this.reportAppLog();
            ((MinePresenter) this.getPresenter()).loadEntrances();
        } else {
            PatchProxy.accessDispatch(new Object[]{newUserEntity}, this, quickRedirect, false, 16547, new Class[]{UserEntity.class}, Void.TYPE);
        }
    }

    @Override
    public void onUserLogout(UserEntity userEntity) {
        if (!PatchProxy.isSupport(new Object[]{userEntity}, this, quickRedirect, false, 16548, new Class[]{UserEntity.class}, Void.TYPE)) {
            // The entrance container is cleared and hidden before the reload, so the old account's
            // cards disappear even if the new load returns an empty list. showEntrances does not
            // make the container visible again for an empty list.
            super.onUserLogout(userEntity);
            this.resetUserInfo();
            this.reportAppLog();
            this.hideEntrances();
            ((MinePresenter) this.getPresenter()).loadEntrances();
        } else {
            PatchProxy.accessDispatch(new Object[]{userEntity}, this, quickRedirect, false, 16548, new Class[]{UserEntity.class}, Void.TYPE);
        }
    }

    /**
     * Restores the logged-out header: the login prompt, the default avatar with its padding
     * removed (bindUserInfo adds that padding), the normal zoom background and the gold non-VIP
     * badge.
     */
    private void resetUserInfo() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16549, new Class[0], Void.TYPE)) {
            userNameText.setText(this.getResources().getString(com.renrazo.dravovik.audio.R.string.login_btn_text));
            descriptionText.setText(this.getResources().getString(R.string.user_description));
            avatarView.setPadding(0, 0, 0, 0);
            avatarView.setImageResource(R.drawable.avatar_shadow_default);
            zoomView.setImageResource(R.drawable.bg_me_normal);
            expireDateText.setText(VipDescHelper.getDefaultDesc());
            RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(this.getResources(), ((BitmapDrawable) getResources().getDrawable(R.drawable.pic_vip_gold)).getBitmap());
            d.setCircular(true);
            d.setCornerRadius(30.0F);
            vipLayout.setBackground(d);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16549, new Class[0], Void.TYPE);
        }
    }

    private void refreshBadges() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16550, new Class[0], Void.TYPE)) {
            // Badge 1 controls the message dot, while the description dot uses its own
            // BadgeManager check.
            m.a(messageRedDot, BadgeManager.hasBadge(1) ? View.VISIBLE : View.GONE);
            m.a(descriptionRedDot, BadgeManager.hasDescriptionBadge() ? View.VISIBLE : View.GONE);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16550, new Class[0], Void.TYPE);
        }
    }

    private void reportAppLog() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16551, new Class[0], Void.TYPE)) {
            AppLog.a(ParamsBuilder.build());
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16551, new Class[0], Void.TYPE);
        }
    }

    @Subscriber
    private void onTTCJPayResultEvent(PayResultEvent payResultEvent) {
        if (!PatchProxy.isSupport(new Object[]{payResultEvent}, this, quickRedirect, false, 16552, new Class[]{PayResultEvent.class}, Void.TYPE)) {
            // Null or failed payment results are ignored. On success, entrances reload
            // immediately, and the user refresh is posted to run 1200 ms later on the fragment's
            // handler.
            if (payResultEvent != null && payResultEvent.isSuccess()) {
                this.getHandler().postDelayed(() -> {
                    this.refreshUserData();
                }, 1200L);
                ((MinePresenter) this.getPresenter()).loadEntrances();
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{payResultEvent}, this, quickRedirect, false, 16552, new Class[]{PayResultEvent.class}, Void.TYPE);
        }
    }

    /**
     * This is the target of the delayed post in onTTCJPayResultEvent and only asks the presenter
     * to refresh the user.
     */
    private void refreshUserData() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16573, new Class[0], Void.TYPE)) {
            ((MinePresenter) this.getPresenter()).refreshUserInfo();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16573, new Class[0], Void.TYPE);
        }
    }

    @Subscriber
    private void onLevelUpdateEvent(LevelUpdateEvent levelEvent) {
        // A level update only triggers an entrance reload; the event's contents are not read.
        if (!PatchProxy.isSupport(new Object[]{levelEvent}, this, quickRedirect, false, 16553, new Class[]{LevelUpdateEvent.class}, Void.TYPE)) {
            ((MinePresenter) this.getPresenter()).loadEntrances();
        } else {
            PatchProxy.accessDispatch(new Object[]{levelEvent}, this, quickRedirect, false, 16553, new Class[]{LevelUpdateEvent.class}, Void.TYPE);
        }
    }

    @Subscriber
    private void onMissonUpdateEvent(MissionUpdateEvent missionEvent) {
        // A mission update, like a level update, reloads the entrance list without reading the
        // event.
        if (!PatchProxy.isSupport(new Object[]{missionEvent}, this, quickRedirect, false, 16554, new Class[]{MissionUpdateEvent.class}, Void.TYPE)) {
            ((MinePresenter) this.getPresenter()).loadEntrances();
        } else {
            PatchProxy.accessDispatch(new Object[]{missionEvent}, this, quickRedirect, false, 16554, new Class[]{MissionUpdateEvent.class}, Void.TYPE);
        }
    }

    @Subscriber
    private void onChallengeSignUp(ChallengeSignUpEvent signUpEvent) {
        // A challenge sign-up also reloads entrances without reading the event.
        if (!PatchProxy.isSupport(new Object[]{signUpEvent}, this, quickRedirect, false, 16555, new Class[]{ChallengeSignUpEvent.class}, Void.TYPE)) {
            ((MinePresenter) this.getPresenter()).loadEntrances();
        } else {
            PatchProxy.accessDispatch(new Object[]{signUpEvent}, this, quickRedirect, false, 16555, new Class[]{ChallengeSignUpEvent.class}, Void.TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16556, new Class[0], Void.TYPE)) {
            super.onDestroyView();
            // Unregisters after the super call, so no @Subscriber handler runs against the
            // destroyed view.
            BusProvider.unregister(this);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16556, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void showEntrances(Entrance[] entrances) {
        if (!PatchProxy.isSupport(new Object[]{entrances}, this, quickRedirect, false, 16557, new Class[]{Entrance[].class}, Void.TYPE)) {
            // hasMessageEntrance becomes true when any entrance has id 3, and it decides at the
            // end whether the mission badge is enabled.
            boolean hasMessageEntrance = false;
            int groupIndex;
            // A null or empty array leaves the container untouched, with no clearing, but still
            // reaches the badge check below, which then disables the mission badge.
            if (entrances != null && entrances.length > 0 && this.entranceContainer != null) {
                this.entranceContainer.removeAllViews();
                this.entranceContainer.setVisibility(View.VISIBLE);
                LinearLayout itemContainer = null;
                // groupIndex starts at 0, so entrances in group 0 share a card that is created
                // lazily on the first of them.
                groupIndex = 0;
                Entrance[] entrance = entrances;
                int i = entrances.length;
                for (int j = 0; j < i; ++j) {
                    Entrance pushMessageEntrance = entrance[j];
                    if (pushMessageEntrance.getEntranceId() == 3) {
                        hasMessageEntrance = true;
                    }

                    // Each entrance's group is compared only with the last group seen. Group
                    // indexes 0,0,1,1,2 give three cards holding 2, 2 and 1 items, while 0,1,0
                    // also gives three cards because the second 0 follows a 1.
                    if (pushMessageEntrance.getGroupIndex() == groupIndex) {
                        if (itemContainer == null) {
                            itemContainer = new LinearLayout(this.getContext());
                            itemContainer.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The gap between cards is a top margin taken from m.b for 12, cast to
                            // int.
                            params.topMargin = (int) m.b(this.getContext(), 12.0F);
                            itemContainer.setLayoutParams(params);
                            itemContainer.setBackground(this.getResources().getDrawable(R.drawable.mine_item_bg));
                            this.entranceContainer.addView(itemContainer);
                        }

                        this.addEntranceItem(itemContainer, pushMessageEntrance);
                    } else {
                        // A change of group always opens a new card and then records the new
                        // index. A first entrance in group 2 also lands here, because groupIndex
                        // starts at 0.
                        itemContainer = new LinearLayout(this.getContext());
                        itemContainer.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = (int) m.b(this.getContext(), 12.0F);
                        itemContainer.setLayoutParams(params);
                        itemContainer.setBackground(this.getResources().getDrawable(R.drawable.mine_item_bg));
                        this.entranceContainer.addView(itemContainer);
                        this.addEntranceItem(itemContainer, pushMessageEntrance);
                        groupIndex = pushMessageEntrance.getGroupIndex();
                    }
                }
            }

            // With an id-3 entrance present, the mission badge is enabled and observed through
            // redDotObserver, with the fragment as owner. Otherwise the badge is disabled and that
            // same observer instance is removed.
            if (hasMessageEntrance) {
                BadgeManager.getInstance().enableMissionBadge();
                BadgeManager.observeMissionState(this, this.redDotObserver);
            } else {
                BadgeManager.getInstance().disableMissionBadge();
                BadgeManager.removeMissionObserver(this.redDotObserver);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{entrances}, this, quickRedirect, false, 16557, new Class[]{Entrance[].class}, Void.TYPE);
        }
    }

    /**
     * Kept in a field so the same Observer instance is passed to both observeMissionState and
     * removeMissionObserver. A new lambda on each call would not match the registered one.
     */
    private Observer<BadgeStates.MissionState> redDotObserver = (BadgeStates.MissionState missionState) -> {
        this.updateMissionRedDot(missionState);
    };

    private void updateMissionRedDot(BadgeStates.MissionState missionState) {
        if (!PatchProxy.isSupport(new Object[]{missionState}, this, MineFragment.quickRedirect, false, 16575, new Class[]{BadgeStates.MissionState.class}, Void.TYPE)) {
            if (missionState != null) {
                // 0 and 8 are View.VISIBLE and View.GONE; a null state leaves the dot as it is.
                m.a(this.missionRedDot, missionState.isShown() ? 0 : 8);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{missionState}, this, MineFragment.quickRedirect, false, 16575, new Class[]{BadgeStates.MissionState.class}, Void.TYPE);
        }
    }

    private void addEntranceItem(LinearLayout parent, Entrance entrance) {
        if (!PatchProxy.isSupport(new Object[]{parent, entrance}, this, MineFragment.quickRedirect, false, 16558, new Class[]{LinearLayout.class, Entrance.class}, Void.TYPE)) {
            View level;
            // Types 0 and 1 inflate the simple row and bind it with a remote icon, and type 2
            // inflates the complex card. Any other type adds nothing to the card.
            if (entrance.getEntranceType() != 1 && entrance.getEntranceType() != 0) {
                if (entrance.getEntranceType() == 2) {
                    // The row is inflated with attachToRoot false so it receives the card's layout
                    // params, then added explicitly.
                    level = LayoutInflater.from(this.getContext()).inflate(R.layout.me_complex_layout, parent, false);
                    this.bindEntranceItem(level, entrance);
                    parent.addView(level);
                }
            } else {
                level = LayoutInflater.from(this.getContext()).inflate(R.layout.me_item_layout, parent, false);
                this.bindEntryView(level, entrance, false);
                parent.addView(level);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{parent, entrance}, this, MineFragment.quickRedirect, false, 16558, new Class[]{LinearLayout.class, Entrance.class}, Void.TYPE);
        }
    }

    private void bindEntranceItem(View entranceView, Entrance entrance) {
        if (!PatchProxy.isSupport(new Object[]{entranceView, entrance}, this, MineFragment.quickRedirect, false, 16559, new Class[]{View.class, Entrance.class}, Void.TYPE)) {
            if (entrance != null) {
                ImageView icon = (ImageView) entranceView.findViewById(com.renrazo.dravovik.audio.R.id.icon);
                TextView iconTitle = (TextView) entranceView.findViewById(R.id.icon_title);
                this.redDot = (ImageView) entranceView.findViewById(R.id.red_dot);
                TextView title = (TextView) entranceView.findViewById(com.renrazo.dravovik.audio.R.id.title);
                TextView description = (TextView) entranceView.findViewById(com.renrazo.dravovik.audio.R.id.description);
                ImageView leftFeatureIcon = (ImageView) entranceView.findViewById(R.id.left_icon);
                TextView leftFeatureText = (TextView) entranceView.findViewById(R.id.left_text);
                ImageView rightFeatureIcon = (ImageView) entranceView.findViewById(com.renrazo.dravovik.audio.R.id.right_icon);
                TextView rightFeatureText = (TextView) entranceView.findViewById(R.id.right_text);
                ImageView middleFeatureIcon = (ImageView) entranceView.findViewById(R.id.middle_icon);
                TextView middleFeatureText = (TextView) entranceView.findViewById(R.id.middle_text);
                TextView button = (TextView) entranceView.findViewById(R.id.button_text);
                iconTitle.setText(entrance.getTitle());
                ImageLoader.load(icon, entrance.getIconUrl());
                // Badge 7 sets this card's dot when it is bound; clearEntranceBadge clears badge 7
                // for entrance id 8.
                m.a(redDot, BadgeManager.hasBadge(7) ? 0 : 8);
                // Without entranceExtend, the subtitle, description, button and features keep
                // their inflated content, and the card gets no click listener.
                if (entrance.entranceExtend != null) {
                    title.setText(entrance.entranceExtend.getSubTitle());
                    description.setText(entrance.entranceExtend.getDesc());
                    button.setText(entrance.entranceExtend.getButtonText());
                    // Feature slots are filled only when exactly three features arrive, mapped in
                    // order to left, middle and right. Any other count leaves all three slots
                    // untouched.
                    if (entrance.entranceExtend.featureInfos != null && entrance.entranceExtend.featureInfos.length == 3) {
                        FeatureInfo[] featureInfo = entrance.entranceExtend.featureInfos;
                        ImageLoader.load(leftFeatureIcon, featureInfo[0].getIconUrl());
                        leftFeatureText.setText(featureInfo[0].getDescText());
                        ImageLoader.load(middleFeatureIcon, featureInfo[1].getIconUrl());
                        middleFeatureText.setText(featureInfo[1].getDescText());
                        ImageLoader.load(rightFeatureIcon, featureInfo[2].getIconUrl());
                        rightFeatureText.setText(featureInfo[2].getDescText());
                    }

                    entranceView.setOnClickListener(v -> {
                        this.onEntranceClicked(entrance, v);
                    });
                }

                // The schema is preloaded for every non-null entrance, whether or not its card
                // became clickable.
                SchemaHelper.preload(entrance.getSchemaUrl(), "", "");
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{entranceView, entrance}, this, MineFragment.quickRedirect, false, 16559, new Class[]{View.class, Entrance.class}, Void.TYPE);
        }
    }

    private void onEntranceClicked(Entrance entrance, View v) {
        if (PatchProxy.isSupport(new Object[]{entrance, v}, this, MineFragment.quickRedirect, false, 16572, new Class[]{Entrance.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entrance, v}, this, MineFragment.quickRedirect, false, 16572, new Class[]{Entrance.class, View.class}, Void.TYPE);
            return;
        }

        // The badge for this entrance id is cleared before the authority check. It is cleared even
        // when the tap ends in a login or authorization request instead of navigation.
        this.clearEntranceBadge(entrance.getEntranceId());
        // authorityRequired 0 opens the schema directly, 1 requires a login and 2 requires full
        // authorization; other values do nothing. Unlike simple rows, complex cards always request
        // login with tip 0.
        switch (entrance.getAuthorityRequired()) {
            case 0:
                RouteNavigator.open(this.getContext(), entrance.getSchemaUrl());
                break;
            case 1:
                if (LoginManager.getInstance().isLogin()) {
                    RouteNavigator.open(this.getContext(), entrance.getSchemaUrl());
                } else {
                    ((MinePresenter) this.getPresenter()).loginWithTip(0);
                }
                break;
            case 2:
                if (LoginManager.getInstance().isFullyAuthorized()) {
                    RouteNavigator.open(this.getContext(), entrance.getSchemaUrl());
                } else {
                    LoginManager.getInstance().requestAuthorization(this.getContext());
                }
            default:
                break;
        }
    }

    @Override
    public void setClearCacheSize(long size) {
        if (!PatchProxy.isSupport(new Object[]{size}, this, quickRedirect, false, 16560, new Class[]{Long.TYPE}, Void.TYPE)) {
            // A size of zero shows empty text rather than a formatted zero.
            if (size == 0L) {
                clearCacheText.setText("");
            } else {
                clearCacheText.setText(FileSizeUtils.formatSize(size));
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{size}, this, quickRedirect, false, 16560, new Class[]{Long.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void showDefaultEntrances() {
        if (!PatchProxy.isSupport(new Object[0], this, MineFragment.quickRedirect, false, 16561, new Class[0], Void.TYPE)) {
            // Unlike showEntrances, this clears and shows the container with no null check, so
            // initViews must already have set entranceContainer.
            this.entranceContainer.removeAllViews();
            this.entranceContainer.setVisibility(View.VISIBLE);
            LinearLayout itemContainer = null;

            // itemContainer is created only on the first pass, so all five default rows share one
            // card.
            for (int i = 0; i < 5; ++i) {
                if (itemContainer == null) {
                    itemContainer = new LinearLayout(this.getContext());
                    itemContainer.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = (int) m.b(this.getContext(), 12.0F);
                    itemContainer.setLayoutParams(params);
                    itemContainer.setBackground(this.getResources().getDrawable(R.drawable.mine_item_bg));
                    this.entranceContainer.addView(itemContainer);
                }

                View defaultView = LayoutInflater.from(this.getContext()).inflate(R.layout.me_item_layout, itemContainer, false);
                itemContainer.addView(defaultView);
                Entrance entrance = new Entrance();
                switch (i) {
                    case 0:
                        entrance.setEntranceId(2);
                        entrance.setTitle("等级测试");
                        // String.valueOf turns the resource id into its decimal digits. For
                        // example, 2131230850 becomes "2131230850", and bindEntryView parses that
                        // back into the same int.
                        entrance.setIconUrl(String.valueOf(R.drawable.ic_line_me_level));
                        entrance.setAuthorityRequired(0);
                        String url;
                        // isBoeEnv selects the first schema string; a null env config, or any
                        // other environment, selects the second.
                        if (AppHolder.AppHolderInner.getEnvConfig() != null && AppHolder.AppHolderInner.getEnvConfig().isBoeEnv()) {
                            url = "ollocal://webview?url=http%3A%2F%2Ftest.learning.example%2Fc%2Flevel_exam_entry%3Fgd_ext_json%3D%257B%2522content%2522%253A%2522basic_test_new%2522%252C%2522enter_from%2522%253A%2522mine%2522%257D&immersive_status_bar=1&gd_ext_json=%7B%22content%22%3A%22basic_test_new%22%2C%22enter_from%22%3A%22mine%22%7D";
                        } else {
                            url = "ollocal://webview?url=https%3A%2F%2Fm.learning.example%2Fc%2Flevel_exam_entry%3Fgd_ext_json%3D%257B%2522content%2522%253A%2522basic_test_new%2522%252C%2522enter_from%2522%253A%2522mine%2522%257D&immersive_status_bar=1&gd_ext_json=%7B%22content%22%3A%22basic_test_new%22%2C%22enter_from%22%3A%22mine%22%7D";
                        }

                        entrance.setSchemaUrl(url);
                        break;
                    case 1:
                        entrance.setEntranceId(1);
                        entrance.setTitle("我的任务");
                        entrance.setIconUrl(String.valueOf(R.drawable.ic_linear_me_mission));
                        entrance.setAuthorityRequired(0);
                        if (AppHolder.AppHolderInner.getEnvConfig() != null && AppHolder.AppHolderInner.getEnvConfig().isBoeEnv()) {
                            url = "ollocal://my/mission?url=http%3A%2F%2Ftest.learning.example%2Fm%2Fmission%2Fmy_mission%2F%3Fgd_ext_json%3D%257B%2522content%2522%253A%2522my_task%2522%252C%2522enter_from%2522%253A%2522mine%2522%257D&bounce_disable=1";
                        } else {
                            url = "ollocal://my/mission?url=https%3A%2F%2Fm.learning.example%2Fm%2Fmission%2Fmy_mission%2F%3Fgd_ext_json%3D%257B%2522content%2522%253A%2522my_task%2522%252C%2522enter_from%2522%253A%2522mine%2522%257D&bounce_disable=1";
                        }

                        entrance.setSchemaUrl(url);
                        break;
                    case 2:
                        entrance.setEntranceId(4);
                        entrance.setTitle("学习提醒");
                        entrance.setIconUrl(String.valueOf(R.drawable.ic_linear_me_remind));
                        // Rows with authority 1 require a login, and bindEntryView picks the login
                        // tip from their ids 4, 6 and 7.
                        entrance.setAuthorityRequired(1);
                        entrance.setSchemaUrl("ollocal://study/remind?gd_ext_json=%7B%22content%22%3A%22study_remind%22%2C%22enter_from%22%3A%22mine%22%7D");
                        break;
                    case 3:
                        entrance.setEntranceId(6);
                        entrance.setTitle("优惠券");
                        entrance.setIconUrl(String.valueOf(R.drawable.ic_linear_me_coupon));
                        entrance.setAuthorityRequired(1);
                        entrance.setSchemaUrl("ollocal://my/coupon?gd_ext_json=%7B%22content%22%3A%22my_coupon%22%2C%22enter_from%22%3A%22mine%22%7D");
                        break;
                    case 4:
                        entrance.setEntranceId(7);
                        entrance.setTitle("激活码");
                        entrance.setIconUrl(String.valueOf(R.drawable.icon_liner_me_key));
                        entrance.setAuthorityRequired(1);
                        entrance.setSchemaUrl("ollocal://my/activation_code");
                    default:
                        break;
                }

                // Passing true makes bindEntryView set the icon from the resource id instead of
                // loading a URL.
                this.bindEntryView(defaultView, entrance, true);
            }

        } else {
            PatchProxy.accessDispatch(new Object[0], this, MineFragment.quickRedirect, false, 16561, new Class[0], Void.TYPE);
        }
    }

    private void bindEntryView(View entryView, Entrance entrance, boolean isLocalIcon) {
        if (!PatchProxy.isSupport(new Object[]{entryView, entrance, new Byte(isLocalIcon ? (byte) 1 : (byte) 0)}, this, MineFragment.quickRedirect, false, 16562, new Class[]{View.class, Entrance.class, Boolean.TYPE}, Void.TYPE)) {
            // Entrance ids map to badges as follows: 2 to badge 4 for the level dot, 3 to badge 3
            // for the mission dot, and 6 to badge 2 for the coupon dot. Each found view is stored
            // so the matching observer can update it later.
            if (entrance.getEntranceId() == 2) {
                this.levelRedDot = (ImageView) entryView.findViewById(R.id.item_red_dot);
                m.a(this.levelRedDot, BadgeManager.hasBadge(4) ? 0 : 8);
            } else if (entrance.getEntranceId() == 3) {
                this.missionRedDot = (ImageView) entryView.findViewById(R.id.item_red_dot);
                m.a(this.missionRedDot, BadgeManager.hasBadge(3) ? 0 : 8);
            } else if (entrance.getEntranceId() == 6) {
                this.couponRedDot = (ImageView) entryView.findViewById(R.id.item_red_dot);
                m.a(this.couponRedDot, BadgeManager.hasBadge(2) ? 0 : 8);
            }

            TextView itemTitle = (TextView) entryView.findViewById(R.id.item_title);
            ImageView icon = (ImageView) entryView.findViewById(R.id.item_icon);
            TextView rightText = (TextView) entryView.findViewById(R.id.right_text);
            itemTitle.setText(entrance.getTitle());
            if (isLocalIcon) {
                // default entrances carry a drawable resource id in the icon url
                icon.setImageResource(Integer.valueOf(entrance.getIconUrl()));
            } else {
                ImageLoader.load(icon, entrance.getIconUrl());
            }

            // Tag text comes straight from the entrance; the default entrances built above do not
            // set one.
            rightText.setText(entrance.getTagText());
            entryView.setOnClickListener(new View.OnClickListener() {
                // The anonymous listener has its own static redirect field, separate from
                // MineFragment.quickRedirect, and checks it under its own id.
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View v) {
                    ClickAgent.onClick(v);
                    if (!PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 16576, new Class[]{View.class}, Void.TYPE)) {
                        // As in onEntranceClicked, the entrance's badge is cleared before any
                        // authority decision.
                        MineFragment.this.clearEntranceBadge(entrance.getEntranceId());
                        switch (entrance.getAuthorityRequired()) {
                            case 0:
                                RouteNavigator.open(MineFragment.this.getContext(), entrance.getSchemaUrl());
                                break;
                            case 1:
                                if (LoginManager.getInstance().isLogin()) {
                                    RouteNavigator.open(MineFragment.this.getContext(), entrance.getSchemaUrl());
                                } else {
                                    // A coupon row (id 6) tapped while logged out calls
                                    // loginWithTip with show_my_coupon_text. An authority-1 row
                                    // with any id other than 4, 6 or 7 passes 0.
                                    int titleResId = 0;
                                    if (entrance.getEntranceId() == 4) {
                                        titleResId = R.string.show_my_study_remind;
                                    } else if (entrance.getEntranceId() == 6) {
                                        titleResId = R.string.show_my_coupon_text;
                                    } else if (entrance.getEntranceId() == 7) {
                                        titleResId = R.string.show_activation_code_text;
                                    }

                                    ((MinePresenter) MineFragment.this.getPresenter()).loginWithTip(titleResId);
                                }
                                break;
                            case 2:
                                // Authority 2 opens the schema only when LoginManager reports full
                                // authorization. Otherwise authorization is requested with the
                                // fragment's context, and nothing opens.
                                if (LoginManager.getInstance().isFullyAuthorized()) {
                                    RouteNavigator.open(MineFragment.this.getContext(), entrance.getSchemaUrl());
                                } else {
                                    LoginManager.getInstance().requestAuthorization(MineFragment.this.getContext());
                                }
                            default:
                                break;
                        }

                    } else {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 16576, new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{entryView, entrance, new Byte(isLocalIcon ? (byte) 1 : (byte) 0)}, this, MineFragment.quickRedirect, false, 16562, new Class[]{View.class, Entrance.class, Boolean.TYPE}, Void.TYPE);
        }
    }

    private void hideEntrances() {
        // Unlike showDefaultEntrances, this guards against a null container. It is called on
        // logout before the entrance reload.
        if (!PatchProxy.isSupport(new Object[0], this, MineFragment.quickRedirect, false, 16563, new Class[0], Void.TYPE)) {
            if (this.entranceContainer != null) {
                this.entranceContainer.removeAllViews();
                this.entranceContainer.setVisibility(View.GONE);
            }

        } else {
            PatchProxy.accessDispatch(new Object[0], this, MineFragment.quickRedirect, false, 16563, new Class[0], Void.TYPE);
        }
    }

    public void updateStatusBar() {
        if (!PatchProxy.isSupport(new Object[0], this, MineFragment.quickRedirect, false, 16564, new Class[0], Void.TYPE)) {
            // The light and translucent status bar flags are applied to the host window only when
            // an activity exists, isUserVisible is set and immersion is enabled.
            if (this.getActivity() != null && this.isUserVisible && ImmersedStatusBarHelper.isEnabled()) {
                ImmersedStatusBarHelper.setLightStatusBar(this.getActivity().getWindow(), true);
                ImmersedStatusBarHelper.setTranslucentStatusBar(this.getActivity().getWindow(), true);
            }

        } else {
            PatchProxy.accessDispatch(new Object[0], this, MineFragment.quickRedirect, false, 16564, new Class[0], Void.TYPE);
        }
    }

    private void clearEntranceBadge(int entranceId) {
        if (!PatchProxy.isSupport(new Object[]{entranceId}, this, MineFragment.quickRedirect, false, 16565, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Entrance ids map to badges as follows: 3 clears badge 3, 6 clears badge 2 and 8
            // clears badge 7. Id 2, and any other id, clears nothing.
            if (entranceId != 2) {
                if (entranceId == 3) {
                    BadgeManager.clearBadge(3);
                } else if (entranceId == 6) {
                    BadgeManager.clearBadge(2);
                } else if (entranceId == 8) {
                    BadgeManager.clearBadge(7);
                }
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{entranceId}, this, MineFragment.quickRedirect, false, 16565, new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    private void observeBadges() {
        // Connects five BadgeManager state streams to their dot views, and each callback ignores a
        // null state.
        if (!PatchProxy.isSupport(new Object[0], this, MineFragment.quickRedirect, false, 16566, new Class[0], Void.TYPE)) {

            // Each observer is registered with the fragment view's lifecycle as owner. observeBadges
            // runs once for each view created, from initActions.
            BadgeManager.observeEntranceState(this.getViewLifecycleOwner(), (BadgeStates.EntranceState redPiont) -> {
                this.updateRedDot(redPiont);
            });

            BadgeManager.observeMessageState(this.getViewLifecycleOwner(), (BadgeStates.MessageState messageState) -> {
                this.updateMessageRedDot(messageState);
            });

            BadgeManager.observeCouponState(this.getViewLifecycleOwner(), (BadgeStates.CouponState couponState) -> {
                this.updateCouponRedDot(couponState);
            });

            BadgeManager.observeLevelState(this.getViewLifecycleOwner(), (BadgeStates.LevelState levelState) -> {
                this.updateLevelRedDot(levelState);
            });

            BadgeManager.observeDescriptionState(this.getViewLifecycleOwner(), (DescriptionBadgeState descriptionState) -> {
                this.updateDescriptionRedDot(descriptionState);
            });

        } else {
            PatchProxy.accessDispatch(new Object[0], this, MineFragment.quickRedirect, false, 16566, new Class[0], Void.TYPE);
        }
    }

    private void updateRedDot(BadgeStates.EntranceState redDot) {
        if (!PatchProxy.isSupport(new Object[]{redDot}, this, MineFragment.quickRedirect, false, 16571, new Class[]{BadgeStates.EntranceState.class}, Void.TYPE)) {
            if (redDot != null) {
                // Visibility follows isShown: true passes 0 (VISIBLE) and false passes 8 (GONE)
                // for the last bound complex card's dot.
                m.a(this.redDot, redDot.isShown() ? 0 : 8);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{redDot}, this, MineFragment.quickRedirect, false, 16571, new Class[]{BadgeStates.EntranceState.class}, Void.TYPE);
        }
    }

    private void updateMessageRedDot(BadgeStates.MessageState messageState) {
        if (!PatchProxy.isSupport(new Object[]{messageState}, this, MineFragment.quickRedirect, false, 16570, new Class[]{BadgeStates.MessageState.class}, Void.TYPE)) {
            if (messageState != null) {
                // Uses the same isShown-to-visibility mapping as updateRedDot, applied to the
                // fixed message dot from initViews.
                m.a(this.messageRedDot, messageState.isShown() ? 0 : 8);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{messageState}, this, MineFragment.quickRedirect, false, 16570, new Class[]{BadgeStates.MessageState.class}, Void.TYPE);
        }
    }

    private void updateCouponRedDot(BadgeStates.CouponState couponState) {
        if (!PatchProxy.isSupport(new Object[]{couponState}, this, MineFragment.quickRedirect, false, 16569, new Class[]{BadgeStates.CouponState.class}, Void.TYPE)) {
            if (couponState != null) {
                // The coupon dot uses the same isShown mapping for the view stored when a row with
                // entrance id 6 was bound.
                m.a(this.couponRedDot, couponState.isShown() ? 0 : 8);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{couponState}, this, MineFragment.quickRedirect, false, 16569, new Class[]{BadgeStates.CouponState.class}, Void.TYPE);
        }
    }

    private void updateLevelRedDot(BadgeStates.LevelState levelState) {
        if (!PatchProxy.isSupport(new Object[]{levelState}, this, MineFragment.quickRedirect, false, 16568, new Class[]{BadgeStates.LevelState.class}, Void.TYPE)) {
            if (levelState != null) {
                // The level dot uses the same isShown mapping for the view stored when a row with
                // entrance id 2 was bound.
                m.a(this.levelRedDot, levelState.isShown() ? 0 : 8);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{levelState}, this, MineFragment.quickRedirect, false, 16568, new Class[]{BadgeStates.LevelState.class}, Void.TYPE);
        }
    }

    private void updateDescriptionRedDot(DescriptionBadgeState descriptionState) {
        if (!PatchProxy.isSupport(new Object[]{descriptionState}, this, MineFragment.quickRedirect, false, 16567, new Class[]{DescriptionBadgeState.class}, Void.TYPE)) {
            if (descriptionState != null) {
                // The state object is only checked for null. Visibility is read again from
                // BadgeManager.hasDescriptionBadge, the same check refreshBadges uses.
                m.a(this.descriptionRedDot, BadgeManager.hasDescriptionBadge() ? 0 : 8);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{descriptionState}, this, MineFragment.quickRedirect, false, 16567, new Class[]{DescriptionBadgeState.class}, Void.TYPE);
        }
    }
}
