/*
 * Profile-editing screen that shows the signed-in user's avatar, nickname, gender, birthday,
 * mobile and wechat bindings, and sends each edit to a ProfileSettingPresenter. onViewReady shows
 * a loading state, asks the presenter to load the user and registers on the message bus. The
 * presenter answers through showUserInfo, which caches the UserEntity in the user field that click
 * and result handlers later read and change. Each edit updates the cached entity and the label on
 * the spot, and sends a ReqOfUpdateUser carrying only the changed field. Avatar changes chain
 * activity results (pick or capture, crop into tempFile, upload) before onAvatarUploaded sends the
 * update, and a logout event or a successful bind event reloads the user.
 */
package com.renrazo.dravovik.account.profilesettings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.AppModuleRegistry;
import com.renrazo.base.event.AccountLogoutEvent;
import com.renrazo.base.event.BindAccountEvent;
import com.renrazo.base.badge.BadgeManager;
import com.renrazo.base.badge.model.MobileBadge;
import com.renrazo.base.badge.model.WechatBadge;
import com.renrazo.base.common.CommonDialog;
import com.renrazo.base.photo.FileUriFactory;
import com.renrazo.base.photo.PhotoPicker;
import com.renrazo.base.photo.UriPathResolver;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.image.ImageLoader;
import com.renrazo.base.kt.ThrowableUtils;
import com.renrazo.base.modules.AccountModule;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.DatePickerFragment;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.base.widget.LoadingDialog;
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.entities.WechatConnectInfoEntity;
import com.renrazo.dravovik.model.nano.ReqOfUpdateUser;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements ProfileSettingView so the presenter can call back into it. The user field stays null
 * until the first showUserInfo, which is why most handlers check it first.
 */
@RouteFragment
public class ProfileSettingFragment extends BaseFragment implements View.OnClickListener, ProfileSettingView {

    private CommonToolbarLayout toolbar;

    private SimpleDraweeView avatarView;
    private TextView nicknameView;
    private TextView birthdayView;
    private TextView genderView;
    private TextView mobileView;
    private TextView wechatView;
    private ExceptionView loadingView;
    private ImageView mobileRedDot;
    private ImageView wechatRedDot;

    /**
     * Created on the first nickname edit and reused afterwards; onDestroy releases it and sets it
     * back to null.
     */
    private NicknameDialog nicknameDialog;
    private UserEntity user;
    /**
     * Content Uri handed to the camera in onAvatarChoice. Request 161 reads it back, so it must
     * still be set when that result arrives.
     */
    private Uri photoUri;
    /**
     * Crop destination set by initTempFile. Requests 160 and 161 crop into it, and request 162
     * uploads it only if the file exists.
     */
    private File tempFile;

    /**
     * Shared by avatar uploads. It is created on first use and dismissed when the upload finishes
     * or when the view is destroyed.
     */
    private LoadingDialog loadingDialog;

    /**
     * createPresenter delegates here, and every getPresenter() cast in this class relies on the
     * result being a ProfileSettingPresenter.
     */
    @NonNull
    protected ProfileSettingPresenter createProfilePresenter(Context context) {
        return new ProfileSettingPresenter(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.profile_setting_fragment;
    }

    @Override
    protected void bindViews(View view) {
        // Listeners go on the row containers, not on the value TextViews, so onClick dispatches on
        // the row ids.
        super.bindViews(view);
        toolbar = (CommonToolbarLayout) view.findViewById(R.id.toolbar);

        avatarView = (SimpleDraweeView) view.findViewById(R.id.user_avatar);
        nicknameView = (TextView) view.findViewById(R.id.user_name);
        genderView = (TextView) view.findViewById(R.id.profile_gender);
        birthdayView = (TextView) view.findViewById(R.id.profile_birthday);
        mobileView = (TextView) view.findViewById(R.id.profile_mobile);
        wechatView = (TextView) view.findViewById(R.id.profile_wechat);
        loadingView = (ExceptionView) view.findViewById(R.id.loading);
        mobileRedDot = (ImageView) view.findViewById(R.id.bind_mobile_red_dot);
        wechatRedDot = (ImageView) view.findViewById(R.id.user_wechat_red_dot);
        view.findViewById(R.id.user_avatar_item).setOnClickListener(this);
        view.findViewById(R.id.user_name_item).setOnClickListener(this);
        view.findViewById(R.id.user_gender_item).setOnClickListener(this);
        view.findViewById(R.id.user_birthday_item).setOnClickListener(this);

        view.findViewById(R.id.logout).setOnClickListener(this);

        // For third-party logins, the mobile, wechat and password rows are hidden with visibility
        // 8 (View.GONE) and get no listener, so onClick never sees those ids.
        if (isLoginByThirdParty()) {
            DimensionUtils.setViewVisibility(view.findViewById(R.id.user_mobile_item), 8);
            DimensionUtils.setViewVisibility(view.findViewById(R.id.user_wechat_item), 8);
            DimensionUtils.setViewVisibility(view.findViewById(R.id.modify_password_item), 8);
        } else {
            view.findViewById(R.id.user_mobile_item).setOnClickListener(this);
            view.findViewById(R.id.user_wechat_item).setOnClickListener(this);
            view.findViewById(R.id.modify_password_item).setOnClickListener(this);
        }
    }

    @Override
    protected void initTempFile() {
        tempFile = PhotoPicker.createTempFile();
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        toolbar.setTitle(R.string.profile_edit);
        toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
            @Override
            public void onToolbarActionClick(int action) {
                // action 4 closes the page
                if (action == 4 && !isVisibleToUser()) {
                    getActivity().finish();
                }
            }
        });
        // The badge observers keep the red dots current after the first showUserInfo has set them.
        registerBadgeListeners();
    }

    @Override
    protected void onViewReady(View view) {
        // The loading view stays up until showUserInfo hides it, or until setRetryListener swaps
        // in a retry prompt.
        loadingView.showLoading();
        ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
        // Registration pairs with the unregister in onDestroyView, so bus events arrive only while
        // the view exists.
        BusProvider.register(this);
    }

    @Override
    public void onClick(View v) {
        // ClickAgent.onClick runs for every click before the dispatch by id.
        ClickAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.user_avatar_item) {
            showAvatarChooser();
        } else if (id == R.id.user_name_item) {
            showNicknameEditor();
        } else if (id == R.id.user_gender_item) {
            showGenderPicker();
        } else if (id == R.id.user_birthday_item) {
            showBirthdayPicker();
        } else if (id == R.id.user_mobile_item) {
            // Badge 5 is the one that drives mobileRedDot. It is marked read even while user is
            // still null and nothing else happens.
            BadgeManager.instance.markRead(5);
            // With no phone, the row starts binding with the source "my_profile"; with a phone, it
            // starts a change. Before the user loads, neither branch runs.
            if (user != null && TextUtils.isEmpty(user.getPhone())) {
                ((ProfileSettingPresenter) getPresenter()).bindMobile("my_profile");
            } else if (user != null && !TextUtils.isEmpty(user.getPhone())) {
                ((ProfileSettingPresenter) getPresenter()).changeMobile();
            }
        } else if (id == R.id.user_wechat_item) {
            // Unlike the mobile row, the wechat row leaves badge 6 unread until the user has
            // loaded.
            if (user == null) {
                return;
            }
            BadgeManager.instance.markRead(6);
            // There are three cases: not connected starts a bind; connected but with no phone
            // offers mobile binding instead of unbinding; connected with a phone asks to confirm
            // the unbind.
            if (user.getWechatConnectInfo() == null) {
                ((ProfileSettingPresenter) getPresenter()).bindWechat();
            } else if (TextUtils.isEmpty(user.getPhone())) {
                showBindMobileDialog();
            } else if (!TextUtils.isEmpty(user.getPhone())) {
                showUnbindConfirmDialog();
            }
        } else if (id == R.id.modify_password_item) {
            if (user != null) {
                // A password change needs a bound phone, and without one only a toast is shown.
                if (TextUtils.isEmpty(user.getPhone())) {
                    ToastUtils.showToast(getActivity(), R.string.profile_mobile_empty);
                    return;
                }
                ((ProfileSettingPresenter) getPresenter()).modifyPassword();
            }
        } else if (id == R.id.logout) {
            ((ProfileSettingPresenter) getPresenter()).logout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // picked from gallery
            case 160:
                // The gallery result is resolved to a file and turned into a Uri through
                // FileUriFactory, then cropped into tempFile. The crop reports back as request
                // 162.
                Uri distUri = Uri.fromFile(tempFile);
                PhotoPicker.cropImage(this,
                        FileUriFactory.getUriForFile(getActivity(),
                                UriPathResolver.getFile(getActivity(), data.getData())),
                        distUri, 1, 1, 300, 300, 162);
                break;

            // taken with the camera
            case 161:
                Uri distUri2 = Uri.fromFile(tempFile);
                // The camera wrote to photoUri, set in onAvatarChoice, so the crop reads from
                // there rather than from data.
                PhotoPicker.cropImage(this, photoUri, distUri2, 1, 1, 300, 300, 162);
                break;

            // cropped avatar ready for upload
            case 162:
                // The exists check skips the upload when the crop left no file behind.
                if (tempFile != null && tempFile.exists()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity());
                    }
                    loadingDialog.setMessage(getString(R.string.avatar_upload_text), true, null);
                    loadingDialog.show();
                    ((ProfileSettingPresenter) getPresenter()).uploadAvatar(tempFile);
                }
                break;

            // birthday chosen in the date picker
            case 1024:
                // The date arrives under "result_date" and is stored, sent and shown as is, in
                // whatever format the picker produced.
                String date = data.getStringExtra("result_date");
                user.setBirthday(date);
                ReqOfUpdateUser requestBirthday = new ReqOfUpdateUser();
                requestBirthday.setBirthday(date);
                ((ProfileSettingPresenter) getPresenter()).updateUser(requestBirthday);
                // The label changes right away, without waiting for the update request.
                birthdayView.setText(date);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is released here rather than in onDestroyView. Setting it to null makes the
        // next showNicknameEditor build a new one.
        if (nicknameDialog != null) {
            nicknameDialog.release();
            nicknameDialog = null;
        }
    }

    private void showAvatarChooser() {
        com.ss.android.common.dialog.ThemedAlertDialog.Builder builder =
                new com.ss.android.common.dialog.ThemedAlertDialog.Builder(getActivity());
        // onAvatarChoice maps index 0 to the gallery and index 1 to the camera, so the order of
        // R.array.image_choose must match.
        builder.setItems(getResources().getStringArray(R.array.image_choose), (dialog, which) -> onAvatarChoice(dialog, which));
        builder.show();
    }

    private void onAvatarChoice(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                PhotoPicker.pickFromGallery(this, 160);
                break;
            case 1:
                // A new temp file is used for each photo. Its Uri is kept in photoUri because the
                // camera result's data is not read.
                photoUri = FileUriFactory.getUriForFile(getActivity(), PhotoPicker.createTempFile());
                PhotoPicker.takePhoto(this, photoUri, 161);
                break;
            default:
                break;
        }
    }

    private void showNicknameEditor() {
        if (nicknameDialog == null) {
            nicknameDialog = new NicknameDialog(getActivity());
        }
        // The listener is replaced each time the editor opens, so only the latest one runs on
        // confirm.
        nicknameDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (user != null) {
                    // The input text is read at confirm time, so the cached user, the request and
                    // the label all get the same value.
                    user.setNickName(nicknameDialog.getInputText());
                }
                ReqOfUpdateUser requestNickname = new ReqOfUpdateUser();
                requestNickname.setNickname(nicknameDialog.getInputText());
                ((ProfileSettingPresenter) getPresenter()).updateUser(requestNickname);
                nicknameView.setText(nicknameDialog.getInputText());
                nicknameDialog.close();
            }
        });

        // The editor is prefilled with the current nickname, or with an empty string before the
        // user loads.
        nicknameDialog.setNickname(user != null ? user.getNickName() : "");
        nicknameDialog.showDialog();
    }

    private void showGenderPicker() {
        // The labels are the map values in insertion order (male, female), so a dialog index maps
        // back through the same map.
        final LinkedHashMap<Integer, String> genderMap = genderNames();
        final String[] genderLabels = genderMap.values().toArray(new String[0]);
        // -1 leaves nothing checked. This happens before the user loads and for gender 0, which
        // has no entry in genderNames. For gender 2, the label is female and the loop sets
        // selected = 1.
        int selected = -1;
        if (user != null) {
            int N = genderLabels.length;
            String currStye = genderMap.get(user.getGender());
            for (int i = 0; i < N; i++) {
                if (TextUtils.equals(currStye, genderLabels[i])) {
                    selected = i;
                    break;
                }
            }
        }

        new com.ss.android.common.dialog.ThemedAlertDialog.Builder(getActivity())
                .setTitle(R.string.label_gender)
                .setSingleChoiceItems(genderLabels, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Falls back to the current gender, or 0, when no label matches. Because
                        // the labels are drawn from the same map, a match is always found: which =
                        // 0 gives the male label and key 1.
                        int chosenGender = user != null ? user.getGender() : 0;
                        for (Map.Entry<Integer, String> entry : genderMap.entrySet()) {
                            if (TextUtils.equals(entry.getValue(), genderLabels[which])) {
                                chosenGender = entry.getKey();
                                break;
                            }
                        }
                        if (user != null) {
                            user.setGender(chosenGender);
                        }
                        ReqOfUpdateUser requestGender = new ReqOfUpdateUser();
                        requestGender.setGender(chosenGender);
                        ((ProfileSettingPresenter) getPresenter()).updateUser(requestGender);
                        genderView.setText(genderLabels[which]);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    private void showBirthdayPicker() {
        // The current label text is passed as "extra_date". Before a birthday is set, that text is
        // the profile_birthday_setting prompt, not a date.
        DialogFragment datePickerFragment = new DatePickerFragment();
        Bundle argument = new Bundle();
        argument.putString("extra_date", birthdayView.getText().toString().trim());
        datePickerFragment.setArguments(argument);
        // Request code 1024 matches the case in onActivityResult that reads the chosen date.
        datePickerFragment.setTargetFragment(this, 1024);
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }


    @Override
    public void showUserInfo(UserEntity user) {
        // A null user leaves the loading view showing and the cached user unchanged.
        if (user == null) {
            return;
        }
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        this.user = user;
        // With no avatar of its own but a wechat connection, the user's wechat image is shown.
        // Both loads request 77 dp on each side, converted to pixels.
        if (StringUtils.isEmpty(user.getAvatarUrl()) && user.getWechatConnectInfo() != null) {
            ImageLoader.loadImage(avatarView, user.getWechatConnectInfo().getImageUrl(),
                    ThrowableUtils.dpToPx(77),
                    ThrowableUtils.dpToPx(77));
        } else {
            ImageLoader.loadImage(avatarView, user.getAvatarUrl(),
                    ThrowableUtils.dpToPx(77),
                    ThrowableUtils.dpToPx(77));
        }
        nicknameView.setText(user.getNickName());
        // Gender 0 shows the secret label, and other values are looked up in genderNames.
        if (user.getGender() == 0) {
            genderView.setText(R.string.gender_secret);
        } else {
            genderView.setText(genderNames().get(user.getGender()));
        }
        // "1900-01-01" is treated as an unset birthday, so the setting prompt is shown instead of
        // the date.
        if (TextUtils.equals(user.getBirthday(), "1900-01-01")) {
            birthdayView.setText(R.string.profile_birthday_setting);
        } else {
            birthdayView.setText(user.getBirthday());
        }
        // The red dots are set here and also by the badge observers, and both read hasBadge, so
        // the two paths agree.
        DimensionUtils.setViewVisibility(mobileRedDot, BadgeManager.instance.hasBadge(5) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(this.user.getPhone())) {
            mobileView.setText(R.string.profile_unbind);
        } else {
            mobileView.setText(user.getPhone());
        }
        WechatConnectInfoEntity weChatInfo = user.getWechatConnectInfo();
        DimensionUtils.setViewVisibility(wechatRedDot, BadgeManager.instance.hasBadge(6) ? View.VISIBLE : View.GONE);
        if (weChatInfo == null) {
            wechatView.setText(R.string.profile_unbind);
        } else {
            wechatView.setText(weChatInfo.getScreenName());
        }
    }

    @Override
    public void onUserLogin(UserEntity user) {
        super.onUserLogin(user);
    }

    @Override
    public void onUserLogout(UserEntity user) {
        if (!isVisibleToUser()) {
            getActivity().finish();
        }
    }

    @Override
    public void onAccountRefreshed(UserEntity user) {
        super.onAccountRefreshed(user);
        if (!isVisibleToUser()) {
            showUserInfo(user);
        }
    }

    @Override
    public void onAvatarUploaded(String tosKey, String thumbURL) {
        // The dialog is closed first, even if user is null.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (user != null) {
            user.setAvatarUrl(thumbURL);
        }
        // The shown image and the cached url use thumbURL, while the update request sends tosKey
        // as the avatar uri.
        ImageLoader.loadImage(avatarView, thumbURL, ThrowableUtils.dpToPx(77), ThrowableUtils.dpToPx(77));
        ReqOfUpdateUser requestAvatar = new ReqOfUpdateUser();
        requestAvatar.setAvatarUri(tosKey);
        ((ProfileSettingPresenter) getPresenter()).updateUser(requestAvatar);
    }

    @Override
    public void setRetryListener() {
        // Tapping retry calls onRetry, which reruns loadUserInfo and returns true.
        loadingView.showRetry(message -> onRetry(message));
    }

    private boolean onRetry(Message msg) {
        ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
        return true;
    }

    @Override
    public void onThirdPartyUnbound(String authType, boolean success) {
        // Only "weixin" unbinds are handled, and results for other auth types are ignored.
        if ("weixin".equals(authType)) {
            ToastUtils.showMessage(getContext(), success ? R.string.unbind_success : R.string.unbind_fail);
            if (success) {
                // Both the account module's user and the cached user drop the wechat info, then
                // showUserInfo redraws the row as unbound.
                AccountModule accountModule = AppModuleRegistry.ServiceLocator.getAccountModule();
                if (accountModule != null && accountModule.getUser() != null) {
                    accountModule.getUser().setWechatConnectInfo(null);
                }
                user.setWechatConnectInfo(null);
                showUserInfo(user);
            }
        }
    }


    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createProfilePresenter(context);
    }

    /**
     * Built again on each call from string resources. Insertion order 1 then 2 sets the dialog
     * order, and gender 0 has no entry.
     */
    private LinkedHashMap<Integer, String> genderNames() {
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
        map.put(1, getString(R.string.gender_male));
        map.put(2, getString(R.string.gender_female));
        return map;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewReady.
        BusProvider.unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subscribed to AccountLogoutEvent; it shows the loading state and reloads the user.
     */
    @Subscriber
    private void onBindMobileEvent(AccountLogoutEvent logoutEvent) {
        loadingView.showLoading();
        ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
    }

    @Subscriber
    private void onBindAccountEvent(BindAccountEvent bindEvent) {
        if (bindEvent.isSuccess()) {
            loadingView.showLoading();
            ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
            // The reload and the success dialog start together, and the dialog does not wait for
            // the reload to finish.
            showBindSuccessDialog();
        } else {
            // Codes 1030 and 1041 get the fixed bind_fail dialog. Any other failure shows the
            // event's error message as a toast.
            if (bindEvent.getErrorCode() == 1030 || bindEvent.getErrorCode() == 1041) {
                showBindFailDialog();
            } else {
                ToastUtils.showMessage(getContext(), bindEvent.getErrorMessage());
            }
        }
    }

    private void showBindSuccessDialog() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitleText(getString(R.string.bind_success));
        commonDialog.setContent(getString(R.string.bind_success_content));
        // Informational only: no action is attached to the button.
        commonDialog.setPositiveButton(getString(R.string.got_it_text), null);
        commonDialog.build();
        commonDialog.show();
    }

    private void showBindFailDialog() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitleText(getString(R.string.bind_fail));
        commonDialog.setContent(getString(R.string.bind_fail_content));
        commonDialog.setPositiveButton(getString(R.string.got_it_text), null);
        commonDialog.build();
        commonDialog.show();
    }

    private void showUnbindConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitleText(getString(R.string.unbind_confirm_title));
        commonDialog.setContent(getString(R.string.unbind_content));
        commonDialog.setNegativeButton(getString(R.string.label_cancel), null);
        // Only the positive button acts, calling unbindWechat through onUnbindConfirmed.
        commonDialog.setPositiveButton(getString(R.string.unbind_text), view -> onUnbindConfirmed(view));
        commonDialog.build();
        commonDialog.show();
    }

    private void onUnbindConfirmed(View v) {
        ((ProfileSettingPresenter) getPresenter()).unbindWechat();
    }

    /**
     * Shown when wechat is connected but no phone is bound. The positive button starts mobile
     * binding with the source "weixin_remove" instead of unbinding.
     */
    private void showBindMobileDialog() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitleText(getString(R.string.unbind_fail_title));
        commonDialog.setContent(getString(R.string.unbind_fial_content));
        commonDialog.setNegativeButton(getString(R.string.label_cancel), null);
        commonDialog.setPositiveButton(getString(R.string.bind_mobile), view -> onWechatUnbindConfirmed(view));
        commonDialog.build();
        commonDialog.show();
    }

    private void onWechatUnbindConfirmed(View v) {
        ((ProfileSettingPresenter) getPresenter()).bindMobile("weixin_remove");
    }

    private void registerBadgeListeners() {
        BadgeManager.instance.observeMobileBadge(this, mobileBadge -> onMobileBadgeChanged(mobileBadge));
        BadgeManager.instance.observeWechatBadge(this, wechatBadge -> onWechatBadgeChanged(wechatBadge));
    }

    /**
     * A null badge is ignored. Otherwise visibility is read again from BadgeManager with id 5, not
     * from the badge object.
     */
    private void onMobileBadgeChanged(MobileBadge badge) {
        if (badge == null) {
            return;
        }
        DimensionUtils.setViewVisibility(mobileRedDot, BadgeManager.instance.hasBadge(5) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as the mobile case, using badge id 6 for wechatRedDot.
     */
    private void onWechatBadgeChanged(WechatBadge badge) {
        if (badge == null) {
            return;
        }
        DimensionUtils.setViewVisibility(wechatRedDot, BadgeManager.instance.hasBadge(6) ? View.VISIBLE : View.GONE);
    }

    /**
     * Without an account module, the login counts as not third-party, so bindViews leaves every
     * row clickable.
     */
    private boolean isLoginByThirdParty() {
        AccountModule accountModule = AppModuleRegistry.ServiceLocator.getAccountModule();
        return accountModule != null && accountModule.isThirdPartyLogin();
    }
}
