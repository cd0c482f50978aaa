/*
 * Holds the signed-in user's details in a private SharedPreferences file through a lazily created
 * singleton. Each field has a getter, which returns a default when the key is missing. Each also
 * has a setter, which writes the key and commits synchronously on the calling thread. login copies
 * a JSON object into these fields. isLoggedIn and isFreeUser derive the account state from the
 * stored user id, token and privilege.
 */
package com.renrazo.dravovik.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Source of truth for current Open Language user login details.
 * This is an accessor class for getting and setting the current logged in user info within SharedPrefs,
 * using the following method:
 * <p>
 * OlAccount account = (OlAccount)OlAccount.get(getApplicationContext());
 */
public class OlAccount {
    /**
     * Levels are stored as strings, so code compares against their text form, as isFreeUser does
     * with "0".
     */
    public static final int PRIVILEGE_FREE = 0;
    public static final int PRIVILEGE_STANDARD = 1;
    public static final int PRIVILEGE_FRIENDS_FAMILY = 2;
    public static final int PRIVILEGE_UNLIMITED = 3;
    private static final String PREFS_KEY = "openlanguage_user_prefs";
    private static OlAccount ourInstance;
    private SharedPreferences prefs;

    protected OlAccount() {
    }

    /**
     * The first context passed in fixes which SharedPreferences object is used. Later calls ignore
     * their argument.
     */
    public static OlAccount get(Context context) {
        if (ourInstance == null) {
            ourInstance = new OlAccount();
            ourInstance.prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        }
        return ourInstance;
    }

    /**
     * Each setter commits on its own, so a key missing part-way raises JSONException and leaves
     * the earlier fields saved. The JSON "phone" value is stored under the key "mobile". fullname
     * is URL-decoded, so "x+y%21" becomes "x y!". gender, avatarThumbUrl, loginId and password are
     * not touched.
     */
    public void login(JSONObject data) throws JSONException, UnsupportedEncodingException {
        this.userId(data.getString("user_id"));
        this.token(data.getString("access_token"));
        this.fullname(URLDecoder.decode(data.getString("fullname"), "UTF8"));
        this.phone(data.getString("phone"));
        this.avatarUrl(data.getString("avatar_url"));
        this.lang(data.getString("lang"));
        this.expiration(data.getString("expiration"));
        this.privilege(data.getString("privilege"));
    }

    public void clearUserInfo() {
        // Removes every key in this file. Afterwards the getters return their defaults and
        // isFreeUser reports true.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public boolean isFreeUser() {
        // Compares against "0" as text, and privilege() defaults to "0". So an account with no
        // stored privilege counts as free, while any other stored text, such as "1", does not.
        return this.privilege().equals("" + PRIVILEGE_FREE);
    }

    public boolean isLoggedIn() {
        // The decision rests on S.strchk applied to the stored user id and token.
        return (S.strchk(this.userId(), this.token()));
    }

    public String userId() {
        return prefs.getString("user_id", "");
    }

    public void userId(String user_id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_id", user_id);
        editor.commit();
    }

    public String token() {
        return prefs.getString("access_token", "");
    }

    public void token(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("access_token", token);
        editor.commit();
    }

    public String fullname() {
        return prefs.getString("fullname", "");
    }

    public void fullname(String fullname) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fullname", fullname);
        editor.commit();
    }

    public String lang() {
        return prefs.getString("lang", "");
    }

    public void lang(String lang) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lang", lang);
        editor.commit();
    }

    public String expiration() {
        return prefs.getString("expiration", "");
    }

    public void expiration(String expiration) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("expiration", expiration);
        editor.commit();
    }

    public String privilege() {
        // The only getter with a non-empty default: "0", matching PRIVILEGE_FREE.
        return prefs.getString("privilege", "0");
    }

    public void privilege(String privilege) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("privilege", privilege);
        editor.commit();
    }

    public String gender() {
        return prefs.getString("gender", "");
    }

    public void gender(String gender) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gender", gender);
        editor.commit();
    }

    public String phone() {
        return prefs.getString("mobile", "");
    }

    public void phone(String mobile) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mobile", mobile);
        editor.commit();
    }

    public String avatarUrl() {
        return prefs.getString("avatar_url", "");
    }

    public void avatarUrl(String avatar_url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("avatar_url", avatar_url);
        editor.commit();
    }

    public String avatarThumbUrl() {
        return prefs.getString("avatar_thumb_url", "");
    }

    public void avatarThumbUrl(String avatar_thumb_url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("avatar_thumb_url", avatar_thumb_url);
        editor.commit();
    }

    public String loginId() {
        return prefs.getString("login_id", "");
    }

    public void loginId(String login_id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_id", login_id);
        editor.commit();
    }

    public String password() {
        return prefs.getString("password", "");
    }

    public void password(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("password", password);
        editor.commit();
    }


}
