package com.renrazo.dravovik.account.view;

/**
 * A login page: shows a loading dialog while its sign-in runs.
 */
public interface LoginViewBase extends AccountView {
}
