/*
 * Notice view model with no members beyond BaseViewModel.
 */
package com.renrazo.dravovik.im.chat.chatroom.viewmodel

import com.renrazo.base.arch.BaseViewModel

class NoticeViewModel : BaseViewModel() {

}
