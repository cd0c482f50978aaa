package com.renrazo.impression

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.WeakHashMap
import com.bytedance.article.common.impression.g

/**
 * Watches bound views: when one comes on screen (attached, shown, partly within the window) its
 * listener is told a(true), and a(false) when it leaves. While resumed, each visible stretch is kept
 * as an ImpressionItem (keyed by the view), which getImpressions hands out.
 */
open class ImpressionManager : IImpressionManager {

    private val visibleSince = HashMap<String, Long>()
    private val items = LinkedHashMap<String, ImpressionItem>()
    private val bound = WeakHashMap<View, Pair<View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener>>()
    private var resumed = true

    override fun bindImpression(view: View, listener: g) {
        val key = view.hashCode().toString()
        bound.remove(view)?.let { (oldAttach, oldCheck) ->
            view.removeOnAttachStateChangeListener(oldAttach)
            view.viewTreeObserver.removeOnPreDrawListener(oldCheck)
        }
        val check = ViewTreeObserver.OnPreDrawListener {
            update(view, key, listener)
            true
        }
        val attach = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnPreDrawListener(check)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(check)
                if (hide(key)) listener.a(false)
            }
        }
        view.addOnAttachStateChangeListener(attach)
        bound[view] = attach to check
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnPreDrawListener(check)
        }
    }

    private fun update(view: View, key: String, listener: g) {
        val onScreen = resumed && view.isShown && view.getGlobalVisibleRect(Rect())
        if (onScreen && !visibleSince.containsKey(key)) {
            visibleSince[key] = SystemClock.elapsedRealtime()
            if (!items.containsKey(key)) items[key] = ImpressionItem(key, System.currentTimeMillis(), 0)
            listener.a(true)
        } else if (!onScreen && hide(key)) {
            listener.a(false)
        }
    }

    /** Ends the visible stretch of the view; false if it was not visible. */
    private fun hide(key: String): Boolean {
        val since = visibleSince.remove(key) ?: return false
        items[key]?.let { it.duration += SystemClock.elapsedRealtime() - since }
        return true
    }

    /** Watches a list row (an ImpressionView) of the group for the item it shows. */
    open fun bindImpression(group: com.bytedance.article.common.impression.b_2?, item: Any?, view: com.bytedance.article.common.impression.ImpressionView) {
        val row = view as? View ?: return
        bindImpression(row, g { })
    }

    /** The same as bindImpression with a group (the form some lists write). */
    fun track(group: com.bytedance.article.common.impression.b_2?, item: Any?, view: com.bytedance.article.common.impression.ImpressionView) =
        bindImpression(group, item, view)

    fun resumeImpressions() {
        resumed = true
    }

    fun pauseImpressions() {
        resumed = false
        visibleSince.keys.toList().forEach { hide(it) }
    }

    fun getImpressions(): List<ImpressionItem> = ArrayList(items.values)
}
