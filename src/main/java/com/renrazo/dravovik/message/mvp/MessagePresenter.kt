package com.renrazo.dravovik.message.mvp

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.message.list2.MessageListLoader

/** Loads the user's messages page after page (ten a request) for the message list page. */
class MessagePresenter(context: Context?) : PageListPresenter(context) {

    override fun createModel(): BaseListLoader<*, *> = MessageListLoader()

    /** The page this presenter serves. */
    fun getView(): MvpView? = mvpView
}
