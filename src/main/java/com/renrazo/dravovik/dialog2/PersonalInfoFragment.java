/*
 * Shows and edits the signed-in user's profile (avatar, nickname, gender, birthday, phone, weixin
 * link, password and logout) and sends each change through AccountPresenter. initActions shows a
 * loading state and calls fetchUserDetail, and onUserDetailLoaded stores the result in user and
 * fills every row. Nickname, gender and birthday edits update the cached user, send a
 * ReqOfUpdateUser through updateUser and set the row text at once, without waiting for a reply. An
 * avatar goes through three steps: pick or capture, then a background copy followed by a crop
 * activity, then a background read and upload, with onActivityResult carrying the steps by request
 * code. Message-bus events and red-dot observers keep the screen in step with binding changes made
 * elsewhere.
 */
package com.renrazo.dravovik.dialog2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bolts.Task;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.arch.BaseFragment;
import com.renrazo.base.event.ActionEvent;
import com.renrazo.base.event.BindAccountEvent;
import com.renrazo.base.event.BindMobileEvent;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.doraemon.media.FileUriHelper;
import com.renrazo.doraemon.media.PhotoIntentHelper;
import com.renrazo.imageloader.EZImageView;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.imageloader.OLImageRequestBuilder;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.entities.WechatConnectInfoEntity;
import com.renrazo.dravovik.model.nano.ReqOfUpdateUser;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IAccountModule;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.uikit.dialog.ImitateIOSDialog;
import com.renrazo.common.dialog.LoadingDialog;
import com.renrazo.xspace.utils.RedDotManager;
import com.renrazo.xspace.utils.RedDotRepository;
import com.ss.android.common.dialog.CommonAlertDialog;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PersonalInfoFragment extends BaseFragment implements View.OnClickListener, AccountView {
    /**
     * Shared by all instances. Every named method except getContentViewLayoutId passes it to
     * PatchProxy.proxy with its own integer first; when the returned result reports isSupported,
     * the method returns that result, or just returns, and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private CommonToolbarLayout toolbar;
    private EZImageView avatarView;
    public TextView nicknameText;
    public TextView genderText;
    private TextView birthdayText;
    private TextView phoneText;
    private TextView wechatText;
    private ExceptionView exceptionView;
    private ImageView realNameIcon;
    private ImageView wechatIcon;
    private LoadingDialog loadingDialog;

    /**
     * Created lazily in showNicknameDialog and reused for later taps; onDestroy closes it and sets
     * it back to null.
     */
    public InputDialog nicknameDialog;
    /**
     * Null until onUserDetailLoaded receives non-null data. The edit handlers change it in place,
     * so dialogs opened later show the edited values without a refetch; most handlers check it for
     * null first.
     */
    public UserEntity user;

    /**
     * Made in initData. Before Android Q, getCameraOutputUri uses it as the crop output and
     * request 162 uploads it.
     */
    private File cameraFile;
    /**
     * On Android Q and later, getCameraOutputUri inserts this MediaStore row once and reuses it
     * for every later crop; it is both the crop output and the source that copyGalleryImageToFile
     * reads.
     */
    private Uri galleryUri;
    /**
     * Set to a new image file each time the camera option is chosen; request 161 reads it as the
     * crop source.
     */
    private Uri cameraUri;


    @Override
    public AccountPresenter createPresenter(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 61242);
        if (result.isSupported) {
            return (AccountPresenter) result.result;
        }
        AccountPresenter presenter = new AccountPresenter(context);
        return presenter;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61238).isSupported) {
            return;
        }
        // Must be set before any crop on releases below Q, because getCameraOutputUri wraps this
        // file with Uri.fromFile.
        cameraFile = PhotoIntentHelper.createImageFile();
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 61250).isSupported) {
            return;
        }
        super.bindViews(view);
        toolbar = view.findViewById(R.id.bi5);
        avatarView = view.findViewById(R.id.bqx);
        nicknameText = view.findViewById(R.id.br4);
        genderText = view.findViewById(R.id.ay0);
        birthdayText = view.findViewById(R.id.axz);
        phoneText = view.findViewById(R.id.ay1);
        wechatText = view.findViewById(R.id.ay2);
        realNameIcon = view.findViewById(R.id.hh);
        wechatIcon = view.findViewById(R.id.br9);
        exceptionView = view.findViewById(R.id.am0);
        // These five rows always get a listener; the three rows below get one only when the
        // account is not restricted.
        view.findViewById(R.id.bqy).setOnClickListener(this);
        view.findViewById(R.id.br6).setOnClickListener(this);
        view.findViewById(R.id.br1).setOnClickListener(this);
        view.findViewById(R.id.bqz).setOnClickListener(this);
        view.findViewById(R.id.amb).setOnClickListener(this);
        if (isAccountRestricted()) {
            View phoneBindView = view.findViewById(R.id.br3);
            View thirdPartyLoginView = view.findViewById(R.id.br8);
            View updatePasswordView = view.findViewById(R.id.ap1);
            // 8 is View.GONE. For a restricted account the phone, third-party login and password
            // rows are hidden and never get a listener, so onClick never receives their ids.
            DimensionUtils.setViewVisibility(phoneBindView, 8);
            DimensionUtils.setViewVisibility(thirdPartyLoginView, 8);
            DimensionUtils.setViewVisibility(updatePasswordView, 8);
        } else {
            view.findViewById(R.id.br3).setOnClickListener(this);
            view.findViewById(R.id.br8).setOnClickListener(this);
            view.findViewById(R.id.ap1).setOnClickListener(this);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 61247).isSupported) {
            return;
        }
        toolbar.setTitle(R.string.a6q);
        toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onToolbarActionClick(int action) {
                if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 61208).isSupported) {
                    return;
                }
                // Only toolbar action 4 is handled; any other action is ignored. The isFinishing
                // check skips the finish call when it already reports true.
                if (action == 4) {
                    if (!isFinishing()) {
                        getActivity().finish();
                    }
                }
            }
        });
        // Links realNameIcon and wechatIcon to red-dot updates, passing this fragment as the
        // owner.
        registerAccountListeners();
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 61227).isSupported) {
            return;
        }
        // The loading state stays until onUserDetailLoaded hides it or onLoadFailed replaces it
        // with the error view.
        exceptionView.showLoading();
        ((AccountPresenter) getPresenter()).fetchUserDetail();
        // Enables the @Subscriber methods below; onDestroyView unregisters, so subscriptions last
        // as long as the view.
        BusProvider.register(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.s7;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 61237).isSupported) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.bqy) {
            showAvatarPickDialog();
        } else if (id == R.id.br6) {
            showNicknameDialog();
        } else if (id == R.id.br1) {
            showGenderDialog();
        } else if (id == R.id.bqz) {
            showBirthdayPicker();
        } else if (id == R.id.br3) {
            // Red dot 5 is the one realNameIcon mirrors. It is reset before the user check, so it
            // clears even while user is still null.
            RedDotManager.INSTANCE.resetRedDot(5);
            // With no phone, showToast gets the key "my_profile"; with a phone, openBindPhone gets
            // the current number. If user is null, neither branch runs.
            if (user != null && TextUtils.isEmpty(user.getPhone())) {
                ((AccountPresenter) getPresenter()).showToast("my_profile");
            } else if (user != null && !TextUtils.isEmpty(user.getPhone())) {
                ((AccountPresenter) getPresenter()).openBindPhone(user.getPhone());
            }
        } else if (id == R.id.br8) {
            // Unlike the phone row, red dot 6 is left as it is when user is null.
            if (user == null) {
                return;
            }
            RedDotManager.INSTANCE.resetRedDot(6);
            // Three cases: no connect info opens login; connect info but no phone opens the
            // removal dialog; connect info and a phone opens the unbind dialog. The last test is
            // always true when it is reached.
            if (user.getWechatConnectInfo() == null) {
                ((AccountPresenter) getPresenter()).openLogin();
            } else if (TextUtils.isEmpty(user.getPhone())) {
                showWechatRemoveDialog();
            } else if (!TextUtils.isEmpty(user.getPhone())) {
                showUnbindWechatDialog();
            }
        } else if (id == R.id.ap1) {
            if (user != null) {
                // A password change needs a bound phone; without one only toast a70 appears.
                if (TextUtils.isEmpty(user.getPhone())) {
                    ToastUtils.showToast(getActivity(), R.string.a70);
                } else {
                    ((AccountPresenter) getPresenter()).openModifyPassword();
                }
            }
        } else if (id == R.id.amb) {
            ((AccountPresenter) getPresenter()).logout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 61228).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, including a cancelled crop, so nothing is
        // uploaded and no loading dialog appears.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // picked from gallery
            case 160: {
                try {
                    Uri camera = getCameraOutputUri();
                    // The picked image and a camera shot both crop into the same output URI at a
                    // 300 by 300 output size, so request 162 does not need to know where the image
                    // came from.
                    cropImage(data.getData(), camera, 300, 300);
                } catch (Throwable e) {

                }
            }
            break;
            // taken with the camera
            case 161: {
                Uri camera = getCameraOutputUri();
                // onAvatarSourceSelected set cameraUri before starting the capture, and the camera
                // wrote the photo there.
                cropImage(cameraUri, camera, 300, 300);
            }
            break;
            // cropped
            case 162: {
                // On Q and later the crop wrote into galleryUri, so it is copied to a File off the
                // UI thread before upload. Older releases cropped straight into cameraFile, which
                // is uploaded only if it exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uploadGalleryImageAsync();
                } else if (cameraFile != null && cameraFile.exists()) {
                    uploadAvatar(cameraFile);
                }
            }
            break;
            case 1024: {
                // The same date string goes into the cached user, the update request and
                // birthdayText; no format check is made here.
                String currentString = data.getStringExtra("result_date");
                if (user != null) {
                    user.setBirthday(currentString);
                }
                ReqOfUpdateUser req = new ReqOfUpdateUser();
                req.setBirthday(currentString);
                AccountPresenter accountPresenter = (AccountPresenter) getPresenter();
                accountPresenter.updateUser(req);
                birthdayText.setText(currentString);
            }
            break;
        }
    }

    private void uploadGalleryImageAsync() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61224).isSupported) {
            return;
        }
        // The copy runs on a background thread. The continuation runs on the UI thread because
        // uploadAvatar shows a dialog.
        Task.callInBackground(() -> copyGalleryImageToFile()).continueWith(task -> onGalleryImageReady(task), Task.UI_THREAD_EXECUTOR);
    }

    private File copyGalleryImageToFile() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61234);
        if (result.isSupported) {
            return (File) result.result;
        }
        // Turns the cropped galleryUri into a File that uploadAvatar can send.
        return PhotoIntentHelper.getFileFromUri(getContext(), galleryUri);
    }

    /**
     * Chooses where the crop is written. If galleryUri is set, it is reused on any release;
     * otherwise Q and later insert an empty MediaStore image row and keep it, and older releases
     * use cameraFile. For example, the first crop on Q inserts a row and the second crop writes
     * over that same row.
     */
    private Uri getCameraOutputUri() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61223);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        Uri camera;
        if (galleryUri != null) {
            camera = galleryUri;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                galleryUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                camera = galleryUri;
            } else {
                camera = Uri.fromFile(cameraFile);
            }
        }
        return camera;
    }

    private Object onGalleryImageReady(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 61249);
        if (result.isSupported) {
            return result.result;
        }
        // A failed copy ends quietly: uploadAvatar is not called, so no loading dialog appears and
        // nothing is uploaded.
        if (task.isFaulted()) {
            return null;
        }
        File file = (File) task.getResult();
        uploadAvatar(file);
        return null;
    }

    private void cropImage(final Uri source, final Uri camera, final int outputX, final int outputY) {
        if (PatchProxy.proxy(new Object[]{source, camera, new Integer(outputX), new Integer(outputY)}, this, quickRedirect, false, 61215).isSupported) {
            return;
        }
        // The source is resolved on a background thread; the crop activity is started on the UI
        // thread from the continuation.
        Task.callInBackground(() -> compressImageUri(source)).continueWith(task -> startCropActivity(camera, outputX, outputY, task), Task.UI_THREAD_EXECUTOR);
    }

    private Object startCropActivity(Uri camera, int outputX, int outputY, Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{camera, new Integer(outputX), new Integer(outputY), task}, this, quickRedirect, false, 61243);
        if (result.isSupported) {
            return result.result;
        }
        Uri sUri = (Uri) task.getResult();
        // Asks for a 1:1 crop of outputX by outputY written to camera; the result comes back to
        // onActivityResult as request 162.
        PhotoIntentHelper.cropImage(this, sUri, camera, 1, 1, outputX, outputY, 162);
        return null;
    }

    private Uri compressImageUri(Uri source) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, quickRedirect, false, 61218);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        // The source is first resolved to a local File, then turned back into a URI through
        // FileUriHelper for the crop activity.
        File file = PhotoIntentHelper.getFileFromUri(getContext(), source);
        return FileUriHelper.toUri(getContext(), file);
    }

    private void uploadAvatar(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, quickRedirect, false, 61235).isSupported) {
            return;
        }
        // Built once and reused. If getActivity is null on the first call, the dialog is never
        // created.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        // The dialog stays up until onAvatarUploaded or onDestroyView dismisses it.
        loadingDialog.setMessage(getString(R.string.dm), true, null);
        loadingDialog.show();
        ((AccountPresenter) getPresenter()).uploadAvatar(file);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61229).isSupported) {
            return;
        }
        super.onDestroy();
        // Closed here so the dialog does not outlive the fragment; setting it to null makes a
        // later showNicknameDialog build a new one.
        if (nicknameDialog != null) {
            nicknameDialog.close();
            nicknameDialog = null;
        }
    }

    private void showAvatarPickDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61257).isSupported) {
            return;
        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
        // The list comes from R.array.a, and the tapped item's index arrives as which.
        builder.setItems(getResources().getStringArray(R.array.a), (dialog, which) -> onAvatarSourceSelected(dialog, which));
        builder.show();
    }

    private void onAvatarSourceSelected(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, 61214).isSupported) {
            return;
        }
        // Index 0 opens the picker with request 160 and index 1 the camera with request 161; any
        // other index does nothing.
        switch (which) {
            case 0: {
                PhotoIntentHelper.pickImage(this, 160);
                break;
            }
            case 1: {
                // A new file each time, so a later capture never writes over an earlier photo.
                cameraUri = FileUriHelper.toUri(getActivity(), PhotoIntentHelper.createImageFile());
                PhotoIntentHelper.captureImage(this, cameraUri, 161);
            }
            break;
        }
    }

    private void showNicknameDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61230).isSupported) {
            return;
        }
        if (nicknameDialog == null) {
            nicknameDialog = new InputDialog(getActivity());
        }
        // The listener is replaced on every show. It reads the current input, updates the cached
        // user, sends the update and sets the row text.
        nicknameDialog.confirmListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 61209).isSupported) {
                    return;
                }
                if (user != null) {
                    user.setNickName(nicknameDialog.getInputText());
                }
                ReqOfUpdateUser req = new ReqOfUpdateUser();
                req.setNickname(nicknameDialog.getInputText());
                ((AccountPresenter) getPresenter()).updateUser(req);
                nicknameText.setText(nicknameDialog.getInputText());
                nicknameDialog.dismiss();
            }
        };
        // Filled from the cached user, or left empty when no user has loaded yet.
        nicknameDialog.setInputText(user != null ? user.getNickName() : "");
        nicknameDialog.show();
    }

    private void showGenderDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61236).isSupported) {
            return;
        }
        // Codes 1 and 2 map to labels in insertion order, so index i of genderLabels belongs to
        // the i-th code; for example, index 1 is code 2.
        final LinkedHashMap<Integer, String> genderOptions = getGenderOptions();
        final String[] genderLabels = genderOptions.values().toArray(new String[0]);
        // -1 means nothing is preselected. It stays -1 when user is null or the gender code has no
        // label, such as 0.
        int selected = -1;
        if (user != null) {
            int count = genderLabels.length;
            // Finds the label for the current code, then its index; code 2 gives index 1.
            String gender = genderOptions.get(user.getGender());
            for (int i = 0; i < count; i++) {
                if (TextUtils.equals(gender, genderLabels[i])) {
                    selected = i;
                    break;
                }
            }
        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity()).setTitle(R.string.ux);
        builder.setSingleChoiceItems(genderLabels, selected, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 61210).isSupported) {
                    return;
                }
                ReqOfUpdateUser req = new ReqOfUpdateUser();
                // Looks up the code by matching the tapped label. If no label matches, the request
                // is sent with no gender set.
                for (Map.Entry<Integer, String> entry : genderOptions.entrySet()) {
                    if (TextUtils.equals(entry.getValue(), genderLabels[which])) {
                        if (user != null) {
                            user.setGender(entry.getKey());
                        }
                        req.setGender(entry.getKey());
                        break;
                    }
                }
                ((AccountPresenter) getPresenter()).updateUser(req);
                // The label is shown at once, before the update call reports back.
                genderText.setText(genderLabels[which]);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).create().show();
    }

    private void showBirthdayPicker() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61211).isSupported) {
            return;
        }
        DialogFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        // Sends whatever birthdayText currently shows, which may be the a6f placeholder text
        // rather than a date.
        bundle.putString("extra_date", birthdayText.getText().toString().trim());
        datePickerFragment.setArguments(bundle);
        // The target fragment and 1024 make the picked date arrive in onActivityResult as case
        // 1024.
        datePickerFragment.setTargetFragment(this, 1024);
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onUserDetailLoaded(UserEntity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 61239).isSupported) {
            return;
        }
        // Null data leaves the loading state and the cached user as they are.
        if (data == null) {
            return;
        }
        if (exceptionView != null)

        {
            exceptionView.hideLoading();
        }
        // Replaces the cached user, so any unsent local edits on the old object are dropped.
        user = data;
        // With no avatar URL of its own, the connect info's image is used when it exists;
        // otherwise the avatar URL is passed as it is, even if empty.
        if (StringUtils.isEmpty(data.getAvatarUrl()) && data.getWechatConnectInfo() != null) {
            ImageLoaderUtils.loadImage(new OLImageRequestBuilder(avatarView)
                    .imageUrl(data.getWechatConnectInfo().getImageUrl())
                    .asAvatar(true)
                    .build());
        } else {
            ImageLoaderUtils.loadImage(new OLImageRequestBuilder(avatarView)
                    .imageUrl(data.getAvatarUrl())
                    .asAvatar(true)
                    .build());
        }

        nicknameText.setText(data.getNickName());
        // Code 0 shows string pw; other codes use getGenderOptions, and a code without an entry,
        // such as 3, gives null text.
        if (data.getGender() == 0) {
            genderText.setText(R.string.pw);
        } else {
            final LinkedHashMap<Integer, String> genderOptions = getGenderOptions();
            genderText.setText(genderOptions.get(data.getGender()));
        }

        // The exact value "1900-01-01" is not shown as a date; resource a6f is shown instead.
        if (TextUtils.equals(data.getBirthday(), "1900-01-01")) {
            birthdayText.setText(R.string.a6f);
        } else {
            birthdayText.setText(data.getBirthday());
        }
        // Both icons are recomputed from red dots 5 and 6 on each load, matching
        // onPhoneVerifyChanged and onWechatVerifyChanged.
        DimensionUtils.setViewVisibility(realNameIcon, RedDotManager.INSTANCE.isShowing(5) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(user.getPhone())) {
            phoneText.setText(R.string.a76);
        } else {
            phoneText.setText(data.getPhone());
        }

        // With no connect info, wechatText shows a76, the same text as an unbound phone.
        WechatConnectInfoEntity wechatConnectInfo = data.getWechatConnectInfo();
        DimensionUtils.setViewVisibility(wechatIcon, RedDotManager.INSTANCE.isShowing(6) ? View.VISIBLE : View.GONE);
        if (wechatConnectInfo == null) {
            wechatText.setText(R.string.a76);
        } else {
            wechatText.setText(wechatConnectInfo.getScreenName());
        }
    }

    @Override
    public void onLogin(UserEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, quickRedirect, false, 61221).isSupported) {
            return;
        }
        super.onLogin(entity);
    }

    @Override
    public void onLogout(UserEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, quickRedirect, false, 61216).isSupported) {
            return;
        }
        // A logout closes the whole screen unless isFinishing already reports true.
        if (!isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onAccountRefresh(UserEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, quickRedirect, false, 61253).isSupported) {
            return;
        }
        super.onAccountRefresh(entity);
        // The refreshed entity is rendered the same way as a fetched one, so a null entity changes
        // nothing.
        if (!isFinishing()) {
            onUserDetailLoaded(entity);
        }
    }

    @Override
    public void onAvatarUploaded(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, quickRedirect, false, 61251).isSupported) {
            return;
        }

        // Ends the loading state that uploadAvatar started.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (user != null) {
            user.setAvatarUrl(path);
        }
        // Loads the new path with autoPlay(false), which the load in onUserDetailLoaded does not
        // set.
        ImageLoaderUtils.loadImage(new OLImageRequestBuilder(avatarView)
                .autoPlay(false)
                .imageUrl(path)
                .asAvatar(true)
                .build());
        // The uploaded path is sent under the key "avatar" through updateUserInfo, separate from
        // the updateUser requests used by the other fields.
        Map<String, String> params = new HashMap<>();
        params.put("avatar", path);
        ((AccountPresenter) getPresenter()).updateUserInfo(params);
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61232).isSupported) {
            return;
        }
        // The error view's retry sends a Message to onTimeoutMessage, which fetches again.
        exceptionView.showError((msg) -> onTimeoutMessage(msg));
    }

    private boolean onTimeoutMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 61220);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ((AccountPresenter) getPresenter()).fetchUserDetail();
        // Returning true reports that the message was handled.
        return true;
    }

    @Override
    public void onWeixinBindChanged(String type, boolean isBound) {
        if (PatchProxy.proxy(new Object[]{type, new Byte(isBound ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 61248).isSupported) {
            return;
        }
        // Only the type "weixin" is handled; the toast shows ad9 if isBound is true and ad6 if
        // not.
        if ("weixin".equals(type)) {
            ToastUtils.showLongToast(getContext(), isBound ? R.string.ad9 : R.string.ad6);
            if (isBound) {
                // When isBound is true, the connect info is cleared both on the module's current
                // user, if it is a UserEntity, and on the cached user, then everything is redrawn
                // so wechatText shows a76.
                IAccountModule module = ModuleManager.INSTANCE.getAccountModule();
                if (module != null && module.getCurrentUser() instanceof UserEntity) {
                    ((UserEntity) module.getCurrentUser()).setWechatConnectInfo(null);
                }
                user.setWechatConnectInfo(null);
                onUserDetailLoaded(user);
            }
        }
    }

    private LinkedHashMap<Integer, String> getGenderOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61246);
        if (result.isSupported) {
            return (LinkedHashMap<Integer, String>) result.result;
        }
        // Only codes 1 and 2 appear here; onUserDetailLoaded handles code 0 separately.
        LinkedHashMap<Integer, String> options = new LinkedHashMap<>();
        options.put(1, getString(R.string.pv));
        options.put(2, getString(R.string.pu));
        return options;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61256).isSupported) {
            return;
        }
        super.onDestroyView();
        // Matches the register call in initActions, so no bus event reaches a destroyed view.
        BusProvider.unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscriber
    private void onBindMobileEvent(BindMobileEvent bindMobileEvent) {
        if (PatchProxy.proxy(new Object[]{bindMobileEvent}, this, quickRedirect, false, 61217).isSupported) {
            return;
        }

        // Any BindMobileEvent triggers a full refetch, whatever the event holds.
        exceptionView.showLoading();
        ((AccountPresenter) getPresenter()).fetchUserDetail();
    }

    @Subscriber
    private void onBindAccountEvent(BindAccountEvent bindAccountEvent) {
        if (PatchProxy.proxy(new Object[]{bindAccountEvent}, this, quickRedirect, false, 61212).isSupported) {
            return;
        }
        if (!bindAccountEvent.getSuccess()) {
            // Error codes 1030 and 1041 get the failure dialog; any other failure shows the
            // event's own tips as a toast.
            if (bindAccountEvent.getErrorCode() == 1030 || bindAccountEvent.getErrorCode() == 1041) {
                showBindFailDialog();
            } else {
                ToastUtils.showLongToast(getContext(), bindAccountEvent.getErrorTips());
            }
        } else {
            // On success the profile is fetched again and the success dialog is shown right away,
            // without waiting for the fetch.
            exceptionView.showLoading();
            ((AccountPresenter) getPresenter()).fetchUserDetail();
            showBindSuccessDialog();
        }
    }

    private void showBindSuccessDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61231).isSupported) {
            return;
        }
        ImitateIOSDialog iosDialog = new ImitateIOSDialog(getContext());
        iosDialog.setTitle(getString(R.string.e_));
        iosDialog.setContent(getString(R.string.ea));
        iosDialog.setPositiveButton(getString(R.string.q3), null);
        iosDialog.bindData();
        iosDialog.show();
    }

    private void showBindFailDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61233).isSupported) {
            return;
        }
        ImitateIOSDialog iosDialog = new ImitateIOSDialog(getContext());
        iosDialog.setTitle(getString(R.string.e6));
        iosDialog.setContent(getString(R.string.e7));
        iosDialog.setPositiveButton(getString(R.string.q3), null);
        iosDialog.bindData();
        iosDialog.show();
    }

    private void showUnbindWechatDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61254).isSupported) {
            return;
        }
        ImitateIOSDialog iosDialog = new ImitateIOSDialog(getContext());
        iosDialog.setTitle(getString(R.string.ad4));
        iosDialog.setContent(getString(R.string.ad5));
        iosDialog.setNegativeButton(getString(R.string.uw), null);
        // Confirming calls checkWeixinBound on the presenter; the cancel button has no listener.
        iosDialog.setPositiveButton(getString(R.string.ad_), view -> onUnbindConfirmed(view));
        iosDialog.bindData();
        iosDialog.show();
    }

    private void onUnbindConfirmed(View ignored) {
        if (PatchProxy.proxy(new Object[]{ignored}, this, quickRedirect, false, 61255).isSupported) {
            return;
        }
        ((AccountPresenter) getPresenter()).checkWeixinBound();
    }

    private void showWechatRemoveDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61244).isSupported) {
            return;
        }
        ImitateIOSDialog iosDialog = new ImitateIOSDialog(getContext());
        iosDialog.setTitle(getString(R.string.ad7));
        iosDialog.setContent(getString(R.string.ad8));
        iosDialog.setNegativeButton(getString(R.string.uw), null);
        // Confirming sends the key "weixin_remove" through the same showToast call that the phone
        // row uses with "my_profile".
        iosDialog.setPositiveButton(getString(R.string.e8), view -> onWechatRemoveConfirmed(view));
        iosDialog.bindData();
        iosDialog.show();
    }

    private void onWechatRemoveConfirmed(View ignored) {
        if (PatchProxy.proxy(new Object[]{ignored}, this, quickRedirect, false, 61241).isSupported) {
            return;
        }
        ((AccountPresenter) getPresenter()).showToast("weixin_remove");
    }

    private void registerAccountListeners() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61219).isSupported) {
            return;
        }
        // Owner-bound observers, so their callbacks are tied to this fragment.
        RedDotManager.INSTANCE.observeEntrance5(this, (redDot) -> onPhoneVerifyChanged(redDot));
        RedDotManager.INSTANCE.observeEntrance6(this, (redDot) -> onWechatVerifyChanged(redDot));
    }

    private void onPhoneVerifyChanged(RedDotRepository.TabRedDot redDot) {
        if (PatchProxy.proxy(new Object[]{redDot}, this, quickRedirect, false, 61240).isSupported) {
            return;
        }
        // A null update is ignored. Otherwise the value is not read; visibility is taken again
        // from isShowing(5).
        if (redDot == null) {
            return;
        }
        DimensionUtils.setViewVisibility(realNameIcon, RedDotManager.INSTANCE.isShowing(5) ? View.VISIBLE : View.GONE);
    }

    private void onWechatVerifyChanged(RedDotRepository.ChannelDot redDot) {
        if (PatchProxy.proxy(new Object[]{redDot}, this, quickRedirect, false, 61213).isSupported) {
            return;
        }
        // Like onPhoneVerifyChanged, but for red dot 6 and wechatIcon.
        if (redDot == null) {
            return;
        }
        DimensionUtils.setViewVisibility(wechatIcon, RedDotManager.INSTANCE.isShowing(6) ? View.VISIBLE : View.GONE);
    }

    private boolean isAccountRestricted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61222);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing account module counts as not restricted, so all rows stay visible.
        IAccountModule module = ModuleManager.INSTANCE.getAccountModule();
        return module != null && module.isRestricted();
    }

    @Subscriber
    private void onCloseEvent(ActionEvent actionEvent) {
        if (PatchProxy.proxy(new Object[]{actionEvent}, this, quickRedirect, false, 61225).isSupported) {
            return;
        }
        // Action type 0 finishes the activity if one is attached; any other type fetches the
        // profile again.
        if (actionEvent.getActionType() == 0) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            ((AccountPresenter) getPresenter()).fetchUserDetail();
        }
    }

}
