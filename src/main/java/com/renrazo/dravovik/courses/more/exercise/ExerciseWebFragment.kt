/*
 * Web fragment for exercise content. It builds an ExerciseWebPresenter and attaches all bridge
 * modules to its WebView after the base actions are set up. It also turns ExerciseShareEvent
 * messages into a share: it reads share_info from the event JSON, fills a ShareDataDetail and
 * passes it to ShareManager together with the current activity.
 */
package com.renrazo.dravovik.courses.more.exercise

import android.content.Context
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.web.BaseWebPresenter
import com.renrazo.base.web.WebViewFragment
import com.renrazo.dravovik.model.nano.ShareDataDetail
import com.renrazo.share.ShareManager
import com.renrazo.share.event.ExerciseShareEvent
import com.ss.android.messagebus.Subscriber

class ExerciseWebFragment : WebViewFragment() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    override fun buildPresenter(context: Context): BaseWebPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, com.renrazo.dravovik.courses.more.exercise.ExerciseWebFragment.Companion.quickRedirect, false, 35081)
        if (result.isSupported) {
            return result.result as BaseWebPresenter
        }
        return ExerciseWebPresenter(context)
    }

    override fun initActions(contentView: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, com.renrazo.dravovik.courses.more.exercise.ExerciseWebFragment.Companion.quickRedirect, false, 35079).isSupported) {
            return
        }
        super.initActions(contentView)
        // Runs after super.initActions, and only when both the wrapper and its WebView exist;
        // otherwise no modules are attached.
        webViewWrapper?.webView?.let { bridgeModule?.attachAllModules(it) }
    }

    @Subscriber
    private fun onNoticeExerciseShareEvent(event: ExerciseShareEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, com.renrazo.dravovik.courses.more.exercise.ExerciseWebFragment.Companion.quickRedirect, false, 35078).isSupported) {
            return
        }
        event.data?.let {
            // Events without data, or without a share_info object, are ignored.
            val shareInfo = it.optJSONObject("share_info")
            if (shareInfo != null) {
                val qrCodeUrl = shareInfo.optString("qr_code_url") ?: ""
                val recordId = shareInfo.optString("record_id")
                val shareContent = shareInfo.optString("share_content")
                val shareDataDetail = ShareDataDetail()
                // A record_id that does not parse as a Long makes toLong throw. The empty catch
                // leaves shareRecordId at its default, and the share still goes ahead.
                try {
                    shareDataDetail.shareRecordId = recordId.toLong()
                } catch (e: Exception) {
                }
                shareDataDetail.qrCodeUrl = qrCodeUrl
                shareDataDetail.shareContent = shareContent
                // Every share from this handler uses scene 1.
                shareDataDetail.shareScene = 1
                // The activity is null once the fragment is detached, and it is passed as-is.
                ShareManager.getInstance().share(activity, shareDataDetail)
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseWebFragment.Companion.quickRedirect, false, 35080).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
