/*
 * Empty view model that fills the video preview fragment's BaseViewModel slot.
 */
package com.renrazo.dravovik.im.chat.video

import com.renrazo.base.arch.BaseViewModel

class VideoPreviewViewModel : BaseViewModel()
