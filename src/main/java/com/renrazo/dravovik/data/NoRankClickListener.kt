/*
 * Click listener that shows a no-ranking toast; its companion holds one shared instance.
 */
package com.renrazo.dravovik.data

import android.view.View
import com.renrazo.base.toast.ToastUtils

class NoRankClickListener:View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showToast("暂无用户上榜，快去学习上榜吧！")
    }
    companion object {
        val instance: NoRankClickListener = NoRankClickListener()
    }
}
