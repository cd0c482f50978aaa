/*
 * Both entry points pass to one loader that uses the same resource as placeholder and error image,
 * so a missing or failing URL leaves the placeholder showing.
 */
package com.renrazo.dravovik.map

import com.renrazo.dravovik.map.config.CheckpointNodeStyle
import com.renrazo.dravovik.map.config.MapCardNode
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/** Loads the map's node and card images, one instance shared by the page's adapter, rows and model. */
class CourseMapBitmapManager {

    /**
     * Plates and card nodes differ only in where the URL comes from.
     */
    fun loadImage(config: CheckpointNodeStyle, view: EZImageView?, placeholderResId: Int) {
        load(config.imageUrl, view, placeholderResId)
    }

    fun loadNodeImage(card: MapCardNode, view: EZImageView?, placeholderResId: Int) {
        load(card.imageUrl, view, placeholderResId)
    }

    private fun load(url: String?, view: EZImageView?, placeholderResId: Int) {
        // A null view is skipped; a null URL still reaches the builder.
        view ?: return
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(view).imageUrl(url)
                .placeHolderRes(placeholderResId)
                .errorPlaceHolderRes(placeholderResId)
                .build()
        )
    }
}
