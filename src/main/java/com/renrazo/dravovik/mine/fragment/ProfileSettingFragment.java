/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, bound mobile
 * and WeChat, password change and logout. The fragment is the view side of a presenter pair. It
 * asks ProfileSettingPresenter to load or update the user, and the presenter answers through
 * callbacks such as bindUserInfo, onUserUpdated, onAvatarUploaded and onWechatUnbindResult. The
 * cached user field is the shared state. Each edit writes its change into that field, sends a
 * ReqOfUpdateUser carrying only that field, and updates the matching view at once. Message bus
 * events for bindings trigger reloads, and badge observers refresh two red dots. An avatar change
 * runs through a chain of activity results: gallery or camera, then crop, then upload.
 */
package com.renrazo.dravovik.mine.fragment;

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
import com.bytedance.common.utility.l;
import com.bytedance.common.utility.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.AppHolder;
import com.renrazo.base.common.ConfirmDialog;
import com.renrazo.base.event.BindAccountEvent;
import com.renrazo.base.event.BindMobileEvent;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.modules.AppModule;
import com.renrazo.base.photo.FileUriUtils;
import com.renrazo.base.photo.PhotoUtils;
import com.renrazo.base.photo.UriUtils;
import com.renrazo.base.toast.ToastUtil;
import com.renrazo.base.utility.ImageLoader;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.DatePickerFragment;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.base.widget.LoadingDialog;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.badge.manager.BadgeManager;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.entities.WechatConnectInfoEntity;
import com.renrazo.dravovik.mine.dialog.NicknameEditDialog;
import com.renrazo.dravovik.mine.presenter.ProfileSettingPresenter;
import com.renrazo.dravovik.mine.view.ProfileSettingView;
import com.renrazo.dravovik.model.nano.ReqOfUpdateUser;
import com.renrazo.dravovik.wschannelhandler.event.MobileBadgeEvent;
import com.renrazo.dravovik.wschannelhandler.event.WechatBadgeEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fragment for user profile settings
 */
@RouteFragment
public class ProfileSettingFragment extends BaseFragment implements View.OnClickListener, ProfileSettingView {
  /**
   * Static hook checked at the top of most methods below. When PatchProxy.isSupport returns true
   * for it, the call goes to PatchProxy.accessDispatch and the method returns without running its
   * own body.
   */
  public static ChangeQuickRedirect patchRedirect;
  private CommonToolbarLayout toolbar;
  private ImageView avatarView;
  private TextView nameView;
  private TextView genderView;
  private TextView birthdayView;
  private TextView mobileView;
  private TextView wechatView;
  private ExceptionView loadingView;
  private ImageView mobileRedDot;
  private ImageView wechatRedDot;
  private NicknameEditDialog nicknameDialog;
  private LoadingDialog progressDialog;
  /**
   * Last user handed to bindUserInfo. It stays null until the first load succeeds, which is why
   * the click handlers test it. Edits change this same object in place.
   */
  private UserEntity user;
  /**
   * Crop output file, created by prepareCameraFile. It is the crop target for request codes 160
   * and 161 and the upload source for 162.
   */
  private File photoFile;
  /**
   * Content Uri of the camera capture file. It is stored before the camera starts and read again
   * when result 161 arrives, so it must stay set between those two calls.
   */
  private Uri cameraUri;

  @NonNull
  @Override
  public com.bytedance.frameworks.base.mvp.d createPresenter(Context context) {
    // Returns the typed presenter from createMinePresenter; elsewhere the fragment casts
    // getPresenter() back to ProfileSettingPresenter.
    return createMinePresenter(context);
  }

  @NonNull
  public ProfileSettingPresenter createMinePresenter(Context context) {
    return PatchProxy
        .isSupport(new Object[]{context}, this, patchRedirect, false, 16586, new Class[]{Context.class},
            ProfileSettingPresenter.class) ? (ProfileSettingPresenter) PatchProxy
        .accessDispatch(new Object[]{context}, this, patchRedirect, false, 16586, new Class[]{Context.class},
            ProfileSettingPresenter.class) : new ProfileSettingPresenter(context);
  }


  @Override
  public void initViews(View rootView) {
    if (PatchProxy.isSupport(new Object[]{rootView}, this, patchRedirect, false, 16587, new Class[]{View.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{rootView}, this, patchRedirect, false, 16587, new Class[]{View.class},
          void.class);
      return;
    }
    super.initViews(rootView);
    toolbar = rootView.findViewById(R.id.toolbar);
    avatarView = rootView.findViewById(R.id.user_avatar);
    nameView = rootView.findViewById(R.id.user_name);
    genderView = rootView.findViewById(R.id.profile_gender);
    birthdayView = rootView.findViewById(R.id.profile_birthday);
    mobileView = rootView.findViewById(R.id.profile_mobile);
    wechatView = rootView.findViewById(R.id.profile_wechat);
    // The loading view's id comes from the audio module's R class, not this module's.
    loadingView = rootView.findViewById(com.renrazo.dravovik.audio.R.id.loading);
    mobileRedDot = rootView.findViewById(R.id.bind_mobile_red_dot);
    wechatRedDot = rootView.findViewById(R.id.user_wechat_red_dot);
    // Each of these rows routes to onClick, which dispatches on the view id.
    rootView.findViewById(R.id.user_avatar_item).setOnClickListener(this);
    rootView.findViewById(R.id.user_name_item).setOnClickListener(this);
    rootView.findViewById(R.id.user_gender_item).setOnClickListener(this);
    rootView.findViewById(R.id.user_birthday_item).setOnClickListener(this);
    rootView.findViewById(R.id.logout).setOnClickListener(this);
    // When the app module reports account settings hidden, the mobile, WeChat and password rows
    // are passed to m.a with View.GONE and get no click listener. Otherwise they are wired like
    // the rows above.
    if (isPhoneSettingHidden()) {
      m.a(rootView.findViewById(R.id.user_mobile_item), View.GONE);
      m.a(rootView.findViewById(R.id.user_wechat_item), View.GONE);
      m.a(rootView.findViewById(R.id.modify_password_item), View.GONE);
    } else {
      rootView.findViewById(R.id.user_mobile_item).setOnClickListener(this);
      rootView.findViewById(R.id.user_wechat_item).setOnClickListener(this);
      rootView.findViewById(R.id.modify_password_item).setOnClickListener(this);
    }
  }

  @Override
  public void prepareCameraFile() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16588, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16588, new Class[0], void.class);
      return;
    }
    photoFile = PhotoUtils.createCropFile();
  }

  @Override
  public void setupToolbar(View rootView, Bundle savedInstanceState) {
    if (PatchProxy
        .isSupport(new Object[]{rootView, savedInstanceState}, this, patchRedirect, false, 16589,
            new Class[]{View.class, Bundle.class}, void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{rootView, savedInstanceState}, this, patchRedirect, false, 16589,
              new Class[]{View.class, Bundle.class}, void.class);
      return;
    }
    // Uses the toolbar assigned in initViews, so initViews must have run before this method.
    toolbar.setTitle(R.string.profile_edit);
    toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void onToolbarActionClick(int action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, patchRedirect, false, 16621, new Class[]{int.class},
            void.class)) {
          PatchProxy
              .accessDispatch(new Object[]{action}, this, patchRedirect, false, 16621, new Class[]{int.class},
                  void.class);
          return;
        }
        // Only action 4 finishes the host activity. The isDestroyed check keeps finish from being
        // reached after the fragment is torn down.
        if (action == 4 && isDestroyed() == false) {
          getActivity().finish();
        }
      }
    });
    // Badge observers are set up once per toolbar setup, so the two red dots can change while the
    // screen is open.
    subscribeBadgeEvents();
  }

  @Override
  public void onViewReady(View rootView) {
    if (PatchProxy.isSupport(new Object[]{rootView}, this, patchRedirect, false, 16590, new Class[]{View.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{rootView}, this, patchRedirect, false, 16590, new Class[]{View.class},
          void.class);
      return;
    }
    // The loading state stays until bindUserInfo hides it or onUserLoadFailed finishes the
    // activity.
    loadingView.showLoading();
    ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
    // Registration enables the @Subscriber methods below. onDestroyView unregisters, so each view
    // lifetime has one matching register and unregister.
    BusProvider.register(this);
  }

  @Override
  public void onClick(View v) {
    // The click is reported to ClickAgent before the redirect check, so it is recorded even when
    // the body is redirected.
    ClickAgent.onClick(v);
    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16591, new Class[]{View.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16591, new Class[]{View.class},
          void.class);
      return;
    }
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
      // Badge 5 is the one shown by mobileRedDot. It is cleared on every tap of this row, even
      // before the user has loaded.
      BadgeManager.clearBadge(5);
      // With no phone, binding starts with the source "my_profile". With a phone, a change starts.
      // While user is null, neither presenter call is made.
      if (user != null && TextUtils.isEmpty(user.getPhone())) {
        ((ProfileSettingPresenter) getPresenter()).bindMobile("my_profile");
      } else {
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
          ((ProfileSettingPresenter) getPresenter()).changeMobile();
        }
      }
    } else if (id == R.id.user_wechat_item) {
      // Unlike the mobile row, this row returns before clearing badge 6 while the user is not
      // loaded.
      if (user == null) {
        return;
      }
      BadgeManager.clearBadge(6);
      // Three cases. With no WeChat link, binding starts. With a link but no phone, a dialog
      // offers to bind a mobile. With a link and a phone, a confirm dialog for unbinding appears.
      // The last test is the complement of the one before it, so exactly one branch runs.
      if (user.getWechatConnectInfo() == null) {
        ((ProfileSettingPresenter) getPresenter()).bindWechat();
      } else if (TextUtils.isEmpty(user.getPhone())) {
        showBindWechatDialog();
      } else if (!TextUtils.isEmpty(user.getPhone())) {
        showUnbindWechatDialog();
      }
    } else if (id == R.id.modify_password_item) {
      if (user != null) {
        // Changing the password needs a bound phone. Without one, only a toast appears.
        if (TextUtils.isEmpty(user.getPhone())) {
          ToastUtil.showToast(getActivity(), R.string.profile_mobile_empty);
        } else {
          ((ProfileSettingPresenter) getPresenter()).modifyPassword();
        }
      }
    } else if (id == R.id.logout) {
      ((ProfileSettingPresenter) getPresenter()).logout();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy
        .isSupport(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 16592,
            new Class[]{int.class, int.class, Intent.class}, void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 16592,
              new Class[]{int.class, int.class, Intent.class}, void.class);
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // Non-OK results are dropped for every request code, including the birthday picker's 1024.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    Uri outUri;
    switch (requestCode) {
      // 160 is the gallery pick. The picked Uri is resolved to a File by UriUtils and wrapped by
      // FileUriUtils as a content Uri. It is then cropped 1:1 to 300 by 300 pixels into photoFile,
      // and the result returns under 162.
      case 160:
        // Cropping for gallery image
        outUri = Uri.fromFile(photoFile);
        PhotoUtils.cropImage(
            this,
            FileUriUtils.getUriForFile(getActivity(), UriUtils
                .getFile(getActivity(), data.getData())),
            outUri,
            1, 1, 300, 300,
            162);
        break;

      // 161 is the camera capture. The result intent is not read; the image comes from the
      // cameraUri stored before launch.
      case 161:
        // Cropping for camera image
        outUri = Uri.fromFile(photoFile);
        PhotoUtils.cropImage(
            this,
            cameraUri,
            outUri,
            1, 1, 300, 300,
            162);
        break;

      // 162 is the crop result, and the upload runs only if the crop file exists. The loading
      // dialog is created once and reused, and onAvatarUploaded dismisses it.
      case 162:
        // This is an image for upload
        if (photoFile != null && photoFile.exists()) {
          if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
          }
          progressDialog.setMessage(getString(R.string.avatar_upload_text), true, null);
          progressDialog.show();
          ((ProfileSettingPresenter) getPresenter()).uploadAvatar(photoFile);
        }
        break;

      // 1024 is the code given to DatePickerFragment through setTargetFragment in
      // showBirthdayPicker. The chosen date arrives in the "result_date" extra and is sent as the
      // only field of the update.
      case 1024:
        // set the birthday text view
        String birthday = data.getStringExtra("result_date");
        user.setBirthday(birthday);
        ReqOfUpdateUser request = new ReqOfUpdateUser();
        request.setBirthday(birthday);
        ((ProfileSettingPresenter) getPresenter()).updateUser(request);
        birthdayView.setText(birthday);
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16593, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16593, new Class[0], void.class);
      return;
    }
    super.onDestroy();
    // The dialog is released and the field cleared, so a later showNicknameEditor would build a
    // new instance.
    if (nicknameDialog != null) {
      nicknameDialog.release();
      nicknameDialog = null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.profile_setting_fragment;
  }

  private void showAvatarChooser() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16594, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16594, new Class[0], void.class);
      return;
    }
    com.ss.android.common.dialog.b.a_2 builder = new com.ss.android.common.dialog.b.a_2(getActivity());
    // The order of R.array.image_choose must match the which values in onAvatarSourceChosen: item
    // 0 opens the gallery and item 1 the camera.
    builder.a(getResources().getStringArray(R.array.image_choose), (dialog, which) -> this
        .onAvatarSourceChosen(dialog, which));
    builder.b();
  }

  private void onAvatarSourceChosen(DialogInterface dialog, int which) {
    if (PatchProxy
        .isSupport(new Object[]{dialog, which}, this, patchRedirect, false, 16620,
            new Class[]{DialogInterface.class, int.class}, void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, 16620,
              new Class[]{DialogInterface.class, int.class}, void.class);
      return;
    }
    switch (which) {
      case 0:
        PhotoUtils.pickImage(this, 160);
        break;

      case 1:
        // A new file is created for the capture, and its content Uri is kept in cameraUri for the
        // 161 result. The crop still writes into photoFile, which is a separate file.
        cameraUri = FileUriUtils.getUriForFile(getActivity(), PhotoUtils.createCropFile());
        PhotoUtils.takePhoto(this, cameraUri, 161);
        break;
      default:
        break;
    }
  }

  private void showNicknameEditor() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16595, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16595, new Class[0], void.class);
      return;
    }
    // The dialog is built lazily and reused; the confirm listener is set again on each show.
    if (nicknameDialog == null) {
      nicknameDialog = new NicknameEditDialog(getActivity());
    }
    nicknameDialog.setOnConfirmClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16622, new Class[]{View.class},
            void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16622, new Class[]{View.class},
              void.class);
          return;
        }
        // The cached user and nameView take the new nickname right away, before any presenter
        // reply. Only the nickname goes into the update request.
        if (user != null) {
          user.setNickName(nicknameDialog.getNickname());
        }
        ReqOfUpdateUser request = new ReqOfUpdateUser();
        request.setNickname(nicknameDialog.getNickname());
        ((ProfileSettingPresenter) getPresenter()).updateUser(request);
        nameView.setText(nicknameDialog.getNickname());
        nicknameDialog.dismissDialog();
      }
    });
    // Prefills the editor with the cached nickname, or an empty string before the first load.
    nicknameDialog.setNickname(user != null ? user.getNickName() : "");
    nicknameDialog.showDialog();
  }

  private void showGenderPicker() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16596, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16596, new Class[0], void.class);
      return;
    }
    // Keys are gender codes, 1 and 2. Because the map is a LinkedHashMap, items keep insertion
    // order: index 0 is the male label and index 1 the female label.
    Map<Integer, String> gender = buildGenderMap();
    final String[] items = gender.values().toArray(new String[0]);
    // A value of -1 leaves no item checked. That happens for gender 0 or any code missing from the
    // map, because gender.get returns null and TextUtils.equals(null, item) is false.
    int defaultChecked = -1;
    if (user != null) {
      int n = items.length;
      // Example: gender 2 maps to the female label, which equals items[1], so defaultChecked
      // becomes 1.
      String genderStr = gender.get(user.getGender());
      for (int idx = 0; idx < n; idx++) {
        if (TextUtils.equals(genderStr, items[idx])) {
          defaultChecked = idx;
          break;
        }
      }
    }
    new com.ss.android.common.dialog.b.a_2(getActivity())
        .a(R.string.label_gender)
        .a(items, defaultChecked, new DialogInterface.OnClickListener() {
          public static ChangeQuickRedirect patchRedirect;

          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy
                .isSupport(new Object[]{dialog, which}, this, patchRedirect, false, 16623,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
              PatchProxy
                  .accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, 16623,
                      new Class[]{DialogInterface.class, int.class}, void.class);
              return;
            }
            // Reverse lookup from the tapped label to its key. It starts from the current gender
            // (0 with no user), then takes the first key whose label equals items[which]. For
            // example, which 0 yields 1.
            int chosenGender = user != null ? user.getGender() : 0;
            for (Map.Entry entry : gender.entrySet()) {
              if (TextUtils.equals((String) entry.getValue(), items[which])) {
                chosenGender = (Integer) entry.getKey();
                break;
              }
            }
            if (user != null) {
              user.setGender(chosenGender);
            }
            ReqOfUpdateUser request = new ReqOfUpdateUser();
            request.setGender(chosenGender);
            ((ProfileSettingPresenter) getPresenter()).updateUser(request);
            // The label is shown at once, without waiting for the presenter.
            genderView.setText(items[which]);
            if (dialog != null) {
              dialog.dismiss();
            }
          }
        })
        .a()
        .show();
  }

  private void showBirthdayPicker() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16597, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16597, new Class[0], void.class);
      return;
    }
    DialogFragment f = new DatePickerFragment();
    Bundle args = new Bundle();
    // Passes the current text as "extra_date". With no birthday set, this is the prompt text that
    // bindUserInfo placed there, not a date.
    args.putString("extra_date", birthdayView.getText().toString().trim());
    f.setArguments(args);
    // The target fragment with code 1024 sends the picker's result to onActivityResult, case 1024.
    f.setTargetFragment(this, 1024);
    f.show(getFragmentManager(), "datePicker");
  }

  @Override
  public void bindUserInfo(UserEntity user) {
    if (PatchProxy.isSupport(new Object[]{user}, this, patchRedirect, false, 16598, new Class[]{UserEntity.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{user}, this, patchRedirect, false, 16598, new Class[]{UserEntity.class},
          void.class);
      return;
    }
    // A null user is ignored, and the loading view stays as it was.
    if (user == null) {
      return;
    }
    if (loadingView != null) {
      loadingView.hideLoading();
    }
    this.user = user;
    // The size_77 dimension, in pixels, is used for both width and height of the avatar.
    int avatarSize = getResources().getDimensionPixelSize(R.dimen.size_77);
    // When l.a holds for the avatar URL and a WeChat link exists, the WeChat image URL is loaded
    // with an extra false argument. Otherwise the stored avatar URL is loaded.
    if (l.a(user.getAvatarUrl()) && user.getWechatConnectInfo() != null) {
      ImageLoader.loadImage(avatarView, user.getWechatConnectInfo().getImageUrl(), avatarSize, avatarSize,
          false);
    } else {
      ImageLoader.loadImage(avatarView, user.getAvatarUrl(), avatarSize, avatarSize);
    }

    nameView.setText(user.getNickName());
    // Update gender view
    if (user.getGender() == 0) {
      genderView.setText(R.string.gender_secret);
    } else {
      Map<Integer, String> gender = buildGenderMap();
      genderView.setText(gender.get(user.getGender()));
    }

    // Update birthday view
    if (TextUtils.equals(user.getBirthday(), "1900-01-01")) {
      birthdayView.setText(R.string.profile_birthday_setting);
    } else {
      birthdayView.setText(user.getBirthday());
    }

    // Both red dots are recomputed from BadgeManager on every bind. They follow badge state after
    // reloads as well as through the observers.
    m.a(mobileRedDot,
        BadgeManager.hasBadge(5)
            ? View.VISIBLE : View.GONE);
    // Update mobile view
    if (TextUtils.isEmpty(this.user.getPhone())) {
      mobileView.setText(R.string.profile_unbind);
    } else {
      mobileView.setText(user.getPhone());
    }

    // Update wechat view
    WechatConnectInfoEntity wechatInfo = user.getWechatConnectInfo();
    m.a(wechatRedDot, BadgeManager.hasBadge(6) ? View.VISIBLE : View.GONE);
    if (wechatInfo == null) {
      wechatView.setText(R.string.profile_unbind);
    } else {
      wechatView.setText(wechatInfo.getScreenName());
    }
  }

  @Override
  public void onUserInfoUpdated(UserEntity user) {
    if (PatchProxy.isSupport(new Object[]{user}, this, patchRedirect, false, 16599, new Class[]{UserEntity.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{user}, this, patchRedirect, false, 16599, new Class[]{UserEntity.class},
          void.class);
      return;
    }
    // Only defers to the base class; nothing on screen changes here.
    super.onUserInfoUpdated(user);
  }

  @Override
  public void onUserLoadFailed(UserEntity user) {
    if (PatchProxy.isSupport(new Object[]{user}, this, patchRedirect, false, 16600, new Class[]{UserEntity.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{user}, this, patchRedirect, false, 16600, new Class[]{UserEntity.class},
          void.class);
      return;
    }
    // A failed load closes the screen instead of showing the retry state.
    if (isDestroyed() == false) {
      getActivity().finish();
    }
  }

  @Override
  public void onUserUpdated(UserEntity user) {
    if (PatchProxy.isSupport(new Object[]{user}, this, patchRedirect, false, 16601, new Class[]{UserEntity.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{user}, this, patchRedirect, false, 16601, new Class[]{UserEntity.class},
          void.class);
      return;
    }
    super.onUserUpdated(user);
    // Rebinding refreshes every row from the user passed in, replacing any values set directly by
    // the edit handlers.
    if (isDestroyed() == false) {
      bindUserInfo(user);
    }
  }

  @Override
  public void onAvatarUploaded(String uri, String url) {
    if (PatchProxy.isSupport(new Object[]{uri, url}, this, patchRedirect, false, 16602, new Class[]{
        String.class, String.class}, void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{uri, url}, this, patchRedirect, false, 16602, new Class[]{String.class,
              String.class}, void.class);
      return;
    }
    // Closes the dialog opened for result 162.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    // Two values are used: url is cached on the user and displayed, while uri is the value sent in
    // the update request.
    if (user != null) {
      user.setAvatarUrl(url);
    }
    // update avatar view
    int size = getResources().getDimensionPixelSize(R.dimen.size_77);
    ImageLoader.loadImage(avatarView, url, size, size);

    // update profile
    ReqOfUpdateUser request = new ReqOfUpdateUser();
    request.setAvatarUri(uri);
    ((ProfileSettingPresenter) getPresenter()).updateUser(request);
  }

  @Override
  public void registerMessageHandler() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16603, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16603, new Class[0], void.class);
      return;
    }
    // The retry action routes to onHandleMessage, which reloads the user.
    loadingView.showRetry((Message msg) -> onHandleMessage(msg));
  }

  private boolean onHandleMessage(Message msg) {
    if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 16619, new Class[]{Message.class},
        boolean.class)) {
      return (boolean) PatchProxy
          .accessDispatch(new Object[]{msg}, this, patchRedirect, false, 16619, new Class[]{Message.class},
              boolean.class);
    }
    ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
    // True marks the message as handled. Unlike onViewReady, this path calls loadUserInfo without
    // calling showLoading first.
    return true;
  }

  @Override
  public void onWechatUnbindResult(String platform, boolean success) {
    if (PatchProxy
        .isSupport(new Object[]{platform, new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16604,
            new Class[]{String.class, boolean.class}, void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{platform, new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false,
              16604, new Class[]{String.class, boolean.class}, void.class);
      return;
    }
    // Only the "weixin" platform is handled; results for any other platform get no toast and no
    // change.
    if ("weixin".equals(platform)) {
      ToastUtil.show(getContext(), success ? R.string.unbind_success : R.string.unbind_fail);
      if (success) {
        // Clears the WeChat link on both LoginManager's current user and this fragment's copy,
        // then rebinds so the WeChat row shows unbound.
        LoginManager.getInstance().getCurrentUser().setWechatConnectInfo(null);
        user.setWechatConnectInfo(null);
        bindUserInfo(user);
      }
    }
  }

  private LinkedHashMap<Integer, String> buildGenderMap() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16605, new Class[0], LinkedHashMap.class)) {
      return (LinkedHashMap<Integer, String>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
          16605, new Class[0], LinkedHashMap.class);
    }
    // The insertion order fixes the picker's item order. Gender 0 is not in the map and is handled
    // separately in bindUserInfo.
    LinkedHashMap<Integer, String> gender = new LinkedHashMap<>();
    gender.put(1, getString(R.string.gender_male));
    gender.put(2, getString(R.string.gender_female));
    return gender;
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16606, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16606, new Class[0], void.class);
      return;
    }
    super.onDestroyView();
    // Pairs with the register call in onViewReady.
    BusProvider.unregister(this);
    // An upload still in progress leaves the dialog open, so it is closed here along with the
    // view.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Subscriber
  private void onBindMobileEvent(BindMobileEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 16607, new Class[]{BindMobileEvent.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 16607,
          new Class[]{BindMobileEvent.class}, void.class);
      return;
    }
    // Any mobile bind event reloads the user; the event's contents are not read.
    loadingView.showLoading();
    ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
  }

  @Subscriber
  private void onBindAccountEvent(BindAccountEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 16608, new Class[]{BindAccountEvent.class},
        void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{event}, this, patchRedirect, false, 16608, new Class[]{BindAccountEvent.class},
              void.class);
      return;
    }
    // Failure codes 1030 and 1041 show the fail dialog, and any other failure toasts the event's
    // message. Success reloads the user and shows the success dialog.
    if (!event.isSuccess()) {
      if (event.getErrorCode() == 1030 || event.getErrorCode() == 1041) {
        showBindFailDialog();
      } else {
        ToastUtil.show(getContext(), event.getErrorMessage());
      }
    } else {
      loadingView.showLoading();
      ((ProfileSettingPresenter) getPresenter()).loadUserInfo();
      showBindSuccessDialog();
    }
  }

  private void showBindSuccessDialog() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16609, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16609, new Class[0], void.class);
      return;
    }
    ConfirmDialog dialog = new ConfirmDialog(getContext());
    dialog.setTitleText(getString(R.string.bind_success));
    dialog.setContentText(getString(R.string.bind_success_content));
    // The only button gets no listener of its own.
    dialog.setPositiveButton(getString(R.string.got_it_text), null);
    dialog.build();
    dialog.show();
  }

  private void showBindFailDialog() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16610, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16610, new Class[0], void.class);
      return;
    }
    ConfirmDialog dialog = new ConfirmDialog(getContext());
    dialog.setTitleText(getString(R.string.bind_fail));
    dialog.setContentText(getString(R.string.bind_fail_content));
    dialog.setPositiveButton(getString(R.string.got_it_text), null);
    dialog.build();
    dialog.show();
  }

  private void showUnbindWechatDialog() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16611, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16611, new Class[0], void.class);
      return;
    }
    ConfirmDialog dialog = new ConfirmDialog(getContext());
    dialog.setTitleText(getString(R.string.unbind_confirm_title));
    dialog.setContentText(getString(R.string.unbind_content));
    // The cancel label comes from the audio module's R class and has no listener.
    dialog.setNegativeButton(getString(com.renrazo.dravovik.audio.R.string.label_cancel), null);
    // Confirming calls unbindWechat on the presenter, whose result comes back through
    // onWechatUnbindResult.
    dialog.setPositiveButton(getString(R.string.unbind_text), (view) -> onUnbindWechatConfirmed(view));
    dialog.build();
    dialog.show();
  }

  private void onUnbindWechatConfirmed(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16618, new Class[]{View.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16618, new Class[]{View.class}, void.class);
      return;
    }
    ((ProfileSettingPresenter) getPresenter()).unbindWechat();
  }

  private void showBindWechatDialog() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16612, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16612, new Class[0], void.class);
      return;
    }
    ConfirmDialog dialog = new ConfirmDialog(getContext());
    // Shown when WeChat is linked but no phone is bound. Its positive button starts mobile binding
    // with the source "weixin_remove" instead of unbinding.
    dialog.setTitleText(getString(R.string.unbind_fail_title));
    dialog.setContentText(getString(R.string.unbind_fial_content));
    dialog.setNegativeButton(getString(com.renrazo.dravovik.audio.R.string.label_cancel), null);
    dialog.setPositiveButton(getString(R.string.bind_mobile), (view) -> onWechatRemoveConfirmed(view));
    dialog.build();
    dialog.show();
  }

  private void onWechatRemoveConfirmed(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 16617, new Class[]{View.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 16617, new Class[]{View.class}, void.class);
      return;
    }
    ((ProfileSettingPresenter) getPresenter()).bindMobile("weixin_remove");
  }

  private void subscribeBadgeEvents() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16613, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16613, new Class[0], void.class);
      return;
    }
    // Each observer is tied to this fragment and forwards to the handler for its badge type.
    BadgeManager.observeMobileBadge(this, event -> this.onBadgeMobileChanged(event));
    BadgeManager.observeWechatBadge(this, event -> this.onBadgeWechatChanged(event));
  }

  private void onBadgeMobileChanged(MobileBadgeEvent event) {
    if (PatchProxy
        .isSupport(new Object[]{event}, this, patchRedirect, false, 16616,
            new Class[]{MobileBadgeEvent.class}, void.class)) {
      PatchProxy
          .accessDispatch(new Object[]{event}, this, patchRedirect, false, 16616, new Class[]{MobileBadgeEvent.class},
              void.class);
      return;
    }
    // A null event is ignored. Otherwise visibility is read again from BadgeManager, not from the
    // event.
    if (event == null) {
      return;
    }
    m.a(mobileRedDot, BadgeManager.hasBadge(
        5) ? View.VISIBLE : View.GONE);
  }

  private void onBadgeWechatChanged(WechatBadgeEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 16615,
        new Class[]{WechatBadgeEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 16615,
          new Class[]{WechatBadgeEvent.class}, void.class);
      return;
    }
    if (event == null) {
      return;
    }
    // Same rule as the mobile handler, applied to badge 6 and wechatRedDot.
    m.a(wechatRedDot, BadgeManager.hasBadge(
        6) ? View.VISIBLE : View.GONE);
  }

  private boolean isPhoneSettingHidden() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16614, new Class[0], boolean.class)) {
      return (boolean) PatchProxy
          .accessDispatch(new Object[0], this, patchRedirect, false, 16614, new Class[0], boolean.class);
    }
    // A missing app module counts as not hidden, so the account rows stay visible and clickable.
    AppModule inner = AppHolder.instance.getAppModule();
    if (inner != null && inner.isAccountSettingHidden()) {
      return true;
    }

    return false;
  }
}
