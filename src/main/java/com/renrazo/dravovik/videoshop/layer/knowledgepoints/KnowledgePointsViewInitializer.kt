/*
 * Lazy factory that builds the view from the layer's u() on first access.
 */
package com.renrazo.dravovik.videoshop.layer.knowledgepoints

class KnowledgePointsViewInitializer(private val layer: KnowledgePointsPlayerLayer) : () -> OLKnowledgePointsLayerView {
    override operator fun invoke(): OLKnowledgePointsLayerView {
        return OLKnowledgePointsLayerView(layer.u())
    }
}
