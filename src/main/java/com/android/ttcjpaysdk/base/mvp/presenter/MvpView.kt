/*
 * Marker type, with no members, for views given to a presenter.
 */
package com.android.ttcjpaysdk.base.mvp.presenter

interface MvpView
