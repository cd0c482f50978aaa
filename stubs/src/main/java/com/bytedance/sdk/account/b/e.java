// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the factory of its APIs (b = account API, d = platform sign-in API, e = profile
// client). Every call is answered by the sign-in service stand-in standin.account.Passport, which
// signs in only the accounts a test gives it; answers come on the main thread.
package com.bytedance.sdk.account.b;

import android.content.Context;

import com.bytedance.sdk.account.api.a.a_2;
import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.api.response.ApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeResult;
import com.bytedance.sdk.account.mobile.thread.callback.SendCodeCallback;

import java.util.Map;

import org.json.JSONObject;

import standin.account.Passport;

public final class e {

    private static final Api API = new Api();
    private static final PlatformApi PLATFORM_API = new PlatformApi();
    private static final ProfileClient PROFILE_CLIENT = new ProfileClient();

    private e() {
    }

    public static com.bytedance.sdk.account.api.f b(Context context) {
        return API;
    }

    public static com.bytedance.sdk.account.api.i d(Context context) {
        return PLATFORM_API;
    }

    public static com.bytedance.sdk.account.c.b_2 e(Context context) {
        return PROFILE_CLIENT;
    }

    static com.bytedance.sdk.account.i.a_2 userOf(Passport.Account account) {
        com.bytedance.sdk.account.i.a_2 user = new com.bytedance.sdk.account.i.a_2();
        user.b = account.userId;
        user.g = account.newUser;
        user.p = account.sessionKey;
        return user;
    }

    static <T extends com.bytedance.sdk.account.api.a.b_2> T fill(T response, Passport.Result result) {
        response.c = result.isSuccess();
        response.e = result.error;
        response.g = result.message;
        return response;
    }

    static final class Api implements com.bytedance.sdk.account.api.f {

        private void answerCode(Passport.Result result, SendCodeCallback callback) {
            if (callback == null) {
                return;
            }
            ApiResponse<SendCodeResult> response = fill(new ApiResponse<SendCodeResult>(), result);
            SendCodeResult data = new SendCodeResult();
            data.errorTip = result.message;
            data.l = result.message;
            response.data = data;
            response.k = data;
            response.errorMsg = result.message;
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.onResponse(response);
                } else {
                    callback.onError(response, result.error);
                }
            });
        }

        @Override
        public void sendCode(String mobile, String captcha, int type, SendCodeCallback callback) {
            answerCode(Passport.sendCode(mobile), callback);
        }

        @Override
        public void sendCodeWithExtra(String mobile, int type, int unbindExist, String areaCode, int checkRegister, int voice, SendCodeCallback callback) {
            answerCode(Passport.sendCode(mobile), callback);
        }

        @Override
        public void sendCodeToBoundPhone(String mobile, int type, SendCodeCallback callback) {
            Passport.Result current = Passport.current();
            answerCode(current.isSuccess() ? Passport.sendCode(current.account.mobile) : current, callback);
        }

        @Override
        public void a(String mobile, String scene, String subScene, String extra, com.bytedance.sdk.account.api.b.c callback) {
            // Only sign-in is checked here: the number, scene, sub-scene and extra are never read,
            // unlike the account SDK, whose check is for the scene given.
            Passport.Result result = Passport.current();
            com.bytedance.sdk.account.api.d.c response = fill(new com.bytedance.sdk.account.api.d.c(), result);
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void resetPassword(String mobile, String code, String password, com.bytedance.sdk.account.f.b.a.k callback) {
            Passport.Result result = Passport.resetPassword(mobile, code, password);
            com.bytedance.sdk.account.api.a.f response = fill(new com.bytedance.sdk.account.api.a.f(), result);
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String mobile, int type, boolean unbind, com.bytedance.sdk.account.f.b.a.k callback) {
            Passport.Result result = Passport.sendCode(mobile);
            com.bytedance.sdk.account.api.a.f response = fill(new com.bytedance.sdk.account.api.a.f(), result);
            if (result.isSuccess()) {
                // The ticket is a fixed string made from the number (for the number 123 it is
                // ticket-123), where the account SDK hands back a ticket issued by its server.
                response.k = "ticket-" + mobile;
            }
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String mobile, String code, String captcha, String extra, Map<String, String> map, com.bytedance.sdk.account.f.b.a.a_2 callback) {
            Passport.Result result = Passport.loginWithCode(mobile, code);
            com.bytedance.sdk.account.f.a.a_2 data = new com.bytedance.sdk.account.f.a.a_2();
            data.o = new JSONObject();
            if (result.isSuccess()) {
                data.f = result.account.userId;
            }
            d<com.bytedance.sdk.account.f.a.a_2> response = fill(new d<>(), result);
            response.k = data;
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String mobile, String code, String captcha, int type, com.bytedance.sdk.account.f.b.a.b_2 callback) {
            Passport.Result result = Passport.loginWithCode(mobile, code);
            com.bytedance.sdk.account.f.a.b_2 data = new com.bytedance.sdk.account.f.a.b_2();
            if (result.isSuccess()) {
                data.userInfo = userOf(result.account);
            }
            d<com.bytedance.sdk.account.f.a.b_2> response = fill(new d<>(), result);
            response.k = data;
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String mobile, String code, String captcha, String ticket, com.bytedance.sdk.account.f.b.a.c callback) {
            Passport.Result current = Passport.current();
            Passport.Result result = current.isSuccess() ? Passport.loginWithCode(mobile, code) : current;
            if (current.isSuccess()) {
                // Binding a number keeps the signed-in account.
                Passport.loginWithCode(current.account.mobile, current.account.code);
            }
            com.bytedance.sdk.account.f.a.c data = new com.bytedance.sdk.account.f.a.c();
            data.mobile = mobile;
            d<com.bytedance.sdk.account.f.a.c> response = fill(new d<>(), result);
            response.k = data;
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String mobile, String password, String captcha, com.bytedance.sdk.account.f.b.a.f callback) {
            Passport.Result result = Passport.loginWithPassword(mobile, password);
            com.bytedance.sdk.account.f.a.g data = new com.bytedance.sdk.account.f.a.g();
            if (result.isSuccess()) {
                data.userInfo = userOf(result.account);
                data.identity = String.valueOf(result.account.userId);
            }
            d<com.bytedance.sdk.account.f.a.g> response = fill(new d<>(), result);
            response.k = data;
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.d(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String email, String password, String captcha, com.bytedance.sdk.account.f.b.a.e callback) {
            Passport.Result result = Passport.loginWithPassword(email, password);
            com.bytedance.sdk.account.f.a.e data = new com.bytedance.sdk.account.f.a.e();
            if (result.isSuccess()) {
                data.userInfo = userOf(result.account);
                data.identity = String.valueOf(result.account.userId);
            }
            d<com.bytedance.sdk.account.f.a.e> response = fill(new d<>(), result);
            response.k = data;
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.d(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String cipher, com.bytedance.sdk.account.api.b.d callback) {
            // The cipher is ignored and no session changes: this answers success whenever someone
            // is already signed in, whereas the account SDK switches to the session the cipher
            // names.
            Passport.Result result = Passport.current();
            com.bytedance.sdk.account.api.d.d response = fill(new com.bytedance.sdk.account.api.d.d(), result);
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }
    }

    /** No third-party platform can be reached: every platform sign-in fails. */
    static final class PlatformApi implements com.bytedance.sdk.account.api.i {

        private static final int ERROR_PLATFORM = -1;

        private com.bytedance.sdk.account.api.a.e failure() {
            com.bytedance.sdk.account.api.a.e response = new com.bytedance.sdk.account.api.a.e();
            response.c = false;
            response.e = ERROR_PLATFORM;
            response.g = "platform sign-in is not available";
            return response;
        }

        @Override
        public void a(String platformAppId, String platform, String authCode, long expireIn, Map extra, a_2<com.bytedance.sdk.account.api.a.e> callback) {
            Passport.deliver(() -> callback.a(failure()));
        }

        @Override
        public void a(String platformAppId, String platform, String authCode, long openId, Map extra, com.ss.android.account.g callback) {
            Passport.deliver(() -> callback.a(failure()));
        }

        @Override
        public void b(String platformAppId, String platform, String accessToken, long openId, Map extra, a_2<com.bytedance.sdk.account.api.a.e> callback) {
            Passport.deliver(() -> callback.a(failure()));
        }

        @Override
        public void a(String platformAppId, String platform, String profileKey, Map<String, String> authParams, a_2<com.bytedance.sdk.account.api.a.e> callback) {
            Passport.deliver(() -> callback.a(failure()));
        }
    }

    /** Profile updates of the signed-in account; an avatar's URL is the uploaded file's. */
    static final class ProfileClient implements com.bytedance.sdk.account.c.b_2 {

        @Override
        public void a(Map<String, String> params, Map<String, String> extra, boolean refresh, com.bytedance.sdk.account.c.a.a.a_2 callback) {
            // The params and extra are applied to no profile; the answer only reports whether
            // someone is signed in, unlike the account SDK's client, which updates the profile.
            Passport.Result result = Passport.current();
            com.bytedance.sdk.account.c.a.a.c response = fill(new com.bytedance.sdk.account.c.a.a.c(), result);
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }

        @Override
        public void a(String imagePath, com.bytedance.sdk.account.c.a.b.a_2 callback) {
            Passport.Result result = Passport.current();
            com.bytedance.sdk.account.c.a.b.c response = fill(new com.bytedance.sdk.account.c.a.b.c(), result);
            if (result.isSuccess()) {
                // Nothing is uploaded: the avatar URL is the local file's file: URI (for
                // /sdcard/a.jpg it is file:/sdcard/a.jpg), where the account SDK's client returns
                // the URL of the image it uploaded.
                response.k = new java.io.File(imagePath).toURI().toString();
            }
            Passport.deliver(() -> {
                if (result.isSuccess()) {
                    callback.e(response);
                } else {
                    callback.a(response, result.error);
                }
            });
        }
    }
}
