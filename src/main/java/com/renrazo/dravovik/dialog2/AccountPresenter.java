/*
 * Drives an account screen: it sends user-detail and user-update requests through NetRequestProxy,
 * passes profile maps and avatar file paths to accountClient, and opens bind-phone, password and
 * login flows through SchemaHandler or the account module. Every response handler is built once in
 * the constructor and reused for each request. Each handler that calls the view first checks
 * hasMvpView(), so a result that arrives with no view attached is dropped. Apart from the
 * user-detail failure, which calls onLoadFailed, error paths show toasts. checkWeixinBound
 * registers a listener with the account module, and onDestroy removes it.
 */
package com.renrazo.dravovik.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.entities.UserEntityConverter;
import com.renrazo.dravovik.model.nano.ReqOfUpdateUser;
import com.renrazo.dravovik.model.nano.RespOfUpdateUser;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IAccountModule;
import com.renrazo.network.ApiError;
import com.renrazo.network.NetRequestProxy;
import com.renrazo.common.toast.ToastUtils;

import java.io.File;
import java.util.Map;

public class AccountPresenter extends AbsMvpPresenter<AccountView> {
    private com.bytedance.sdk.account.c.b_2 accountClient;
    protected com.bytedance.sdk.account.api.f accountApi;
    public IAccountModule accountModule;
    /**
     * Robust hotfix hook: when a patch sets this field and PatchProxy.proxy reports isSupported,
     * the patched code has already run, and the guarded method returns at once, using the patch's
     * result where it returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Callback<RespOfUserDetail> userDetailCallback;
    private Callback<RespOfUpdateUser> updateUserCallback;
    private com.bytedance.sdk.account.c.a.a.a_2 profileUpdateCallback;
    private com.bytedance.sdk.account.c.a.b.a_2 avatarUploadCallback;
    private Handler.Callback weixinBoundListener;

    public AccountPresenter(Context mContext) {
        super(mContext);
        accountModule = ModuleManager.INSTANCE.getAccountModule();
        userDetailCallback = new Callback<RespOfUserDetail>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Call<RespOfUserDetail> call, SsResponse<RespOfUserDetail> result) {
                if (PatchProxy.proxy(new Object[]{call, result}, this, changeQuickRedirect, false, 61259).isSupported) {
                    return;
                }
                // A null, unsuccessful or bodiless response is dropped without telling the view,
                // so onLoadFailed is reached only through onFailure.
                if (result == null || !result.isSuccessful() || result.body() == null) {
                    return;
                }
                if (AccountPresenter.this.hasMvpView()) {
                    AccountPresenter.this.getMvpView().onUserDetailLoaded(UserEntityConverter.Companion.fromUserDetail(result.body()));
                }
            }

            @Override
            public void onFailure(Call<RespOfUserDetail> call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 61260).isSupported) {
                    return;
                }
                if (AccountPresenter.this.hasMvpView()) {
                    AccountPresenter.this.getMvpView().onLoadFailed();
                }
            }
        };
        updateUserCallback = new Callback<RespOfUpdateUser>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Call<RespOfUpdateUser> call, SsResponse<RespOfUpdateUser> result) {
                if (PatchProxy.proxy(new Object[]{call, result}, this, changeQuickRedirect, false, 61261).isSupported) {
                    return;
                }
                if (result != null && result.body() != null) {
                    // Nothing is passed on unless the returned data carries a nickname; a response
                    // without one ends here silently.
                    if (!result.body().data.hasNickname()) {
                        return;
                    }
                    accountModule.unregisterListener(UserEntityConverter.Companion.fromUpdatedUser(result.body().data));
                }
            }

            @Override
            public void onFailure(Call<RespOfUpdateUser> call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 61262).isSupported) {
                    return;
                }
                // An ApiError with non-empty mErrorTips shows that text; any other throwable, or
                // an ApiError with empty tips, falls through to the generic R.string.a71 toast.
                if (t instanceof ApiError) {
                    ApiError apiError = (ApiError) t;
                    if (!TextUtils.isEmpty(apiError.mErrorTips)) {
                        ToastUtils.showToast(AccountPresenter.this.getContext(), apiError.mErrorTips);
                        return;
                    }
                }
                ToastUtils.showToast(AccountPresenter.this.getContext(), R.string.a71);
            }
        };
        // The one-argument a shows R.string.a74 and the overload taking an error code shows
        // R.string.a71; e reaches the one-argument form by casting.
        profileUpdateCallback = new com.bytedance.sdk.account.c.a.a.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void e(com.bytedance.sdk.account.api.a.b_2 response) {
                // The cast forwards to the one-argument a; a response of any other runtime type
                // would throw ClassCastException here.
                a((com.bytedance.sdk.account.c.a.a.c) response);
            }

            public void a(com.bytedance.sdk.account.c.a.a.c result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 61263).isSupported) {
                    return;
                }
                ToastUtils.showToast(AccountPresenter.this.getContext(), R.string.a74);
            }

            @Override
            public void a(com.bytedance.sdk.account.c.a.a.c result, int errorCode) {
                if (PatchProxy.proxy(new Object[]{result, errorCode}, this, changeQuickRedirect, false, 61264).isSupported) {
                    return;
                }
                // This is the same a71 message that updateUserCallback shows when an error carries
                // no tips.
                ToastUtils.showToast(AccountPresenter.this.getContext(), R.string.a71);
            }
        };
        avatarUploadCallback = new com.bytedance.sdk.account.c.a.b.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void e(com.bytedance.sdk.account.api.a.b_2 response) {
                a((com.bytedance.sdk.account.c.a.b.c) response);
            }

            public void a(com.bytedance.sdk.account.c.a.b.c result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 61265).isSupported) {
                    return;
                }
                // The view is called only when result is non-null, result.c is true, result.k is
                // non-null and a view is attached; otherwise the response is ignored.
                if (result != null && result.c && result.k != null && AccountPresenter.this.hasMvpView()) {
                    AccountPresenter.this.getMvpView().onAvatarUploaded(result.k);
                }
            }

            @Override
            public void a(com.bytedance.sdk.account.c.a.b.c result, int errorCode) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(errorCode)}, this, changeQuickRedirect, false, 61266).isSupported) {
                    return;
                }
                // The toast text comes from the response's g field rather than from a string
                // resource.
                ToastUtils.showToast(AccountPresenter.this.getContext(), result.g);
            }
        };
        accountApi = com.bytedance.sdk.account.b.e.b(getContext());
        accountClient = com.bytedance.sdk.account.b.e.e(mContext);
    }

    /**
     * Calls accountModule.startAuth with the presenter's context, the given message and 0; no
     * toast is shown here.
     */
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 61274).isSupported) {
            return;
        }
        accountModule.startAuth(getContext(), message, 0);
    }

    public void openBindPhone(String oldPhoneNum) {
        if (PatchProxy.proxy(new Object[]{oldPhoneNum}, this, changeQuickRedirect, false, 61269).isSupported) {
            return;
        }
        // The bundle sets type to 1 and carries the current number under old_phone_num before the
        // //my/bind_phone schema is opened.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("old_phone_num", oldPhoneNum);
        SchemaHandler.openSchema(getContext(), "//my/bind_phone", bundle);
    }

    public void openLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61277).isSupported) {
            return;
        }
        accountModule.showLoginDialog(getContext());
    }

    public void checkWeixinBound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61273).isSupported) {
            return;
        }
        // Each call replaces the listener registered by the previous call. Only Boolean payloads
        // are forwarded, always under the key "weixin".
        if (weixinBoundListener != null) {
            accountModule.unregisterListener(weixinBoundListener);
        }
        weixinBoundListener = new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean handleMessage(Message msg) {
                // When a patch handles the message, its boolean result is returned unchanged.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 61258);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                if (AccountPresenter.this.hasMvpView()) {
                    Object obj = msg.obj;
                    // Payloads that are not Boolean, including null, are ignored, as is any
                    // message that arrives while no view is attached.
                    if (obj instanceof Boolean) {
                        AccountPresenter.this.getMvpView().onWeixinBindChanged("weixin", ((Boolean) obj).booleanValue());
                    }
                }
                // Returns false whether or not the view was updated; under the Handler.Callback
                // contract, that reports the message as not consumed.
                return false;
            }
        };
        accountModule.registerListener(weixinBoundListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener left by the last checkWeixinBound call; if that method was never
        // called, there is nothing to remove.
        if (weixinBoundListener != null) {
            accountModule.unregisterListener(weixinBoundListener);
        }
    }

    public void openModifyPassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61267).isSupported) {
            return;
        }
        SchemaHandler.openSchema(getContext(), "//account/modifypwd");
    }

    public void fetchUserDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61281).isSupported) {
            return;
        }
        // Each call enqueues a fresh request built by UserEntityConverter. The reply arrives later
        // on userDetailCallback, so this method returns before any data is loaded.
        NetRequestProxy.INSTANCE.enqueue(ApiFactory.getEzClientApi().getUserDetail(UserEntityConverter.Companion.createUserDetailRequest()), userDetailCallback);
    }

    public void updateUser(ReqOfUpdateUser body) {
        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 61278).isSupported) {
            return;
        }
        // The body is sent as given. The reply goes to updateUserCallback, which acts only on a
        // nickname in the returned data or shows a toast on failure.
        NetRequestProxy.INSTANCE.enqueue(ApiFactory.getEzClientApi().updateUser(body), updateUserCallback);
    }

    public void updateUserInfo(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 61276).isSupported) {
            return;
        }
        // The map goes to accountClient.a with null and true as the other arguments, and
        // profileUpdateCallback then shows a74 or a71.
        accountClient.a(params, null, true, profileUpdateCallback);
    }

    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61285).isSupported) {
            return;
        }
        // Sets the account module's access token to the literal "user_logout"; no state held by
        // this presenter is cleared.
        accountModule.setAccessToken("user_logout");
    }

    public void uploadAvatar(File imageFile) {
        if (PatchProxy.proxy(new Object[]{imageFile}, this, changeQuickRedirect, false, 61275).isSupported) {
            return;
        }
        // Only the file's absolute path is passed on, so a null imageFile throws
        // NullPointerException here; the outcome returns through avatarUploadCallback.
        accountClient.a(imageFile.getAbsolutePath(), avatarUploadCallback);
    }
}
