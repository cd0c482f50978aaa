/*
 * Holds one process-wide reference to the active dialogue view model so that listeners without
 * their own reference, like the skip handler, can reach it.
 */
package com.renrazo.dravovik.landing.video.helper

import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.VideoDialogueViewModel

object VideoDialogueHelper {

    private var viewModel: VideoDialogueViewModel? = null

    private val title = getString(R.string.aec)

    private val levelNames = mapOf(
            1 to "零基础",
            2 to "初学者",
            3 to "进阶"
    )

    fun getViewModel() = viewModel

    /**
     * Passing null clears the reference; until then, the stored view model stays reachable.
     */
    fun setViewModel(viewModel: VideoDialogueViewModel?) {
        this.viewModel = viewModel
    }
}
