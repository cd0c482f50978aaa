/*
 * Declares the login screen's view contract, adding nothing to LoginViewBase.
 */
package com.renrazo.dravovik.account.ui

import com.renrazo.dravovik.account.view.LoginViewBase

interface LoginView : LoginViewBase {
}
