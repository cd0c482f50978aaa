/*
 * Lets the login presenter check view state and report a failed login.
 */
package com.renrazo.dravovik.account

import com.renrazo.dravovik.account.view.LoginViewBase

interface LoginView : LoginViewBase {
    /**
     * The presenter treats a null return the same as true and drops the result.
     */
    fun isFinishing(): Boolean?

    fun onLoginFailed()
}
