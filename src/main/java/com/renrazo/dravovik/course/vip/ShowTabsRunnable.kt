/*
 * Restores the host's audio view once VIP data has loaded. onVipInfoLoaded posts it to the UI
 * thread, and it resets the view's offset to 0, enables the view and shows it, undoing the disable
 * done in onFirstLoad.
 */
package com.renrazo.dravovik.course.vip

import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.audio.AudioViewHost

class ShowTabsRunnable internal constructor(private val activity: FragmentActivity) : Runnable {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The activity must implement AudioViewHost or each cast throws; onVipInfoLoaded checks this
     * before posting.
     */
    override fun run() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12552, arrayOf<Class<*>>(), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12552, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (activity as AudioViewHost).setAudioViewOffset(0)
        (activity as AudioViewHost).setAudioViewEnabled(true)
        (activity as AudioViewHost).showAudioView()
    }
}
