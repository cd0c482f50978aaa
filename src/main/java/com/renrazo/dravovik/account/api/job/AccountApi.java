package com.renrazo.dravovik.account.api.job;

import android.content.Context;

import com.bytedance.sdk.account.j;
import com.renrazo.dravovik.account.api.ConflictUserRequest;
import com.renrazo.dravovik.account.api.ConflictUserResponse;

import org.json.JSONException;
import org.json.JSONObject;

import standin.account.Passport;

/**
 * Account jobs sent to the passport (answered in this build by the sign-in stand-in). start() starts a
 * job; its callback runs on the main thread.
 */
public class AccountApi {
    private final ConflictUserRequest request;
    private final j callback;

    private AccountApi(ConflictUserRequest request, j callback) {
        this.request = request;
        this.callback = callback;
    }

    /** Whether the number, proven by its code, belongs to an account other than the signed-in one. */
    public static AccountApi checkConflict(Context context, ConflictUserRequest request, j callback) {
        return new AccountApi(request, callback);
    }

    public void start() {
        Passport.Result result = Passport.verifyCode(request.mobile, request.code);
        Passport.Account current = Passport.session();
        ConflictUserResponse response = new ConflictUserResponse();
        response.k = request;
        if (result.isSuccess() && (current == null || current.userId != result.account.userId)) {
            try {
                JSONObject conflictUser = new JSONObject().put("user_id", String.valueOf(result.account.userId));
                JSONObject data = new JSONObject().put("conflict_user", conflictUser).put("ticket", "ticket-" + result.account.mobile);
                request.responseJson = new JSONObject().put("data", data);
            } catch (JSONException ignored) {
            }
            response.c = true;
            Passport.deliver(() -> callback.d(response));
        } else {
            response.e = result.isSuccess() ? Passport.ERROR_CODE_EXPIRED : result.error;
            response.g = result.message;
            Passport.deliver(() -> callback.a(response, response.e));
        }
    }
}
