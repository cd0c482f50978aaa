/*
 * Tracks whether a share happened while a lifecycle owner was alive, and reports the result
 * through ShareManager.report. The constructor attaches the observer to the given lifecycle. Each
 * share() call marks the session as shared, writes the target into the share data and reports
 * success. On ON_DESTROY a failure report is sent only if share() was never called; the observer
 * then unregisters from ShareRegistry and detaches from the lifecycle.
 */
package com.renrazo.dravovik.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.model.nano.ShareDataDetail
import com.renrazo.share.ShareManager

class ShareLifeCycleObserver(lifecycle: Lifecycle?, shareDataDetail: ShareDataDetail?) : LifecycleObserver {

    private var lifecycle: Lifecycle? = null
    private var shareData: ShareDataDetail? = null
    /**
     * Becomes true on the first share() call and is never reset, so any share suppresses the
     * failure report in onDestroy.
     */
    private var shared: Boolean = false

    init {
        this.lifecycle = lifecycle
        this.shareData = shareDataDetail
        // With a null lifecycle the observer is never attached, so onDestroy will not fire by
        // itself.
        lifecycle?.addObserver(this)
    }

    fun getLifecycle(): Lifecycle? = lifecycle

    fun setShareData(shareData: ShareDataDetail?) {
        this.shareData = shareData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28725, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28725, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        if (!shared) {
            ShareManager.report(false, shareData)
        }
        ShareRegistry.get().unregister(this)
        lifecycle?.removeObserver(this)
    }

    fun share(shareTarget: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(shareTarget), this, changeQuickRedirect, false, 28726, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(shareTarget), this, changeQuickRedirect, false, 28726, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }
        shared = true
        // The target is written into the shared data object itself before reporting. With null
        // shareData the target is dropped and report still receives null.
        shareData?.shareTarget = shareTarget
        ShareManager.report(true, shareData)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
