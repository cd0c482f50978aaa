/*
 * Holds one side panel, 240 by toPx wide and full height, against the right edge. On event 112 it
 * puts the entity's knowledge point into the panel, and on 115 it closes it. A dismissal made in
 * the panel stores the entity's b in dismissedFor. The point is set again only for an entity whose
 * b differs from that value.
 */
package com.renrazo.masterclass.video.layer.knowledgepoints

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.masterclass.video.layer.LayerTypes
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * The lesson's knowledge point (VIDEO_KNOWLEDGE_POINTS of the entity), shown at the side once the
 * video shows its first frame; the learner closes it with a tap, and it stays closed for this video.
 */
class KnowledgePointsLayer : VideoLayerBase() {

    interface KnowledgePointsCallback {
        fun onDismiss()
    }

    private var view: OLKnowledgePointsLayerView? = null
    /**
     * The b of the entity that was playing when the learner last closed the panel; it is compared
     * with the current entity's b on each 112.
     */
    private var dismissedFor: String? = null

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return emptyList()
        val panel = view ?: OLKnowledgePointsLayerView(context).also { view = it }
        panel.callback = object : KnowledgePointsCallback {
            override fun onDismiss() {
                dismissedFor = playEntity?.b
            }
        }
        val params = RelativeLayout.LayoutParams(240.toPx(), ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        return listOf(Pair<View, RelativeLayout.LayoutParams>(panel, params))
    }

    override fun getLayerType(): Int = LayerTypes.KNOWLEDGE_POINTS

    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(112, 115)

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            112 -> {
                val point = playEntity?.bundle?.getString("VIDEO_KNOWLEDGE_POINTS").orEmpty()
                // An empty or missing point sets nothing. For example, if the panel was closed
                // while b was x, a later 112 for x does not call setContent, while an entity with
                // b y fills it again.
                if (point.isNotEmpty() && dismissedFor != playEntity?.b) {
                    view?.setContent(point)
                }
            }
            115 -> view?.close(false)
        }
        return super.handleVideoEvent(event)
    }
}
