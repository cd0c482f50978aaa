/*
 * Names the video splash view type; it adds nothing to SplashCommonMvpView.
 */
package com.renrazo.dravovik.splash.video

import com.renrazo.dravovik.splash.SplashCommonMvpView

interface AppFirstEnterVideoView : SplashCommonMvpView
