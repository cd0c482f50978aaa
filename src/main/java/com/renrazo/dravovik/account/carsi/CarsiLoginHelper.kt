package com.renrazo.dravovik.account.carsi

import android.content.Context
import com.bytedance.sdk.account.i.a_2
import com.renrazo.base.BaseApplication
import com.renrazo.dravovik.account.LoginManager

/**
 * A CARSI (campus) sign-in: the account SDK's user becomes the signed-in user, and the user's
 * campus affiliation (faculty, student, staff) is kept.
 */
object CarsiLoginHelper {
    private const val PREFS = "carsi_login"
    private const val KEY_AFFILIATION = "affiliation"

    fun onLoginSuccess(user: a_2?) {
        if (user == null) {
            return
        }
        LoginManager.getInstance().onLoginSuccess("carsi", user.b.toString(), user.p)
    }

    fun saveAffiliation(affiliation: String) {
        BaseApplication.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_AFFILIATION, affiliation).apply()
    }
}
