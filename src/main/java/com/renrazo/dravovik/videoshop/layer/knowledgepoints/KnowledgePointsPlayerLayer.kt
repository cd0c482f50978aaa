/*
 * Links an OLKnowledgePointsLayerView to a player layer. The view is created lazily and attached
 * full-size with this layer as its callback. It is then filled, shown or hidden as the layer
 * receives the event codes listed in KnowledgePointsTypeList. User dismissals come back through
 * onDismissRequested and leave as an event with code 1006.
 */
package com.renrazo.dravovik.videoshop.layer.knowledgepoints

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.d.h
import com.ss.android.videoshop.d.i

class KnowledgePointsPlayerLayer : com.ss.android.videoshop.e.a.b_2(), KnowledgePointsCallbacks.Listener {
    /**
     * Created on first access through KnowledgePointsViewInitializer, so every method here shares
     * one view instance.
     */
    private val viewLazy: Lazy<OLKnowledgePointsLayerView> = lazy(::KnowledgePointsViewInitializer.invoke(this))
    /**
     * Returned by c(); holds the same four codes that a(event) branches on.
     */
    private val eventTypes: ArrayList<Int> = KnowledgePointsTypeList()

    override fun a(context: Context?, layerMainLayerView: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        // Null inputs yield no views rather than a partial list.
        if (context == null || layerMainLayerView == null) {
            return emptyList()
        }

        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Add the layer view to this layer
        val view = getKnowledgeView()

        // Registers this layer so taps on the view reach onDismissRequested.
        view.setCallback(this)

        return listOf(Pair<View, RelativeLayout.LayoutParams>(view, layoutParams))
    }

    /**
     * After the super call, unregisters from the view so later taps produce no 1006 event; this
     * also creates the lazy view if it did not exist yet.
     */
    override fun b(playerStateGetter: com.ss.android.videoshop.e.b_2?) {
        super.b(playerStateGetter)

        // Clear the callback
        getKnowledgeView().setCallback(null)
    }

    override fun b(): Int {
        return LayerTypes.instance.getKnowledgePointsLayerType()
    }

    override fun c(): ArrayList<Int> {
        return eventTypes
    }

    override fun a(event: i?): Boolean {
        if (event == null) {
            return super.a(null as i?)
        }

        when (event.a()) {
            // Hides without notifying, so no 1006 event results.
            102, 115 -> {
                getKnowledgeView().dismiss(false)
            }
            300 -> {
                // Notifies only when the event is not an h whose a is true; for example, a plain i
                // with code 300 both hides and reports.
                if ((event as? h)?.a != true) {
                    getKnowledgeView().dismiss(true)
                }
            }

            1005 -> {
                val en: com.ss.android.videoshop.c.b_2 = v()
                val bundle = en.k
                // A missing k or key gives an empty string, and setContent still shows the view.
                val content = bundle?.getString("VIDEO_KNOWLEDGE_POINTS") ?: ""
                getKnowledgeView().setContent(content)
            }

        }

        // Every event, handled or not, still goes to the superclass.
        return super.a(event)
    }

    override fun onDismissRequested() {
        // Reached through the view's dismiss(true).
        d(com.ss.android.videoshop.d.d(1006))
    }

    private fun getKnowledgeView() = viewLazy.value
}
