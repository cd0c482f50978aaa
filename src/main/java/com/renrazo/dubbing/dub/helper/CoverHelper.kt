package com.renrazo.dubbing.dub.helper

import android.view.View
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dubbing.dub.PlayerPackage
import com.renrazo.imageloader.EZImageView
import com.renrazo.xspace.utils.ImageLoadHelper

/**
 * Shows the line being dubbed over the cover: the cover image and the player package's line and
 * translation in the sentence view.
 */
class CoverHelper {
    fun setup(sentenceView: View?, coverUrl: String, playerPackage: PlayerPackage) {
        val view = sentenceView ?: return
        view.findViewById<EZImageView>(R.id.dubbing_action_cover)?.let { ImageLoadHelper.loadImage(it, coverUrl) }
        view.findViewById<TextView>(R.id.dubbing_action_line)?.text = playerPackage.getOriginalText()
        view.findViewById<TextView>(R.id.dubbing_action_translation)?.text = playerPackage.getTranslatedText()
    }
}
